/*
 * Tells the MvpPresenter library how to supply AddPlaceActivity with its presenter.
 * getPresenterFields returns one PresenterProvider, which describes the field named "presenter" as
 * LOCAL with a null tag and AddPlaceActivityPresenter as its class. It creates a new
 * AddPlaceActivityPresenter when asked and assigns the presenter it receives into the activity's
 * package-private field.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddPlaceActivity$$PresentersBinder extends PresenterBinder<AddPlaceActivity> {
    @Override
    public List<PresenterField<AddPlaceActivity>> getPresenterFields() {
        List<PresenterField<AddPlaceActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterProvider());
        return presenters;
    }

    // Binds the activity's "presenter" field to a locally scoped presenter
    public class PresenterProvider extends PresenterField<AddPlaceActivity> {
        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, AddPlaceActivityPresenter.class);
        }

        @Override
        public void bind(AddPlaceActivity target, MvpPresenter presenter) {
            // The cast is needed because the library hands over a plain MvpPresenter.
            target.presenter = (AddPlaceActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddPlaceActivity target) {
            return new AddPlaceActivityPresenter();
        }
    }
}
