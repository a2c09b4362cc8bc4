/*
 * Hands Moxy a fresh CategoriesListAdapterHolderView$$State on each call, so every presenter gets
 * its own view state and command queue.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CategoriesListAdapterHolderViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CategoriesListAdapterHolderView$$State();
  }
}
