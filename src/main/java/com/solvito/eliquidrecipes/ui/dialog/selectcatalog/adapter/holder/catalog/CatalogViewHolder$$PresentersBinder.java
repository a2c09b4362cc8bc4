/*
 * Tells the MVP library which presenter field CatalogViewHolder has and how to fill it. There is
 * one field, named presenter, of type CatalogViewHolderPresenter. getPresenterFields returns a
 * list holding that single binder. The library can get a new presenter from providePresenter and
 * then pass it to bind, which stores it on the holder.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CatalogViewHolder$$PresentersBinder extends PresenterBinder<CatalogViewHolder> {
    @Override
    public List<PresenterField<CatalogViewHolder>> getPresenterFields() {
        List<PresenterField<CatalogViewHolder>> presenterBinders = new ArrayList<>(1);

        presenterBinders.add(new CatalogViewHolderPresenterBinder());

        return presenterBinders;
    }

    public class CatalogViewHolderPresenterBinder extends PresenterField<CatalogViewHolder> {
        public CatalogViewHolderPresenterBinder() {
            // Arguments are the field name, the presenter type, the tag and the presenter class;
            // LOCAL scopes the presenter to this target, and no tag is passed.
            super("presenter",
                    PresenterType.LOCAL,
                    null,
                    CatalogViewHolderPresenter.class);
        }

        @Override
        public void bind(CatalogViewHolder target, MvpPresenter presenter) {
            // The cast expects a CatalogViewHolderPresenter; a presenter of any other class throws
            // ClassCastException.
            target.presenter = (CatalogViewHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CatalogViewHolder target) {
            return new CatalogViewHolderPresenter();
        }
    }
}
