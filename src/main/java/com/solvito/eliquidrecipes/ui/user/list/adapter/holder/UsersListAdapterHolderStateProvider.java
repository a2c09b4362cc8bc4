/*
 * Gives the delegate a new UsersListAdapterHolderView$$State on each call. The holder presenter's
 * getViewState calls go through that object.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UsersListAdapterHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UsersListAdapterHolderView$$State();
    }

}
