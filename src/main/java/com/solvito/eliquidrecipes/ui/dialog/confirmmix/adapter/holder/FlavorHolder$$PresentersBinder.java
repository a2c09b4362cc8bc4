/*
 * Tells Moxy how to supply FlavorHolder's presenter. getPresenterFields returns one field
 * description: the field named presenter, of LOCAL type, with no tag and class
 * FlavorHolderPresenter.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class FlavorHolder$$PresentersBinder extends PresenterBinder<FlavorHolder> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<FlavorHolder>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<FlavorHolder>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<FlavorHolder> {
        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, FlavorHolderPresenter.class);
        }

        @Override
        public void bind(FlavorHolder delegated, MvpPresenter presenter) {
            delegated.presenter = (FlavorHolderPresenter) presenter;
        }

        /**
         * Builds a fresh presenter with no arguments on each call; bind then writes it into the
         * holder's presenter field.
         */
        @Override
        public MvpPresenter<?> providePresenter(FlavorHolder delegated) {
            return new FlavorHolderPresenter();
        }
    }

}
