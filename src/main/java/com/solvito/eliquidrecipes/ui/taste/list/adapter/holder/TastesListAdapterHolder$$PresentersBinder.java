package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TastesListAdapterHolder$$PresentersBinder extends PresenterBinder<TastesListAdapterHolder>
{
	@Override
	public List<PresenterField<TastesListAdapterHolder>> getPresenterFields()
	{
		List<PresenterField<TastesListAdapterHolder>> binding = new ArrayList<>(1);
		binding.add(new PresenterBinding());
		return binding;
	}

	public class PresenterBinding extends PresenterField<TastesListAdapterHolder>
	{
		public PresenterBinding()
		{
			// LOCAL presenter keyed "presenter" within the row's delegate; the parent delegate's
			// per-taste tag keeps it apart from other rows.
			super("presenter", PresenterType.LOCAL, null, TastesListAdapterHolderPresenter.class);
		}

		@Override
		public void bind(TastesListAdapterHolder target, MvpPresenter Static)
		{
			// Until this runs, bindTaste cannot use the presenter.
			target.presenter = (TastesListAdapterHolderPresenter) Static;
		}

		@Override
		public MvpPresenter<?> providePresenter(TastesListAdapterHolder target)
		{
			// New presenter when none is stored for this row's delegate.
			return new TastesListAdapterHolderPresenter();
		}
	}
}
