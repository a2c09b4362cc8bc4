/*
 * Connects ConfirmMixDialog's three view fields to views in an inflated layout and clears them
 * again. The constructor looks up each view by id in source and casts it, failing with an
 * exception that names the field if a view is missing or has the wrong type. unbind nulls the
 * fields, and a second call throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class ConfirmMixDialog_ViewBinding implements Unbinder {
  private ConfirmMixDialog target;

  public ConfirmMixDialog_ViewBinding(ConfirmMixDialog target, View source) {
    this.target = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ConfirmMixDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.list = null;
    target.scroll = null;
  }
}
