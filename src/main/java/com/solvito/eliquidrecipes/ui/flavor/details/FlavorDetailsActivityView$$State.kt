/*
 * Records each call made through this view state as a ViewCommand and forwards it to whatever
 * views are attached, so that a view attached later can be brought up to date by replaying what
 * was recorded. Each view method has an inner command class that captures its arguments, and that
 * class's apply calls the same method on the view it is given. The shared state is mViews and
 * mViewCommands, both inherited from MvpViewState. The strategy class handed to each ViewCommand
 * sets how long the command stays in mViewCommands: AddToEndStrategy keeps it for every later
 * replay, and OneExecutionStateStrategy drops it once it has been applied.
 */
package com.solvito.eliquidrecipes.ui.flavor.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe

/**
 * Every override follows the same order. It builds a command holding the arguments and passes it
 * to mViewCommands.beforeApply first. When mViews is non-null and non-empty, it calls the same method on each element of mViews
 * and only then passes the same command to mViewCommands.afterApply. When mViews is null or empty, only beforeApply receives the
 * command.
 */
class `FlavorDetailsActivityView$$State` : MvpViewState<FlavorDetailsActivityView>(), FlavorDetailsActivityView {
    /**
     * onNetworkConnected, onNetworkError and retry are not declared in FlavorDetailsActivityView
     * itself but reach it through NetworkListener. Their command classes sit at the end of this
     * class, which Kotlin allows because member declaration order does not matter.
     */
    override fun onNetworkConnected() {
        // OnNetworkConnectedCommand uses AddToEndStrategy, so this notification is kept and
        // replayed to every view attached later, not only delivered to the views attached now.
        val command = OnNetworkConnectedCommand()
        // The command goes to mViewCommands.beforeApply before the null or empty check, so it is recorded even when
        // nothing in mViews receives the call.
        mViewCommands.beforeApply(command)
        // Calling isEmpty on a null mViews would throw, so the null test must stay first.
        if (mViews != null && !mViews.isEmpty()) {
            // forEach visits each attached view in turn. If one call throws, the remaining views
            // are not called and afterApply is not reached for this command.
            mViews.forEach {
                it.onNetworkConnected()
            }
            // afterApply runs once, after every element of mViews has been called, and never runs when mViews is
            // null or empty.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps isError, and AddToEndStrategy keeps every call. So onNetworkError(true)
     * followed by onNetworkError(false) are both replayed to a new view in that order, leaving it
     * at false.
     */
    override fun onNetworkError(isError: Boolean) {
        val command = OnNetworkErrorCommand(isError)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.onNetworkError(isError)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * RetryCommand uses OneExecutionStateStrategy. If no view is attached, the command waits in
     * mViewCommands and is applied to the next view that attaches, after which it is dropped
     * rather than replayed again.
     */
    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.retry()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command stores its arguments and, through apply, replays them on a given view with the same
     * method. The string passed to ViewCommand matches the view method name.
     */
    inner class SetTasteNameCommand(val tasteName: String) : ViewCommand<FlavorDetailsActivityView>("setTasteName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        /**
         * apply uses the tasteName captured when the command was built, so a replay shows the
         * value of this particular call, not any later one.
         */
        override fun apply(view: FlavorDetailsActivityView) {
            view.setTasteName(tasteName)
        }
    }

    /**
     * Each call appends a new SetTasteNameCommand instead of replacing the previous one. After
     * setTasteName("A") then setTasteName("B"), a view attached later receives A and then B,
     * ending on B.
     */
    override fun setTasteName(tasteName: String) {
        val command = SetTasteNameCommand(tasteName)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setTasteName(tasteName)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first argument to ViewCommand is a tag equal to the view method's name. The command
     * type, not the tag, decides what apply calls.
     */
    inner class SetManufacturerImageCommand(val manufacturerImage: String) : ViewCommand<FlavorDetailsActivityView>("setManufacturerImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setManufacturerImage(manufacturerImage)
        }
    }

    override fun setManufacturerImage(manufacturerImage: String) {
        val command = SetManufacturerImageCommand(manufacturerImage)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setManufacturerImage(manufacturerImage)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetTasteImageCommand(val tasteImage: String) : ViewCommand<FlavorDetailsActivityView>("setTasteImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setTasteImage(tasteImage)
        }
    }

    /**
     * setTasteImage and setManufacturerImage are recorded as separate commands in the one queue,
     * so a replay restores both images in the order they were first set.
     */
    override fun setTasteImage(tasteImage: String) {
        val command = SetTasteImageCommand(tasteImage)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setTasteImage(tasteImage)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetManufacturerNameCommand(val manufacturerName: String) : ViewCommand<FlavorDetailsActivityView>("setManufacturerName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setManufacturerName(manufacturerName)
        }
    }

    override fun setManufacturerName(manufacturerName: String) {
        val command = SetManufacturerNameCommand(manufacturerName)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setManufacturerName(manufacturerName)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * manufacturerId is a Long captured by value, so a replay hands the view the exact id from
     * this call.
     */
    inner class SetManufacturerIdCommand(val manufacturerId: Long) : ViewCommand<FlavorDetailsActivityView>("setManufacturerId", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setManufacturerId(manufacturerId)
        }
    }

    override fun setManufacturerId(manufacturerId: Long) {
        val command = SetManufacturerIdCommand(manufacturerId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setManufacturerId(manufacturerId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * dataSheet is nullable. A null is stored and replayed as null, so the view's setDataSheet
     * also receives null on replay and must accept it.
     */
    inner class SetDataSheetCommand(val dataSheet: String?) : ViewCommand<FlavorDetailsActivityView>("setDataSheet", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setDataSheet(dataSheet)
        }
    }

    override fun setDataSheet(dataSheet: String?) {
        val command = SetDataSheetCommand(dataSheet)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setDataSheet(dataSheet)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * total and page are kept in one command, so a replay passes them together in the order
     * (total, page) and they cannot fall out of step.
     */
    inner class SetCommentsCommand(val total: Int, val page: Int) : ViewCommand<FlavorDetailsActivityView>("setComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setComments(total, page)
        }
    }

    /**
     * setComments(10, 1) followed by setComments(10, 2) leaves two commands queued, and a newly
     * attached view gets page 1 and then page 2.
     */
    override fun setComments(total: Int, page: Int) {
        val command = SetCommentsCommand(total, page)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setComments(total, page)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetTasteIdCommand(val tasteId: Long) : ViewCommand<FlavorDetailsActivityView>("setTasteId", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setTasteId(tasteId)
        }
    }

    override fun setTasteId(tasteId: Long) {
        val command = SetTasteIdCommand(tasteId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setTasteId(tasteId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the Flavor reference it was given. If that object is changed after the
     * call, a later replay passes the changed object.
     */
    inner class SetFlavorCommand(val flavor: Flavor) : ViewCommand<FlavorDetailsActivityView>("setFlavor", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setFlavor(flavor)
        }
    }

    override fun setFlavor(flavor: Flavor) {
        val command = SetFlavorCommand(flavor)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setFlavor(flavor)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * score is nullable while votes and total are not. setScore(null, 0, 5) is stored and replayed
     * exactly, null included.
     */
    inner class SetScoreCommand(val score: Double?, val votes: Int, val total: Int) : ViewCommand<FlavorDetailsActivityView>("setScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setScore(score, votes, total)
        }
    }

    override fun setScore(score: Double?, votes: Int, total: Int) {
        val command = SetScoreCommand(score, votes, total)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setScore(score, votes, total)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAlertsCommand(val alertCount: Int) : ViewCommand<FlavorDetailsActivityView>("setAlerts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setAlerts(alertCount)
        }
    }

    /**
     * alertCount is only recorded and forwarded here. The alert texts shown by showAlertsDialog
     * travel through a separate one-shot command.
     */
    override fun setAlerts(alertCount: Int) {
        val command = SetAlertsCommand(alertCount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setAlerts(alertCount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This command passes OneExecutionStateStrategy to ViewCommand, not AddToEndStrategy as the setter commands
     * do. The same holds for openLoginScreen, showRatingDialog and showAlertsDialog.
     */
    inner class OpenCommentsScreenCommand : ViewCommand<FlavorDetailsActivityView>("openCommentsScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.openCommentsScreen()
        }
    }

    /**
     * The pattern is the same as for the setters: beforeApply first, then each element of mViews, then afterApply only
     * if mViews had elements.
     */
    override fun openCommentsScreen() {
        // A OneExecutionStateStrategy command built while no view is attached stays queued and
        // opens the comments screen on the first view that attaches. Once applied it is removed,
        // so a later reattach does not open the screen again.
        val command = OpenCommentsScreenCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.openCommentsScreen()
            }
            // For this one-shot command, afterApply is what removes it from mViewCommands.
            // Skipping afterApply when mViews is null or empty is what keeps the command pending.
            mViewCommands.afterApply(command)
        }
    }

    inner class OpenLoginScreenCommand : ViewCommand<FlavorDetailsActivityView>("openLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.openLoginScreen()
        }
    }

    /**
     * openLoginScreen is one-shot in the same way as openCommentsScreen, so a pending request is
     * delivered to the next view that attaches and then dropped.
     */
    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.openLoginScreen()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * avatar is nullable, and a null avatar is kept in the command and replayed as null.
     */
    inner class SetAvatarCommand(val avatar: String?) : ViewCommand<FlavorDetailsActivityView>("setAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setAvatar(avatar)
        }
    }

    override fun setAvatar(avatar: String?) {
        val command = SetAvatarCommand(avatar)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setAvatar(avatar)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowRatingDialogCommand : ViewCommand<FlavorDetailsActivityView>("showRatingDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.showRatingDialog()
        }
    }

    /**
     * The rating dialog request is one-shot. The views attached at call time get it once, and
     * later reattaches do not reopen the dialog.
     */
    override fun showRatingDialog() {
        val command = ShowRatingDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.showRatingDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * lockComments, like lockScore and lockStash, uses AddToEndStrategy. Every toggle is kept and
     * replayed in order, and the view ends on the last value.
     */
    inner class ShowLockCommentsCommand(val lockComments: Boolean) : ViewCommand<FlavorDetailsActivityView>("showLockComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.showLockComments(lockComments)
        }
    }

    override fun showLockComments(lockComments: Boolean) {
        val command = ShowLockCommentsCommand(lockComments)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.showLockComments(lockComments)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowLockScoreCommand(val lockScore: Boolean) : ViewCommand<FlavorDetailsActivityView>("showLockScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.showLockScore(lockScore)
        }
    }

    override fun showLockScore(lockScore: Boolean) {
        val command = ShowLockScoreCommand(lockScore)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.showLockScore(lockScore)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the recipes list reference it was given. If that list is mutable and is
     * changed after the call, a replay passes the changed contents.
     */
    inner class SetRecipesCommand(val recipes: List<Recipe>) : ViewCommand<FlavorDetailsActivityView>("setRecipes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setRecipes(recipes)
        }
    }

    /**
     * Each call appends a command with its own list. A replay therefore calls setRecipes once per
     * earlier call, in call order, and the view's final list is the last one passed.
     */
    override fun setRecipes(recipes: List<Recipe>) {
        val command = SetRecipesCommand(recipes)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setRecipes(recipes)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * alerts is kept by reference like recipes. With OneExecutionStateStrategy, though, the
     * command is dropped after it has been applied, so the dialog is not shown again on reattach.
     */
    inner class ShowAlertsDialogCommand(val alerts: List<String>) : ViewCommand<FlavorDetailsActivityView>("showAlertsDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.showAlertsDialog(alerts)
        }
    }

    override fun showAlertsDialog(alerts: List<String>) {
        val command = ShowAlertsDialogCommand(alerts)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.showAlertsDialog(alerts)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * inStash is replayed as given, so after a reattach the view's stash state matches the most
     * recent setFlavorInStash call.
     */
    inner class SetFlavorInStashCommand(val inStash: Boolean) : ViewCommand<FlavorDetailsActivityView>("setFlavorInStash", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setFlavorInStash(inStash)
        }
    }

    override fun setFlavorInStash(inStash: Boolean) {
        val command = SetFlavorInStashCommand(inStash)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setFlavorInStash(inStash)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowLockStashCommand(val lockStash: Boolean) : ViewCommand<FlavorDetailsActivityView>("showLockStash", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.showLockStash(lockStash)
        }
    }

    override fun showLockStash(lockStash: Boolean) {
        val command = ShowLockStashCommand(lockStash)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.showLockStash(lockStash)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showProgressBar(true) then showProgressBar(false) leaves both commands queued. A view
     * attached later is shown the bar and then has it hidden, ending with no bar.
     */
    inner class ShowProgressBarCommand(val progressVisible: Boolean) : ViewCommand<FlavorDetailsActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.showProgressBar(progressVisible)
        }
    }

    override fun showProgressBar(progressVisible: Boolean) {
        val command = ShowProgressBarCommand(progressVisible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.showProgressBar(progressVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This command takes no arguments. It passes AddToEndStrategy to ViewCommand, like the
     * setter commands.
     */
    inner class OpenAddToMyStashDialogCommand : ViewCommand<FlavorDetailsActivityView>("openAddToMyStashDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        /**
         * The class passes OneExecutionStateStrategy. This apply is reached for the views attached
         * at call time or, when none is attached, for the next view to attach, and after that the
         * command is dropped.
         */
        override fun apply(view: FlavorDetailsActivityView) {
            view.openAddToMyStashDialog()
        }
    }

    override fun openAddToMyStashDialog() {
        val command = OpenAddToMyStashDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.openAddToMyStashDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * sortType is a String stored and replayed as given. Each call adds another command, so a
     * replay runs through every sort type set so far, in call order.
     */
    inner class SetSortTypeCommand(val sortType: String) : ViewCommand<FlavorDetailsActivityView>("setSortType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setSortType(sortType)
        }
    }

    override fun setSortType(sortType: String) {
        val command = SetSortTypeCommand(sortType)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setSortType(sortType)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showForks, showSingle, ascending and isFiltered are separate commands in the one queue. They
     * are replayed in the order they were called, so the view ends with the last value passed for
     * each.
     */
    inner class SetShowForksCommand(val showForks: Boolean) : ViewCommand<FlavorDetailsActivityView>("setShowForks", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setShowForks(showForks)
        }
    }

    override fun setShowForks(showForks: Boolean) {
        val command = SetShowForksCommand(showForks)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setShowForks(showForks)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetShowSingleCommand(val showSingle: Boolean) : ViewCommand<FlavorDetailsActivityView>("setShowSingle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setShowSingle(showSingle)
        }
    }

    override fun setShowSingle(showSingle: Boolean) {
        val command = SetShowSingleCommand(showSingle)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setShowSingle(showSingle)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAscCommand(val ascending: Boolean) : ViewCommand<FlavorDetailsActivityView>("setAsc", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setAsc(ascending)
        }
    }

    override fun setAsc(ascending: Boolean) {
        val command = SetAscCommand(ascending)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setAsc(ascending)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The tag "apply" is the view method's name, which is also the name of ViewCommand's own apply
     * that this class overrides.
     */
    inner class ApplyCommand(val applied: Boolean) : ViewCommand<FlavorDetailsActivityView>("apply", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            // view.apply(applied) calls the view interface's apply(Boolean). As a member taking a
            // Boolean, it is chosen over Kotlin's standard apply scope function, which takes a
            // lambda.
            view.apply(applied)
        }
    }

    /**
     * This override is the view-interface apply(Boolean) on the state itself, distinct from the
     * apply(view) of each command class.
     */
    override fun apply(applied: Boolean) {
        val command = ApplyCommand(applied)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.apply(applied)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The class is named SetFilteredCommand, while both its tag and the view method it calls are
     * setIsFiltered.
     */
    inner class SetFilteredCommand(val isFiltered: Boolean) : ViewCommand<FlavorDetailsActivityView>("setIsFiltered", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setIsFiltered(isFiltered)
        }
    }

    override fun setIsFiltered(isFiltered: Boolean) {
        val command = SetFilteredCommand(isFiltered)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setIsFiltered(isFiltered)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * setSteeping records the steeping value as state kept for replay, whereas showSteepingDialog,
     * with the same Int, builds a one-shot command.
     */
    inner class SetSteepingCommand(val steeping: Int) : ViewCommand<FlavorDetailsActivityView>("setSteeping", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setSteeping(steeping)
        }
    }

    override fun setSteeping(steeping: Int) {
        val command = SetSteepingCommand(steeping)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setSteeping(steeping)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showSteepingDialog and openCategoriesDialog pass AddToEndStrategy to ViewCommand.
     */
    inner class ShowSteepingDialogCommand(val steeping: Int) : ViewCommand<FlavorDetailsActivityView>("showSteepingDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        /**
         * ShowSteepingDialogCommand passes OneExecutionStateStrategy. The dialog request is
         * applied once, to the views attached at call time or to the next one to attach, and then
         * dropped.
         */
        override fun apply(view: FlavorDetailsActivityView) {
            view.showSteepingDialog(steeping)
        }
    }

    override fun showSteepingDialog(steeping: Int) {
        val command = ShowSteepingDialogCommand(steeping)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.showSteepingDialog(steeping)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * categories is an Array, which is mutable in Kotlin, and the command keeps that same array.
     * Entries changed after the call appear in the dialog if it is later shown from the queue.
     */
    inner class OpenCategoriesDialogCommand(val categories: Array<String>) : ViewCommand<FlavorDetailsActivityView>("openCategoriesDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.openCategoriesDialog(categories)
        }
    }

    override fun openCategoriesDialog(categories: Array<String>) {
        val command = OpenCategoriesDialogCommand(categories)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.openCategoriesDialog(categories)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * setCategories keeps its array the same way but uses AddToEndStrategy. Every call's array
     * stays held and is passed to the view again on each replay.
     */
    inner class SetCategoriesCommand(val categories: Array<String>) : ViewCommand<FlavorDetailsActivityView>("setCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.setCategories(categories)
        }
    }

    override fun setCategories(categories: Array<String>) {
        val command = SetCategoriesCommand(categories)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setCategories(categories)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * retry is one-shot, unlike onNetworkConnected and onNetworkError below, which are kept for
     * replay.
     */
    inner class RetryCommand : ViewCommand<FlavorDetailsActivityView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.retry()
        }
    }

    inner class OnNetworkConnectedCommand : ViewCommand<FlavorDetailsActivityView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.onNetworkConnected()
        }
    }

    /**
     * isError is read at replay from the value captured at construction, so each replayed command
     * restores the flag its own call carried.
     */
    inner class OnNetworkErrorCommand(val isError: Boolean) :
            ViewCommand<FlavorDetailsActivityView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorDetailsActivityView) {
            view.onNetworkError(isError)
        }
    }
}
