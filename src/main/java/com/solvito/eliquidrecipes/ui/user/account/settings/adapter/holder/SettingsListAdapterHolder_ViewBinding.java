/*
 * Connects the holder's switchSetting toggle to onCheckedChanged$app_release, passing on the new
 * checked state, and removes that listener on unbind.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class SettingsListAdapterHolder_ViewBinding implements Unbinder {
  private SettingsListAdapterHolder target;

  private View switchSetting;

  public SettingsListAdapterHolder_ViewBinding(final SettingsListAdapterHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switchSetting, "method 'onCheckedChanged$app_release'");
    switchSetting = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged$app_release(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // target also marks whether the binding is live, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) switchSetting).setOnCheckedChangeListener(null);
    switchSetting = null;
  }
}
