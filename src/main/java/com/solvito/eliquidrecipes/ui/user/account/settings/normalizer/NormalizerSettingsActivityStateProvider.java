/*
 * Supplies the view state for the normalizer settings screen, creating a new
 * NormalizerSettingsActivityView$$State object on every getViewState call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NormalizerSettingsActivityStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new NormalizerSettingsActivityView$$State();
	}
}
