package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list;

import com.arellomobile.mvp.b.a_2;
import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

/**
 * Supplies the view state for the presets activity; the returned type must match the view the
 * presenter drives.
 */
public class	PresetsSettingsActivityViewStateProvider
		extends j
{

	@Override
	public a_2<? extends f_2> a ()
	{
		// Every call returns a new state object, so no state is shared between instances.
		return new PresetsSettingsActivityView$$State();
	}
}
