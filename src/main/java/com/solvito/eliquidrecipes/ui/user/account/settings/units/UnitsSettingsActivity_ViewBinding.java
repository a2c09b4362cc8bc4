/*
 * Uses Butter Knife to connect nine views of the units settings screen to handler methods on the
 * activity. The ml, gramms and drops views are CompoundButtons whose checked changes are forwarded
 * with the new state. The drops container and the five grams rows for nicotine, PG, VG, water and
 * flavors forward debounced clicks to their own handlers. Every view found is kept in a field so
 * that unbind can detach its listener. unbind then clears the activity reference and may be called
 * only once.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class UnitsSettingsActivity_ViewBinding implements Unbinder {
  private UnitsSettingsActivity target;

  /**
   * The first three fields hold CompoundButtons, which unbind casts back to clear their
   * checked-change listeners.
   */
  private View mlView;

  private View grammsView;

  private View dropsView;

  /**
   * From here down, the fields hold plain clickable views whose OnClickListener unbind resets.
   */
  private View dropsContainerView;

  private View gramsNicotineView;

  private View gramsPgView;

  private View gramsVgView;

  private View gramsWaterView;

  private View gramsFlavorsView;

  /**
   * Every view is looked up with findRequiredView, so a layout missing any of the nine ids fails
   * here with an exception, before any later view is bound.
   */
  public UnitsSettingsActivity_ViewBinding(final UnitsSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The checked-change listener runs on both checking and unchecking. For example, turning ml
    // off calls onCheckMlChecked$app_release(false), so the handler must test the flag.
    view = Utils.findRequiredView(source, R.id.ml, "method 'onCheckMlChecked$app_release'");
    mlView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckMlChecked$app_release(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gramms, "method 'onCheckGChecked$app_release'");
    grammsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckGChecked$app_release(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.drops, "method 'onCheckDropsChecked$app_release'");
    dropsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckDropsChecked$app_release(checked);
      }
    });
    // The drops container gets a click handler separate from the drops button's checked-change
    // handler.
    view = Utils.findRequiredView(source, R.id.drops_container, "method 'onDropsClick$app_release'");
    dropsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDropsClick$app_release();
      }
    });
    // Each of the five grams rows below uses its own debouncing listener with a separate handler
    // on the activity.
    view = Utils.findRequiredView(source, R.id.grams_nicotine, "method 'onNicotineClick$app_release'");
    gramsNicotineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNicotineClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.grams_pg, "method 'onPgClick$app_release'");
    gramsPgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPgClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.grams_vg, "method 'onVgClick$app_release'");
    gramsVgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVgClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.grams_water, "method 'onWaterClick$app_release'");
    gramsWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWaterClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.grams_flavors, "method 'onFlavorClick$app_release'");
    gramsFlavorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlavorClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // The guard has to come before target is nulled, or a repeated call would not be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) mlView).setOnCheckedChangeListener(null);
    // Views are released in binding order, each only after its listener is removed, so no callback
    // can reach the activity once it is cleared.
    mlView = null;
    ((CompoundButton) grammsView).setOnCheckedChangeListener(null);
    grammsView = null;
    ((CompoundButton) dropsView).setOnCheckedChangeListener(null);
    dropsView = null;
    dropsContainerView.setOnClickListener(null);
    dropsContainerView = null;
    gramsNicotineView.setOnClickListener(null);
    gramsNicotineView = null;
    gramsPgView.setOnClickListener(null);
    gramsPgView = null;
    gramsVgView.setOnClickListener(null);
    gramsVgView = null;
    gramsWaterView.setOnClickListener(null);
    gramsWaterView = null;
    gramsFlavorsView.setOnClickListener(null);
    gramsFlavorsView = null;
  }
}
