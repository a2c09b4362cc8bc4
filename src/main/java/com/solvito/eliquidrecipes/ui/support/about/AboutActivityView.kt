/*
 * Declares the two calls the about presenter makes on its screen: version and translators.
 */
package com.solvito.eliquidrecipes.ui.support.about

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.User

internal interface AboutActivityView : MvpView {

    fun setVersion(version: String)

    fun setTranslators(translators: List<User>)
}
