/*
 * Uses Butter Knife to wire three views of the presets settings screen to handler methods on the
 * activity. One is a switch whose checked changes are forwarded with the new state, and two are
 * clickable views whose taps go through a debouncing listener. The constructor finds each view in
 * source and keeps a reference to it. That lets unbind later detach every listener and drop the
 * activity, and unbind may run only once per binding.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class PresetsSettingsActivity_ViewBinding implements Unbinder {
  private PresetsSettingsActivity target;

  /**
   * Kept only so unbind can remove the checked-change listener; it is cast to CompoundButton on
   * both paths.
   */
  private View switchAutoPresetView;

  private View fabView;

  private View autoPresetContainerView;

  public PresetsSettingsActivity_ViewBinding(final PresetsSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text only names the handler in
    // that error message.
    view = Utils.findRequiredView(source, R.id.switchAutoPreset, "method 'onCheckStashChecked$app_release'");
    switchAutoPresetView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckStashChecked$app_release(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick$app_release'");
    fabView = view;
    // DebouncingOnClickListener ignores taps that come right after one it has just handled, so a
    // quick double tap on the fab gives one onFabClick$app_release call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_preset_container, "method 'onStashClick$app_release'");
    autoPresetContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStashClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // Since target is cleared on the first call, a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) switchAutoPresetView).setOnCheckedChangeListener(null);
    switchAutoPresetView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    autoPresetContainerView.setOnClickListener(null);
    autoPresetContainerView = null;
  }
}
