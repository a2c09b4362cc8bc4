/*
 * Gives the Moxy framework the units settings screen's view state, returning a new
 * UnitsSettingsActivityView$$State on every call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class	UnitsSettingsActivityViewStateProvider
		extends ViewStateProvider
{

	@Override
	public MvpViewState<? extends MvpView> getViewState ()
	{
		return new UnitsSettingsActivityView$$State();
	}
}
