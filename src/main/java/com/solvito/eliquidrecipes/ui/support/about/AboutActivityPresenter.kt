/*
 * Supplies the about screen with a fixed version string and a hard-coded list of six translators,
 * pushing both through viewState in loadInfo.
 */
package com.solvito.eliquidrecipes.ui.support.about

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.User

internal class AboutActivityPresenter : MvpPresenter<AboutActivityView>() {

    fun loadInfo() {
        viewState.setVersion("1.10.2")

        val translators = buildTranslators()
        viewState.setTranslators(translators)
    }

    private fun buildTranslators(): List<User> {
        val list = ArrayList<User>()
        // Each User gets an id and a name, and token is set to a language name.
        list.add(User(3083, "translator_es").apply { token = "Español" })
        list.add(User(459, "translator_it").apply { token = "Italiano" })
        list.add(User(3962, "translator_de").apply { token = "Deutsch" })
        list.add(User(3142, "translator_id").apply { token = "Indonesia" })
        list.add(User(2569, "translator_pl").apply { token = "Polski" })
        list.add(User(7478, "translator_fr").apply { token = "Français" })

        return list
    }
}
