/*
 * Binds seven clickable views of the user account screen to UserAccountActivity: the change-photo
 * control and the recipes, comments, scores, followers, follows and follow views. Each view gets a
 * debounced click listener that calls one matching activity method. Each view is also kept in a
 * field so unbind can detach its listener. unbind clears target first and then every listener and
 * reference; the constructor must have run, and a second unbind throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.user.account.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

/**
 * {@link UserAccountActivity} view binding.
 */
public final class UserAccountActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private UserAccountActivity target;

    private View changePhoto;
    private View recipes;
    private View comments;
    private View scores;
    private View follows;
    private View followers;
    private View follow;

    /**
     * Bind views to target.
     *
     * @param target                  UserAccountActivity object.
     * @param view                    view with View to bind.
     */
    public UserAccountActivity_ViewBinding(final UserAccountActivity target, View view) {
        this.target = target;

        View view1;

        // Every lookup here is required: a missing id throws during binding, so all seven views,
        // including follow, must exist in the layout.
        view1 = Utils.findRequiredView(view, R.id.changePhoto, "method 'onChangePhotoClick$app_release'");
        changePhoto = view1;
        // The debouncing listener ignores clicks until its posted re-enable runs, so a double tap
        // triggers onChangePhotoClick$app_release once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePhotoClick$app_release();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.recipes_container, "method 'onRecipesClick$app_release'");
        recipes = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecipesClick$app_release();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.comments_container, "method 'onCommentsClick$app_release'");
        comments = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentsClick$app_release();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.scores_container, "method 'onScoresClick$app_release'");
        scores = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScoresClick$app_release();
            }
        });

        // followersContainer maps to onFollowersClick$app_release and followsContainer below maps
        // to onFollowsClick$app_release; mixing up the two ids would swap the callbacks.
        view1 = Utils.findRequiredView(view, R.id.followersContainer, "method 'onFollowersClick$app_release'");
        followers = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowersClick$app_release();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.followsContainer, "method 'onFollowsClick$app_release'");
        follows = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowsClick$app_release();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.follow, "method 'onFollowClick$app_release'");
        follow = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowClick$app_release();
            }
        });
    }

    @Override
    public void unbind() {
        // Guard for a repeated unbind: target is nulled straight after, so only the first call
        // gets past it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Each listener is removed before its field is nulled, so no click after unbind reaches
        // the cleared activity.
        changePhoto.setOnClickListener(null);
        changePhoto = null;

        recipes.setOnClickListener(null);
        recipes = null;

        comments.setOnClickListener(null);
        comments = null;

        scores.setOnClickListener(null);
        scores = null;

        followers.setOnClickListener(null);
        followers = null;

        follows.setOnClickListener(null);
        follows = null;

        follow.setOnClickListener(null);
        follow = null;
    }
}
