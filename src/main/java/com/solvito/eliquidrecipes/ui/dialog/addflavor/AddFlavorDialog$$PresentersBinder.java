/*
 * Tells the MVP library how an AddFlavorDialog gets its presenter. The dialog has one field, named
 * presenter, with LOCAL scope; the library creates the presenter through providePresenter and
 * hands it back through bind.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddFlavorDialog$$PresentersBinder extends PresenterBinder<AddFlavorDialog> {

    public class AddFlavorDialogPresenterBinding extends PresenterField {
        public AddFlavorDialogPresenterBinding() {
            // LOCAL scope ties the presenter to this dialog instance instead of sharing it across
            // views.
            super("presenter", PresenterType.LOCAL, null, AddFlavorDialogPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((AddFlavorDialog) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((AddFlavorDialog) target);
        }

        public void setPresenter(AddFlavorDialog target, MvpPresenter presenter) {
            // Throws ClassCastException if the library hands over a presenter of another class.
            target.presenter = (AddFlavorDialogPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(AddFlavorDialog target) {
            // The target is ignored; each call builds a bare presenter whose dependencies are
            // filled later by its own inject().
            return new AddFlavorDialogPresenter();
        }
    }

    @Override
    public List<PresenterField<AddFlavorDialog>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this dialog declares.
        List<PresenterField<AddFlavorDialog>> presenterBinders = new ArrayList<PresenterField<AddFlavorDialog>>(1);
        presenterBinders.add(new AddFlavorDialogPresenterBinding());
        return presenterBinders;
    }

}
