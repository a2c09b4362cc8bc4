/*
 * Shows a rating bar for one flavor or recipe and sends the chosen value to the server through
 * ScoresDialogPresenter. Callers must set the entity id, type and initial score, and may set a
 * listener, before showing the dialog, because onCreateDialog passes these fields to the
 * presenter. The presenter may replace the initial score with the user's own stored score. Server
 * results come back as view calls that either show a toast or notify the listener and dismiss the
 * dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.core.CrashlyticsCore;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;

public class ScoresDialog extends MvpDialogFragment implements ScoresDialogView {

    ScoresDialogPresenter presenter;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    private long entityId;
    private String entityType;
    private int initialScore;
    private RatedListener ratedListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_scores, null);
        ButterKnife.bind(this, view);
        // ButterKnife binding must come first, because the attached view receives setRating at
        // once and writes to ratingBar.
        presenter.attachView(this);
        presenter.setEntity(entityId, initialScore, entityType);

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.rating))
                .setPositiveButton(R.string.rate, null)
                .setNegativeButton(R.string.cancel, (dialogInterface, which) ->
                        onCancelClicked(dialogInterface, which))
                .setView(view)
                .create();
    }

    private void onCancelClicked(DialogInterface dialogInterface, int which) {
        dismiss();
    }

    // The positive button is rebound so that the dialog stays open until the server answers
    @Override
    public void onStart() {
        super.onStart();
        AlertDialog alertDialog = (AlertDialog) getDialog();
        // getDialog is null when the fragment is not shown as a dialog. AlertDialog creates its
        // buttons when it is shown, and that has happened by onStart.
        if (alertDialog != null) {
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(view ->
                    onRateClicked(view));
        }
    }

    private void onRateClicked(View view) {
        // getProgress returns the bar's integer progress, not its float rating, and that integer
        // is what gets submitted.
        presenter.submitRating(ratingBar.getProgress());
    }

    @Override
    public void setRating(int rating) {
        ratingBar.setRating(rating);
    }

    @Override
    public void showError() {
        // getString throws IllegalStateException once the fragment is detached, for example when a
        // response arrives after the dialog has closed. The exception is logged to Crashlytics
        // instead of crashing the app.
        try {
            Toast.makeText(getContext(), getString(R.string.rate_error), Toast.LENGTH_LONG).show();
        } catch (IllegalStateException e) {
            CrashlyticsCore.getInstance().logException(e);
        }
    }

    @Override
    public void onRated() {
        // The listener is optional, and it is notified before the dialog goes away.
        if (ratedListener != null) ratedListener.onRated();
        dismiss();
    }

    @Override
    public void showAccessDenied() {
        try {
            Toast.makeText(getContext(), getString(R.string.access_denied), Toast.LENGTH_LONG).show();
        } catch (IllegalStateException e) {
            CrashlyticsCore.getInstance().logException(e);
        }
    }

    @Override
    public void showNotFound() {
        try {
            Toast.makeText(getContext(), getString(R.string.not_found), Toast.LENGTH_LONG).show();
        } catch (IllegalStateException e) {
            CrashlyticsCore.getInstance().logException(e);
        }
    }

    @Override
    public void cancel() {
        dismiss();
    }

    public void setRatedListener(RatedListener listener) {
        this.ratedListener = listener;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setInitialScore(int initialScore) {
        this.initialScore = initialScore;
    }

    public interface RatedListener {
        void onRated();
    }
}
