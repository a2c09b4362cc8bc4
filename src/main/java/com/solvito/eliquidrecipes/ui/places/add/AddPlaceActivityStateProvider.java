/*
 * Overrides a() to return a new AddPlaceActivityView$$State on every call, never a shared one.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

public class AddPlaceActivityStateProvider extends j {

  @Override
  public com.arellomobile.mvp.b.a_2<? extends f_2> a() {
    return new AddPlaceActivityView$$State();
  }
}
