/*
 * Tells the MVP library how to create and attach the single presenter that
 * FeedCommentAdapterHolder uses. getPresenterFields gives back one field descriptor; through it,
 * providePresenter builds a new presenter and bind stores it in the holder's presenter field.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FeedCommentAdapterHolder$$PresentersBinder extends PresenterBinder<FeedCommentAdapterHolder> {
    
    public class FeedCommentAdapterHolderPresenterBinder extends PresenterField<FeedCommentAdapterHolder> {
        public FeedCommentAdapterHolderPresenterBinder() {
            // The presenter has LOCAL scope and a null tag; its class must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, FeedCommentAdapterHolderPresenter.class);
        }

        @Override
        public void bind(FeedCommentAdapterHolder target, MvpPresenter presenter) {
            target.presenter = (FeedCommentAdapterHolderPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeedCommentAdapterHolder target) {
            // A new presenter per request, with no constructor arguments and no shared state.
            return new FeedCommentAdapterHolderPresenter();
        }
    }
    

    @Override
    public List<PresenterField<FeedCommentAdapterHolder>> getPresenterFields() {
        // The list is built fresh on every call and always holds exactly one descriptor.
        List<PresenterField<FeedCommentAdapterHolder>> presenters = new ArrayList<>(1);
        presenters.add(new FeedCommentAdapterHolderPresenterBinder());
        return presenters;
    }
}
