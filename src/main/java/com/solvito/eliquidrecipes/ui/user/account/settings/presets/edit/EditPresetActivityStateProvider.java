/*
 * Supplies the preset editor's view state, building a new EditPresetActivityView$$State on every
 * getViewState call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditPresetActivityStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new EditPresetActivityView$$State();
	}
}
