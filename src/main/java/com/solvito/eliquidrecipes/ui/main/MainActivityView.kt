/*
 * Lists the calls the presenter makes on the main screen: user item visibility, the avatar URL,
 * filter values, dialogs and navigation. Each call reaches the screen through the state class,
 * which records it for replay.
 */
package com.solvito.eliquidrecipes.ui.main

import com.arellomobile.mvp.MvpView

interface MainActivityView : MvpView {
    fun showUserMenu(visible: Boolean)
    fun showAvatar(avatarUrl: String?)
    fun showUserProfile(visible: Boolean)
    fun showFeedItem(visible: Boolean)
    fun setSortType(sort: String)
    fun setShowForks(showForks: Boolean)
    fun setShowSingle(showForks: Boolean)
    fun apply(isDefault: Boolean)
    fun openPlacesScreen()
    fun setAsc(b: Boolean)
    fun showTosDialog()
    fun openCategoriesDialog(catArr: Array<String>)
    fun setCategories(categories: Array<String>)
    fun showRateDialog()
    fun setSteeping(steeping: Int)
    fun showSteepingDialog(steeping: Int)
    fun setIsFiltered(b: Boolean)
}
