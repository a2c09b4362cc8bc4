/*
 * Tells the MVP delegate how to fill UsersListAdapterHolder's presenter field. getPresenterFields
 * returns a single binding. When the delegate needs a presenter, it calls providePresenter, which
 * builds a fresh UsersListAdapterHolderPresenter through createPresenter. bind then casts that
 * presenter and writes it into the holder's package-private field.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class UsersListAdapterHolder$$PresentersBinder extends PresenterBinder<UsersListAdapterHolder> {

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // These arguments identify the binding to the delegate: the field name, a LOCAL scope
            // tied to the holder's own delegate, a null tag and the presenter class.
            super("presenter", PresenterType.LOCAL, null, UsersListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((UsersListAdapterHolder) target).presenter = (UsersListAdapterHolderPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(UsersListAdapterHolder target) {
            return new UsersListAdapterHolderPresenter();
        }

        @Override
        public MvpPresenter providePresenter(Object delegated) {
            return this.createPresenter((UsersListAdapterHolder) delegated);
        }
    }

    @Override
    public List<PresenterField<UsersListAdapterHolder>> getPresenterFields() {
        // The list is sized for exactly one entry, because the holder has only one presenter
        // field.
        List<PresenterField<UsersListAdapterHolder>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }
}
