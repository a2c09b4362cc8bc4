package com.solvito.eliquidrecipes.ui.user.stash.list;

import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentView$$State;

/**
 * Returns the flavors list view state, so this fragment shares that state type.
 */
public class UserStashFragmentStateProvider extends j {
  @Override
  public com.arellomobile.mvp.b.a_2<? extends f_2> a() {
    return new FlavorsFragmentView$$State();
  }
}
