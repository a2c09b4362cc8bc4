/*
 * Binds two clickable views of the guide screen to GuideActivity through debounced listeners.
 * Clicks on catalogs call onCatalogsClick, and clicks on one_shot call onOneShotClick. The
 * constructor must run before unbind, which detaches both listeners and clears all references.
 * Calling unbind twice throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.support.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

/**
 * {@link GuideActivity} view binding.
 */
public final class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View one_shot;
    private View catalogs;

    /**
     * Bind views to target.
     *
     * @param target   GuideActivity object.
     * @param view     view with View to bind.
     */
    public GuideActivity_ViewBinding(final GuideActivity target, View view) {
        this.target = target;

        View view1;

        // Throws if the catalogs id is missing from the layout, so the activity fails at bind time
        // rather than on the first click.
        view1 = Utils.findRequiredView(view, R.id.catalogs, "method 'onCatalogsClick'");
        catalogs = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCatalogsClick();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.one_shot, "method 'onOneShotClick'");
        one_shot = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOneShotClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes unbind one-shot: the guard above rejects any later call.
        target = null;

        catalogs.setOnClickListener(null);
        catalogs = null;

        one_shot.setOnClickListener(null);
        one_shot = null;
    }
}
