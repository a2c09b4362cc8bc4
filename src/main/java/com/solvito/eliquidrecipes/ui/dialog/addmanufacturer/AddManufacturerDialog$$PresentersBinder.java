/*
 * Tells the Moxy MVP library how to supply the add-manufacturer dialog's presenter.
 * getPresenterFields returns one field description: providePresenter creates a new
 * AddManufacturerDialogPresenter, and bind stores it in the dialog's package-private presenter
 * field. The dialog calls presenter.inject() in onCreateDialog, so this binding has to run before
 * then.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddManufacturerDialog$$PresentersBinder extends PresenterBinder<AddManufacturerDialog> {

    public class PresenterFieldBinder extends PresenterField<AddManufacturerDialog> {
        public PresenterFieldBinder() {
            // The field is registered under the name "presenter" with LOCAL type and a null tag;
            // the library uses these to decide which presenter instance this view receives.
            super("presenter", PresenterType.LOCAL, null, AddManufacturerDialogPresenter.class);
        }

        // Assigns the presenter to the dialog
        @Override public void bind(AddManufacturerDialog target, MvpPresenter presenter) {
            target.presenter = (AddManufacturerDialogPresenter) presenter;
        }

        // Creates the presenter for the dialog
        @Override public MvpPresenter<?> providePresenter(AddManufacturerDialog delegated) {
            return new AddManufacturerDialogPresenter();
        }
    }

    @Override public List<PresenterField<AddManufacturerDialog>> getPresenterFields() {
        // The list size is one because the dialog declares a single presenter field.
        List<PresenterField<AddManufacturerDialog>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }
}
