/*
 * Uses Butter Knife to wire the stash settings screen: a switch passes each checked change, with
 * its new state, to the activity, and a container's debounced clicks call the stash handler. The
 * views are kept in fields so that unbind can remove both listeners and release the activity,
 * which it allows only once.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class StashSettingsActivity_ViewBinding implements Unbinder {
  private StashSettingsActivity target;

  private View switchStashView;

  private View flavorsContainerView;

  public StashSettingsActivity_ViewBinding(final StashSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and its message names this
    // handler.
    view = Utils.findRequiredView(source, R.id.switchStash, "method 'onCheckStashChecked$app_release'");
    switchStashView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckStashChecked$app_release(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flavorsContainer, "method 'onStashClick$app_release'");
    flavorsContainerView = view;
    // Taps that come right after a handled tap are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStashClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared below, calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) switchStashView).setOnCheckedChangeListener(null);
    switchStashView = null;
    flavorsContainerView.setOnClickListener(null);
    flavorsContainerView = null;
  }
}
