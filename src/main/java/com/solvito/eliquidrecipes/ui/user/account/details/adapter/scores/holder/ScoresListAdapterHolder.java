/*
 * Shows one score row and opens the scored item's details screen on tap. The row shows the score
 * as a rating bar, a date, and the name of the scored recipe, flavor or place with a matching
 * icon. bind links the holder's MVP delegate once, then hands the Score to the presenter, which
 * calls back setScore, setDate and setParent. setParent stores the parent's type and id, which
 * openParent later reads, so a tap works only after setParent has run.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpViewHolder;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.Score;

public class ScoresListAdapterHolder extends MvpViewHolder implements ScoresListAdapterHolderView {

    /**
     * The generated presenters binder writes this field directly, so it stays non-private and is
     * null until the delegate binds.
     */
    ScoresListAdapterHolderPresenter presenter;

    @BindView(R.id.recipeName)
    TextView parent;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    private long parentId;
    private String parentType;

    public ScoresListAdapterHolder(View mRecyclerNodeView, MvpDelegate parentDelegate) {
        super(mRecyclerNodeView, parentDelegate);
        // Fills the @BindView fields from this row's view, and they must exist before the
        // presenter's commands reach the setters.
        ButterKnife.bind(this, mRecyclerNodeView);
    }

    public void bind(Score item) {
        // Attach this holder's delegate under the parent one, keyed by this holder
        if (!isBound()) {
            // The delegate tag is this holder's identity, so each holder gets its own presenter
            // rather than sharing one across recycled rows.
            getMvpDelegate().setParentDelegate(parentDelegate, "score" + System.identityHashCode(this));
            bindView();
        }

        // openParent reads the stored type and id when the tap happens, so the listener itself
        // carries no per-item data.
        itemView.setOnClickListener(this::openParent);

        // Attaching before showScore lets the view-state commands reach this holder straight away
        // instead of only being queued.
        presenter.attachView(this);
        presenter.showScore(item);
    }

    private void openParent(View v) {
        // A type other than recipe, flavor or place makes the tap do nothing.
        if (parentType.equals("recipe")) {
            Navigator.INSTANCE.openRecipeDetails((Activity) itemView.getContext(), null, parentId);
        } else if (parentType.equals("flavor")) {
            Navigator.INSTANCE.openFlavorDetails((Activity) itemView.getContext(), null, null, null, null, parentId);
        } else if (parentType.equals("place")) {
            Navigator.INSTANCE.openPlaceDetails((Activity) itemView.getContext(), parentId, "", new LatLng(0, 0));
        }
    }

    @Override
    public void setScore(Double score) {
        ratingBar.setRating(score.floatValue());
    }

    @Override
    public void setDate(String date) {
        this.date.setText(date);
    }

    @Override
    public void setParent(String parentType, String parentName, long parentId) {
        parent.setText(parentName);

        if (parentType.equals("recipe")) {
            parent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recipes_small, 0, 0, 0);
        } else if (parentType.equals("flavor")) {
            parent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flavor_small, 0, 0, 0);
        } else if (parentType.equals("place")) {
            parent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_places_small, 0, 0, 0);
        }

        // These are kept for openParent, so type "flavor" with id 7 makes a later tap open flavor
        // details for id 7.
        this.parentType = parentType;
        this.parentId = parentId;
    }
}
