/*
 * Tells the Moxy MVP library how to give ManufacturersFragment its presenter. The single binding
 * entry names the "presenter" field and creates a new ManufacturersFragmentPresenter on request.
 * It then writes the instance the library picks back into the fragment.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ManufacturersFragment$$PresentersBinder
		extends PresenterBinder<ManufacturersFragment> {
	@Override public List<PresenterField<ManufacturersFragment>> getPresenterFields() {
		List<PresenterField<ManufacturersFragment>> presenterBinders = new ArrayList<>(
				1);
		presenterBinders.add(new PresenterBinding());
		return presenterBinders;
	}

	public class PresenterBinding
			extends
			PresenterField<ManufacturersFragment> {
		public PresenterBinding() {
			// PresenterType.LOCAL with a null tag scopes the presenter to this fragment rather
			// than sharing it under a global tag.
			super("presenter", PresenterType.LOCAL, null, ManufacturersFragmentPresenter.class);
		}

		@Override
		public void bind(ManufacturersFragment target,
				MvpPresenter
						presenter) {
			target.presenter = (ManufacturersFragmentPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ManufacturersFragment target) {
			return new ManufacturersFragmentPresenter();
		}
	}
}
