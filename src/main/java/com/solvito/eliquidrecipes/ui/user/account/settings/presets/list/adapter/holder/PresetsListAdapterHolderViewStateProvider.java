package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder;

import com.arellomobile.mvp.b.a_2;
import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

/**
 * Supplies the view state for the adapter holder view; each call creates a new state.
 */
public class	PresetsListAdapterHolderViewStateProvider
		extends j
{

	@Override
	public a_2<? extends f_2> a ()
	{
		return new PresetsListAdapterHolderView$$State();
	}
}
