/*
 * Wires seven containers on the settings screen to click handlers on the target activity, and
 * later detaches them. The constructor finds each container by id inside source, stores it in a
 * field and gives it a debounced listener that calls the matching target method. Call the
 * constructor once, then unbind at most once; the target field records whether the binding is
 * still live.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone, so a second unbind must fail.
   */
  private SettingsActivity target;

  private View unitsContainer;

  private View presetsContainer;

  private View flavorsContainer;

  private View notificationsContainer;

  private View manufacturersContainer;

  private View normContainer;

  private View appearanceContainer;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and names the handler in its
    // message. A layout missing any container therefore fails during binding rather than on the
    // first tap.
    view = Utils.findRequiredView(source, R.id.units_container, "method 'onUnitsClick$app_release'");
    unitsContainer = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // finished, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnitsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.presets_container, "method 'onPresetsClick$app_release'");
    presetsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPresetsClick$app_release();
      }
    });
    // The view with id flavorsContainer calls onStashClick$app_release.
    view = Utils.findRequiredView(source, R.id.flavorsContainer, "method 'onStashClick$app_release'");
    flavorsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStashClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_container, "method 'onNotificationsClick$app_release'");
    notificationsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.manifacturers_container, "method 'onManufacturersClick$app_release'");
    manufacturersContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManufacturersClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.norm_container, "method 'onNormClick$app_release'");
    normContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNormClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.appearance_container, "method 'onAppearanceClick$app_release'");
    appearanceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppearanceClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // This guard matters because the fields below are already null after a first unbind, and
    // calling setOnClickListener on them would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener ends the anonymous listener's hold on target, and nulling the field
    // then drops the view itself.
    unitsContainer.setOnClickListener(null);
    unitsContainer = null;
    presetsContainer.setOnClickListener(null);
    presetsContainer = null;
    flavorsContainer.setOnClickListener(null);
    flavorsContainer = null;
    notificationsContainer.setOnClickListener(null);
    notificationsContainer = null;
    manufacturersContainer.setOnClickListener(null);
    manufacturersContainer = null;
    normContainer.setOnClickListener(null);
    normContainer = null;
    appearanceContainer.setOnClickListener(null);
    appearanceContainer = null;
  }
}
