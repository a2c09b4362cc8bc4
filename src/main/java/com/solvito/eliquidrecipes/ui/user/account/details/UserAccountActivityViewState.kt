/*
 * Implements UserAccountActivityView by turning each of its 22 calls into a ViewCommand object and
 * routing it through Moxy's MvpViewState base class. Every override follows one sequence. It
 * builds the command from the arguments and passes it to mViewCommands.beforeApply. Then, when
 * mViews is non-null and non-empty, it calls the same method on each view and passes the command
 * to mViewCommands.afterApply. Each command's apply makes that same call on one view from its
 * stored values, which is the path the base class uses when it replays commands to a view. 19
 * commands use AddToEndStrategy, two use SkipStrategy and retry uses OneExecutionStateStrategy.
 */
package com.solvito.eliquidrecipes.ui.user.account.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Score

/**
 * Records every view call as a command so it can be replayed, and forwards it to the attached views.
 */
class `UserAccountActivityView$$State` : MvpViewState<UserAccountActivityView>(), UserAccountActivityView {
    /**
     * Holds the flag passed to onLoggedOut for later replay. The tag string given to ViewCommand
     * matches the interface method name, as it does for every command in this class.
     */
    inner class OnLoggedOutCommand(val loggedOut: Boolean) :
            ViewCommand<UserAccountActivityView>("onLoggedOut", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        /**
         * Receives one view at a time and makes exactly the call the override made, using the
         * stored value. It touches no other state, so replaying it has the same effect as the
         * original call.
         */
        override fun apply(view: UserAccountActivityView) {
            view.onLoggedOut(loggedOut)
        }
    }

