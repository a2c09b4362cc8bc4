/*
 * Supplies the user recipes screen's view state, building a new UserRecipesFragmentView$$State on
 * every call so no instance is shared.
 */
package com.solvito.eliquidrecipes.ui.user.recipe;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UserRecipesFragmentStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<?extends MvpView> getViewState() {
		return new UserRecipesFragmentView$$State();
	}
}
