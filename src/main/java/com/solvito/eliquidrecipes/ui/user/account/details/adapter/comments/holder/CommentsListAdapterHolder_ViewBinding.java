/*
 * Wires the holder's three TextView fields to views found by id in the row view, and clears them
 * again on unbind.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class CommentsListAdapterHolder_ViewBinding implements Unbinder {
    private CommentsListAdapterHolder holder;

    public CommentsListAdapterHolder_ViewBinding(CommentsListAdapterHolder target, View source) {
        this.holder = target;
        // The parent field maps to R.id.recipeName; findRequiredViewAsType throws if the id is
        // absent or not a TextView, naming the field in the message.
        target.parent = Utils.findRequiredViewAsType(source, R.id.recipeName, "field 'parent'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentsListAdapterHolder target = this.holder;
        // A second unbind fails because the first one sets holder to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        target.parent = null;
        target.date = null;
        target.comment = null;
    }
}
