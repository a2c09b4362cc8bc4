/*
 * Commands that RateDialogPresenter sends to its dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import com.arellomobile.mvp.MvpView;

public interface RateDialogView extends MvpView {

    void closeDialog();

    void openGooglePlay();
}