    /**
     * The command goes to mViewCommands.beforeApply before any view sees the call. So it is handed over even when no
     * view is attached. In that case the loop and mViewCommands.afterApply are skipped entirely.
     */
    override fun onLoggedOut(loggedOut: Boolean) {
        // A new command object is built on every call, even when the value repeats, so two
        // identical calls produce two separate commands.
        val command = OnLoggedOutCommand(loggedOut)
        // Under AddToEndStrategy this appends the command to the queue mViewCommands keeps, so a
        // view attached later receives every onLoggedOut value in call order, not only the last
        // one.
        mViewCommands.beforeApply(command)

        // A null or empty mViews skips delivery and mViewCommands.afterApply. A non-empty mViews delivers to every element in
        // iteration order, and only then passes the command to mViewCommands.afterApply.
        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onLoggedOut(loggedOut)
            }
            // This runs only after every view in mViews has received the call. Moving it above the loop
            // changes the order in which mViewCommands.afterApply and the views see the command.
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Carries the name for replay. The field is a non-null String, so a null name cannot reach a
     * view through this path.
     */
    inner class SetNameCommand(val name: String) :
            ViewCommand<UserAccountActivityView>("setName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setName(name)
        }
    }

    /**
     * Same order as onLoggedOut: mViewCommands.beforeApply first, then delivery to each view in mViews, then mViewCommands.afterApply only if mViews
     * was non-empty.
     */
    override fun setName(name: String) {
        val command = SetNameCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setName(name)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * The avatar field is nullable, matching setAvatar, so a null URI is queued and replayed as
     * null rather than dropped.
     */
    inner class SetAvatarCommand(val avatar: String?) :
            ViewCommand<UserAccountActivityView>("setAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setAvatar(avatar)
        }
    }

    /**
     * Same sequence as setName. The parameter is named avatarUri while the command field is named
     * avatar, but both hold the same value.
     */
    override fun setAvatar(avatarUri: String?) {
        val command = SetAvatarCommand(avatarUri)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setAvatar(avatarUri)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Stores the raw count. No range check happens here, so zero or negative values reach the
     * views exactly as given.
     */
    inner class SetFollowersCommand(val followerCount: Int) :
            ViewCommand<UserAccountActivityView>("setFollowers", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setFollowers(followerCount)
        }
    }

    /**
     * With AddToEndStrategy each call adds another command. For example, setFollowers(3) followed
     * by setFollowers(4) leaves both queued, so a view attached afterwards sees 3 and then 4.
     */
    override fun setFollowers(count: Int) {
        val command = SetFollowersCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFollowers(count)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * followCount is the value passed to setFollows. It is kept apart from followerCount, and each
     * has its own command class and tag.
     */
    inner class SetFollowsCommand(val followCount: Int) :
            ViewCommand<UserAccountActivityView>("setFollows", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setFollows(followCount)
        }
    }

    override fun setFollows(count: Int) {
        val command = SetFollowsCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFollows(count)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Holds the recipe total for setRecipes. setRecipesList has a separate command, so the count
     * and the list are queued and replayed independently and can disagree if only one of them is
     * called.
     */
    inner class SetRecipesCommand(val recipeCount: Int) :
            ViewCommand<UserAccountActivityView>("setRecipes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setRecipes(recipeCount)
        }
    }

    override fun setRecipes(count: Int) {
        val command = SetRecipesCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setRecipes(count)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Count counterpart of SetCommentsListCommand. As with recipes, nothing here ties the count to
     * the length of the comment list.
     */
    inner class SetCommentsCommand(val commentCount: Int) :
            ViewCommand<UserAccountActivityView>("setComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setComments(commentCount)
        }
    }

    override fun setComments(count: Int) {
        val command = SetCommentsCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setComments(count)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Count counterpart of SetScoresListCommand, kept and replayed independently of the score
     * list.
     */
    inner class SetScoresCommand(val scoreCount: Int) :
            ViewCommand<UserAccountActivityView>("setScores", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setScores(scoreCount)
        }
    }

    /**
     * The count is an Int, so the command holds a plain value. The list setters below instead hold
     * a reference to the list they were given.
     */
    override fun setScores(count: Int) {
        val command = SetScoresCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setScores(count)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * True and false are stored as separate commands. With AddToEndStrategy a replay runs through
     * every toggle in order and leaves the view on the last value given.
     */
    inner class ShowProgressBarCommand(val progressVisible: Boolean) :
            ViewCommand<UserAccountActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.showProgressBar(progressVisible)
        }
    }

    /**
     * Every visibility change becomes its own command, so true and false calls are each handed to
     * mViewCommands.beforeApply in call order.
     */
    override fun showProgressBar(isVisible: Boolean) {
        val command = ShowProgressBarCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressBar(isVisible)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * One of only two commands here that use SkipStrategy, under which mViewCommands keeps
     * nothing. A call made while mViews is empty reaches no view, either now or later.
     */
    inner class PerformSelectImageCommand :
            ViewCommand<UserAccountActivityView>("performSelectImage", com.arellomobile.mvp.viewstate.strategy.SkipStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.performSelectImage()
        }
    }

    /**
     * A one-shot action that goes through the same mViewCommands.beforeApply / afterApply path as state setters. The shown code
     * gives it no special handling.
     */
    override fun performSelectImage() {
        val command = PerformSelectImageCommand()
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.performSelectImage()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Takes no arguments but uses AddToEndStrategy, so each call is queued. A later replay repeats
     * every permission-denied call made so far.
     */
    inner class ShowPermissionDeniedCommand :
            ViewCommand<UserAccountActivityView>("showPermissionDenied", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.showPermissionDenied()
        }
    }

    override fun showPermissionDenied() {
        val command = ShowPermissionDeniedCommand()
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPermissionDenied()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Keeps the same List object it was given, and nothing here copies it. Replay therefore hands
     * views whatever that list object holds at replay time.
     */
    inner class SetRecipesListCommand(val recipes: List<Recipe>) :
            ViewCommand<UserAccountActivityView>("setRecipesList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setRecipesList(recipes)
        }
    }

    /**
     * An empty list is queued and delivered like any other, because no check here skips it.
     */
    override fun setRecipesList(recipes: List<Recipe>) {
        val command = SetRecipesListCommand(recipes)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setRecipesList(recipes)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * The tag and method name read like a query, but the call returns nothing. It only passes the
     * flag on to each view.
     */
    inner class IsMyAccountCommand(val myAccount: Boolean) :
            ViewCommand<UserAccountActivityView>("isMyAccount", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.isMyAccount(myAccount)
        }
    }

    override fun isMyAccount(myAccount: Boolean) {
        val command = IsMyAccountCommand(myAccount)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.isMyAccount(myAccount)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Holds the follow flag. As with the progress bar, each toggle is queued as a new command, and
     * replay ends on the last value given.
     */
    inner class SetFollowedCommand(val followed: Boolean) :
            ViewCommand<UserAccountActivityView>("setFollowed", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setFollowed(followed)
        }
    }

    override fun setFollowed(isFollowed: Boolean) {
        val command = SetFollowedCommand(isFollowed)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFollowed(isFollowed)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Uses SkipStrategy, like PerformSelectImageCommand. A navigation request made while no view
     * is attached is not delivered later.
     */
    inner class OpenLoginScreenCommand :
            ViewCommand<UserAccountActivityView>("openLoginScreen", com.arellomobile.mvp.viewstate.strategy.SkipStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.openLoginScreen()
        }
    }

    /**
     * Navigation is also a command. It is handed to mViewCommands.beforeApply before delivery, like every other method
     * here.
     */
    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openLoginScreen()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Stores the Long id as given, with no check for zero or negative values.
     */
    inner class SetUserIdCommand(val userId: Long) :
            ViewCommand<UserAccountActivityView>("setUserId", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setUserId(userId)
        }
    }

    /**
     * Same sequence as the other setters. The id passes through unchanged to each view in mViews.
     */
    override fun setUserId(userId: Long) {
        val command = SetUserIdCommand(userId)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUserId(userId)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Follows the same reference-holding rule as SetRecipesListCommand: the stored list is the
     * caller's object.
     */
    inner class SetCommentsListCommand(val comments: List<Comment>) :
            ViewCommand<UserAccountActivityView>("setCommentsList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setCommentsList(comments)
        }
    }

    /**
     * An empty comment list is queued and forwarded like a non-empty one.
     */
    override fun setCommentsList(comments: List<Comment>) {
        val command = SetCommentsListCommand(comments)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setCommentsList(comments)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Holds the caller's score list by reference for replay, like the other two list commands.
     */
    inner class SetScoresListCommand(val scores: List<Score>) :
            ViewCommand<UserAccountActivityView>("setScoresList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.setScoresList(scores)
        }
    }

    override fun setScoresList(scores: List<Score>) {
        val command = SetScoresListCommand(scores)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setScoresList(scores)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Like ShowPermissionDeniedCommand, it has no payload and uses AddToEndStrategy, so repeated
     * errors each stay queued.
     */
    inner class ShowImagePickerErrorCommand :
            ViewCommand<UserAccountActivityView>("showImagePickerError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.showImagePickerError()
        }
    }

    override fun showImagePickerError() {
        val command = ShowImagePickerErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showImagePickerError()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Backs the onNetworkError call inherited from NetworkListener. The stored flag is whatever
     * the caller passed, true or false.
     */
    inner class OnNetworkErrorCommand(val networkError: Boolean) :
            ViewCommand<UserAccountActivityView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.onNetworkError(networkError)
        }
    }

    /**
     * The boolean is forwarded as is, so both the error and no-error states go through mViewCommands.beforeApply.
     */
    override fun onNetworkError(isNetworkError: Boolean) {
        val command = OnNetworkErrorCommand(isNetworkError)
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkError(isNetworkError)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * The only command here that uses OneExecutionStateStrategy. mViewCommands queues it in
     * beforeApply and drops it in afterApply, so it stays pending only while no view receives it,
     * then reaches the next view once.
     */
    inner class RetryCommand :
            ViewCommand<UserAccountActivityView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.retry()
        }
    }

    /**
     * afterApply runs only when mViews is non-empty, so on a call with no attached view the
     * removal step is skipped. That is what leaves the retry command pending.
     */
    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.retry()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Uses AddToEndStrategy. Connected events therefore pile up in the same queue as the
     * onNetworkError commands and replay interleaved with them in call order.
     */
    inner class OnNetworkConnectedCommand :
            ViewCommand<UserAccountActivityView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: UserAccountActivityView) {
            view.onNetworkConnected()
        }
    }

    /**
     * Like every method in this class, delivery reaches only views present in mViews at the moment of
     * the call.
     */
    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        // No arguments are stored, so every queued copy is identical, and a replay repeats the
        // call once for each time it was made.
        mViewCommands.beforeApply(command)

        if (mViews !== null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkConnected()
            }
            mViewCommands.afterApply(command)
            return
        }
    }
}
