package com.solvito.eliquidrecipes.ui.user.account.details

import com.arellomobile.mvp.b.a_2
import com.arellomobile.mvp.b.b_2
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Score

/**
 * Records every view call as a command so it can be replayed, and forwards it to the attached views.
 */
class `UserAccountActivityView$$State` : a_2<UserAccountActivityView>(), UserAccountActivityView {
    /**
     * The flag is captured when the command is built, so a later replay passes the same value, not
     * the current one.
     */
    inner class OnLoggedOutCommand(val loggedOut: Boolean) :
            b_2<UserAccountActivityView>("onLoggedOut", com.arellomobile.mvp.b.a.a_2::class.java) {

        /**
         * Replay entry point: calls the matching view method with the stored argument only.
         */
        override fun a(view: UserAccountActivityView) {
            view.onLoggedOut(loggedOut)
        }
    }

    /**
     * The command goes to a.a before any view sees the call. So it is handed over even when no
     * view is attached. In that case the loop and a.b are skipped entirely.
     */
    override fun onLoggedOut(loggedOut: Boolean) {
        val command = OnLoggedOutCommand(loggedOut)
        a.a(command)

        // A null or empty b skips delivery and a.b. A non-empty b delivers to every element in
        // iteration order, and only then passes the command to a.b.
        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.onLoggedOut(loggedOut)
            }
            // This runs only after every view in b has received the call. Moving it above the loop
            // changes the order in which a.b and the views see the command.
            a.b(command)
            // This return is the last statement either way, so removing it does not change
            // behaviour.
            return
        }
    }

    inner class SetNameCommand(val name: String) :
            b_2<UserAccountActivityView>("setName", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setName(name)
        }
    }

    /**
     * Same order as onLoggedOut: a.a first, then delivery to each view in b, then a.b only if b
     * was non-empty.
     */
    override fun setName(name: String) {
        val command = SetNameCommand(name)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setName(name)
            }
            a.b(command)
            return
        }
    }

    /**
     * The stored property is named avatar, but it holds the avatarUri string passed to setAvatar.
     */
    inner class SetAvatarCommand(val avatar: String) :
            b_2<UserAccountActivityView>("setAvatar", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setAvatar(avatar)
        }
    }

    override fun setAvatar(avatarUri: String) {
        val command = SetAvatarCommand(avatarUri)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setAvatar(avatarUri)
            }
            a.b(command)
            return
        }
    }

    inner class SetFollowersCommand(val followerCount: Int) :
            b_2<UserAccountActivityView>("setFollowers", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setFollowers(followerCount)
        }
    }

    /**
     * Counts are forwarded as given. Zero or negative values are not checked here.
     */
    override fun setFollowers(count: Int) {
        val command = SetFollowersCommand(count)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setFollowers(count)
            }
            a.b(command)
            return
        }
    }

    inner class SetFollowsCommand(val followCount: Int) :
            b_2<UserAccountActivityView>("setFollows", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setFollows(followCount)
        }
    }

    override fun setFollows(count: Int) {
        val command = SetFollowsCommand(count)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setFollows(count)
            }
            a.b(command)
            return
        }
    }

    inner class SetRecipesCommand(val recipeCount: Int) :
            b_2<UserAccountActivityView>("setRecipes", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setRecipes(recipeCount)
        }
    }

    override fun setRecipes(count: Int) {
        val command = SetRecipesCommand(count)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setRecipes(count)
            }
            a.b(command)
            return
        }
    }

    inner class SetCommentsCommand(val commentCount: Int) :
            b_2<UserAccountActivityView>("setComments", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setComments(commentCount)
        }
    }

    override fun setComments(count: Int) {
        val command = SetCommentsCommand(count)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setComments(count)
            }
            a.b(command)
            return
        }
    }

    inner class SetScoresCommand(val scoreCount: Int) :
            b_2<UserAccountActivityView>("setScores", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setScores(scoreCount)
        }
    }

    override fun setScores(count: Int) {
        val command = SetScoresCommand(count)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setScores(count)
            }
            a.b(command)
            return
        }
    }

    inner class ShowProgressBarCommand(val progressVisible: Boolean) :
            b_2<UserAccountActivityView>("showProgressBar", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.showProgressBar(progressVisible)
        }
    }

    /**
     * Every visibility change becomes its own command, so true and false calls are each handed to
     * a.a in call order.
     */
    override fun showProgressBar(isVisible: Boolean) {
        val command = ShowProgressBarCommand(isVisible)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.showProgressBar(isVisible)
            }
            a.b(command)
            return
        }
    }

    /**
     * This command carries no argument. Replaying it repeats the action itself, with no state
     * value attached.
     */
    inner class PerformSelectImageCommand :
            b_2<UserAccountActivityView>("performSelectImage", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.performSelectImage()
        }
    }

    /**
     * A one-shot action that goes through the same a.a / a.b path as state setters. The shown code
     * gives it no special handling.
     */
    override fun performSelectImage() {
        val command = PerformSelectImageCommand()
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.performSelectImage()
            }
            a.b(command)
            return
        }
    }

    inner class ShowPermissionDeniedCommand :
            b_2<UserAccountActivityView>("showPermissionDenied", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.showPermissionDenied()
        }
    }

    /**
     * Like performSelectImage, this carries no data and uses the same record-then-deliver order.
     */
    override fun showPermissionDenied() {
        val command = ShowPermissionDeniedCommand()
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.showPermissionDenied()
            }
            a.b(command)
            return
        }
    }

    inner class SetRecipesListCommand(val recipes: List<Recipe>) :
            b_2<UserAccountActivityView>("setRecipesList", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setRecipesList(recipes)
        }
    }

    /**
     * The command keeps the list reference it was given. Replay passes that same reference, so
     * later changes to the list made by the caller are visible on replay.
     */
    override fun setRecipesList(recipes: List<Recipe>) {
        val command = SetRecipesListCommand(recipes)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setRecipesList(recipes)
            }
            a.b(command)
            return
        }
    }

    inner class IsMyAccountCommand(val myAccount: Boolean) :
            b_2<UserAccountActivityView>("isMyAccount", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.isMyAccount(myAccount)
        }
    }

    /**
     * The parameter name differs from the interface's isMyAccount, but Kotlin overrides match by
     * position, so this still implements it.
     */
    override fun isMyAccount(myAccount: Boolean) {
        val command = IsMyAccountCommand(myAccount)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.isMyAccount(myAccount)
            }
            a.b(command)
            return
        }
    }

    inner class SetFollowedCommand(val followed: Boolean) :
            b_2<UserAccountActivityView>("setFollowed", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setFollowed(followed)
        }
    }

    /**
     * Follow state uses the same pattern. The stored flag is the one given at call time.
     */
    override fun setFollowed(isFollowed: Boolean) {
        val command = SetFollowedCommand(isFollowed)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setFollowed(isFollowed)
            }
            a.b(command)
            return
        }
    }

    inner class OpenLoginScreenCommand :
            b_2<UserAccountActivityView>("openLoginScreen", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.openLoginScreen()
        }
    }

    /**
     * Navigation is also a command. It is handed to a.a before delivery, like every other method
     * here.
     */
    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.openLoginScreen()
            }
            a.b(command)
            return
        }
    }

    inner class SetUserIdCommand(val userId: Long) :
            b_2<UserAccountActivityView>("setUserId", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setUserId(userId)
        }
    }

    /**
     * The id is a Long and is stored unchanged. No range check is made here.
     */
    override fun setUserId(userId: Long) {
        val command = SetUserIdCommand(userId)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setUserId(userId)
            }
            a.b(command)
            return
        }
    }

    inner class SetCommentsListCommand(val comments: List<Comment>) :
            b_2<UserAccountActivityView>("setCommentsList", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setCommentsList(comments)
        }
    }

    /**
     * Same reference handling as setRecipesList: the comments list is stored as given.
     */
    override fun setCommentsList(comments: List<Comment>) {
        val command = SetCommentsListCommand(comments)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setCommentsList(comments)
            }
            a.b(command)
            return
        }
    }

    inner class SetScoresListCommand(val scores: List<Score>) :
            b_2<UserAccountActivityView>("setScoresList", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.setScoresList(scores)
        }
    }

    /**
     * Same reference handling as setRecipesList: the scores list is stored as given.
     */
    override fun setScoresList(scores: List<Score>) {
        val command = SetScoresListCommand(scores)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.setScoresList(scores)
            }
            a.b(command)
            return
        }
    }

    inner class ShowImagePickerErrorCommand :
            b_2<UserAccountActivityView>("showImagePickerError", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.showImagePickerError()
        }
    }

    override fun showImagePickerError() {
        val command = ShowImagePickerErrorCommand()
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.showImagePickerError()
            }
            a.b(command)
            return
        }
    }

    /**
     * This and the next two commands implement the NetworkListener methods inherited by
     * UserAccountActivityView.
     */
    inner class OnNetworkErrorCommand(val networkError: Boolean) :
            b_2<UserAccountActivityView>("onNetworkError", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.onNetworkError(networkError)
        }
    }

    /**
     * The boolean is forwarded as is, so both the error and no-error states go through a.a.
     */
    override fun onNetworkError(isNetworkError: Boolean) {
        val command = OnNetworkErrorCommand(isNetworkError)
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.onNetworkError(isNetworkError)
            }
            a.b(command)
            return
        }
    }

    inner class RetryCommand :
            b_2<UserAccountActivityView>("retry", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.retry()
        }
    }

    /**
     * retry goes through the same record-then-deliver path. A caller that invokes it repeatedly
     * produces one command per call.
     */
    override fun retry() {
        val command = RetryCommand()
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.retry()
            }
            a.b(command)
            return
        }
    }

    inner class OnNetworkConnectedCommand :
            b_2<UserAccountActivityView>("onNetworkConnected", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: UserAccountActivityView) {
            view.onNetworkConnected()
        }
    }

    /**
     * Like every method in this class, delivery reaches only views present in b at the moment of
     * the call.
     */
    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        a.a(command)

        if (b !== null && !b.isEmpty()) {
            for (view in b) {
                view.onNetworkConnected()
            }
            a.b(command)
            return
        }
    }
}
