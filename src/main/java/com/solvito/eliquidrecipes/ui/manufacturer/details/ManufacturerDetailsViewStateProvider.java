/*
 * Supplies a new ManufacturerDetailsActivityView$$State each time the MVP library asks for that
 * screen's view state.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ManufacturerDetailsViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ManufacturerDetailsActivityView$$State();
	}
}
