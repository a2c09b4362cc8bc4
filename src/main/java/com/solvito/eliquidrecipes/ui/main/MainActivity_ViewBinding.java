/*
 * Connects the views of MainActivity's sort and filter controls to its handler methods, and undoes
 * those connections in unbind. The constructor looks up fifteen views by id in source, keeps each
 * in a field and installs a listener that calls the matching target method. unbind must run once,
 * after the constructor, to clear every listener and reference. Checkable controls use
 * OnCheckedChangeListener and the rest use DebouncingOnClickListener. Several views share one
 * handler, so the activity cannot tell which of them fired.
 */
package com.solvito.eliquidrecipes.ui.main;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Each view field is kept only so that unbind can detach its listener.
   */
  private View switchAscView;

  private View sortRadioByDateView;

  private View sortRadioByUpdatedDateView;

  private View sortRadioByFavoritesView;

  private View sortRadioByRatingView;

  private View showForksSwitchView;

  private View showSingleSwitchView;

  private View filterSteepingView;

  private View selectSteepingView;

  private View selectCategoryView;

  private View categoriesContainerView;

  private View azView;

  private View zaView;

  private View applyView;

  private View resetView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the id and the quoted method text,
    // when the layout has no view with this id. Every id here must therefore exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.switchAsc, "method 'onSortTypeChanged$app_release'");
    // The cast below assumes a CompoundButton. A view of any other type throws ClassCastException
    // during binding.
    switchAscView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The isChecked value is ignored, so onSortTypeChanged runs on every change of any of
        // these five controls, whether to checked or unchecked, and the call carries no hint of
        // the new state.
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByDate, "method 'onSortTypeChanged$app_release'");
    sortRadioByDateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByUpdatedDate, "method 'onSortTypeChanged$app_release'");
    sortRadioByUpdatedDateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByFavorites, "method 'onSortTypeChanged$app_release'");
    sortRadioByFavoritesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByRating, "method 'onSortTypeChanged$app_release'");
    sortRadioByRatingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.showForksSwitch, "method 'onShowForksSwitched$app_release'");
    showForksSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the sort controls, the two switches pass their new checked state on.
        target.onShowForksSwitched$app_release(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.showSingleSwitch, "method 'onShowSingleSwitched$app_release'");
    showSingleSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowSingleSwitched$app_release(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_steeping, "method 'onSteepingClick$app_release'");
    filterSteepingView = view;
    // A debouncing listener ignores any click that arrives before the re-enable callback, posted
    // after a handled click, has run. A rapid double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSteepingClick$app_release();
      }
    });
    // filter_steeping and selectSteeping both call onSteepingClick, so either view triggers the
    // same handler.
    view = Utils.findRequiredView(source, R.id.selectSteeping, "method 'onSteepingClick$app_release'");
    selectSteepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSteepingClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCategory, "method 'onFilterCategoriesClick$app_release'");
    selectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterCategoriesClick$app_release();
      }
    });
    // selectCategory and categoriesContainer likewise share onFilterCategoriesClick.
    view = Utils.findRequiredView(source, R.id.categoriesContainer, "method 'onFilterCategoriesClick$app_release'");
    categoriesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterCategoriesClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.az, "method 'onAzClick$app_release'");
    azView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAzClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.za, "method 'onZaClick$app_release'");
    zaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onZaClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'onApply$app_release'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onApply$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onReset$app_release'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReset$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, before it could reach the already-null view fields and fail
    // with NullPointerException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } 
    // Cleared first, so the check above catches a repeated call even if a later step throws.
    this.target = null;

    ((CompoundButton)switchAscView).setOnCheckedChangeListener(null);
    // The listener is removed before the field is dropped, so the view no longer keeps the
    // anonymous listener, and through it the activity, alive after unbind.
    switchAscView = null;

    ((CompoundButton)sortRadioByDateView).setOnCheckedChangeListener(null);
    sortRadioByDateView = null;

    ((CompoundButton)sortRadioByUpdatedDateView).setOnCheckedChangeListener(null);
    sortRadioByUpdatedDateView = null;

    ((CompoundButton)sortRadioByFavoritesView).setOnCheckedChangeListener(null);
    sortRadioByFavoritesView = null;

    ((CompoundButton)sortRadioByRatingView).setOnCheckedChangeListener(null);
    sortRadioByRatingView = null;

    ((CompoundButton)showForksSwitchView).setOnCheckedChangeListener(null);
    showForksSwitchView = null;

    ((CompoundButton)showSingleSwitchView).setOnCheckedChangeListener(null);
    showSingleSwitchView = null;

    // Plain views get a null click listener, where the checkable ones above get a null
    // checked-change listener.
    filterSteepingView.setOnClickListener(null);
    filterSteepingView = null;

    selectSteepingView.setOnClickListener(null);
    selectSteepingView = null;

    selectCategoryView.setOnClickListener(null);
    selectCategoryView = null;

    categoriesContainerView.setOnClickListener(null);
    categoriesContainerView = null;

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
