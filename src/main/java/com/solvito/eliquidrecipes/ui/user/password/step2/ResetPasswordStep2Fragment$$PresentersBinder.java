/*
 * Tells Moxy how to give ResetPasswordStep2Fragment its presenter. getPresenterFields returns one
 * field descriptor. Its providePresenter creates a new ResetPasswordStep2FragmentPresenter, and
 * its bind stores the presenter that Moxy passes back into target.presenter.
 */
package com.solvito.eliquidrecipes.ui.user.password.step2;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordStep2Fragment$$PresentersBinder extends PresenterBinder<ResetPasswordStep2Fragment> {
    public class PresenterFieldBinder extends PresenterField<ResetPasswordStep2Fragment> {
        public PresenterFieldBinder() {
            // Describes the field named presenter as LOCAL with no tag, holding a
            // ResetPasswordStep2FragmentPresenter.
            super("presenter", PresenterType.LOCAL, null, ResetPasswordStep2FragmentPresenter.class);
        }

        @Override
        public void bind(ResetPasswordStep2Fragment target, MvpPresenter presenter) {
            target.presenter = (ResetPasswordStep2FragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ResetPasswordStep2Fragment target) {
            return new ResetPasswordStep2FragmentPresenter();
        }
    }

    @Override
    public List<PresenterField<ResetPasswordStep2Fragment>> getPresenterFields() {
        // A new list is built on each call, sized for its single entry.
        List<PresenterField<ResetPasswordStep2Fragment>> presenterBinders = new ArrayList(1);
        presenterBinders.add(new PresenterFieldBinder());
        return presenterBinders;
    }
}
