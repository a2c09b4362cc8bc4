/*
 * Tells the MVP library which presenter field the score row holder has and how to fill it. The
 * list holds one binding, which builds a new ScoresListAdapterHolderPresenter on request and casts
 * and writes it into the holder's presenter field. providePresenter supplies the instance that
 * bind later stores.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ScoresListAdapterHolder$$PresentersBinder extends PresenterBinder<ScoresListAdapterHolder> {
    @Override
    public List<PresenterField<ScoresListAdapterHolder>> getPresenterFields() {
        ArrayList<PresenterField<ScoresListAdapterHolder>> presenters = new ArrayList<>(1);
        // Presenter field: com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder.ScoresListAdapterHolder.presenter
        presenters.add(new ScoresListAdapterHolderPresenterBinding());

        return presenters;
    }

    public class ScoresListAdapterHolderPresenterBinding extends PresenterField<ScoresListAdapterHolder> {
        public ScoresListAdapterHolderPresenterBinding() {
            // The name matches the field written in bind, and LOCAL keeps the presenter with this
            // holder's own delegate.
            super("presenter", PresenterType.LOCAL, null, ScoresListAdapterHolderPresenter.class);
        }

        @Override
        public void bind(ScoresListAdapterHolder target, MvpPresenter presenter) {
            target.presenter = (ScoresListAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ScoresListAdapterHolder deviceView) {
            // The holder argument is not read, and each call makes a new presenter.
            return new ScoresListAdapterHolderPresenter();
        }
    }
}
