/*
 * Supplies the view state for a manufacturers settings list row holder, returning a new
 * ManufacturersSettingsListAdapterHolderView$$State on each getViewState call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ManufacturersSettingsListAdapterHolderStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new ManufacturersSettingsListAdapterHolderView$$State();
	}
}
