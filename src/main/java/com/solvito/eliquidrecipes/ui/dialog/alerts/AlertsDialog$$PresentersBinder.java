/*
 * Tells the Moxy MVP library how to supply the alerts dialog's presenter. The single field
 * description creates a new AlertsDialogPresenter in providePresenter and stores it in the
 * dialog's package-private presenter field in bind. onCreateDialog uses that field to pass the
 * alert list on.
 */
package com.solvito.eliquidrecipes.ui.dialog.alerts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AlertsDialog$$PresentersBinder extends PresenterBinder<AlertsDialog> {

    public class PresenterFieldBinder extends PresenterField<AlertsDialog> {
        public PresenterFieldBinder() {
            // The name "presenter", LOCAL type and null tag are what the library uses to pick the
            // presenter instance for this view.
            super("presenter", PresenterType.LOCAL, null, AlertsDialogPresenter.class);
        }

        // Assigns the presenter to the dialog
        @Override public void bind(AlertsDialog target, MvpPresenter presenter) {
            // The cast assumes the library passes in the type named in the constructor above.
            target.presenter = (AlertsDialogPresenter) presenter;
        }

        // Creates the presenter for the dialog
        @Override public MvpPresenter<?> providePresenter(AlertsDialog delegated) {
            return new AlertsDialogPresenter();
        }
    }

    @Override public List<PresenterField<AlertsDialog>> getPresenterFields() {
        List<PresenterField<AlertsDialog>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }
}
