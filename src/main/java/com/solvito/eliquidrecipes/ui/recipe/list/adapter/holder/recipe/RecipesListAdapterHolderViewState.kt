/*
 * Records each call the presenter makes on a recipe row's view as a command and forwards it to the
 * views attached at that moment. Every setter follows the same steps: build the command, pass it
 * to mViewCommands.beforeApply, which under AddToEndStrategy appends it to the replay queue, call
 * the method on each attached view, then call afterApply. When a view attaches later, the queued
 * commands are replayed through their apply methods in recorded order, so a row bound before its
 * view exists still shows all its data. The inner command classes only capture arguments and
 * repeat the call.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe

class RecipesListAdapterHolderViewState : com.arellomobile.mvp.viewstate.MvpViewState<RecipesListAdapterHolderView>(), RecipesListAdapterHolderView {

    /**
     * With no attached view the call is only queued and afterApply is skipped; the name reaches
     * the view when it attaches and the queue is replayed.
     */
    override fun setRecipeName(recipeName: String) {
        val command = SetRecipeNameCommand(recipeName)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setRecipeName(recipeName)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first argument is the tag naming the replayed method; AddToEndStrategy appends every
     * instance and never removes one, so each call to setRecipeName adds another entry.
     */
    inner class SetRecipeNameCommand(val recipeName: String) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setRecipeName",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setRecipeName(recipeName)
    }

    /**
     * This follows the same pattern as setRecipeName: the command is queued before delivery, so a
     * view attached later still receives the name.
     */
    override fun setUserName(userName: String) {
        val command = SetUserNameCommand(userName)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUserName(userName)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetUserNameCommand(val userName: String) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setUserName",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setUserName(userName)
    }

    /**
     * Score and user count share one command, so a replay always restores the pair together.
     */
    override fun setScore(score: Double, users: Int) {
        val command = SetScoreCommand(score, users)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setScore(score, users)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetScoreCommand(val score: Double, val users: Int) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setScore",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setScore(score, users)
    }

    override fun setComments(commentsCount: Int) {
        val command = SetCommentsCommand(commentsCount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setComments(commentsCount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * comments holds the count passed in as commentsCount.
     */
    inner class SetCommentsCommand(val comments: Int) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setComments",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setComments(comments)
    }

    /**
     * A null url is queued and replayed unchanged; any handling of null is left to the view.
     */
    override fun setUserAvatar(url: String?) {
        val command = SetUserAvatarCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUserAvatar(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetUserAvatarCommand(val userAvatar: String?) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setUserAvatar",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setUserAvatar(userAvatar)
    }

    /**
     * Each flavor appends its own command, so replay repeats the segments, flags included, in the
     * order the presenter sent them; for example, three flavors queue three entries.
     */
    override fun addFlavor(isFirst: Boolean, isLast: Boolean, color: Int, amount: Double, tasteUrl: String) {
        val command = AddFlavorCommand(isFirst, isLast, color, amount, tasteUrl)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.addFlavor(isFirst, isLast, color, amount, tasteUrl)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The fields mirror addFlavor's parameters one to one, so apply makes the identical call.
     */
    inner class AddFlavorCommand(val isFirst: Boolean,
                                 val isLast: Boolean,
                                 val color: Int,
                                 val amount: Double,
                                 val tasteUrl: String) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("addFlavor",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.addFlavor(isFirst, isLast, color, amount, tasteUrl)
    }

    /**
     * The presenter sends this after all addFlavor calls, and the queue keeps that order, so on
     * replay the width follows the segments.
     */
    override fun setWidthFlavorsContainer(width: Double) {
        val command = SetWidthFlavorsContainerCommand(width)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setWidthFlavorsContainer(width)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * width is the summed percentage as a Double, not a pixel size.
     */
    inner class SetWidthFlavorsContainerCommand(val width: Double) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setWidthFlavorsContainer",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setWidthFlavorsContainer(width)
    }

    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setDate(date)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * date arrives already formatted as relative text, so a replay shows the text from bind time
     * rather than a recomputed one.
     */
    inner class SetDateCommand(val date: String) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setDate",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setDate(date)
    }

    /**
     * The count and the current user's favorite flag travel together, so a replayed row never
     * shows one without the other.
     */
    override fun setFavorites(favoritesCount: Int, isFavorite: Boolean) {
        val command = SetFavoritesCommand(favoritesCount, isFavorite)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFavorites(favoritesCount, isFavorite)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetFavoritesCommand(val favoritesCount: Int, val isFavorite: Boolean) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setFavorites",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setFavorites(favoritesCount, isFavorite)
    }

    /**
     * Delivered and queued like the other setters; the command stores the boolean by value.
     */
    override fun setIsPrivate(isPrivate: Boolean) {
        val command = SetIsPrivateCommand(isPrivate)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setIsPrivate(isPrivate)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetIsPrivateCommand(val isPrivate: Boolean) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setIsPrivate",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setIsPrivate(isPrivate)
    }

    /**
     * The command keeps the array reference itself; the presenter builds a new array on every
     * bind.
     */
    override fun setCategories(categories: Array<String>) {
        val command = SetCategoriesCommand(categories)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setCategories(categories)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * apply hands the same stored array to each view it replays to.
     */
    inner class SetCategoriesCommand(val categories: Array<String>) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesListAdapterHolderView>("setCategories",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesListAdapterHolderView) = view.setCategories(categories)
    }

}
