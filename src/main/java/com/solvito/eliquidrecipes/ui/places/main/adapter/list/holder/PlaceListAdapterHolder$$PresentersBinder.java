/*
 * Tells the MVP library which presenter field the place-list holder has and how to fill it:
 * getPresenterFields returns one binding for the field named presenter, whose providePresenter
 * builds a new PlaceListAdapterHolderPresenter and whose bind casts the chosen instance into
 * target.presenter.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PlaceListAdapterHolder$$PresentersBinder extends PresenterBinder<PlaceListAdapterHolder> {

    public class PresenterBinding extends PresenterField<PlaceListAdapterHolder> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, PlaceListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(PlaceListAdapterHolder target, MvpPresenter presenter) {
            // The cast assumes the library passes a presenter of the class given in the
            // constructor; any other type throws ClassCastException here.
            target.presenter = (PlaceListAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlaceListAdapterHolder target) {
            return new PlaceListAdapterHolderPresenter();
        }
    }

    @Override
    public List<PresenterField<PlaceListAdapterHolder>> getPresenterFields() {
        List<PresenterField<PlaceListAdapterHolder>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinding());
        return presenterBinders;
    }

}
