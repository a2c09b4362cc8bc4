/*
 * Fills TosDialog's messageView and tosCheckbox fields from the inflated layout. Every change to
 * the checkbox's checked state is passed on to onTosChecked. unbind clears both fields and
 * detaches the listener. A second call to unbind throws IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class TosDialog_ViewBinding implements Unbinder {
    private TosDialog target;

    private View tosCheckboxView;

    public TosDialog_ViewBinding(final TosDialog target, View source) {
        this.target = target;

        View view;
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
        // The checkbox is looked up once as a plain View and kept for unbind. castView then throws
        // if that view is not an AppCompatCheckBox.
        view = Utils.findRequiredView(source, R.id.tosCheckbox, "field 'tosCheckbox' and method 'onTosChecked'");
        target.tosCheckbox = Utils.castView(view, R.id.tosCheckbox, "field 'tosCheckbox'", AppCompatCheckBox.class);
        tosCheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onTosChecked(checked);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept because this.target is set to null before the dialog's fields are
        // cleared.
        TosDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageView = null;
        target.tosCheckbox = null;

        ((CompoundButton) tosCheckboxView).setOnCheckedChangeListener(null);
        tosCheckboxView = null;
    }
}
