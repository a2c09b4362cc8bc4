/*
 * Wires a RecipesFragment's fab click to onFabClick$app_release and editor actions on its search
 * field to onActionSearch$app_release; unbind detaches both and may be called only once.
 */
package com.solvito.eliquidrecipes.ui.recipe.list;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class RecipesFragment_ViewBinding implements Unbinder {
  private RecipesFragment target;

  private View fabView;

  private View searchView;

  public RecipesFragment_ViewBinding(final RecipesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick$app_release'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onActionSearch$app_release'");
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes the view and action id but drops the KeyEvent; the returned boolean tells the
        // TextView whether the action was handled.
        return target.onActionSearch$app_release(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the constructor's target parameter, not this field, so they must be
    // removed here for the views to stop calling the fragment.
    fabView.setOnClickListener(null);
    fabView = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
  }
}
