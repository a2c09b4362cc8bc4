/*
 * Gives the Moxy framework a new SplashActivityView$$State each time getViewState is called, so no
 * view-state object is shared between calls.
 */
package com.solvito.eliquidrecipes.ui.splash;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SplashActivityViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState ()
    {
        return new SplashActivityView$$State ();
    }
}
