/*
 * Records setVersion and setTranslators calls as commands and forwards them to each attached about
 * view. Both use AddToEndStrategy. Each call passes through mViewCommands.beforeApply before the
 * views are called and through afterApply after them.
 */
package com.solvito.eliquidrecipes.ui.support.about

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.User

// Запоминает команды для вьюхи и передаёт их всем привязанным вьюхам
internal class `AboutActivityView$$State` : MvpViewState<AboutActivityView>(), AboutActivityView {

    override fun setVersion(version: String) {
        val command = SetVersionCommand(version)
        mViewCommands.beforeApply(command)
        // With no view attached, only beforeApply has run, and the command stays with
        // mViewCommands.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.setVersion(version)

        mViewCommands.afterApply(command)
    }

    override fun setTranslators(translators: List<User>) {
        val command = SetTranslatorsCommand(translators)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.setTranslators(translators)

        mViewCommands.afterApply(command)
    }

    inner class SetVersionCommand(val version: String) : ViewCommand<AboutActivityView>("setVersion", AddToEndStrategy::class.java) {
        override fun apply(view: AboutActivityView) { view.setVersion(version) }
    }

    /**
     * apply passes on the same list object the command was built with.
     */
    inner class SetTranslatorsCommand(val translators: List<User>) : ViewCommand<AboutActivityView>("setTranslators", AddToEndStrategy::class.java) {
        override fun apply(view: AboutActivityView) { view.setTranslators(translators) }
    }
}
