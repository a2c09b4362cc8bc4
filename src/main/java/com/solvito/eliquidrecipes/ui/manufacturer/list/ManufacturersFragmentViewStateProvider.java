/*
 * Supplies a new ManufacturersFragmentView$$State whenever the MVP library asks for this screen's
 * view state.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ManufacturersFragmentViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ManufacturersFragmentView$$State();
	}
}
