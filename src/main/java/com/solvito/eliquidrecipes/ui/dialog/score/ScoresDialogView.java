/*
 * Calls that ScoresDialogPresenter makes on its dialog: show the loaded rating, report the outcome
 * of a rating, or close.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import com.arellomobile.mvp.MvpView;

public interface ScoresDialogView extends MvpView {

    void showError();

    void onRated();

    void showAccessDenied();

    void showNotFound();

    void cancel();

    void setRating(int ownScoring);
}
