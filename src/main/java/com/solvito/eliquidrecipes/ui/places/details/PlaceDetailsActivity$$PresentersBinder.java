/*
 * Tells the presenter library which field of PlaceDetailsActivity holds a presenter and how to
 * create and attach it. getPresenterFields() returns a single binding for the field named presenter. In that
 * binding, providePresenter delegates to getPresenter, which always builds a new PlaceDetailsActivityPresenter. bind
 * delegates to bindPresenter, which assigns the given instance to the activity's field.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PlaceDetailsActivity$$PresentersBinder extends PresenterBinder<PlaceDetailsActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PlaceDetailsActivity>> getPresenterFields() {
        // Capacity 1 matches the single presenter field bound here.
        List<com.arellomobile.mvp.presenter.PresenterField<PlaceDetailsActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            // The field name matches PlaceDetailsActivity.presenter, and the class matches the
            // cast in bindPresenter.
            super(
                    "presenter",
                    com.arellomobile.mvp.presenter.PresenterType.LOCAL,
                    null,
                    PlaceDetailsActivityPresenter.class
            );
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            bindPresenter((PlaceDetailsActivity) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return getPresenter((PlaceDetailsActivity) target);
        }

        public void bindPresenter(PlaceDetailsActivity target, MvpPresenter presenter) {
            // Any presenter of another type passed in fails this cast with a ClassCastException.
            target.presenter = (PlaceDetailsActivityPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(PlaceDetailsActivity target) {
            return new PlaceDetailsActivityPresenter();
        }
    }

}
