/*
 * Supplies the view state for the manufacturers settings screen, building a new
 * ManufacturersSettingsActivityView$$State object on every getViewState call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ManufacturersSettingsActivityStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new ManufacturersSettingsActivityViewState();
	}
}
