/*
 * Supplies the view state for the notifications settings screen, creating a new
 * NotificationsSettingsActivityView$$State object on each getViewState call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.notifications;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NotificationsSettingsActivityStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new NotificationsSettingsActivityView$$State();
	}
}
