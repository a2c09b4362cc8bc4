/*
 * Gives the Moxy framework a new AboutActivityView$$State on each getViewState call, so every
 * caller receives its own view-state object.
 */
package com.solvito.eliquidrecipes.ui.support.about;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AboutActivityViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState ()
    {
        return new AboutActivityView$$State ();
    }
}
