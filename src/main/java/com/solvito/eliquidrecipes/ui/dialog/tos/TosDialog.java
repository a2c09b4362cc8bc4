/*
 * Shows the terms of use as an alert dialog with Accept and Decline buttons and routes clicks on
 * them to the presenter. onCreateDialog inflates the layout, binds its views, sets the
 * HTML-formatted terms text and calls presenter.inject(). onStart then installs the button
 * handlers. Ticking the checkbox turns Accept on, and unticking turns it off. The presenter ends
 * the dialog through close, which notifies the listener set with setDismissListener and then
 * dismisses the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;
import com.solvito.eliquidrecipes.utils.HtmlUtils;

public class TosDialog extends MvpDialogFragment implements TosDialogView {

    /**
     * Set by TosDialog$$PresentersBinder.bind, not in this class; onCreateDialog calls it, so it
     * has to be set by then.
     */
    TosDialogPresenter presenter;

    @BindView(R.id.message)
    TextView messageView;
    @BindView(R.id.tosCheckbox)
    AppCompatCheckBox tosCheckbox;

    private TosListener dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tos, null);
        ButterKnife.bind(this, dialogView);
        messageView.setText(HtmlUtils.INSTANCE.toSpanned(getString(R.string.tos)));
        presenter.inject();

        // Both buttons get null listeners here; onStart() replaces them on the created buttons.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.terms_of_use))
                .setNegativeButton(R.string.decline, null)
                .setPositiveButton(R.string.accept, null)
                .setView(dialogView)
                .create();
    }

    @OnCheckedChanged(R.id.tosCheckbox)
    void onTosChecked(boolean checked) {
        // getDialog() is null while the views are bound inside onCreateDialog, before create()
        // returns, so a change at that point does nothing.
        AlertDialog dialog = (AlertDialog) getDialog();

        if (dialog != null) {
            Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            okButton.setEnabled(checked);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Own click listeners replace the default ones, so a click does not dismiss the dialog
        AlertDialog dialog = (AlertDialog) getDialog();

        if (dialog != null) {
            Button okButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            okButton.setOnClickListener(this::onAcceptClick);
            // Each run of onStart() starts Accept disabled; onTosChecked enables it once the box is
            // ticked.
            okButton.setEnabled(false);

            Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            cancelButton.setOnClickListener(this::onDeclineClick);
        }
    }

    /**
     * Only forwards to the presenter; the dialog stays up until the presenter calls close().
     */
    private void onAcceptClick(View v) {
        presenter.acceptTos();
    }

    /**
     * Only forwards to the presenter, like onAcceptClick.
     */
    private void onDeclineClick(View v) {
        presenter.declineTos();
    }

    @Override
    public void close() {
        // setDismissListener must have been called first; the listener runs before dismiss().
        dismissListener.onDismiss();
        dismiss();
    }

    public void setDismissListener(TosListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Only close() calls onDismiss, so the dialog being dismissed any other way does not notify
     * the listener.
     */
    public interface TosListener {
        void onDismiss();
    }
}
