/*
 * Connects UsersListAdapterHolder's userName and userAvatar fields to the views with matching ids
 * inside the item view. unbind clears both fields and drops the target, so a second unbind throws
 * an IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class UsersListAdapterHolder_ViewBinding implements Unbinder {
  private UsersListAdapterHolder target;

  public UsersListAdapterHolder_ViewBinding(UsersListAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error message names the field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    UsersListAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userAvatar = null;
  }
}
