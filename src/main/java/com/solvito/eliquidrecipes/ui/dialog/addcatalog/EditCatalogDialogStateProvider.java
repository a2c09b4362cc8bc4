/*
 * Gives the MVP library a new EditCatalogDialogView$$State whenever it asks for a view state for
 * the catalog edit dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.addcatalog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditCatalogDialogStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new EditCatalogDialogView$$State();
	}
}
