/*
 * Shows one score in the feed. On bind, the holder attaches its MVP delegate once under a
 * per-score key, passes itself to its presenter and asks the presenter to show the score. The
 * presenter then calls back into the setters here. setParent records the parent's type and id, and
 * a click on the row later reads them to choose the recipe, flavor or place details screen.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.Score;
import com.solvito.eliquidrecipes.model.entity.Sortable;
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.FeedAdapterHolder;

public class FeedScoreAdapterHolder extends FeedAdapterHolder implements FeedScoreAdapterHolderView {
    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.userAvatar)
    ImageView userAvatar;

    @BindView(R.id.recipeName)
    TextView parent;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.parent_type_icon)
    ImageView typeIcon;

    /**
     * This field is filled through FeedScoreAdapterHolder$$PresentersBinder, not in the
     * constructor.
     */
    FeedScoreAdapterHolderPresenter presenter;

    /**
     * Only setParent writes these two fields, and only onItemClick reads them.
     */
    private long parentId;
    private String parentType;

    private Score score;

    public FeedScoreAdapterHolder(View itemView, MvpDelegate type) {
        super(itemView, type);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Sortable item) {
        score = (Score) item;
        if (!isBound()) {
            // attach this holder's delegate to the parent one under a per-holder id
            getMvpDelegate().setParentDelegate(parentDelegate, "score" + System.identityHashCode(this));
            bindView();
        }

        // The listener captures this item, so the next bind replaces it with a listener for the
        // new item.
        itemView.setOnClickListener((v -> onItemClick(item, v)));
        presenter.attachView(this);
        presenter.showScore(score);
    }

    private void onItemClick(Sortable baseEntity, View v) {
        // Any parentType other than "recipe" or "flavor" falls to the place branch, the same
        // three-way split setParent uses to pick the icon.
        if (parentType.equals("recipe")) {
            Navigator.INSTANCE.openRecipeDetails((Activity) itemView.getContext(), null, parentId);
        } else if (parentType.equals("flavor")) {
            Navigator.INSTANCE.openFlavorDetails((Activity) itemView.getContext(), null, null, null, null, parentId);
        } else {
            Navigator.INSTANCE.openPlaceDetails((Activity) itemView.getContext(), parentId, "", new LatLng(0, 0));
        }
    }

    @Override
    public void setScore(Double score) {
        // RatingBar takes a float, so the Double is narrowed here. A null score throws
        // NullPointerException when it is unboxed.
        ratingBar.setRating(score.floatValue());
    }

    @Override
    public void setDate(String date) {
        this.date.setText(date);
    }

    @Override
    public void setParent(String parentType, String parentName, long parentId) {
        this.parent.setText(parentName);
        int icon;
        if (parentType.equals("recipe")) {
            icon = R.drawable.ic_recipes_small;
        } else if (parentType.equals("flavor")) {
            icon = R.drawable.ic_flavor_small;
        } else {
            icon = R.drawable.ic_places_small;
        }
        this.typeIcon.setImageResource(icon);
        this.parentType = parentType;
        this.parentId = parentId;
    }

    @Override
    public void setUserName(String userName) {
        this.userName.setText(userName);
    }

    @Override
    public void setUserAvatar(String userAvatar) {
        // A null URL cancels any pending load for the view and shows ic_face. Otherwise Picasso
        // loads the URL asynchronously and shows ic_face until it arrives.
        if (userAvatar != null) {
            Picasso.get().load(userAvatar)
                    .placeholder(R.drawable.ic_face)
                    .into(this.userAvatar);
        } else {
            Picasso.get().cancelRequest(this.userAvatar);
            this.userAvatar.setImageResource(R.drawable.ic_face);
        }
    }
}
