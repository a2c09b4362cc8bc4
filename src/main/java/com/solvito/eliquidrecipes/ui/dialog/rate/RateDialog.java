/*
 * Shows a rating prompt that cannot be cancelled, and hands the user's choice from its two buttons
 * to RateDialogPresenter. The presenter saves the choice and calls back through RateDialogView to
 * open the store page or dismiss the dialog. setTitle must be called before the dialog is created,
 * because onCreateDialog reads the title only once.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpDialogFragment;

public class RateDialog extends MvpDialogFragment implements RateDialogView{

    RateDialogPresenter presenter;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    private String title;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_rate, null);
        ButterKnife.bind(this, view);
        // Dependencies must be injected here, before any button can be pressed, because both
        // presenter actions write to the injected preferences.
        presenter.injectDependencies();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(R.string.rate_now, (dialogInterface, which) ->
                        onRateNowClicked(dialogInterface, which))
                .setNegativeButton(R.string.rate_no, (dialogInterface, which) ->
                        onRateLaterClicked(dialogInterface, which))
                .setView(view);

        // Back presses and outside touches cannot close the dialog, so the user has to choose one
        // of the two buttons.
        setCancelable(false);

        return builder.create();
    }

    private void onRateNowClicked(DialogInterface dialogInterface, int which) {
        presenter.rateApp();
    }

    private void onRateLaterClicked(DialogInterface dialogInterface, int i) {
        presenter.postponeRate();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void openGooglePlay() {
        String packageName = getContext().getPackageName();
        // The market: scheme opens the store app. If no app handles it, ActivityNotFoundException
        // triggers the fallback to the store's web page, and a failure there propagates to the
        // caller.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // The dialog is dismissed after either intent has been started.
        dismiss();
    }
}
