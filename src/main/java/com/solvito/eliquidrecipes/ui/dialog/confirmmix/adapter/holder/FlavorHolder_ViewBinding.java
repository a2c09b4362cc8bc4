/*
 * Connects FlavorHolder's nine view fields to views in a row layout and clears them again. The
 * constructor looks up each view by id in source and casts it to the field's type. A layout
 * missing one of these ids, or holding a view of another type, makes construction fail with an
 * exception naming the field. unbind releases the target only once: it nulls this.target first,
 * then every view field, and a second call throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlavorHolder_ViewBinding implements Unbinder {
  private FlavorHolder target;

  public FlavorHolder_ViewBinding(FlavorHolder target, View source) {
    this.target = target;

    target.flavorName = Utils.findRequiredViewAsType(source, R.id.flavorName, "field 'flavorName'", TextView.class);
    target.tasteImage = Utils.findRequiredViewAsType(source, R.id.tasteImage, "field 'tasteImage'", ImageView.class);
    // Looked up as CircleImageView, so the layout's manufacturerImage view must be that class or a
    // subclass of it.
    target.manufacturerImage = Utils.findRequiredViewAsType(source, R.id.manufacturerImage, "field 'manufacturerImage'", CircleImageView.class);
    target.manufacturerName = Utils.findRequiredViewAsType(source, R.id.manufacturerName, "field 'manufacturerName'", TextView.class);
    target.flavorAmountPercent = Utils.findRequiredViewAsType(source, R.id.flavorAmountPercent, "field 'flavorAmountPercent'", TextView.class);
    target.flavorAmountMl = Utils.findRequiredViewAsType(source, R.id.flavorAmountMl, "field 'flavorAmountMl'", TextView.class);
    target.flavorAmountMg = Utils.findRequiredViewAsType(source, R.id.flavorAmountMg, "field 'flavorAmountMg'", TextView.class);
    target.flavorAmountDp = Utils.findRequiredViewAsType(source, R.id.flavorAmountDp, "field 'flavorAmountDp'", TextView.class);
    target.alerts = Utils.findRequiredViewAsType(source, R.id.alerts, "field 'alerts'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlavorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flavorName = null;
    target.tasteImage = null;
    target.manufacturerImage = null;
    target.manufacturerName = null;
    target.flavorAmountPercent = null;
    target.flavorAmountMl = null;
    target.flavorAmountMg = null;
    target.flavorAmountDp = null;
    target.alerts = null;
  }
}
