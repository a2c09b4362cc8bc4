/*
 * Tells the Moxy framework how to attach a presenter to a RecipeViewHolder. The holder's presenter
 * is a RecipesListAdapterHolderPresenter from the recipe list package, so this holder shares that
 * presenter type. The single binding creates the presenter in providePresenter and stores it in
 * the holder in bind.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.recipe;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Special implementation of PresentersBinder which can find
 * and bind all injected and provided presenters to
 * RecipeViewHolder
 */
public class MyRecipesListAdapterHolder$$PresentersBinder extends PresenterBinder<RecipeViewHolder> {

    @Override
    public List<PresenterField<RecipeViewHolder>> getPresenterFields() {
        // One entry, because RecipeViewHolder has one presenter field.
        ArrayList<PresenterField<RecipeViewHolder>> binders = new ArrayList<>(1);

        binders.add(new MyRecipesListAdapterHolderPresenterBinding());

        return binders;
    }

    /**
     * Class for binding presenter 'presenter' in
     * RecipeViewHolder to it's target
     */
    public class MyRecipesListAdapterHolderPresenterBinding extends PresenterField<RecipeViewHolder> {

        public MyRecipesListAdapterHolderPresenterBinding() {
            // Registers the field presenter as LOCAL with class RecipesListAdapterHolderPresenter,
            // the same class that bind casts to and providePresenter builds.
            super("presenter", PresenterType.LOCAL, null, RecipesListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(RecipeViewHolder target, MvpPresenter presenter) {
            // Throws ClassCastException if the framework hands over any other presenter type.
            target.presenter = (RecipesListAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RecipeViewHolder delegated) {
            return new RecipesListAdapterHolderPresenter();
        }

    }
}
