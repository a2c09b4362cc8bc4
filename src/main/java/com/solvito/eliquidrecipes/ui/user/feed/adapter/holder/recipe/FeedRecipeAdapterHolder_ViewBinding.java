/*
 * Wires the recipe feed holder's avatar and name views so that a click on either calls the
 * holder's onAvatarClick$app_release. It keeps both view references so that unbind can later
 * detach the listeners. The constructor runs once per holder, and unbind may run only once after
 * it.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class FeedRecipeAdapterHolder_ViewBinding implements Unbinder {
  private FeedRecipeAdapterHolder holder;

  private View userAvatarView;

  private View userNameView;

  public FeedRecipeAdapterHolder_ViewBinding(final FeedRecipeAdapterHolder holder, View source) {
    this.holder = holder;

    View view;
    view = Utils.findRequiredView(source, R.id.userAvatar, "method 'onAvatarClick$app_release'");
    userAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onAvatarClick$app_release();
      }
    });
    // The name view shares the avatar's handler, so both views trigger the same action. A layout
    // without a userName id makes findRequiredView throw, and the error carries this description.
    view = Utils.findRequiredView(source, R.id.userName, "method 'onAvatarClick$app_release'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onAvatarClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder = null;

    // Each listener is cleared before its reference is dropped, because the view could not be
    // reached after that.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
  }
}
