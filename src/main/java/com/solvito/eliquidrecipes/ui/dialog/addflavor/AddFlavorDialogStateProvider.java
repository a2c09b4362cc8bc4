/*
 * Gives the MVP library a new AddFlavorDialogView$$State whenever it asks for a view state for the
 * add-flavor dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddFlavorDialogStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new AddFlavorDialogView$$State();
	}
}
