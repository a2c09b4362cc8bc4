/*
 * Gives the Moxy framework a new PresetsListAdapterHolderViewState for a presets list item on each
 * getViewState call, so each caller gets its own instance.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class	PresetsListAdapterHolderViewStateProvider
		extends ViewStateProvider
{

	@Override
	public MvpViewState<? extends MvpView> getViewState ()
	{
		return new PresetsListAdapterHolderViewState();
	}
}
