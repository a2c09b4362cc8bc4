/*
 * Wires the comment holder's widgets and tap handlers at construction and undoes that in unbind.
 * The constructor finds each required view by id and casts it to the field's type. The avatar and
 * name views also get debouncing listeners that forward to onAvatarClick, and they are kept in
 * fields so unbind can clear them later. unbind may run only once; a second call throws.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedCommentAdapterHolder_ViewBinding implements Unbinder {
  private FeedCommentAdapterHolder target;

  private View avatarView;

  private View nameView;

  public FeedCommentAdapterHolder_ViewBinding(final FeedCommentAdapterHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.userAvatar, "field 'userAvatar' and method 'onAvatarClick'");
    target.userAvatar = Utils.castView(view, R.id.userAvatar, "field 'userAvatar'", CircleImageView.class);
    avatarView = view;
    // Debouncing drops a quick repeated tap, so a double tap opens the account screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    // The name view calls the same handler as the avatar.
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onAvatarClick'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    // The parent field is bound to the recipeName id.
    target.parent = Utils.findRequiredViewAsType(source, R.id.recipeName, "field 'parent'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.parent_type_icon, "field 'typeIcon'", ImageView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedCommentAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.parent = null;
    target.date = null;
    target.typeIcon = null;
    target.commentView = null;

    // Removing the listeners stops the views from keeping a reference to the holder after unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
