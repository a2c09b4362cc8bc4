/*
 * Lists FlavorsFragment's single presenter field for the library as a LOCAL PresenterBinding. Its
 * providePresenter builds a new FlavorsFragmentPresenter, and its bind casts the presenter it
 * receives back to that class. getPresenterFields builds a new one-item list on each call.
 */
package com.solvito.eliquidrecipes.ui.flavor.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares one presenter field, "presenter", bound to the fragment by direct field assignment.
 */
public class FlavorsFragment$$PresentersBinder
		extends PresenterBinder<FlavorsFragment> {
	@Override public List<PresenterField<FlavorsFragment>> getPresenterFields() {
		List<PresenterField<FlavorsFragment>> presenterBinders = new ArrayList<>(
				1);
		presenterBinders.add(new PresenterBinding());
		return presenterBinders;
	}

	public class PresenterBinding
			extends
			PresenterField<FlavorsFragment> {
		public PresenterBinding() {
			super("presenter", PresenterType.LOCAL, null, FlavorsFragmentPresenter.class);
		}

		@Override
		public void bind(FlavorsFragment target,
				MvpPresenter
						presenter) {
			// bind receives a raw MvpPresenter, so a presenter of another class fails here with
			// ClassCastException.
			target.presenter = (FlavorsFragmentPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(FlavorsFragment target) {
			return new FlavorsFragmentPresenter();
		}
	}
}
