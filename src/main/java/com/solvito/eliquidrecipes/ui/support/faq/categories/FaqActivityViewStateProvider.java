/*
 * Gives the Moxy framework a new FaqActivityViewState on every getViewState call, so no view-state
 * object is shared between calls.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FaqActivityViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState ()
    {
        return new FaqActivityViewState ();
    }
}
