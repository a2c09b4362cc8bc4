/*
 * Tells the MVP library how to fill InputDialog's presenter field. getPresenterFields returns one
 * PresenterBinding. Its providePresenter builds a new InputDialogPresenter, and its bind casts the
 * presenter and stores it in the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.input;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class InputDialog$$PresentersBinder extends PresenterBinder<InputDialog> {
    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // The name "presenter" and InputDialogPresenter.class describe the same field that
            // bind assigns.
            super("presenter", PresenterType.LOCAL, null, InputDialogPresenter.class);
        }

        @Override
        public void bind(Object delegated, MvpPresenter presenter) {
            ((InputDialog) delegated).presenter = (InputDialogPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(InputDialog delegated) {
            // The delegated dialog is ignored, and every call returns a new presenter.
            return new InputDialogPresenter();
        }

        @Override
        public MvpPresenter providePresenter(Object delegated) {
            return createPresenter((InputDialog) delegated);
        }
    }

    @Override
    public List<PresenterField<InputDialog>> getPresenterFields() {
        List<PresenterField<InputDialog>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }
}
