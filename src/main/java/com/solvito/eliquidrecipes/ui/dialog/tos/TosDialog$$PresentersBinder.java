/*
 * Tells the MVP library that TosDialog has one presenter field, named presenter, of type
 * TosDialogPresenter. providePresenter makes a new TosDialogPresenter. bind casts the presenter it
 * is given and stores it on the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TosDialog$$PresentersBinder extends PresenterBinder<TosDialog> {
    @Override
    public List<PresenterField<TosDialog>> getPresenterFields() {
        List<PresenterField<TosDialog>> presenterBinders = new ArrayList<>(1);

        presenterBinders.add(new TosDialogPresenterBinder());

        return presenterBinders;
    }

    public class TosDialogPresenterBinder extends PresenterField<TosDialog> {
        public TosDialogPresenterBinder() {
            // Arguments are the field name, the presenter type, the tag and the presenter class;
            // LOCAL scopes the presenter to this dialog, and no tag is passed.
            super("presenter",
                    PresenterType.LOCAL,
                    null,
                    TosDialogPresenter.class);
        }

        @Override
        public void bind(TosDialog target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // TosDialogPresenter.
            target.presenter = (TosDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TosDialog target) {
            return new TosDialogPresenter();
        }
    }
}
