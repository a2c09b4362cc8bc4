/*
 * Binds the search text field of TastesFragment so that each text change calls
 * onSearchChanged$app_release through a TextWatcher. The constructor attaches the watcher and
 * keeps it with the view. unbind removes that same watcher and clears both references, and a
 * second unbind throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.taste.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

/**
 * {@link TastesFragment} view binding.
 */
public final class TastesFragment_ViewBinding implements Unbinder {
    private TastesFragment target;

    private View search;
    private TextWatcher watcher;

    /**
     * Bind views to target.
     *
     * @param target TastesFragment object.
     * @param view   view with View to bind.
     */
    public TastesFragment_ViewBinding(final TastesFragment target, final View view) {
        this.target = target;

        View view1;
        // Fails at bind time if the layout lacks R.id.search; the cast below also needs that view
        // to be a TextView.
        view1 = Utils.findRequiredView(view, R.id.search, "method 'onSearchChanged$app_release'");

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, including deletions and pasted text, with no arguments, so
                // the fragment reads the query from the field itself.
                target.onSearchChanged$app_release();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        ((TextView) view1).addTextChangedListener(watcher);

        search = view1;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        ((TextView) search).removeTextChangedListener(watcher);
        watcher = null;
        search = null;
    }
}
