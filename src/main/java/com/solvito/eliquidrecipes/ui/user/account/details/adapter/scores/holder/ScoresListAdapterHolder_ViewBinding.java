/*
 * Looks up the score row's name text, date text and rating bar in the row view by id and stores
 * them in the holder, and unbind clears them.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class ScoresListAdapterHolder_ViewBinding implements Unbinder {
    private ScoresListAdapterHolder target;

    public ScoresListAdapterHolder_ViewBinding(ScoresListAdapterHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and the quoted field name is
        // used in that error.
        target.parent = Utils.findRequiredViewAsType(source, R.id.recipeName, "field 'parent'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    }

    @Override
    public void unbind() {
        ScoresListAdapterHolder target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.date = null;
        target.ratingBar = null;
    }
}
