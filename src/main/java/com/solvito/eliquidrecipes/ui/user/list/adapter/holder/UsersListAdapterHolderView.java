/*
 * Lists the two calls a presenter makes to show a user's name and avatar URL.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter.holder;

import com.arellomobile.mvp.MvpView;

public interface UsersListAdapterHolderView extends MvpView {
    void setUserName(String name);
    void setUserAvatar(String avatarUrl);
}
