/*
 * Shows one comment in the feed list and routes taps to the screen it belongs to. bind keeps the
 * comment, links this holder's MVP delegate to the parent on first use only, then attaches the
 * presenter and has it push the comment's fields back through this holder's setters. setParent
 * stores the parent type and id that a tap on the whole row later reads in openSource. Taps on the
 * avatar or name open the commenter's account through the stored comment.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.Comment;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.Sortable;
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.FeedAdapterHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * FeedCommentAdapterHolder - represents UI view Holder for the comment list item.
 * Implements specific interface FeedCommentAdapterHolderView.
 */
public class FeedCommentAdapterHolder extends FeedAdapterHolder implements FeedCommentAdapterHolderView {

    /**
     * ButterKnife fills these views in the constructor; parent is the recipeName view but shows
     * flavor and place names too.
     */
    @BindView(R.id.userAvatar) CircleImageView userAvatar;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.recipeName) TextView parent;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.parent_type_icon) ImageView typeIcon;
    @BindView(R.id.comment) TextView commentView;

    /**
     * Written only by setParent, which the presenter calls during bind before a row tap can use
     * them.
     */
    private long parentId;
    private String parentType;

    /**
     * The item from the latest bind; onAvatarClick reads its user id.
     */
    private Comment comment;

    /**
     * Set by the generated presenters binder, not created here.
     */
    FeedCommentAdapterHolderPresenter presenter;

    public FeedCommentAdapterHolder(View view, MvpDelegate parentDelegate) {
        super(view, parentDelegate);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Sortable item) {
        // Only Comment items may reach this holder; anything else fails this cast.
        comment = (Comment) item;
        // The delegate key is this holder's identity, so each holder keeps its own local presenter;
        // it is only set the first time this holder is bound.
        if (!isBound()) {
            getMvpDelegate().setParentDelegate(parentDelegate, "comment" + System.identityHashCode(this));
            bindView();
        }
        // The listener is replaced on every bind; openSource routes by the stored parent fields,
        // not by item.
        itemView.setOnClickListener(v -> openSource(item, v));
        // The view is attached first, so the commands that showComment sends reach this holder.
        presenter.attachView(this);
        presenter.showComment(comment);
    }

    // Listeners

    @OnClick({R.id.userAvatar, R.id.userName})
    void onAvatarClick() {
        // Casting the context to Activity assumes the row was inflated with an Activity context.
        Navigator.INSTANCE.openUserAccountById((Activity) itemView.getContext(), comment.getUser().getId());
    }

    // Internal logic

    private void openSource(Sortable item, View view) {
        // Types match by exact string; any type other than these three makes the tap do nothing.
        if (parentType.equals("recipe")) {
            Navigator.INSTANCE.openRecipeDetails((Activity) itemView.getContext(), (TextView) null, parentId);
        } else if (parentType.equals("flavor")) {
            Navigator.INSTANCE.openFlavorDetails((Activity) itemView.getContext(), null, null,
                    null, null, parentId);
        } else if (parentType.equals("place")) {
            // A place opens by id alone, with an empty name and a LatLng of 0,0.
            Navigator.INSTANCE.openPlaceDetails((Activity) itemView.getContext(), parentId, "",
                    new LatLng(0, 0));
        }
    }

    // Overrides

    @Override
    public void setComment(String commentText) {
        commentView.setText(commentText);
    }

    @Override
    public void setUserName(String name) {
        userName.setText(name);
    }

    @Override
    public void setUserAvatar(String avatarUrl) {
        // A null URL cancels any pending load and shows the placeholder instead of the previous
        // image.
        if (avatarUrl != null) {
            Picasso.get()
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_face)
                    .into(userAvatar);
        } else {
            Picasso.get().cancelRequest(userAvatar);
            userAvatar.setImageResource(R.drawable.ic_face);
        }
    }

    @Override
    public void setDate(String commentDate) {
        date.setText(commentDate);
    }

    @Override
    public void setParent(String type, String name, long id) {
        parent.setText(name);

        int iconResId;
        // Any type that is neither recipe nor flavor gets the places icon, so an unknown type
        // shows that icon while openSource ignores a tap on it.
        if (type.equals("recipe")) {
            iconResId = R.drawable.ic_recipes_small;
        } else if (type.equals("flavor")) {
            iconResId = R.drawable.ic_flavor_small;
        } else {
            iconResId = R.drawable.ic_places_small;
        }
        typeIcon.setImageResource(iconResId);
        // Stored after the display updates, for openSource to use on a later tap.
        parentType = type;
        parentId = id;
    }
}
