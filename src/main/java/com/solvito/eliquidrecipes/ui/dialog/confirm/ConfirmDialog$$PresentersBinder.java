/*
 * Tells Moxy how to fill ConfirmDialog's presenter field. getPresenterFields returns one field
 * descriptor. Its providePresenter creates a new ConfirmDialogPresenter, and bind stores it in the
 * dialog's package-private presenter field.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirm;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ConfirmDialog$$PresentersBinder extends PresenterBinder<ConfirmDialog> {
  @Override
  public List<PresenterField<ConfirmDialog>> getPresenterFields() {
    List<PresenterField<ConfirmDialog>> result =
            new ArrayList<PresenterField<ConfirmDialog>>(1);
    result.add(new ConfirmDialogPresenterBinder());
    return result;
  }

  public class ConfirmDialogPresenterBinder extends PresenterField {
    @Override
    public void bind(Object o, MvpPresenter presenter) {
      setPresenter((ConfirmDialog) o, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object o) {
      return createPresenter((ConfirmDialog) o);
    }

    public ConfirmDialogPresenterBinder() {
      // Registers the field as "presenter" with PresenterType.LOCAL and a null tag, and names
      // ConfirmDialogPresenter as its presenter class.
      super("presenter", PresenterType.LOCAL, null, ConfirmDialogPresenter.class);
    }

    public void setPresenter(ConfirmDialog target, MvpPresenter presenter) {
      // The cast succeeds only for a ConfirmDialogPresenter. Any other presenter type throws
      // ClassCastException.
      target.presenter = (ConfirmDialogPresenter) presenter;
    }

    public MvpPresenter<?> createPresenter(ConfirmDialog delegated) {
      return new ConfirmDialogPresenter();
    }
  }
}
