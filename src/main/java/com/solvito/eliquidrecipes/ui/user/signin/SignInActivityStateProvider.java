/*
 * Supplies the sign-in screen's view state, building a new SignInActivityView$$State on every
 * call.
 */
package com.solvito.eliquidrecipes.ui.user.signin;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SignInActivityStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<?extends MvpView> getViewState() {
		return new SignInActivityView$$State();
	}
}
