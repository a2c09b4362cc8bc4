/*
 * Dialog that collects a manufacturer name and a flavor name and hands both to the presenter's
 * sendRequest. The presenter answers through onRequestSent or onRequestFailed, and each shows a
 * toast and closes the dialog. onCreateDialog inflates the layout, binds both EditText fields and
 * calls presenter.inject() before it builds the AlertDialog. The Send button gets its listener
 * only in onStart, after the dialog and its buttons exist.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;
import com.solvito.eliquidrecipes.keyboard.DialogHelper;

public class AddManufacturerDialog extends MvpDialogFragment implements AddManufacturerDialogView {

    /**
     * Filled by the presenter binder through package-private access; onCreateDialog dereferences
     * it, so it must be bound first.
     */
    AddManufacturerDialogPresenter presenter;

    // Views

    @BindView(R.id.manufacturerName)
    EditText manufacturerName;

    @BindView(R.id.flavorName)
    EditText flavorName;

    // Initialization

    // Builds the dialog from the inflated layout
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogContainer =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_manufacturer, null);
        // Binds against dialogContainer, the layout later passed to setView, because
        // manufacturerName and flavorName live in that view.
        ButterKnife.bind(this, dialogContainer);
        presenter.inject();
        // The positive button is given a null listener here; its real handler is attached in
        // onStart.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.add_manufacturer))
                .setPositiveButton(R.string.send, null)
                .setNegativeButton(R.string.cancel, this::onCancelButtonClick)
                .setView(dialogContainer)
                .create();
    }

    // onClick

    private void onCancelButtonClick(DialogInterface dialog, int which) {
        DialogHelper.hideKeyboard(this, flavorName);
        dismiss();
    }

    // Sets the positive button's listener here so that a click does not close the dialog
    @Override public void onStart() {
        super.onStart();
        AlertDialog alertDialog = (AlertDialog) getDialog();
        // getDialog() can return null, and in that case no Send listener is attached.
        if (alertDialog != null) {
            final Button btnSend = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // btnSend is passed along so that onSendClicked can disable the same button that was
            // tapped.
            btnSend.setOnClickListener(v -> onSendClicked(btnSend, v));
        }
    }

    private void onSendClicked(Button btnSend, View v) {
        // The flavor name comes first and the manufacturer name second. Text is passed as entered,
        // with no trimming or empty check, so empty fields reach the presenter as empty strings.
        presenter.sendRequest(
                this.flavorName.getText().toString(),
                this.manufacturerName.getText().toString());

        DialogHelper.hideKeyboard(this, flavorName);
        // The button stays disabled so the request is sent only once
        btnSend.setEnabled(false);
    }

    // Lifecycle

    @Override public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    // DialogView implementation

    @Override public void onRequestSent() {
        // Both outcomes dismiss the dialog, so a failed request cannot be resent from the same
        // dialog instance.
        Toast.makeText(getActivity(), getString(R.string.request_sent), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override public void onRequestFailed() {
        Toast.makeText(getActivity(), getString(R.string.request_failed), Toast.LENGTH_LONG).show();
        dismiss();
    }
}
