/*
 * Tells the MVP library how to create and attach the presenter of a FlavorViewHolder. It declares
 * a single LOCAL field named presenter, which providePresenter builds fresh and bind writes into
 * the holder.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FlavorsListAdapterHolder$$PresentersBinder extends PresenterBinder<FlavorViewHolder> {
    @Override
    public List<PresenterField<FlavorViewHolder>> getPresenterFields() {
        ArrayList<PresenterField<FlavorViewHolder>> arrayList = new ArrayList<>(1);

        arrayList.add(new PresenterBinding());

        return arrayList;
    }

    public class PresenterBinding extends PresenterField<FlavorViewHolder> {
        public PresenterBinding() {
            // The name must match the holder's presenter field. LOCAL with a null tag keeps the
            // presenter within the holder's own delegate instead of sharing it.
            super("presenter", PresenterType.LOCAL, null, FlavorsListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(FlavorViewHolder target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below.
            target.presenter = (FlavorsListAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FlavorViewHolder target) {
            return new FlavorsListAdapterHolderPresenter();
        }
    }
}
