/*
 * Shows one comment row with its text, date and the item it was left on, and opens that item's
 * details screen when the row is tapped. bind attaches the holder to its presenter, and the
 * presenter then calls back setComment, setDate and setParent. setParent records the parent type
 * and id that onClick later reads, so a tap navigates to the item from the most recent bind.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpViewHolder;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.Comment;

public class CommentsListAdapterHolder extends MvpViewHolder implements CommentsListAdapterHolderView {

    /**
     * Package-private so the PresentersBinder in this package can assign it.
     */
    CommentsListAdapterHolderPresenter presenter;

    @BindView(R.id.recipeName)
    TextView parent;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.comment)
    TextView comment;

    /**
     * Shared counter; each new holder takes the next value, so holders get keys 0, 1, 2 and so on,
     * giving tags such as "comment2" for the third.
     */
    private static long nextHolderKey;
    private final long holderKey = nextHolderKey++;

    private long itemId;
    private String parentType;

    public CommentsListAdapterHolder(View view, MvpDelegate presenterParent) {
        super(view, presenterParent);
        ButterKnife.bind(this, view);
    }

    public void bind(Comment comment) {
        // Attach this holder's delegate to the parent once, keyed by this holder
        if (!isBound()) {
            // The tag belongs to this holder alone; when the holder is recycled for a
            // different comment the presenter stays with it and is given the new comment below.
            getMvpDelegate().setParentDelegate(parentDelegate, "comment" + holderKey);
            bindView();
        }

        // Set on every bind; onClick reads the type and id stored by the latest setParent.
        this.itemView.setOnClickListener(this::onClick);

        // The view is attached before showComment, so the three commands reach this holder at once
        // instead of only being queued.
        presenter.attachView(this);
        presenter.showComment(comment);
    }

    private void onClick(View view) {
        // These type strings match the ones setParent checks; any other type does nothing on tap.
        if (parentType.equals("recipe")) {
            Navigator.INSTANCE.openRecipeDetails((Activity) itemView.getContext(), (TextView) null, itemId);
        } else if (parentType.equals("flavor")) {
            Navigator.INSTANCE.openFlavorDetails((Activity) itemView.getContext(), null, null, null, null, itemId);
        } else if (parentType.equals("place")) {
            Navigator.INSTANCE.openPlaceDetails((Activity) itemView.getContext(), itemId, "", new LatLng(0, 0));
        }
    }

    @Override
    public void setComment(String text) {
        comment.setText(text);
    }

    @Override
    public void setDate(String text) {
        date.setText(text);
    }

    @Override
    public void setParent(String type, String name, long id) {
        parent.setText(name);
        // For a type outside these three, the TextView keeps whatever drawable it already had.
        if (type.equals("recipe")) {
            parent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recipes_small, 0, 0, 0);
        } else if (type.equals("flavor")) {
            parent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flavor_small, 0, 0, 0);
        } else if (type.equals("place")) {
            parent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_places_small, 0, 0, 0);
        }
        this.parentType = type;
        this.itemId = id;
    }
}
