/*
 * Shows a yes/no dialog with a caller-supplied title and message. onCreateDialog reads both
 * fields, so setTitle and setMessage must be called before the dialog is built. Later calls do not
 * change a dialog already created.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;

public class ConfirmDialog extends MvpDialogFragment implements ConfirmDialogView {

    ConfirmDialogPresenter presenter;
    @BindView(R.id.messageView)
    TextView messageView;

    private OnConfirmListener listener;
    private String title;
    private String message;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_simple, null);
        ButterKnife.bind(this, content);

        // A null message leaves the text view empty.
        messageView.setText(message);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(R.string.confirm, this::onConfirmClicked)
                .setNegativeButton(R.string.cancel, null)
                .setView(content)
                .create();
    }

    private void onConfirmClicked(@SuppressWarnings("unused") DialogInterface dialogInterface, @SuppressWarnings("unused") int buttonId) {
        // The confirm button calls the listener if one is set. The AlertDialog then closes the
        // dialog on its own.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
