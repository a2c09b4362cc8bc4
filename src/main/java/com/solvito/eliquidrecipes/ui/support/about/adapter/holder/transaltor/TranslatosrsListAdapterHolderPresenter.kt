/*
 * Fills a translator list item from a user. The token field goes to the language label, the name
 * goes to the name label, and ImageUrls supplies the avatar URL.
 */
package com.solvito.eliquidrecipes.ui.support.about.adapter.holder.transaltor

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.utils.ImageUrls

class TranslatosrsListAdapterHolderPresenter: MvpPresenter<TranslatorsListAdapterHolderView>() {

    fun showUser(user: User) {
        viewState.setLanguage(user.token)
        viewState.setUserName(user.name)
        viewState.setUserAvatar(ImageUrls.getUserAvatarUrl(user))
    }

}
