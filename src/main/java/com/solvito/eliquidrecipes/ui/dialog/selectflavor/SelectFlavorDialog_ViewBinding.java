/*
 * Connects views in a SelectFlavorDialog's layout to the dialog's handlers. Clicks on the settings
 * and stash views call onSettingsClick$app_release and onStashClick$app_release. Each text change
 * in the input view calls onTextChanged$app_release. The constructor finds each view under source
 * and keeps a reference to it, so unbind can later detach the same listeners. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class SelectFlavorDialog_ViewBinding implements Unbinder {
    private SelectFlavorDialog target;

    private View settingsView;

    private View stashView;

    private View inputView;

    private TextWatcher inputTextWatcher;

    public SelectFlavorDialog_ViewBinding(final SelectFlavorDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the quoted text names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.settings, "method 'onSettingsClick$app_release'");
        settingsView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingsClick$app_release();
            }
        });
        view = Utils.findRequiredView(source, R.id.stash, "method 'onStashClick$app_release'");
        stashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStashClick$app_release();
            }
        });
        view = Utils.findRequiredView(source, R.id.input, "method 'onTextChanged$app_release'");
        inputView = view;
        // Only onTextChanged forwards to the dialog, and it passes none of the text or positions.
        // The before and after callbacks do nothing.
        inputTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged$app_release();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(inputTextWatcher);
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        settingsView.setOnClickListener(null);
        settingsView = null;
        stashView.setOnClickListener(null);
        stashView = null;
        ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
        // Cleared only after the removal above, which needs the same watcher instance that was
        // added.
        inputTextWatcher = null;
        inputView = null;
    }
}
