/*
 * Looks up the score row's six child views by id and stores them in the holder's fields, checking
 * the type of each. A missing id or a wrong widget type throws an error that quotes the field
 * description. unbind clears those fields and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class FeedScoreAdapterHolder_ViewBinding implements Unbinder {
  private FeedScoreAdapterHolder holder;

  public FeedScoreAdapterHolder_ViewBinding(FeedScoreAdapterHolder holder, View source) {
    this.holder = holder;

    holder.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    holder.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
    // The layout id recipeName fills the field parent, which shows the parent's name for every
    // parent type, not just recipes.
    holder.parent = Utils.findRequiredViewAsType(source, R.id.recipeName, "field 'parent'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    holder.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    holder.typeIcon = Utils.findRequiredViewAsType(source, R.id.parent_type_icon, "field 'typeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so the holder's views can still be cleared after
    // this.holder is set to null.
    FeedScoreAdapterHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.userName = null;
    holder.userAvatar = null;
    holder.parent = null;
    holder.date = null;
    holder.ratingBar = null;
    holder.typeIcon = null;
  }
}
