/*
 * Handles the intro's skip action. skipIntro saves skip_places_intro as true with a synchronous
 * commit, then asks the view state to proceed. injectDependencies must run first, or preferences
 * is null.
 */
package com.solvito.eliquidrecipes.ui.places.intro;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.ELPApp;

import javax.inject.Inject;

public class IntroFragmentPresenter extends MvpPresenter<IntroFragmentView> {

    @Inject SharedPreferences preferences;

    public IntroFragmentPresenter() {
        super();
    }

    public void injectDependencies() {
        ELPApp.getComponent().inject(this);
    }

    public void skipIntro() {
        preferences.edit().putBoolean("skip_places_intro", true).commit();
        getViewState().proceedNext();
    }
}
