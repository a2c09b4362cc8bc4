/*
 * Gives the Moxy framework a new TranslatorsListAdapterHolderViewState on every getViewState call,
 * so no view-state object is shared between calls.
 */
package com.solvito.eliquidrecipes.ui.support.about.adapter.holder.transaltor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TranslatorsListAdapterHolderViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState ()
    {
        return new TranslatorsListAdapterHolderViewState ();
    }
}
