package com.solvito.eliquidrecipes.ui.flavor.details

import com.arellomobile.mvp.b.a_2
import com.arellomobile.mvp.b.b_2
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe

/**
 * Every override follows the same order. It builds a command holding the arguments and passes it
 * to a.a first. When b is non-null and non-empty, it calls the same method on each element of b
 * and only then passes the same command to a.b. When b is null or empty, only a.a receives the
 * command.
 */
class `FlavorDetailsActivityView$$State` : a_2<FlavorDetailsActivityView>(), FlavorDetailsActivityView {
    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        // The command goes to a.a before the null or empty check, so it is recorded even when
        // nothing in b receives the call.
        a.a(command)
        // Calling isEmpty on a null b would throw, so the null test must stay first.
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.onNetworkConnected()
            }
            // a.b runs once, after every element of b has been called, and never runs when b is
            // null or empty.
            a.b(command)
        }
    }

    override fun onNetworkError(isError: Boolean) {
        val command = OnNetworkErrorCommand(isError)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.onNetworkError(isError)
            }
            a.b(command)
        }
    }

    override fun retry() {
        val command = RetryCommand()
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.retry()
            }
            a.b(command)
        }
    }

    /**
     * Each command stores its arguments and, through a, replays them on a given view with the same
     * method. The string passed to b_2 matches the view method name.
     */
    inner class SetTasteNameCommand(val tasteName: String) : b_2<FlavorDetailsActivityView>("setTasteName", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setTasteName(tasteName)
        }
    }

    override fun setTasteName(tasteName: String) {
        val command = SetTasteNameCommand(tasteName)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setTasteName(tasteName)
            }
            a.b(command)
        }
    }

    inner class SetManufacturerImageCommand(val manufacturerImage: String) : b_2<FlavorDetailsActivityView>("setManufacturerImage", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setManufacturerImage(manufacturerImage)
        }
    }

    override fun setManufacturerImage(manufacturerImage: String) {
        val command = SetManufacturerImageCommand(manufacturerImage)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setManufacturerImage(manufacturerImage)
            }
            a.b(command)
        }
    }

    inner class SetTasteImageCommand(val tasteImage: String) : b_2<FlavorDetailsActivityView>("setTasteImage", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setTasteImage(tasteImage)
        }
    }

    override fun setTasteImage(tasteImage: String) {
        val command = SetTasteImageCommand(tasteImage)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setTasteImage(tasteImage)
            }
            a.b(command)
        }
    }

    inner class SetManufacturerNameCommand(val manufacturerName: String) : b_2<FlavorDetailsActivityView>("setManufacturerName", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setManufacturerName(manufacturerName)
        }
    }

    override fun setManufacturerName(manufacturerName: String) {
        val command = SetManufacturerNameCommand(manufacturerName)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setManufacturerName(manufacturerName)
            }
            a.b(command)
        }
    }

    inner class SetManufacturerIdCommand(val manufacturerId: Long) : b_2<FlavorDetailsActivityView>("setManufacturerId", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setManufacturerId(manufacturerId)
        }
    }

    override fun setManufacturerId(manufacturerId: Long) {
        val command = SetManufacturerIdCommand(manufacturerId)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setManufacturerId(manufacturerId)
            }
            a.b(command)
        }
    }

    /**
     * The nullable dataSheet is stored as given and replayed unchanged, including null.
     */
    inner class SetDataSheetCommand(val dataSheet: String?) : b_2<FlavorDetailsActivityView>("setDataSheet", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setDataSheet(dataSheet)
        }
    }

    override fun setDataSheet(dataSheet: String?) {
        val command = SetDataSheetCommand(dataSheet)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setDataSheet(dataSheet)
            }
            a.b(command)
        }
    }

    /**
     * Both total and page are kept together in one command, so a replay restores them as a pair.
     */
    inner class SetCommentsCommand(val total: Int, val page: Int) : b_2<FlavorDetailsActivityView>("setComments", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setComments(total, page)
        }
    }

    override fun setComments(total: Int, page: Int) {
        val command = SetCommentsCommand(total, page)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setComments(total, page)
            }
            a.b(command)
        }
    }

    inner class SetTasteIdCommand(val tasteId: Long) : b_2<FlavorDetailsActivityView>("setTasteId", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setTasteId(tasteId)
        }
    }

    override fun setTasteId(tasteId: Long) {
        val command = SetTasteIdCommand(tasteId)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setTasteId(tasteId)
            }
            a.b(command)
        }
    }

    inner class SetFlavorCommand(val flavor: Flavor) : b_2<FlavorDetailsActivityView>("setFlavor", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setFlavor(flavor)
        }
    }

    override fun setFlavor(flavor: Flavor) {
        val command = SetFlavorCommand(flavor)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setFlavor(flavor)
            }
            a.b(command)
        }
    }

    /**
     * Score stays nullable. votes and total are replayed alongside it unchanged.
     */
    inner class SetScoreCommand(val score: Double?, val votes: Int, val total: Int) : b_2<FlavorDetailsActivityView>("setScore", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setScore(score, votes, total)
        }
    }

    override fun setScore(score: Double?, votes: Int, total: Int) {
        val command = SetScoreCommand(score, votes, total)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setScore(score, votes, total)
            }
            a.b(command)
        }
    }

    inner class SetAlertsCommand(val alertCount: Int) : b_2<FlavorDetailsActivityView>("setAlerts", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setAlerts(alertCount)
        }
    }

    override fun setAlerts(alertCount: Int) {
        val command = SetAlertsCommand(alertCount)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setAlerts(alertCount)
            }
            a.b(command)
        }
    }

    /**
     * This command passes com.arellomobile.mvp.b.a.b_2 to b_2, not a.a_2 as the setter commands
     * do. The same holds for openLoginScreen, showRatingDialog and showAlertsDialog.
     */
    inner class OpenCommentsScreenCommand : b_2<FlavorDetailsActivityView>("openCommentsScreen", com.arellomobile.mvp.b.a.b_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.openCommentsScreen()
        }
    }

    /**
     * The pattern is the same as for the setters: a.a first, then each element of b, then a.b only
     * if b had elements.
     */
    override fun openCommentsScreen() {
        val command = OpenCommentsScreenCommand()
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.openCommentsScreen()
            }
            a.b(command)
        }
    }

    inner class OpenLoginScreenCommand : b_2<FlavorDetailsActivityView>("openLoginScreen", com.arellomobile.mvp.b.a.b_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.openLoginScreen()
        }
    }

    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.openLoginScreen()
            }
            a.b(command)
        }
    }

    inner class SetAvatarCommand(val avatar: String?) : b_2<FlavorDetailsActivityView>("setAvatar", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setAvatar(avatar)
        }
    }

    override fun setAvatar(avatar: String?) {
        val command = SetAvatarCommand(avatar)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setAvatar(avatar)
            }
            a.b(command)
        }
    }

    inner class ShowRatingDialogCommand : b_2<FlavorDetailsActivityView>("showRatingDialog", com.arellomobile.mvp.b.a.b_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.showRatingDialog()
        }
    }

    override fun showRatingDialog() {
        val command = ShowRatingDialogCommand()
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.showRatingDialog()
            }
            a.b(command)
        }
    }

    inner class ShowLockCommentsCommand(val lockComments: Boolean) : b_2<FlavorDetailsActivityView>("showLockComments", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.showLockComments(lockComments)
        }
    }

    override fun showLockComments(lockComments: Boolean) {
        val command = ShowLockCommentsCommand(lockComments)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.showLockComments(lockComments)
            }
            a.b(command)
        }
    }

    inner class ShowLockScoreCommand(val lockScore: Boolean) : b_2<FlavorDetailsActivityView>("showLockScore", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.showLockScore(lockScore)
        }
    }

    override fun showLockScore(lockScore: Boolean) {
        val command = ShowLockScoreCommand(lockScore)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.showLockScore(lockScore)
            }
            a.b(command)
        }
    }

    /**
     * The command keeps a reference to the list it was given, so a replay shows the list held at
     * that moment.
     */
    inner class SetRecipesCommand(val recipes: List<Recipe>) : b_2<FlavorDetailsActivityView>("setRecipes", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setRecipes(recipes)
        }
    }

    override fun setRecipes(recipes: List<Recipe>) {
        val command = SetRecipesCommand(recipes)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setRecipes(recipes)
            }
            a.b(command)
        }
    }

    /**
     * The alerts list is passed by reference, and a replay shows whatever it holds then.
     */
    inner class ShowAlertsDialogCommand(val alerts: List<String>) : b_2<FlavorDetailsActivityView>("showAlertsDialog", com.arellomobile.mvp.b.a.b_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.showAlertsDialog(alerts)
        }
    }

    override fun showAlertsDialog(alerts: List<String>) {
        val command = ShowAlertsDialogCommand(alerts)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.showAlertsDialog(alerts)
            }
            a.b(command)
        }
    }

    inner class SetFlavorInStashCommand(val inStash: Boolean) : b_2<FlavorDetailsActivityView>("setFlavorInStash", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setFlavorInStash(inStash)
        }
    }

    override fun setFlavorInStash(inStash: Boolean) {
        val command = SetFlavorInStashCommand(inStash)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setFlavorInStash(inStash)
            }
            a.b(command)
        }
    }

    inner class ShowLockStashCommand(val lockStash: Boolean) : b_2<FlavorDetailsActivityView>("showLockStash", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.showLockStash(lockStash)
        }
    }

    override fun showLockStash(lockStash: Boolean) {
        val command = ShowLockStashCommand(lockStash)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.showLockStash(lockStash)
            }
            a.b(command)
        }
    }

    inner class ShowProgressBarCommand(val progressVisible: Boolean) : b_2<FlavorDetailsActivityView>("showProgressBar", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.showProgressBar(progressVisible)
        }
    }

    override fun showProgressBar(progressVisible: Boolean) {
        val command = ShowProgressBarCommand(progressVisible)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.showProgressBar(progressVisible)
            }
            a.b(command)
        }
    }

    /**
     * This command takes no arguments. It passes com.arellomobile.mvp.b.a.a_2 to b_2, like the
     * setter commands.
     */
    inner class OpenAddToMyStashDialogCommand : b_2<FlavorDetailsActivityView>("openAddToMyStashDialog", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.openAddToMyStashDialog()
        }
    }

    override fun openAddToMyStashDialog() {
        val command = OpenAddToMyStashDialogCommand()
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.openAddToMyStashDialog()
            }
            a.b(command)
        }
    }

    inner class SetSortTypeCommand(val sortType: String) : b_2<FlavorDetailsActivityView>("setSortType", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setSortType(sortType)
        }
    }

    override fun setSortType(sortType: String) {
        val command = SetSortTypeCommand(sortType)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setSortType(sortType)
            }
            a.b(command)
        }
    }

    inner class SetShowForksCommand(val showForks: Boolean) : b_2<FlavorDetailsActivityView>("setShowForks", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setShowForks(showForks)
        }
    }

    override fun setShowForks(showForks: Boolean) {
        val command = SetShowForksCommand(showForks)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setShowForks(showForks)
            }
            a.b(command)
        }
    }

    inner class SetShowSingleCommand(val showSingle: Boolean) : b_2<FlavorDetailsActivityView>("setShowSingle", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setShowSingle(showSingle)
        }
    }

    override fun setShowSingle(showSingle: Boolean) {
        val command = SetShowSingleCommand(showSingle)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setShowSingle(showSingle)
            }
            a.b(command)
        }
    }

    inner class SetAscCommand(val ascending: Boolean) : b_2<FlavorDetailsActivityView>("setAsc", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setAsc(ascending)
        }
    }

    override fun setAsc(ascending: Boolean) {
        val command = SetAscCommand(ascending)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setAsc(ascending)
            }
            a.b(command)
        }
    }

    /**
     * This command wraps the view method named apply, not Kotlin's scope function, because the
     * view interface declares apply(Boolean).
     */
    inner class ApplyCommand(val applied: Boolean) : b_2<FlavorDetailsActivityView>("apply", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.apply(applied)
        }
    }

    override fun apply(applied: Boolean) {
        val command = ApplyCommand(applied)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.apply(applied)
            }
            a.b(command)
        }
    }

    /**
     * The class is named SetFilteredCommand, but the method string and the call are setIsFiltered.
     */
    inner class SetFilteredCommand(val isFiltered: Boolean) : b_2<FlavorDetailsActivityView>("setIsFiltered", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setIsFiltered(isFiltered)
        }
    }

    override fun setIsFiltered(isFiltered: Boolean) {
        val command = SetFilteredCommand(isFiltered)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setIsFiltered(isFiltered)
            }
            a.b(command)
        }
    }

    inner class SetSteepingCommand(val steeping: Int) : b_2<FlavorDetailsActivityView>("setSteeping", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setSteeping(steeping)
        }
    }

    override fun setSteeping(steeping: Int) {
        val command = SetSteepingCommand(steeping)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setSteeping(steeping)
            }
            a.b(command)
        }
    }

    /**
     * showSteepingDialog and openCategoriesDialog pass com.arellomobile.mvp.b.a.a_2 to b_2.
     */
    inner class ShowSteepingDialogCommand(val steeping: Int) : b_2<FlavorDetailsActivityView>("showSteepingDialog", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.showSteepingDialog(steeping)
        }
    }

    override fun showSteepingDialog(steeping: Int) {
        val command = ShowSteepingDialogCommand(steeping)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.showSteepingDialog(steeping)
            }
            a.b(command)
        }
    }

    /**
     * The command stores the array reference it was given. Changes made to that array later show
     * up when the command is replayed.
     */
    inner class OpenCategoriesDialogCommand(val categories: Array<String>) : b_2<FlavorDetailsActivityView>("openCategoriesDialog", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.openCategoriesDialog(categories)
        }
    }

    override fun openCategoriesDialog(categories: Array<String>) {
        val command = OpenCategoriesDialogCommand(categories)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.openCategoriesDialog(categories)
            }
            a.b(command)
        }
    }

    /**
     * The categories array is stored by reference, the same as in the dialog command above.
     */
    inner class SetCategoriesCommand(val categories: Array<String>) : b_2<FlavorDetailsActivityView>("setCategories", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.setCategories(categories)
        }
    }

    override fun setCategories(categories: Array<String>) {
        val command = SetCategoriesCommand(categories)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach {
                it.setCategories(categories)
            }
            a.b(command)
        }
    }

    /**
     * This command, and the two after it, serve the NetworkListener overrides at the top of the
     * class, which build them before use.
     */
    inner class RetryCommand : b_2<FlavorDetailsActivityView>("retry", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.retry()
        }
    }

    inner class OnNetworkConnectedCommand : b_2<FlavorDetailsActivityView>("onNetworkConnected", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.onNetworkConnected()
        }
    }

    /**
     * isError is kept so that a replay passes back the same flag.
     */
    inner class OnNetworkErrorCommand(val isError: Boolean) :
            b_2<FlavorDetailsActivityView>("onNetworkError", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorDetailsActivityView) {
            view.onNetworkError(isError)
        }
    }
}
