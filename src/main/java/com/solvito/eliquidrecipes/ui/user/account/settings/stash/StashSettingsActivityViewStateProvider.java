package com.solvito.eliquidrecipes.ui.user.account.settings.stash;

import com.arellomobile.mvp.b.a_2;
import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

/**
 * Gives the stash settings activity a new view state on each call.
 */
public class	StashSettingsActivityViewStateProvider
		extends j
{

	@Override
	public a_2<? extends f_2> a ()
	{
		return new StashSettingsActivityView$$State();
	}
}
