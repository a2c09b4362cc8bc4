/*
 * Tells the MVP library how to fill the holder's presenter field: getPresenterFields returns one
 * binding, whose providePresenter builds the presenter and whose bind stores it in the holder.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ManufacturersListAdapterHolder$$PresentersBinder extends PresenterBinder<ManufacturersListAdapterHolder> {
    @Override
    public List<PresenterField<ManufacturersListAdapterHolder>> getPresenterFields() {
        // Capacity one because the holder has only the single presenter field.
        List<PresenterField<ManufacturersListAdapterHolder>> presenterBindings = new ArrayList<>(1);

        PresenterField<ManufacturersListAdapterHolder> binder;

        binder = new PresenterBinding();
        presenterBindings.add(binder);

        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField<ManufacturersListAdapterHolder> {
        public PresenterBinding() {
            // LOCAL type with no tag; the presenter is created by providePresenter below, a new instance each
            // time it is called.
            super("presenter", PresenterType.LOCAL, null, ManufacturersListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(ManufacturersListAdapterHolder target, MvpPresenter presenter) {
            // The holder's field is package-private, so this binder has to stay in the holder's
            // package to write it.
            target.presenter = (ManufacturersListAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManufacturersListAdapterHolder delegated) {
            // The holder argument is not read; every call yields a fresh presenter with no state
            // carried over.
            return new ManufacturersListAdapterHolderPresenter();
        }

    }
}
