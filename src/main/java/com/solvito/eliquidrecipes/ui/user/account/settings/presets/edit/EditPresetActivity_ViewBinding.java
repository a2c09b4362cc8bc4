/*
 * Binds the preset editor's views to EditPresetActivity. A tap on the edit view calls
 * onEditNameClick$app_release. Each of five text fields (name, amount, water, strength, nicotine
 * strength) gets its own TextWatcher, which calls a matching no-argument handler on every change,
 * so the handler must read the current text itself. Each view and its watcher are kept in fields,
 * so unbind can remove that same watcher instance and release the references. unbind may be called
 * once; any further call throws.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class EditPresetActivity_ViewBinding implements Unbinder {
    private EditPresetActivity target;

    /**
     * Holds the edit view so unbind can clear its click listener.
     */
    private View viewEdit;

    private View viewName;

    /**
     * Each watcher is stored beside its view because removeTextChangedListener needs the identical
     * instance that was added.
     */
    private TextWatcher viewNameTextWatcher;

    private View viewAmount;

    private TextWatcher viewAmountTextWatcher;

    private View viewWater;

    private TextWatcher viewWaterTextWatcher;

    private View viewStrength;

    private TextWatcher viewStrengthTextWatcher;

    private View viewNicotineStrength;

    private TextWatcher viewNicotineStrengthTextWatcher;

    public EditPresetActivity_ViewBinding(final EditPresetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws during construction if the layout lacks this id, quoting the
        // handler name. The click listener drops taps that arrive before the previous tap's
        // re-enable step has run.
        view = Utils.findRequiredView(source, R.id.edit, "method 'onEditNameClick$app_release'");
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditNameClick$app_release();
            }
        });
        view = Utils.findRequiredView(source, R.id.name, "method 'onNameChanged$app_release'");
        viewName = view;
        // The handler gets no arguments, so the activity reads the text itself. This fires on
        // every edit, including text set in code, so filling the field programmatically also calls
        // onNameChanged$app_release.
        viewNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onNameChanged$app_release();
            }

            // Only onTextChanged is used; the before and after callbacks stay empty.
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewNameTextWatcher);
        // Same pattern as the name field: every typed or programmatic change to amount triggers
        // onAmountChanged$app_release once.
        view = Utils.findRequiredView(source, R.id.amount, "method 'onAmountChanged$app_release'");
        viewAmount = view;
        viewAmountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onAmountChanged$app_release();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewAmountTextWatcher);
        // The water field's watcher passes no text, only a signal that the value changed.
        view = Utils.findRequiredView(source, R.id.water, "method 'onWaterChanged$app_release'");
        viewWater = view;
        viewWaterTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onWaterChanged$app_release();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewWaterTextWatcher);
        // The strength field's watcher forwards each change to onStrengthChanged$app_release.
        view = Utils.findRequiredView(source, R.id.strength, "method 'onStrengthChanged$app_release'");
        viewStrength = view;
        viewStrengthTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onStrengthChanged$app_release();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewStrengthTextWatcher);
        // This is the last view bound, so a missing earlier id stops the constructor before this
        // one is reached.
        view = Utils.findRequiredView(source, R.id.nicotineStrength, "method 'onNicotineStrengthChanged$app_release'");
        viewNicotineStrength = view;
        viewNicotineStrengthTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onNicotineStrengthChanged$app_release();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewNicotineStrengthTextWatcher);
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated unbind fails fast instead of
        // detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewEdit.setOnClickListener(null);
        viewEdit = null;
        ((TextView) viewName).removeTextChangedListener(viewNameTextWatcher);
        // After the watcher is removed from its view, both references are dropped so the binding
        // holds no views of a finished activity.
        viewNameTextWatcher = null;
        viewName = null;
        ((TextView) viewAmount).removeTextChangedListener(viewAmountTextWatcher);
        viewAmountTextWatcher = null;
        viewAmount = null;
        ((TextView) viewWater).removeTextChangedListener(viewWaterTextWatcher);
        viewWaterTextWatcher = null;
        viewWater = null;
        ((TextView) viewStrength).removeTextChangedListener(viewStrengthTextWatcher);
        viewStrengthTextWatcher = null;
        viewStrength = null;
        ((TextView) viewNicotineStrength).removeTextChangedListener(viewNicotineStrengthTextWatcher);
        viewNicotineStrengthTextWatcher = null;
        viewNicotineStrength = null;
    }
}
