/*
 * Tells the MVP library how to fill the presenter field of a RecipesListAdapterHolder:
 * getPresenterFields returns a list holding a single binding, which creates
 * RecipesListAdapterHolderPresenter instances and assigns one into the holder.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RecipesListAdapterHolder$$PresentersBinder extends PresenterBinder<RecipesListAdapterHolder> {
    @Override
    public List<PresenterField<RecipesListAdapterHolder>> getPresenterFields() {
        List<PresenterField<RecipesListAdapterHolder>> presenters = new ArrayList<>(1);

        presenters.add(new RecipesListAdapterHolderPresenterBinding());

        return presenters;
    }

    public class RecipesListAdapterHolderPresenterBinding extends PresenterField<RecipesListAdapterHolder> {

        public RecipesListAdapterHolderPresenterBinding() {
            // Registers the field named presenter as LOCAL, of class
            // RecipesListAdapterHolderPresenter, with null as the third argument.
            super("presenter", PresenterType.LOCAL, null, RecipesListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(RecipesListAdapterHolder delegated, MvpPresenter presenter) {
            // Throws ClassCastException if given a presenter of another class.
            delegated.presenter = (RecipesListAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RecipesListAdapterHolder delegated) {
            // Creates a new presenter on every call, ignoring delegated.
            return new RecipesListAdapterHolderPresenter();
        }

    }

}
