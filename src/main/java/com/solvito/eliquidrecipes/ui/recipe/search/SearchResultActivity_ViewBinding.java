/*
 * Connects sixteen views of a SearchResultActivity layout to the activity's handlers: five
 * checkable controls that all report a sort change, the forks and single switches, two click
 * targets each for steeping and categories, A-Z and Z-A buttons, apply and reset buttons, and a
 * search field that reports both editor actions and text edits. The constructor looks up and wires
 * each view in turn and keeps it in a field. unbind removes every listener the constructor added
 * and may run only once per binding.
 */
package com.solvito.eliquidrecipes.ui.recipe.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * The view fields exist so that unbind can reach each wired view again to remove its listener.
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

  private View searchView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added; a newly
   * built watcher would not match it.
   */
  private TextWatcher searchTextWatcher;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source)
      {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source, naming the handler text given here,
    // and each cast fails with ClassCastException if the view is not that widget type.
    view = Utils.findRequiredView(source, R.id.switchAsc, "method 'onSortTypeChanged$app_release'");
    switchAscView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
    {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All five sort controls call the same handler without arguments, so
        // onSortTypeChanged$app_release must read the control states itself. The listener fires on
        // unchecking as well as checking, so a change that unchecks one control and checks another
        // calls it twice.
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByDate, "method 'onSortTypeChanged$app_release'");
    sortRadioByDateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
    {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByUpdatedDate, "method 'onSortTypeChanged$app_release'");
    sortRadioByUpdatedDateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
    {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByFavorites, "method 'onSortTypeChanged$app_release'");
    sortRadioByFavoritesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
    {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRadioByRating, "method 'onSortTypeChanged$app_release'");
    sortRadioByRatingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
    {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortTypeChanged$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.showForksSwitch, "method 'onShowForksSwitched$app_release'");
    showForksSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
    {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Unlike the sort handlers, this passes p1, the switch's new checked state.
        target.onShowForksSwitched$app_release(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.showSingleSwitch, "method 'onShowSingleSwitched$app_release'");
    showSingleSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
    {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShowSingleSwitched$app_release(p1);
      }
    });
    // filter_steeping and selectSteeping share onSteepingClick$app_release, so a tap on either
    // runs the same handler; both use the debouncing listener, which drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.filter_steeping, "method 'onSteepingClick$app_release'");
    filterSteepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSteepingClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectSteeping, "method 'onSteepingClick$app_release'");
    selectSteepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSteepingClick$app_release();
      }
    });
    // selectCategory and categoriesContainer both route to onFilterCategoriesClick$app_release.
    view = Utils.findRequiredView(source, R.id.selectCategory, "method 'onFilterCategoriesClick$app_release'");
    selectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterCategoriesClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.categoriesContainer, "method 'onFilterCategoriesClick$app_release'");
    categoriesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterCategoriesClick$app_release();
      }
    });
    // az and za go to separate handlers, onAzClick$app_release and onZaClick$app_release.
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
    // apply and reset each have a single debounced click handler that takes no arguments.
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
    // The search field is the only view with two listeners, an editor-action listener and a text
    // watcher, and unbind must remove both.
    view = Utils.findRequiredView(source, R.id.search, "method 'onActionSearch$app_release' and method 'onSearchChanged$app_release'");
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Forwards the view and action id, drops the KeyEvent, and returns the handler's result as
        // the TextView's handled flag.
        return target.onActionSearch$app_release(p0, p1);
      }
    });
    // onTextChanged calls onSearchChanged$app_release on every edit, including text set from code,
    // without passing the text or range; the other two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchChanged$app_release();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this field does not detach the anonymous listeners, which hold the constructor's
    // target parameter, so the listener removals below are what stop the views calling the
    // activity.
    this.target = null;

    ((CompoundButton) switchAscView).setOnCheckedChangeListener(null);
    switchAscView = null;

    ((CompoundButton) sortRadioByDateView).setOnCheckedChangeListener(null);
    sortRadioByDateView = null;

    ((CompoundButton) sortRadioByUpdatedDateView).setOnCheckedChangeListener(null);
    sortRadioByUpdatedDateView = null;

    ((CompoundButton) sortRadioByFavoritesView).setOnCheckedChangeListener(null);
    sortRadioByFavoritesView = null;

    ((CompoundButton) sortRadioByRatingView).setOnCheckedChangeListener(null);
    sortRadioByRatingView = null;

    ((CompoundButton) showForksSwitchView).setOnCheckedChangeListener(null);
    showForksSwitchView = null;

    ((CompoundButton) showSingleSwitchView).setOnCheckedChangeListener(null);
    showSingleSwitchView = null;

    // Plain click views need only setOnClickListener(null); the checkable ones above were cast
    // back so their checked-change listener could be cleared.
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

    ((TextView) searchView).setOnEditorActionListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    // Cleared only after the watcher has been removed above, since removal needs this exact
    // instance.
    searchTextWatcher = null;
    searchView = null;
  }
}
