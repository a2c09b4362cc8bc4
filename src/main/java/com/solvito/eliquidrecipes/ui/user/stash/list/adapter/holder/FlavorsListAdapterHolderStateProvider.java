package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder;

import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

/**
 * Supplies the view state object for the adapter holder.
 */
public class FlavorsListAdapterHolderStateProvider extends j {
  @Override
  public com.arellomobile.mvp.b.a_2<? extends f_2> a() {
    return new FlavorsListAdapterHolderView$$State();
  }
}
