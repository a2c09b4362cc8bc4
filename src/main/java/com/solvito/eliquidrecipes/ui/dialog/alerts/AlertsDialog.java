/*
 * Dialog that lists text alerts, one TextView per entry, under a title the caller may set. Callers
 * set the title and alerts with setTitle and setAlerts before the dialog is created. On a first
 * creation, onCreateDialog hands the list to the presenter, which sends it through the view state
 * back to showAlerts. The close button only dismisses the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.alerts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;

import java.util.List;

public class AlertsDialog extends MvpDialogFragment implements AlertsDialogView {

    AlertsDialogPresenter presenter;

    // Views

    @BindView(R.id.alerts_container)
    LinearLayout alertsContainer;

    // Request

    private String title;
    /**
     * Read only in onCreateDialog, and only when there is no saved state.
     */
    private List<String> alerts;

    // Initialization

    // Builds the dialog; falls back to the default title when none was set
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Skipped when the dialog is restored, so the list is not requested again through the
        // presenter.
        if (savedInstanceState == null) {
            presenter.showAlerts(this.alerts);
        }
        View dialogContainer = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alerts, null);
        ButterKnife.bind(this, dialogContainer);
        return new AlertDialog.Builder(getActivity())
                .setTitle(this.title != null ? this.title :  getString(R.string.alerts))
                .setPositiveButton(R.string.close, this::onCloseButtonClick)
                .setView(dialogContainer)
                .create();
    }

    // onClick

    private void onCloseButtonClick(DialogInterface dialog, int which) {
        dismiss();
    }

    // DialogView implementation

    @Override public void showAlerts(List<String> alerts) {
        // Each item is inflated with attachToRoot false so it takes alertsContainer's layout
        // params, then added explicitly. A repeated call appends to the existing rows instead of
        // replacing them.
        for (String alert : alerts) {
            TextView txtAlert = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_alert, alertsContainer, false);
            txtAlert.setText(alert);
            alertsContainer.addView(txtAlert);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlerts(List<String> alerts) {
        this.alerts = alerts;
    }

}
