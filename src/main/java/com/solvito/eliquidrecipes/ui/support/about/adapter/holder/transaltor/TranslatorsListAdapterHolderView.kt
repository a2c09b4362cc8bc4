/*
 * Declares the three calls that the translator list item presenter makes to show one user in its
 * holder view.
 */
package com.solvito.eliquidrecipes.ui.support.about.adapter.holder.transaltor

import com.arellomobile.mvp.MvpView

interface TranslatorsListAdapterHolderView: MvpView {

    fun setUserName(userName: String)

    fun setLanguage(language: String)

    fun setUserAvatar(avatarUrl: String?)

}
