package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import com.arellomobile.mvp.d_2;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the MVP library one presenter field to fill on FlavorHolder.
 */
public class FlavorHolder$$PresentersBinder extends g<FlavorHolder> {
    @Override
    public List<com.arellomobile.mvp.a.a_2<FlavorHolder>> a() {
        ArrayList<com.arellomobile.mvp.a.a_2<FlavorHolder>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends com.arellomobile.mvp.a.a_2<FlavorHolder> {
        public PresenterBinding() {
            // Local scope with no tag: each holder delegate gets its own presenter, written to the
            // field named "presenter".
            super("presenter", com.arellomobile.mvp.a.b_2.LOCAL, null, FlavorHolderPresenter.class);
        }

        @Override
        public void a(Object delegated, d_2 presenter) {
            ((FlavorHolder) delegated).presenter = (FlavorHolderPresenter) presenter;
        }

        /**
         * Creates a plain presenter with no arguments each time one is needed.
         */
        @Override
        public d_2<?> b(Object delegated) {
            return new FlavorHolderPresenter();
        }
    }

}
