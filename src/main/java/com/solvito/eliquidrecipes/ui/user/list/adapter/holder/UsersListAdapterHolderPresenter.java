/*
 * Turns a User into view calls through the view state. The name goes to setUserName, and the
 * avatar URL that ImageUrls builds from the user goes to setUserAvatar.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.User;
import com.solvito.eliquidrecipes.utils.ImageUrls;

public class UsersListAdapterHolderPresenter extends MvpPresenter<UsersListAdapterHolderView> {
    public void showUser(User user) {
        getViewState().setUserName(user.getName());
        getViewState().setUserAvatar(ImageUrls.getUserAvatarUrl(user));
    }
}
