/*
 * Tells the presenter library which field of PlaceDetailsActivity holds a presenter and how to
 * create and attach it. a() returns a single binding for the field named presenter. In that
 * binding, b delegates to getPresenter, which always builds a new PlaceDetailsActivityPresenter. a
 * delegates to bindPresenter, which assigns the given instance to the activity's field.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import com.arellomobile.mvp.d_2;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

public class PlaceDetailsActivity$$PresentersBinder extends g<PlaceDetailsActivity> {

    @Override
    public List<com.arellomobile.mvp.a.a_2<PlaceDetailsActivity>> a() {
        // Capacity 1 matches the single presenter field bound here.
        List<com.arellomobile.mvp.a.a_2<PlaceDetailsActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends com.arellomobile.mvp.a.a_2 {
        public PresenterBinding() {
            // The field name matches PlaceDetailsActivity.presenter, and the class matches the
            // cast in bindPresenter.
            super(
                    "presenter",
                    com.arellomobile.mvp.a.b_2.LOCAL,
                    null,
                    PlaceDetailsActivityPresenter.class
            );
        }

        @Override
        public void a(Object target, d_2 presenter) {
            bindPresenter((PlaceDetailsActivity) target, presenter);
        }

        @Override
        public d_2 b(Object target) {
            return getPresenter((PlaceDetailsActivity) target);
        }

        public void bindPresenter(PlaceDetailsActivity target, d_2 presenter) {
            // Any presenter of another type passed in fails this cast with a ClassCastException.
            target.presenter = (PlaceDetailsActivityPresenter) presenter;
        }

        public d_2<?> getPresenter(PlaceDetailsActivity target) {
            return new PlaceDetailsActivityPresenter();
        }
    }

}
