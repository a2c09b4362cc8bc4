/*
 * Gives the Moxy framework the stash settings screen's view state, creating a new
 * StashSettingsActivityViewState each time it is asked.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class	StashSettingsActivityViewStateProvider
		extends ViewStateProvider
{

	@Override
	public MvpViewState<? extends MvpView> getViewState ()
	{
		return new StashSettingsActivityViewState();
	}
}
