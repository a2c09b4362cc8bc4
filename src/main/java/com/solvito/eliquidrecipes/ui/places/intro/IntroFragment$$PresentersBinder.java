/*
 * Supplies the presenter for IntroFragment. getPresenterFields returns one field description,
 * tagged "intro" with PresenterType.LOCAL. Its providePresenter creates a new
 * IntroFragmentPresenter, and bind stores that presenter into the fragment's presenter field. The
 * fragment's presenter stays null until bind runs.
 */
package com.solvito.eliquidrecipes.ui.places.intro;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class IntroFragment$$PresentersBinder extends PresenterBinder<IntroFragment>
{
	@Override
	public List<PresenterField<IntroFragment>> getPresenterFields()
	{
		List<PresenterField<IntroFragment>> binding = new ArrayList<>(1);
		binding.add(new PresenterBinding());
		return binding;
	}

	public class PresenterBinding extends PresenterField<IntroFragment>
	{
		public PresenterBinding()
		{
			super("intro", PresenterType.LOCAL, null, IntroFragmentPresenter.class);
		}

		@Override
		public void bind(IntroFragment target, MvpPresenter Static)
		{
			target.presenter = (IntroFragmentPresenter) Static;
		}

		@Override
		public MvpPresenter<?> providePresenter(IntroFragment target)
		{
			return new IntroFragmentPresenter();
		}
	}
}
