/*
 * Tells the Moxy framework how to attach a presenter to a CatalogListAdapterHolder.
 * getPresenterFields exposes a single binding. Through that binding the framework obtains a new
 * CatalogListAdapterHolderPresenter from providePresenter. It then passes the presenter to bind,
 * which stores it in the holder's presenter field.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Special implementation of PresentersBinder which can find
 * and bind all injected and provided presenters to
 * CatalogListAdapterHolder
 */
public class CatalogListAdapterHolder$$PresentersBinder extends PresenterBinder<CatalogListAdapterHolder> {

    @Override
    public List<PresenterField<CatalogListAdapterHolder>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this holder declares.
        ArrayList<PresenterField<CatalogListAdapterHolder>> binders = new ArrayList<>(1);

        binders.add(new CatalogListAdapterHolderPresenterBinding());

        return binders;
    }

    /**
     * Class for binding presenter 'presenter' in
     * CatalogListAdapterHolder to it's target
     */
    public class CatalogListAdapterHolderPresenterBinding extends PresenterField<CatalogListAdapterHolder> {

        public CatalogListAdapterHolderPresenterBinding() {
            // Registers the holder field named presenter as a LOCAL presenter of class
            // CatalogListAdapterHolderPresenter; this class must agree with the cast in bind.
            super("presenter", PresenterType.LOCAL, null, CatalogListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(CatalogListAdapterHolder target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the framework passes any presenter of another
            // type.
            target.presenter = (CatalogListAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CatalogListAdapterHolder delegated) {
            // Builds a fresh presenter on each request; this method does not use the delegated
            // holder.
            return new CatalogListAdapterHolderPresenter();
        }

    }
}
