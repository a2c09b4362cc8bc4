/*
 * Gives the Moxy framework the view state for the presets settings screen, building a new
 * PresetsSettingsActivityView$$State on every call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class	PresetsSettingsActivityViewStateProvider
		extends ViewStateProvider
{

	@Override
	public MvpViewState<? extends MvpView> getViewState ()
	{
		return new PresetsSettingsActivityView$$State();
	}
}
