/*
 * Looks up the input EditText and the message TextView in source and assigns them to the dialog's
 * fields at construction. unbind sets those fields back to null and may succeed only once.
 */
package com.solvito.eliquidrecipes.ui.dialog.input;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    public InputDialog_ViewBinding(InputDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or has another view type, so a
        // mismatched layout fails at bind time.
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {
        InputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input = null;
        target.messageView = null;
    }
}
