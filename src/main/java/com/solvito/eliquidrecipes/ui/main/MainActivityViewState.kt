/*
 * Implements MainActivityView by recording each call as a command object before forwarding it, so
 * the presenter can call viewState even while no screen is attached. Each method pairs with one
 * inner command class that holds its arguments and replays them through apply(v). How long a
 * recorded command is kept depends on the strategy class passed to ViewCommand. The state setters
 * use AddToEndStrategy, and the one-off actions use OneExecutionStateStrategy.
 */
package com.solvito.eliquidrecipes.ui.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Generated view-state proxy. Every call first wraps its arguments in a command and hands it to
 * mViewCommands.beforeApply. It then forwards the call to each view in mViews. It hands the command to mViewCommands.afterApply only after at
 * least one view received it. When mViews is null or empty, the method returns before afterApply, so the
 * command stays recorded for a view that attaches later.
 */
class `MainActivityView$$State` : MvpViewState<MainActivityView>(), MainActivityView {

    override fun showUserMenu(visible: Boolean) {
        // Called from loadUserProfile with the session's login flag. Under AddToEndStrategy,
        // afterApply leaves the command queued, so each profile load adds one more entry, and a
        // newly attached view replays them all in order.
        val command = ShowUserMenuCommand(visible)
        mViewCommands.beforeApply(command)

        // The early return below skips afterApply. Removing it would run afterApply even though no view saw the
        // call.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showUserMenu(visible)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showAvatar(avatarUrl: String?) {
        // The URL may be null and is passed unchanged both to live views and to the stored
        // command.
        val command = ShowAvatarCommand(avatarUrl)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAvatar(avatarUrl)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showUserProfile(visible: Boolean) {
        // refreshUserMenu triggers this. Like the other setters, its command stays queued after
        // delivery.
        val command = ShowUserProfileCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showUserProfile(visible)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showFeedItem(visible: Boolean) {
        // Carries the same login flag as showUserMenu, recorded as a separate command.
        val command = ShowFeedItemCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFeedItem(visible)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun setSortType(sort: String) {
        // Queued values replay in call order, so the last one wins. With no view attached,
        // setSortType("byDate") then setSortType("x") leaves a new view showing x after both run.
        val command = SetSortTypeCommand(sort)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSortType(sort)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun setShowForks(showForks: Boolean) {
        // loadSettingsToView feeds this from the show_forks preference.
        val command = SetShowForksCommand(showForks)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setShowForks(showForks)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun setShowSingle(showSingle: Boolean) {
        // loadSettingsToView feeds this from show_single. The command keeps the Boolean for
        // replay.
        val command = SetShowSingleCommand(showSingle)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setShowSingle(showSingle)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun apply(isDefault: Boolean) {
        // The flag comes from isDefaultFilter after saveSettings or resetFilters. Each such call
        // adds one command, and replay hands the latest value to the view last.
        val command = ApplyCommand(isDefault)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.apply(isDefault)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun openPlacesScreen() {
        // OneExecutionStateStrategy drops the command in afterApply, so navigation happens once.
        // If no view is attached, the early return keeps the command until one attaches.
        val command = OpenPlacesScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openPlacesScreen()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The parameter is named b, and the view collection is reached as this.mViews.
     */
    override fun setAsc(b: Boolean) {
        // Fed from the asc preference and queued like the other filter setters.
        val command = SetAscCommand(b)
        mViewCommands.beforeApply(command)

        // this.mViews is the view collection. Plain b here would be the Boolean argument.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.setAsc(b)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showTosDialog() {
        // One-shot: a view that attaches after the dialog was delivered does not get it again.
        val command = ShowTosDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTosDialog()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun openCategoriesDialog(catArr: Array<String>) {
        // The array sent to live views is the same object the command stores, so a change made
        // through either reference is seen through the other.
        val command = OpenCategoriesDialogCommand(catArr)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openCategoriesDialog(catArr)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun setCategories(categories: Array<String>) {
        // An empty array comes from an empty stored string and is queued like any other value.
        val command = SetCategoriesCommand(categories)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setCategories(categories)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showRateDialog() {
        // checkRateDialog sends this once the counter reaches its threshold. The command is
        // removed after delivery, so replay does not reopen the dialog.
        val command = ShowRateDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRateDialog()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun setSteeping(steeping: Int) {
        // Both loadSettingsToView and the presenter's setSteeping call this, so the queue can hold
        // values from both paths, replayed in call order.
        val command = SetSteepingCommand(steeping)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSteeping(steeping)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showSteepingDialog(steeping: Int) {
        // The steeping value is fixed when the command is made, so a later setSteeping does not
        // change what this queued dialog receives.
        val command = ShowSteepingDialogCommand(steeping)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSteepingDialog(steeping)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same naming as setAsc: the parameter is b, the views are in mViews.
     */
    override fun setIsFiltered(b: Boolean) {
        val command = SetIsFilteredCommand(b)
        // loadSettingsToView pushes the inverse of isDefaultFilter, so true means the stored
        // filters differ from the defaults.
        mViewCommands.beforeApply(command)

        // this.mViews is used here for the same reason as in setAsc.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.setIsFiltered(b)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments so that apply(v) can replay the exact call on a view. The
     * string is the method name, and the class literal selects how the command is kept.
     */
    inner class ShowUserMenuCommand constructor(//флаг видимости
            val visible: Boolean) : ViewCommand<MainActivityView>("showUserMenu", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        /**
         * The framework calls this on replay. It must make the same call the outer method made on
         * live views, using the stored argument.
         */
        override fun apply(v: MainActivityView) {
            v.showUserMenu(visible)
        }
    }

    inner class ShowAvatarCommand constructor(
            val avatarUrl: String?) : ViewCommand<MainActivityView>("showAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.showAvatar(avatarUrl)
        }
    }

    inner class ShowUserProfileCommand constructor(//флаг видимости
            val visible: Boolean) : ViewCommand<MainActivityView>("showUserProfile", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.showUserProfile(visible)
        }
    }

    inner class ShowFeedItemCommand constructor(
            val visible: Boolean) : ViewCommand<MainActivityView>("showFeedItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.showFeedItem(visible)
        }
    }

    inner class SetSortTypeCommand constructor(//сортировка
            val sort: String) : ViewCommand<MainActivityView>("setSortType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.setSortType(sort)
        }
    }

    inner class SetShowForksCommand constructor(//показывать форки
            val showForks: Boolean) : ViewCommand<MainActivityView>("setShowForks", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.setShowForks(showForks)
        }
    }

    inner class SetShowSingleCommand constructor(//показывать одиночные жижки
            val showSingle: Boolean) : ViewCommand<MainActivityView>("setShowSingle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.setShowSingle(showSingle)
        }
    }

    /**
     * This command's own apply(v) replays the view method also named apply, using the isDefault
     * value it stored.
     */
    inner class ApplyCommand constructor(//применить фильтры
            val isDefault: Boolean) : ViewCommand<MainActivityView>("apply", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.apply(isDefault)
        }
    }

    /**
     * Has no fields, since openPlacesScreen takes no arguments.
     */
    inner class OpenPlacesScreenCommand : ViewCommand<MainActivityView>("openPlacesScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.openPlacesScreen()
        }
    }

    /**
     * The field b here belongs to this command and is separate from the outer state's field mViews.
     */
    inner class SetAscCommand constructor(//по возрастанию

            val b: Boolean) : ViewCommand<MainActivityView>("setAsc", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        /**
         * Replays the stored b on whichever view it is applied to.
         */
        override fun apply(v: MainActivityView) {
            v.setAsc(b)
        }
    }

    inner class ShowTosDialogCommand : ViewCommand<MainActivityView>("showTosDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.showTosDialog()
        }
    }

    /**
     * This command uses the OneExecutionStateStrategy class literal, while the state setters use AddToEndStrategy. The
     * dialog call is therefore recorded differently from the state setters.
     */
    inner class OpenCategoriesDialogCommand constructor(//открыть диалоговое окно для выбора категорий

            val catArr: Array<String>) : ViewCommand<MainActivityView>("openCategoriesDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        /**
         * Replays the array it was built with, including any changes made to that array since.
         */
        override fun apply(v: MainActivityView) {
            v.openCategoriesDialog(catArr)
        }
    }

    inner class SetCategoriesCommand constructor(//выбранные категории

            val categories: Array<String>) : ViewCommand<MainActivityView>("setCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.setCategories(categories)
        }
    }

    inner class ShowRateDialogCommand : ViewCommand<MainActivityView>("showRateDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.showRateDialog()
        }
    }

    /**
     * Uses AddToEndStrategy, unlike ShowSteepingDialogCommand below, which carries the same kind
     * of Int but is one-shot.
     */
    inner class SetSteepingCommand constructor(//настаивание

            val steeping: Int) : ViewCommand<MainActivityView>("setSteeping", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.setSteeping(steeping)
        }
    }

    inner class ShowSteepingDialogCommand constructor(//диалоговое окно с днями настаивания

            val steeping: Int) : ViewCommand<MainActivityView>("showSteepingDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.showSteepingDialog(steeping)
        }
    }

    /**
     * Like SetAscCommand, it names its Boolean b and queues it with AddToEndStrategy.
     */
    inner class SetIsFilteredCommand constructor(

            val b: Boolean) : ViewCommand<MainActivityView>("setIsFiltered", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(v: MainActivityView) {
            v.setIsFiltered(b)
        }
    }
}
