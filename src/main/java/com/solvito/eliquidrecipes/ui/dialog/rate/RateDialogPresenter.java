/*
 * Records the user's answer to the rate prompt in SharedPreferences, then tells the view to open
 * the store page or to close.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.ELPApp;

import javax.inject.Inject;

public class RateDialogPresenter extends MvpPresenter<RateDialogView> {

    @Inject
    SharedPreferences preferences;

    public void rateApp() {
        saveRateState(1, 0, 0);
        getViewState().openGooglePlay();
    }

    public void postponeRate() {
        saveRateState(0, 0, 30);
        getViewState().closeDialog();
    }

    /**
     * commit writes the three keys synchronously. rateApp stores 1, 0, 0 here, and postponeRate
     * stores 0, 0, 30.
     */
    private void saveRateState(int rate, int rateTimes, int rateNextTime) {
        preferences.edit()
                .putInt("rate", rate)
                .putInt("rate_times", rateTimes)
                .putInt("rate_next_time", rateNextTime)
                .commit();
    }

    public void injectDependencies() {
        ELPApp.getComponent().inject(this);
    }
}
