/*
 * Tells the MVP library how to give a RateDialog its presenter. getPresenterFields returns a
 * single field binder, which declares the "presenter" field as a LOCAL presenter with no tag. When
 * asked, it builds a plain RateDialogPresenter, then casts it and stores it in the dialog's
 * package-private field.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RateDialog$$PresentersBinder extends PresenterBinder<RateDialog> {

    public class PresenterFieldBinder extends PresenterField<RateDialog> {
        public PresenterFieldBinder() {
            super("presenter", PresenterType.LOCAL, null, RateDialogPresenter.class);
        }

        @Override
        public void bind(RateDialog target, MvpPresenter presenter) {
            target.presenter = (RateDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RateDialog delegate) {
            return new RateDialogPresenter();
        }
    }

    @Override
    public List<PresenterField<RateDialog>> getPresenterFields() {
        // The capacity of one matches the dialog's single presenter field.
        List<PresenterField<RateDialog>> binders = new ArrayList<>(1);
        binders.add(new PresenterFieldBinder());
        return binders;
    }
}
