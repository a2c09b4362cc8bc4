package com.solvito.eliquidrecipes.ui.user.account.settings.units;

import com.arellomobile.mvp.b.a_2;
import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

/**
 * Gives the units settings activity a new view state on each call.
 */
public class	UnitsSettingsActivityViewStateProvider
		extends j
{

	@Override
	public a_2<? extends f_2> a ()
	{
		return new UnitsSettingsActivityView$$State();
	}
}
