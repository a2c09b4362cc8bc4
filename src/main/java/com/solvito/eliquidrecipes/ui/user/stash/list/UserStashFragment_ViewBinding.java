/*
 * Binds the stash fragment's floating action button to onAddFlavorClick$app_release through a
 * debouncing click listener. unbind detaches that listener and releases the button and the
 * fragment. A second unbind throws because target is already null.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class UserStashFragment_ViewBinding implements Unbinder {
  private UserStashFragment target;

  private View fab;

  public UserStashFragment_ViewBinding(UserStashFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "method 'onAddFlavorClick$app_release'");
    fab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFlavorClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fab.setOnClickListener(null);
    fab = null;
  }
}
