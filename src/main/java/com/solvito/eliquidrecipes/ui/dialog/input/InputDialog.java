/*
 * Shows a single-line text prompt and reports the entered value to an InputCallback. The input
 * type and maximum length are read from getArguments() under ARGUMENT_TYPE and ARGUMENT_LENGTH. The title,
 * text, message and reset option come from setters called before onCreateDialog builds the view
 * and buttons. onStart() then attaches the done and reset handlers, which pass the text and callbackId
 * to the callback.
 */
package com.solvito.eliquidrecipes.ui.dialog.input;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;
import com.solvito.eliquidrecipes.keyboard.DialogHelper;

public class InputDialog extends MvpDialogFragment implements InputDialogView {
    public static final String ARGUMENT_TYPE = "type";
    public static final String ARGUMENT_LENGTH = "length";

    InputDialogPresenter presenter;

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.message)
    TextView messageView;

    private InputCallback callback;
    private String title;
    private String text;
    private String message;
    private boolean resetEnabled;
    private int callbackId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int type = getArguments().getInt(ARGUMENT_TYPE);
        int length = getArguments().getInt(ARGUMENT_LENGTH);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input, null);
        ButterKnife.bind(this, view);

        input.setInputType(type);

        // Only a positive length installs a LengthFilter. For example, length 4 makes the field
        // reject a fifth character, while 0 or below leaves the length unlimited.
        if (length > 0) {
            InputFilter[] filtArray = new InputFilter[1];
            filtArray[0] = new InputFilter.LengthFilter(length);
            input.setFilters(filtArray);
        }

        input.setText(text);
        input.selectAll();

        if (message != null && !message.isEmpty()) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

        // Done is registered with a null listener because onStart() attaches its handler later; cancel
        // gets onCancelClicked directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(R.string.done, null)
                .setNegativeButton(R.string.cancel, com.solvito.eliquidrecipes.ui.dialog.input.InputDialog.this::onCancelClicked)
                .setView(view);

        if (resetEnabled) {
            builder.setNeutralButton(R.string.reset, null);
        }

        return builder.create();
    }

    private void onCancelClicked(DialogInterface dialogInterface, int i) {
        DialogHelper.hideKeyboard(this, input);
        dismiss();
    }

    // Replaces the default button handlers so the dialog closes only after the input is handled
    @Override
    public void onStart() {
        super.onStart();
        AlertDialog alert = (AlertDialog) getDialog();
        if (alert != null) {
            Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            b.setOnClickListener(this::onDoneClicked);
            // The neutral button is looked up on every call and is absent unless reset was
            // enabled, hence the null check.
            Button donButton = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (donButton != null)
                donButton.setOnClickListener(this::onResetClicked);
        }
    }

    private void onDoneClicked(View view) {
        // Blank or whitespace-only text is replaced with "0", so the callback never receives an
        // empty string. Non-blank text is passed untrimmed; for example, " 5 " arrives as " 5 ".
        if (input.getText().toString().trim().length() == 0) {
            input.setText("0");
        }
        // With no callback set, the value is dropped, but the keyboard is still hidden and dismiss()
        // still runs.
        if (callback != null) {
            callback.onInputConfirmed(input.getText().toString(), callbackId);
        }
        DialogHelper.hideKeyboard(this, input);
        dismiss();
    }

    private void onResetClicked(View view) {
        // Reset always reports "0", whatever was typed.
        input.setText("0");
        if (callback != null) {
            callback.onInputConfirmed(input.getText().toString(), callbackId);
        }
        DialogHelper.hideKeyboard(this, input);
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * These setters take effect only before onCreateDialog runs, except setCallback and
     * setCallbackId, whose values are read when a button is clicked.
     */
    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResetEnabled(boolean resetEnabled) {
        this.resetEnabled = resetEnabled;
    }

    public interface InputCallback {
        void onInputConfirmed(String value, int callbackId);
    }
}
