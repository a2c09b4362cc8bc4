/*
 * Tells the Moxy MVP library how to give a CommentsListAdapterHolder its presenter. The library
 * asks for the presenter fields, calls providePresenter when it needs a new
 * CommentsListAdapterHolderPresenter, and calls bind to store the result in the holder's
 * package-private presenter field. Nothing else in these files assigns that field, so the holder's
 * calls on presenter depend on this binding having run.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CommentsListAdapterHolder$$PresentersBinder extends PresenterBinder<CommentsListAdapterHolder> {

    /**
     * @return list of presenter fields of the holder.
     */
    @Override
    public List<PresenterField<CommentsListAdapterHolder>> getPresenterFields() {
        // Capacity one because the holder declares exactly one presenter field.
        List<PresenterField<CommentsListAdapterHolder>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinding());
        return presenterBinders;
    }

    /**
     * Binder for presenter {@link com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolderPresenter}
     * in {@link com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolder}
     */
    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // The field name "presenter", the LOCAL type and the null tag tell the library how to
            // store and look up this presenter; the class literal is the presenter type it
            // expects.
            super("presenter", PresenterType.LOCAL, null, com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolderPresenter.class);
        }

        /**
         * @param delegateView is instance of {@link java.lang.Object}
         * @param presenter    is instance of {@link com.arellomobile.mvp.MvpPresenter}
         */
        @Override
        public void bind(Object delegateView, MvpPresenter presenter) {
            setPresenter((CommentsListAdapterHolder) delegateView, presenter);
        }

        /**
         * @param delegateView is instance of {@link java.lang.Object}
         * @return new {@link com.arellomobile.mvp.MvpPresenter}
         */
        @Override
        public MvpPresenter<?> providePresenter(Object delegateView) {
            return createPresenter((CommentsListAdapterHolder) delegateView);
        }

        public void setPresenter(CommentsListAdapterHolder target, MvpPresenter presenter) {
            // The cast holds for presenters made here, because createPresenter always returns this
            // exact class.
            target.presenter = (com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolderPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(CommentsListAdapterHolder target) {
            // The target is not used; each call makes a fresh presenter.
            return new com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolderPresenter();
        }
    }
}
