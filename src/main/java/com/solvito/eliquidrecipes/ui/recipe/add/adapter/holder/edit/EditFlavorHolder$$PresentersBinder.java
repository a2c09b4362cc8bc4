/*
 * Tells the Moxy framework how to create an EditFlavorHolderPresenter for an EditFlavorHolder and
 * store it in the holder's presenter field. getPresenterFields returns one field binder:
 * providePresenter builds the presenter and bind assigns it to the holder.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class EditFlavorHolder$$PresentersBinder extends PresenterBinder<EditFlavorHolder> {
    @Override
    public List<PresenterField<EditFlavorHolder>> getPresenterFields() {
        List<PresenterField<EditFlavorHolder>> binders = new ArrayList<>(1);

        binders.add(new EditFlavorHolder$$PresentersBinder.PresenterFieldBinder());
        return binders;
    }

    /**
     * Binder for presenter "presenter"
     */
    public class PresenterFieldBinder extends PresenterField<EditFlavorHolder> {
        @Override
        public void bind(EditFlavorHolder target, MvpPresenter delegatedPresenter) {
            // The cast expects the presenter built by providePresenter below; a presenter of any
            // other type throws ClassCastException here.
            target.presenter = (EditFlavorHolderPresenter) delegatedPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditFlavorHolder delegated) {
            return new EditFlavorHolderPresenter();
        }

        public PresenterFieldBinder() {
            // Registers the field name, the LOCAL presenter type, no tag, and the presenter class
            // that bind casts to.
            super("presenter", PresenterType.LOCAL, null, EditFlavorHolderPresenter.class);
        }

    }
}
