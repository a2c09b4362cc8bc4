/*
 * Tells the presenter framework how to create this holder's presenter and hand it over. a()
 * returns one binder. That binder makes a new FeedScoreAdapterHolderPresenter through b and stores
 * a presenter in the holder's presenter field through a.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import com.arellomobile.mvp.a.b_2;
import com.arellomobile.mvp.d_2;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

public class FeedScoreAdapterHolder$$PresentersBinder extends g<FeedScoreAdapterHolder> {
	public class ScorePresenterBinder extends com.arellomobile.mvp.a.a_2 {
		public ScorePresenterBinder() {
			// Registers the field named "presenter" with the LOCAL setting and a null third
			// argument, tied to the presenter class.
			super("presenter", b_2.LOCAL, null, FeedScoreAdapterHolderPresenter.class);
		}

		@Override
		public void a(Object target, d_2 presenter) {
			bindPresenter((FeedScoreAdapterHolder) target, presenter);
		}

		@Override
		public d_2 b(Object delegated) {
			return createPresenter((FeedScoreAdapterHolder) delegated);
		}

		public void bindPresenter(FeedScoreAdapterHolder target, d_2 presenter) {
			// The cast throws ClassCastException if any other presenter type is passed in.
			target.presenter = (FeedScoreAdapterHolderPresenter)presenter;
		}

		public d_2<?> createPresenter(FeedScoreAdapterHolder instance) {
			return new FeedScoreAdapterHolderPresenter();
		}
	}

	@Override
	public List<com.arellomobile.mvp.a.a_2<FeedScoreAdapterHolder>> a() {
		List<com.arellomobile.mvp.a.a_2<FeedScoreAdapterHolder>> binders = new ArrayList<>(1);
		binders.add(new ScorePresenterBinder());
		return binders;
	}

}
