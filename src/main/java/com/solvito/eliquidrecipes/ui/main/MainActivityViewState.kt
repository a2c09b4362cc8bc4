package com.solvito.eliquidrecipes.ui.main

import com.arellomobile.mvp.b.a_2
import com.arellomobile.mvp.b.b_2

/**
 * Generated view-state proxy. Every call first wraps its arguments in a command and hands it to
 * a.a. It then forwards the call to each view in b. It hands the command to a.b only after at
 * least one view received it. When b is null or empty, the method returns before a.b, so the
 * command stays recorded for a view that attaches later.
 */
class `MainActivityView$$State` : a_2<MainActivityView>(), MainActivityView {

    override fun showUserMenu(visible: Boolean) {
        val command = ShowUserMenuCommand(visible)
        a.a(command)

        // The early return below skips a.b. Removing it would run a.b even though no view saw the
        // call.
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showUserMenu(visible)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun showAvatar(avatarUrl: String) {
        val command = ShowAvatarCommand(avatarUrl)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showAvatar(avatarUrl)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun showUserProfile(visible: Boolean) {
        val command = ShowUserProfileCommand(visible)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showUserProfile(visible)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun showFeedItem(visible: Boolean) {
        val command = ShowFeedItemCommand(visible)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showFeedItem(visible)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun setSortType(sort: String) {
        val command = SetSortTypeCommand(sort)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setSortType(sort)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun setShowForks(showForks: Boolean) {
        val command = SetShowForksCommand(showForks)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setShowForks(showForks)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun setShowSingle(showSingle: Boolean) {
        val command = SetShowSingleCommand(showSingle)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setShowSingle(showSingle)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun apply(isDefault: Boolean) {
        val command = ApplyCommand(isDefault)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.apply(isDefault)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun openPlacesScreen() {
        val command = OpenPlacesScreenCommand()
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.openPlacesScreen()
            }
        } else {
            return
        }

        a.b(command)
    }

    /**
     * The parameter shadows the field b, so the view collection must be reached as this.b.
     */
    override fun setAsc(b: Boolean) {
        val command = SetAscCommand(b)
        a.a(command)

        // this.b is the view collection. Plain b here would be the Boolean argument.
        if (this.b != null && !this.b.isEmpty()) {
            for (view in this.b) {
                view.setAsc(b)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun showTosDialog() {
        val command = ShowTosDialogCommand()
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showTosDialog()
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun openCategoriesDialog(catArr: Array<String>) {
        val command = OpenCategoriesDialogCommand(catArr)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.openCategoriesDialog(catArr)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun setCategories(categories: Array<String>) {
        val command = SetCategoriesCommand(categories)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setCategories(categories)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showRateDialog()
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun setSteeping(steeping: Int) {
        val command = SetSteepingCommand(steeping)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setSteeping(steeping)
            }
        } else {
            return
        }

        a.b(command)
    }

    override fun showSteepingDialog(steeping: Int) {
        val command = ShowSteepingDialogCommand(steeping)
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showSteepingDialog(steeping)
            }
        } else {
            return
        }

        a.b(command)
    }

    /**
     * Same shadowing as setAsc: the parameter b hides the field b.
     */
    override fun setIsFiltered(b: Boolean) {
        val command = SetIsFilteredCommand(b)
        a.a(command)

        // this.b is required here for the same reason as in setAsc.
        if (this.b != null && !this.b.isEmpty()) {
            for (view in this.b) {
                view.setIsFiltered(b)
            }
        } else {
            return
        }

        a.b(command)
    }

    /**
     * Each command stores its arguments so that a(v) can replay the exact call on a view. The
     * string is the method name, and the class literal selects how the command is kept.
     */
    inner class ShowUserMenuCommand constructor(//флаг видимости
            val visible: Boolean) : b_2<MainActivityView>("showUserMenu", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.showUserMenu(visible)
        }
    }

    inner class ShowAvatarCommand constructor(
            val avatarUrl: String) : b_2<MainActivityView>("showAvatar", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.showAvatar(avatarUrl)
        }
    }

    inner class ShowUserProfileCommand constructor(//флаг видимости
            val visible: Boolean) : b_2<MainActivityView>("showUserProfile", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.showUserProfile(visible)
        }
    }

    inner class ShowFeedItemCommand constructor(
            val visible: Boolean) : b_2<MainActivityView>("showFeedItem", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.showFeedItem(visible)
        }
    }

    inner class SetSortTypeCommand constructor(//сортировка
            val sort: String) : b_2<MainActivityView>("setSortType", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.setSortType(sort)
        }
    }

    inner class SetShowForksCommand constructor(//показывать форки
            val showForks: Boolean) : b_2<MainActivityView>("setShowForks", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.setShowForks(showForks)
        }
    }

    inner class SetShowSingleCommand constructor(//показывать одиночные жижки
            val showSingle: Boolean) : b_2<MainActivityView>("setShowSingle", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.setShowSingle(showSingle)
        }
    }

    inner class ApplyCommand constructor(//применить фильтры
            val isDefault: Boolean) : b_2<MainActivityView>("apply", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.apply(isDefault)
        }
    }

    inner class OpenPlacesScreenCommand : b_2<MainActivityView>("openPlacesScreen", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.openPlacesScreen()
        }
    }

    /**
     * The field b here belongs to this command and is separate from the outer state's field b.
     */
    inner class SetAscCommand constructor(//по возрастанию

            val b: Boolean) : b_2<MainActivityView>("setAsc", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.setAsc(b)
        }
    }

    inner class ShowTosDialogCommand : b_2<MainActivityView>("showTosDialog", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.showTosDialog()
        }
    }

    /**
     * This command alone uses the b_2 class literal, while every other command uses a_2. The
     * dialog call is therefore recorded differently from the state setters.
     */
    inner class OpenCategoriesDialogCommand constructor(//открыть диалоговое окно для выбора категорий

            val catArr: Array<String>) : b_2<MainActivityView>("openCategoriesDialog", com.arellomobile.mvp.b.a.b_2::class.java) {

        /**
         * Replays with the array captured at call time. Later changes to the presenter's
         * categories do not affect it.
         */
        override fun a(v: MainActivityView) {
            v.openCategoriesDialog(catArr)
        }
    }

    inner class SetCategoriesCommand constructor(//выбранные категории

            val categories: Array<String>) : b_2<MainActivityView>("setCategories", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.setCategories(categories)
        }
    }

    inner class ShowRateDialogCommand : b_2<MainActivityView>("showRateDialog", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.showRateDialog()
        }
    }

    inner class SetSteepingCommand constructor(//настаивание

            val steeping: Int) : b_2<MainActivityView>("setSteeping", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.setSteeping(steeping)
        }
    }

    inner class ShowSteepingDialogCommand constructor(//диалоговое окно с днями настаивания

            val steeping: Int) : b_2<MainActivityView>("showSteepingDialog", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.showSteepingDialog(steeping)
        }
    }

    /**
     * As in SetAscCommand, b is this command's own field and holds the filtered flag.
     */
    inner class SetIsFilteredCommand constructor(

            val b: Boolean) : b_2<MainActivityView>("setIsFiltered", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(v: MainActivityView) {
            v.setIsFiltered(b)
        }
    }
}
