/*
 * Tells the Moxy MVP library how to fill CategoriesDialog's presenter field. getPresenterFields
 * returns one field descriptor. Its providePresenter creates a new CategoriesDialogPresenter, and
 * bind stores the result in the dialog's package-private presenter field.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CategoriesDialog$$PresentersBinder extends PresenterBinder<CategoriesDialog> {
  @Override
  public List<PresenterField<CategoriesDialog>> getPresenterFields() {
    List<PresenterField<CategoriesDialog>> result =
            new ArrayList<PresenterField<CategoriesDialog>>(1);
    result.add(new CategoriesDialogPresenterBinder());
    return result;
  }

  public class CategoriesDialogPresenterBinder extends PresenterField {
    @Override
    public void bind(Object o, MvpPresenter presenter) {
      setPresenter((CategoriesDialog) o, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object o) {
      return createPresenter((CategoriesDialog) o);
    }

    public CategoriesDialogPresenterBinder() {
      // Registers the field as "presenter" with PresenterType.LOCAL and a null tag, and names
      // CategoriesDialogPresenter as its presenter class.
      super("presenter", PresenterType.LOCAL, null, CategoriesDialogPresenter.class);
    }

    public void setPresenter(CategoriesDialog target, MvpPresenter presenter) {
      // The cast succeeds only for a CategoriesDialogPresenter. Any other presenter type throws
      // ClassCastException.
      target.presenter = (CategoriesDialogPresenter) presenter;
    }

    public MvpPresenter<?> createPresenter(CategoriesDialog delegated) {
      return new CategoriesDialogPresenter();
    }
  }
}
