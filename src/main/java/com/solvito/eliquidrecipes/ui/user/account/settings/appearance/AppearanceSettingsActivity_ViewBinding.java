/*
 * Binds the dark and light theme option images to the activity's onDarkClick$app_release and
 * onLightClick$app_release handlers. The constructor finds each view by id, keeps it and sets a
 * debounced click listener. unbind, which is allowed once, removes both listeners and drops every
 * reference.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class AppearanceSettingsActivity_ViewBinding implements Unbinder {
  private AppearanceSettingsActivity target;

  private View darkThemeOption;

  private View lightThemeOption;

  public AppearanceSettingsActivity_ViewBinding(final AppearanceSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id, with the handler name in the error message.
    view = Utils.findRequiredView(source, R.id.option_dark_theme_img, "method 'onDarkClick$app_release'");
    darkThemeOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDarkClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_light_theme_img, "method 'onLightClick$app_release'");
    lightThemeOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLightClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    darkThemeOption.setOnClickListener(null);
    darkThemeOption = null;
    lightThemeOption.setOnClickListener(null);
    lightThemeOption = null;
  }
}
