/*
 * Wires the flavorAmountPercent text field so that every text change calls the holder's
 * onAmountChanged$app_release, and undoes this on unbind. The view and the watcher are kept in
 * fields because removeTextChangedListener needs the exact watcher instance that was added.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class ViewFlavorHolder_ViewBinding implements Unbinder {
  private ViewFlavorHolder target;

  private View flavorAmountPercentView;

  private TextWatcher flavorAmountPercentTextWatcher;

  public ViewFlavorHolder_ViewBinding(final ViewFlavorHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a wrong layout fails at bind
    // time; the string names the method for that error message.
    view = Utils.findRequiredView(source, R.id.flavorAmountPercent, "method 'onAmountChanged$app_release'");
    flavorAmountPercentView = view;
    flavorAmountPercentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text is not passed on, so the holder must read the field itself; this runs
        // on each edit, including every keystroke.
        target.onAmountChanged$app_release();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(flavorAmountPercentTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView)flavorAmountPercentView).removeTextChangedListener(flavorAmountPercentTextWatcher);
    flavorAmountPercentTextWatcher = null;
    flavorAmountPercentView = null;
  }
}
