/*
 * Wires three views of the normalizer settings screen to the activity. The normalizer switch
 * forwards its checked state to onCheckStashChecked$app_release. Taps on the preferred value
 * forward to onAmountClick$app_release, and taps on the auto-normalize container forward to
 * onStashClick$app_release. The constructor attaches all three listeners and stores each view, so
 * unbind can later detach exactly those listeners.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class NormalizerSettingsActivity_ViewBinding implements Unbinder {
    private NormalizerSettingsActivity target;

    /**
     * Each stored view exists only so unbind can remove the listener from the same view.
     */
    private View viewSwitchNormalizer;

    private View viewPreferredValue;

    private View viewNormalizeAutoContainer;

    public NormalizerSettingsActivity_ViewBinding(final NormalizerSettingsActivity target, View source) {
        this.target = target;

        View view;
        // If any of the three ids is missing from the layout, construction throws, and the message
        // quotes the handler name.
        view = Utils.findRequiredView(source, R.id.switchNormalizer, "method 'onCheckStashChecked$app_release'");
        viewSwitchNormalizer = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckStashChecked$app_release(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.preferredValue, "method 'onAmountClick$app_release'");
        viewPreferredValue = view;
        // These click listeners ignore taps that arrive before the main thread has run the
        // re-enable step queued by the previous tap, so a rapid double tap reaches the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAmountClick$app_release();
            }
        });
        // The container forwards taps only, not a checked state, even though the switch beside it
        // reports one.
        view = Utils.findRequiredView(source, R.id.normalize_auto_container, "method 'onStashClick$app_release'");
        viewNormalizeAutoContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStashClick$app_release();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before detaching anything means any repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ((CompoundButton) viewSwitchNormalizer).setOnCheckedChangeListener(null);
        viewSwitchNormalizer = null;
        viewPreferredValue.setOnClickListener(null);
        viewPreferredValue = null;
        viewNormalizeAutoContainer.setOnClickListener(null);
        viewNormalizeAutoContainer = null;
    }
}
