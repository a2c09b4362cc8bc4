/*
 * Supplies the presenter for TastesListAdapterViewHolder. getPresenterFields returns one field
 * tagged "presenter" with PresenterType.LOCAL. providePresenter creates a new
 * TastesListAdapterHolderPresenter on each call, and bind stores it into the target's presenter
 * field.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TastesListAdapterHolder$$PresentersBinder extends PresenterBinder<TastesListAdapterViewHolder>
{
	@Override
	public List<PresenterField<TastesListAdapterViewHolder>> getPresenterFields()
	{
		List<PresenterField<TastesListAdapterViewHolder>> binding = new ArrayList<>(1);
		binding.add(new PresenterBinding());
		return binding;
	}

	public class PresenterBinding extends PresenterField<TastesListAdapterViewHolder>
	{
		public PresenterBinding()
		{
			super("presenter", PresenterType.LOCAL, null, TastesListAdapterHolderPresenter.class);
		}

		@Override
		public void bind(TastesListAdapterViewHolder target, MvpPresenter Static)
		{
			// The cast throws ClassCastException if it is given a presenter of another type.
			target.presenter = (TastesListAdapterHolderPresenter) Static;
		}

		@Override
		public MvpPresenter<?> providePresenter(TastesListAdapterViewHolder target)
		{
			return new TastesListAdapterHolderPresenter();
		}
	}
}
