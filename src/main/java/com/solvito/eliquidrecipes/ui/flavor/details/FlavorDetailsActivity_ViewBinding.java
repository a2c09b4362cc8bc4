/*
 * Connects the flavor details views to FlavorDetailsActivity handlers through ButterKnife. The
 * constructor looks up each required view in source by resource id, keeps it in a field and
 * installs a listener that forwards to a handler on the target. The seven compound buttons get
 * checked-change listeners; the other views get debounced click listeners. unbind reverses this
 * exactly once: it clears target, removes every listener and drops each view reference, and it
 * throws if called again.
 */
package com.solvito.eliquidrecipes.ui.flavor.details;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class FlavorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity the listeners call into; unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private FlavorDetailsActivity target;

  /**
   * Each view field is kept so that unbind can remove the listener installed on it; no view field
   * is read anywhere else in this class.
   */
  private View ascSwitch;

  private View sortByDateRadio;

  private View sortByUpdatedDateRadio;

  private View sortByFavoritesRadio;

  private View sortByRatingRadio;

  private View sortByNameRadio;

  private View showForksSwitch;

  private View showSingleSwitch;

  private View selectCategoryView;

  private View categoriesContainer;

  private View manufacturerImage;

  private View tasteImage;

  private View commentsView;

  private View alertsView;

  private View scoreContainer;

  private View dataSheetView;

  private View stashView;

  private View steepingView;

  private View azView;

  private View zaView;

  private View applyView;

  private View resetView;

  /**
   * The source view's hierarchy must contain every id used below; findRequiredView throws if one
   * is missing, and its message includes the quoted method text.
   */
  public FlavorDetailsActivity_ViewBinding(FlavorDetailsActivity target, View source) {
    // The anonymous listeners capture the target parameter rather than reading this field, so
    // clearing the field in unbind does not stop them; only removing the listeners does.
    this.target = target;

    // One local is reused for every lookup; its value is copied into the matching field before the
    // listener is set.
    View view;
    // The ascending switch and the five sort radios all call onSortTypeChanged$app_release without
    // the new state. The listener runs on every checked-state change in either direction, so a tap
    // that flips two of these buttons calls the handler twice.
    view = Utils.findRequiredView(source, R.id.switchAsc, "method 'onSortTypeChanged$app_release'");
    ascSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByDate, "method 'onSortTypeChanged$app_release'");
    sortByDateRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByUpdatedDate, "method 'onSortTypeChanged$app_release'");
    sortByUpdatedDateRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByFavorites, "method 'onSortTypeChanged$app_release'");
    sortByFavoritesRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByRating, "method 'onSortTypeChanged$app_release'");
    sortByRatingRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByName, "method 'onSortTypeChanged$app_release'");
    sortByNameRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    // Unlike the sort buttons, the forks and single switches pass the new checked value p1 to
    // their handlers; for example, turning showForksSwitch on calls
    // onShowForksSwitched$app_release(true).
    view = Utils.findRequiredView(source, R.id.showForksSwitch, "method 'onShowForksSwitched$app_release'");
    showForksSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShowForksSwitched$app_release(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.showSingleSwitch, "method 'onShowSingleSwitched$app_release'");
    showSingleSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShowSingleSwitched$app_release(p1);
      }
    });
    // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable
    // posted by the last accepted click. That flag is shared by all such listeners, so a quick
    // double tap across these two views reaches onFilterCategoriesClick$app_release once.
    view = Utils.findRequiredView(source, R.id.selectCategory, "method 'onFilterCategoriesClick$app_release'");
    selectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterCategoriesClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.categoriesContainer, "method 'onFilterCategoriesClick$app_release'");
    categoriesContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterCategoriesClick$app_release();
      }
    });
    // Each remaining view maps one-to-one to its own no-argument handler, all through the same
    // debounced click path.
    view = Utils.findRequiredView(source, R.id.manufacturerImage, "method 'onManufacturerClick$app_release'");
    manufacturerImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManufacturerClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.tasteImage, "method 'onTasteClick$app_release'");
    tasteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTasteClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.comments, "method 'onCommentsClick$app_release'");
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.alerts, "method 'onAlertsClick$app_release'");
    alertsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlertsClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreContainer, "method 'onRatingClick$app_release'");
    scoreContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.dataSheet, "method 'onDataSheetClick$app_release'");
    dataSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDataSheetClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.stash, "method 'onStashClick$app_release'");
    stashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStashClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_steeping, "method 'onSteepingClick$app_release'");
    steepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSteepingClick$app_release();
      }
    });
    // az and za are separate views with separate handlers; neither listener touches the other's
    // state here.
    view = Utils.findRequiredView(source, R.id.az, "method 'onAzClick$app_release'");
    azView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAzClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.za, "method 'onZaClick$app_release'");
    zaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZaClick$app_release();
      }
    });
    // apply and reset carry no state from the other controls; their handlers receive nothing but
    // the call itself.
    view = Utils.findRequiredView(source, R.id.apply, "method 'onApply$app_release'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onReset$app_release'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset$app_release();
      }
    });
  }

  /**
   * Releases the activity and its views so they can be garbage collected; it must be called at
   * most once per binding.
   */
  @Override
  public void unbind() {
    // target also serves as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException instead of reaching null views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the listeners are removed, so a repeated call is refused even if a later step
    // here throws.
    target = null;

    ((CompoundButton) ascSwitch).setOnCheckedChangeListener(null);
    ascSwitch = null;
    ((CompoundButton) sortByDateRadio).setOnCheckedChangeListener(null);
    sortByDateRadio = null;
    ((CompoundButton) sortByUpdatedDateRadio).setOnCheckedChangeListener(null);
    sortByUpdatedDateRadio = null;
    ((CompoundButton) sortByFavoritesRadio).setOnCheckedChangeListener(null);
    sortByFavoritesRadio = null;
    ((CompoundButton) sortByRatingRadio).setOnCheckedChangeListener(null);
    sortByRatingRadio = null;
    ((CompoundButton) sortByNameRadio).setOnCheckedChangeListener(null);
    sortByNameRadio = null;
    ((CompoundButton) showForksSwitch).setOnCheckedChangeListener(null);
    showForksSwitch = null;
    ((CompoundButton) showSingleSwitch).setOnCheckedChangeListener(null);
    showSingleSwitch = null;
    // Plain click listeners need no cast; clearing them also releases the anonymous listeners that
    // hold the activity.
    selectCategoryView.setOnClickListener(null);
    selectCategoryView = null;
    categoriesContainer.setOnClickListener(null);
    categoriesContainer = null;
    manufacturerImage.setOnClickListener(null);
    manufacturerImage = null;
    tasteImage.setOnClickListener(null);
    tasteImage = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    alertsView.setOnClickListener(null);
    alertsView = null;
    scoreContainer.setOnClickListener(null);
    scoreContainer = null;
    dataSheetView.setOnClickListener(null);
    dataSheetView = null;
    stashView.setOnClickListener(null);
    stashView = null;
    steepingView.setOnClickListener(null);
    steepingView = null;
    azView.setOnClickListener(null);
    azView = null;
    zaView.setOnClickListener(null);
    zaView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
