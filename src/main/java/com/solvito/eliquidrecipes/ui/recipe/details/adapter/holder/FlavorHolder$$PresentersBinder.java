/*
 * Tells the MVP library how to fill the presenter field of a FlavorHolder: getPresenterFields
 * returns a one-item list whose binding both builds a FlavorHolderPresenter and stores it into the
 * holder's presenter field.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FlavorHolder$$PresentersBinder extends PresenterBinder<FlavorHolder> {
    @Override
    public List<PresenterField<FlavorHolder>> getPresenterFields() {
        List<PresenterField<FlavorHolder>> presenters = new ArrayList<>(1);

        presenters.add(new FlavorHolderPresenterBinding());

        return presenters;
    }

    public class FlavorHolderPresenterBinding extends PresenterField<FlavorHolder> {

        public FlavorHolderPresenterBinding() {
            // Registers the field named presenter as a LOCAL presenter of class
            // FlavorHolderPresenter, with null as the third argument.
            super("presenter", PresenterType.LOCAL, null, FlavorHolderPresenter.class);
        }

        @Override
        public void bind(FlavorHolder delegated, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library hands over a presenter of any
            // other class.
            delegated.presenter = (FlavorHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FlavorHolder delegated) {
            // Builds a fresh presenter on every call and does not look at delegated.
            return new FlavorHolderPresenter();
        }
    }
}
