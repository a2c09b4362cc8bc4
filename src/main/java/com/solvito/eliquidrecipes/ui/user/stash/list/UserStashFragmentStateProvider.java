/*
 * Gives Moxy a new FlavorsFragmentViewState, from the flavor list package, as the view state for
 * the user stash fragment on each request.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentViewState;

public class UserStashFragmentStateProvider extends ViewStateProvider {
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new FlavorsFragmentViewState();
  }
}
