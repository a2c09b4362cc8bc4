/*
 * Lets the MVP library attach a presenter to a ScoresDialog. A single field binder declares the
 * "presenter" field as a LOCAL presenter with no tag. When asked, it creates a new
 * ScoresDialogPresenter and stores it in that field by cast.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ScoresDialog$$PresentersBinder extends PresenterBinder<ScoresDialog> {

    public class PresenterFieldBinder extends PresenterField<ScoresDialog> {
        public PresenterFieldBinder() {
            super("presenter", PresenterType.LOCAL, null, ScoresDialogPresenter.class);
        }

        @Override
        public void bind(ScoresDialog target, MvpPresenter presenter) {
            target.presenter = (ScoresDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ScoresDialog delegate) {
            return new ScoresDialogPresenter();
        }
    }

    @Override
    public List<PresenterField<ScoresDialog>> getPresenterFields() {
        // The list is sized for the dialog's one presenter field.
        List<PresenterField<ScoresDialog>> binders = new ArrayList<>(1);
        binders.add(new PresenterFieldBinder());
        return binders;
    }
}
