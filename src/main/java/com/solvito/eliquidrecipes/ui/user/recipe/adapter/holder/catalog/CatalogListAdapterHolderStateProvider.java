/*
 * Supplies the catalog list holder's view state, returning a new
 * CatalogListAdapterHolderView$$State on every call.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CatalogListAdapterHolderStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<?extends MvpView> getViewState() {
		return new CatalogListAdapterHolderView$$State();
	}
}
