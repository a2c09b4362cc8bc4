/*
 * Tells the presenter framework how to create this holder's presenter and hand it over. getPresenterFields()
 * returns one binder. That binder makes a new FeedScoreAdapterHolderPresenter through providePresenter and stores
 * a presenter in the holder's presenter field through bind.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class FeedScoreAdapterHolder$$PresentersBinder extends PresenterBinder<FeedScoreAdapterHolder> {
	public class ScorePresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {
		public ScorePresenterBinder() {
			// Registers the field named "presenter" with the LOCAL setting and a null third
			// argument, tied to the presenter class.
			super("presenter", PresenterType.LOCAL, null, FeedScoreAdapterHolderPresenter.class);
		}

		@Override
		public void bind(Object target, MvpPresenter presenter) {
			bindPresenter((FeedScoreAdapterHolder) target, presenter);
		}

		@Override
		public MvpPresenter providePresenter(Object delegated) {
			return createPresenter((FeedScoreAdapterHolder) delegated);
		}

		public void bindPresenter(FeedScoreAdapterHolder target, MvpPresenter presenter) {
			// The cast throws ClassCastException if any other presenter type is passed in.
			target.presenter = (FeedScoreAdapterHolderPresenter)presenter;
		}

		public MvpPresenter<?> createPresenter(FeedScoreAdapterHolder instance) {
			return new FeedScoreAdapterHolderPresenter();
		}
	}

	@Override
	public List<com.arellomobile.mvp.presenter.PresenterField<FeedScoreAdapterHolder>> getPresenterFields() {
		List<com.arellomobile.mvp.presenter.PresenterField<FeedScoreAdapterHolder>> binders = new ArrayList<>(1);
		binders.add(new ScorePresenterBinder());
		return binders;
	}

}
