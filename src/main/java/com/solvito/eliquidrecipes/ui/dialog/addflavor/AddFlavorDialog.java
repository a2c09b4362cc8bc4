/*
 * Shows a dialog where the user enters a flavor name and a manufacturer and sends them to
 * AddFlavorDialogPresenter as a request. Callers may prefill both fields through the setters
 * before the dialog is created. The presenter reports back through onRequestSent or
 * onRequestFailed, each of which shows a long toast and closes the dialog. The send button is
 * disabled after one press, so a single dialog sends at most one request.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor;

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

public class AddFlavorDialog extends MvpDialogFragment implements AddFlavorDialogView {
    /**
     * Assigned by the presenter binder, not here; it must be set before onCreateDialog, which
     * calls inject on it.
     */
    AddFlavorDialogPresenter presenter;

    @BindView(R.id.flavorName)
    EditText flavorName;
    @BindView(R.id.manufacturerName)
    EditText manufacturerName;

    private String initialManufacturer;
    private String initialFlavor;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null parent is passed because AlertDialog supplies the container through setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_flavor, null);
        ButterKnife.bind(this, view);

        // An unset prefill is null, and setText(null) leaves the field empty.
        manufacturerName.setText(initialManufacturer);
        flavorName.setText(initialFlavor);

        presenter.inject();

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.add_flavor))
                .setPositiveButton(R.string.send, null)
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClick(dialog, which))
                .setView(view)
                .create();
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        // Hides the keyboard before dismissing, while flavorName is still attached to a window.
        DialogHelper.hideKeyboard(this, flavorName);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Свой обработчик положительной кнопки, чтобы диалог не закрывался сам при нажатии
        AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            Button positiveButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
            // super.onStart has already shown the dialog, so getButton returns the real button
            // here.
            positiveButton.setOnClickListener(v -> onSendClick(positiveButton, v));
        }
    }

    private void onSendClick(Button button, View view) {
        presenter.sendFlavorRequest(flavorName.getText().toString(), manufacturerName.getText().toString());
        DialogHelper.hideKeyboard(this, flavorName);
        // The button is never re-enabled; both presenter outcomes dismiss the dialog instead.
        button.setEnabled(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void setInitialManufacturer(String initialManufacturer) {
        this.initialManufacturer = initialManufacturer;
    }

    @Override
    public void onRequestSent() {
        Toast.makeText(getActivity(), getString(R.string.request_sent), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void onRequestFailed() {
        Toast.makeText(getActivity(), getString(R.string.request_failed), Toast.LENGTH_LONG).show();
        dismiss();
    }

    public void setInitialFlavor(String initialFlavor) {
        this.initialFlavor = initialFlavor;
    }
}
