/*
 * Wraps each call made on the recipe-details view in a small command object and passes it through
 * the shared command queue, mViewCommands, before and after handing it to the views in mViews.
 * Both fields come from MvpViewState and are shared by every method here. The strategy class named
 * in each command's constructor decides whether the queue keeps the command for later replay or
 * drops it once it has run. When no view is attached, a call is only queued, and it reaches a view
 * later through the queue.
 */
package com.solvito.eliquidrecipes.ui.recipe.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.amount.BaseAmount
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.amount.Ratio
import com.solvito.eliquidrecipes.amount.RatioDouble

/**
 * Records each command, then forwards it to any attached views. Navigation, dialogs, messages and
 * retry run once (OneExecutionStateStrategy); every other command is kept and replayed.
 */
class `RecipeDetailsActivityView$$State` : MvpViewState<RecipeDetailsActivityView>(), RecipeDetailsActivityView {

    /**
     * Every forwarding method below repeats these four steps, so a change to one of them usually
     * belongs in all of them. close is a one-execution command: it is queued once and removed from
     * the queue only after some view has run it.
     */
    override fun close() {
        // A fresh command is built for every call, so each call gets its own queue entry, even
        // when the arguments repeat an earlier call.
        val command = CloseCommand()
        // The queue sees the command before any view does. This keeps the history in call order,
        // even when a view's handler calls back into this state while the loop below is running.
        mViewCommands.beforeApply(command)
        // With mViews null or empty, both the loop and afterApply are skipped, so the command only
        // stays queued. For close, this means the screen closes when a view next receives the
        // queued commands.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            // This line is reached only after at least one view has run the command. For
            // one-execution commands, this is where the queue drops the entry so that it does not
            // run again.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEnd, so each call appends an entry. For example, showProgress(true) and then
     * showProgress(false) with no view attached leaves both entries queued. On replay the view
     * gets true, then false, and ends with progress hidden.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This state is kept in the history, so a view that receives the queue later still gets it, in
     * call order with the other kept commands.
     */
    override fun showRecipeNotFound() {
        val command = ShowRecipeNotFoundCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRecipeNotFound()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every toggle is kept. On replay, each recorded value is applied in turn, so the view ends at
     * the last value passed.
     */
    override fun setAutoPresetChecked(checked: Boolean) {
        val command = SetAutoPresetCheckedCommand(checked)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setAutoPresetChecked(checked)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept like the preset toggle above. The two checkbox states are recorded independently, and
     * their relative order in the queue follows the order of the calls.
     */
    override fun setAutoNormalizerChecked(checked: Boolean) {
        val command = SetAutoNormalizerCheckedCommand(checked)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setAutoNormalizerChecked(checked)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Availability calls are appended and never merged. Calling this ten times with the same value
     * leaves ten entries, and all of them replay.
     */
    override fun setPresetAvailable(available: Boolean) {
        val command = SetPresetAvailableCommand(available)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPresetAvailable(available)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Recorded separately from setAutoNormalizerChecked, so a replay sets availability and the
     * checked state in whatever order they were originally called.
     */
    override fun setNormalizerAvailable(available: Boolean) {
        val command = SetNormalizerAvailableCommand(available)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setNormalizerAvailable(available)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each of the three unit setters records its own entries. Replay follows the call order across
     * all three setters, not grouped by unit.
     */
    override fun setUnitMlVisible(visible: Boolean) {
        val command = SetUnitMlVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUnitMlVisible(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same handling as the ml setter: kept, appended, and replayed in order with the other unit
     * calls.
     */
    override fun setUnitGVisible(visible: Boolean) {
        val command = SetUnitGVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUnitGVisible(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept like the other two unit setters. For example, setUnitDropsVisible(false) followed by
     * setUnitDropsVisible(true) replays both and ends visible.
     */
    override fun setUnitDropsVisible(visible: Boolean) {
        val command = SetUnitDropsVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUnitDropsVisible(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the same BooleanArray the caller passed, and nothing here copies it. Any
     * change made to that array after the call appears when the command is replayed.
     */
    override fun setUnitFlags(flags: BooleanArray) {
        val command = SetUnitFlagsCommand(flags)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUnitFlags(flags)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The three values travel in one command, so a replay cannot mix one call's id with another
     * call's name. A null avatarUrl is stored and forwarded unchanged.
     */
    override fun showAuthor(id: Long, name: String, avatarUrl: String?) {
        val command = ShowAuthorCommand(id, name, avatarUrl)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAuthor(id, name, avatarUrl)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The date arrives already as text. This layer forwards it without parsing, both now and on
     * replay.
     */
    override fun showCreatedDate(date: String) {
        val command = ShowCreatedDateCommand(date)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCreatedDate(date)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The name is kept, so a later view gets it on replay. Repeated calls stack up, and the last
     * one applied wins.
     */
    override fun showRecipeName(name: String) {
        val command = ShowRecipeNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRecipeName(name)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Days are forwarded as the Int given, with no range check at this layer. Zero or negative
     * values pass through unchanged.
     */
    override fun showSteeping(days: Int) {
        val command = ShowSteepingCommand(days)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSteeping(days)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * note and translated are captured together, so a replay always pairs a note with the flag
     * from the same call.
     */
    override fun showNote(note: String, translated: Boolean) {
        val command = ShowNoteCommand(note, translated)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNote(note, translated)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * count and saved are captured together in one command, so a replay can never pair them from
     * different calls.
     */
    override fun showFavorites(count: Int, saved: Boolean) {
        val command = ShowFavoritesCommand(count, saved)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFavorites(count, saved)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept and replayed, so the editable state is restored on a view that receives the queue
     * later.
     */
    override fun setEditable(editable: Boolean) {
        val command = SetEditableCommand(editable)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setEditable(editable)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Login state is kept. Because the two login hints further down are separate kept commands,
     * their order relative to this call is preserved on replay.
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        val command = SetLoggedInCommand(loggedIn)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setLoggedIn(loggedIn)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command stores the caller's array reference, not a copy. Any later change to that
     * array's elements shows up when the command is replayed.
     */
    override fun showCategories(categories: Array<String>) {
        val command = ShowCategoriesCommand(categories)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCategories(categories)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null url is accepted and forwarded as null, both immediately and on replay.
     */
    override fun showUserAvatar(url: String?) {
        val command = ShowUserAvatarCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showUserAvatar(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This call takes no arguments yet is kept. Each call adds one more entry, and every one of
     * those entries runs again on replay.
     */
    override fun setupActions() {
        val command = SetupActionsCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setupActions()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept, so a view that receives the queue later replays showContent at its place in call
     * order, after any showProgress or showRecipeNotFound entries queued before it.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showContent()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The amount is forwarded as given. Like the other kept setters, each call adds an entry, and
     * the last replayed value wins.
     */
    override fun showMixAmount(amount: Int) {
        val command = ShowMixAmountCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMixAmount(amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * All five values travel in one command and are forwarded exactly as given. Nothing here
     * checks that they add up to any total.
     */
    override fun showComposition(water: Double, pg: Double, vg: Double, flavors: Double, nicotine: Double) {
        val command = ShowCompositionCommand(water, pg, vg, flavors, nicotine)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showComposition(water, pg, vg, flavors, nicotine)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This is the Ratio overload. Its command stores a Ratio, so a replay calls this overload and
     * not the RatioDouble one.
     */
    override fun showRatio(ratio: Ratio) {
        val command = ShowRatioCommand(ratio)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRatio(ratio)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This second overload uses ShowRatio1Command, because two nested classes cannot share a name.
     * The tag string is still showRatio, so the command class, not the tag, decides which overload
     * a replay calls.
     */
    override fun showRatio(ratio: RatioDouble) {
        val command = ShowRatio1Command(ratio)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRatio(ratio)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The BaseAmount reference is stored as passed. This and the next six amount methods work the
     * same way, each through its own kept command.
     */
    override fun showTotal(total: BaseAmount) {
        val command = ShowTotalCommand(total)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTotal(total)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept independently of showTotal, so a replay restores both values in the order they were
     * set.
     */
    override fun showBaseTotal(base: BaseAmount) {
        val command = ShowBaseTotalCommand(base)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showBaseTotal(base)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The flavour total is a single BaseAmount. The per-flavour list goes through showFlavors
     * further down as a separate entry.
     */
    override fun showFlavorsTotal(flavors: BaseAmount) {
        val command = ShowFlavorsTotalCommand(flavors)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFlavorsTotal(flavors)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * strength and ratio are already text, and amount is a BaseAmount. All three are captured
     * together and replayed as one call.
     */
    override fun showNicotine(strength: String, ratio: String, amount: BaseAmount) {
        val command = ShowNicotineCommand(strength, ratio, amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNicotine(strength, ratio, amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept, so a replay restores the PG amount at its place in call order.
     */
    override fun showPg(amount: BaseAmount) {
        val command = ShowPgCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPg(amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Handled the same way as showPg; the two amounts are recorded as separate entries.
     */
    override fun showVg(amount: BaseAmount) {
        val command = ShowVgCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showVg(amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept, so a replay restores the water amount at its place in call order.
     */
    override fun showWater(amount: BaseAmount) {
        val command = ShowWaterCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showWater(amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the list reference it was given. Its contents at replay time, not at call
     * time, are what the view receives.
     */
    override fun showFlavors(flavors: List<FlavorAmount>) {
        val command = ShowFlavorsCommand(flavors)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFlavors(flavors)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * pg and vg are recorded together, so a replay never pairs values from different calls.
     */
    override fun showMixingAmounts(pg: Double, vg: Double) {
        val command = ShowMixingAmountsCommand(pg, vg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMixingAmounts(pg, vg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The percentage is forwarded as the Double given, with no range check here.
     */
    override fun showMixingPercentage(percent: Double) {
        val command = ShowMixingPercentageCommand(percent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMixingPercentage(percent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This BaseAmount is held by reference in the kept command and replayed as passed.
     */
    override fun showMixingBase(base: BaseAmount) {
        val command = ShowMixingBaseCommand(base)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMixingBase(base)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The ml value is forwarded unchanged. Each call appends an entry, and the last replayed value
     * is what the view ends with.
     */
    override fun showFinishedAmount(ml: Double) {
        val command = ShowFinishedAmountCommand(ml)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFinishedAmount(ml)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The mode flag is kept. Replaying it restores one-shot mode on a view that receives the queue
     * later.
     */
    override fun setOneShotMode(enabled: Boolean) {
        val command = SetOneShotModeCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setOneShotMode(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike setOneShotMode, this dialog is one-execution. With no view attached it waits in the
     * queue, then opens once and is dropped.
     */
    override fun showOneShotAmountDialog(amount: String) {
        val command = ShowOneShotAmountDialogCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showOneShotAmountDialog(amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The link id is kept. Each call adds an entry, and all of them replay in order.
     */
    override fun showBaseRecipeLink(id: Long) {
        val command = ShowBaseRecipeLinkCommand(id)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showBaseRecipeLink(id)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This hint is kept separately from the comments hint below, so each hint's last value is
     * restored on replay.
     */
    override fun showScoreLoginHint(show: Boolean) {
        val command = ShowScoreLoginHintCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showScoreLoginHint(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * average, own and count are captured together, so the three values always replay as one
     * consistent set.
     */
    override fun setScore(average: Double, own: Int, count: Int) {
        val command = SetScoreCommand(average, own, count)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setScore(average, own, count)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * resId and count are forwarded as given. This layer does not resolve the resource.
     */
    override fun setCommentsLabel(resId: Int, count: Int) {
        val command = SetCommentsLabelCommand(resId, count)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setCommentsLabel(resId, count)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept independently of showScoreLoginHint, so each hint replays its own history.
     */
    override fun showCommentsLoginHint(show: Boolean) {
        val command = ShowCommentsLoginHintCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCommentsLoginHint(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution: the login prompt runs once on an attached view, or waits in the queue and
     * runs when a view next receives it, then is dropped.
     */
    override fun showLoginRequired() {
        val command = ShowLoginRequiredCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoginRequired()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation is one-execution, so it happens once and does not run again after the queue has
     * dropped it.
     */
    override fun openComments(id: Long) {
        val command = OpenCommentsCommand(id)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openComments(id)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This command works the same way as openComments: it is queued, run on a view once, and then
     * dropped.
     */
    override fun openAddComment(id: Long) {
        val command = OpenAddCommentCommand(id)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openAddComment(id)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * id and mode are captured together, so a delayed run uses the values from this call.
     */
    override fun openRecipeEditor(id: Long, mode: Int) {
        val command = OpenRecipeEditorCommand(id, mode)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openRecipeEditor(id, mode)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike most action calls nearby, this one is kept, so the button's enabled state is restored
     * on replay.
     */
    override fun setLibraryButtonEnabled(enabled: Boolean) {
        val command = SetLibraryButtonEnabledCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setLibraryButtonEnabled(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution: image preparation starts once per call and is not started again from the
     * queue once some view has run it.
     */
    override fun prepareShareImage(id: Long) {
        val command = PrepareShareImageCommand(id)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.prepareShareImage(id)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The permission message is shown once and then dropped from the queue.
     */
    override fun showPermissionDenied() {
        val command = ShowPermissionDeniedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPermissionDenied()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The dialog receives the value given here. Being one-execution, it opens once and does not
     * reopen from the queue.
     */
    override fun showDropsPerMlDialog(dropsPerMl: Int) {
        val command = ShowDropsPerMlDialogCommand(dropsPerMl)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDropsPerMlDialog(dropsPerMl)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This is an amount dialog handled the same way: queued until a view can run it, run once,
     * then dropped.
     */
    override fun showAmountDialog(amount: Int) {
        val command = ShowAmountDialogCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAmountDialog(amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The confirmation opens once. This state does not wait for, record or replay the user's
     * answer.
     */
    override fun showDeleteConfirm() {
        val command = ShowDeleteConfirmCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDeleteConfirm()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This command follows the same one-execution rule as the delete confirmation above.
     */
    override fun showTrashConfirm() {
        val command = ShowTrashConfirmCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTrashConfirm()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The notice is shown once. A view that receives the queue after this command has run does not
     * see it again.
     */
    override fun showAddedToStash() {
        val command = ShowAddedToStashCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAddedToStash()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The error message is shown once and then dropped.
     */
    override fun showTranslationError() {
        val command = ShowTranslationErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTranslationError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both network callbacks are kept. For example, error(true), connected, error(false) all
     * replay in order, so the view ends on the last error, with retryEnabled false.
     */
    override fun onNetworkError(retryEnabled: Boolean) {
        val command = OnNetworkErrorCommand(retryEnabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkError(retryEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept alongside onNetworkError, so their replay order always matches the order of the calls.
     */
    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkConnected()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike the network callbacks it follows, retry is one-execution. It runs once and is then
     * dropped, so replay never triggers it again.
     */
    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.retry()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command pairs a tag string, which here matches the method name, with a strategy class.
     * apply calls the same view method with the captured arguments. Being inner, each command
     * holds a reference to this state.
     */
    inner class CloseCommand : ViewCommand<RecipeDetailsActivityView>("close", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.close()
        }
    }

    /**
     * This command is kept. Its show value is fixed when it is built and reused on every replay.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<RecipeDetailsActivityView>("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showProgress(show)
        }
    }

    inner class ShowRecipeNotFoundCommand : ViewCommand<RecipeDetailsActivityView>("showRecipeNotFound", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showRecipeNotFound()
        }
    }

    inner class SetAutoPresetCheckedCommand(val checked: Boolean) : ViewCommand<RecipeDetailsActivityView>("setAutoPresetChecked", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setAutoPresetChecked(checked)
        }
    }

    inner class SetAutoNormalizerCheckedCommand(val checked: Boolean) : ViewCommand<RecipeDetailsActivityView>("setAutoNormalizerChecked", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setAutoNormalizerChecked(checked)
        }
    }

    inner class SetPresetAvailableCommand(val available: Boolean) : ViewCommand<RecipeDetailsActivityView>("setPresetAvailable", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setPresetAvailable(available)
        }
    }

    inner class SetNormalizerAvailableCommand(val available: Boolean) : ViewCommand<RecipeDetailsActivityView>("setNormalizerAvailable", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setNormalizerAvailable(available)
        }
    }

    inner class SetUnitMlVisibleCommand(val visible: Boolean) : ViewCommand<RecipeDetailsActivityView>("setUnitMlVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setUnitMlVisible(visible)
        }
    }

    inner class SetUnitGVisibleCommand(val visible: Boolean) : ViewCommand<RecipeDetailsActivityView>("setUnitGVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setUnitGVisible(visible)
        }
    }

    inner class SetUnitDropsVisibleCommand(val visible: Boolean) : ViewCommand<RecipeDetailsActivityView>("setUnitDropsVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setUnitDropsVisible(visible)
        }
    }

    /**
     * This command stores the array reference itself, so the flags it applies are the array's
     * contents at the moment apply runs.
     */
    inner class SetUnitFlagsCommand(val flags: BooleanArray) : ViewCommand<RecipeDetailsActivityView>("setUnitFlags", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setUnitFlags(flags)
        }
    }

    /**
     * avatarUrl stays nullable here, and apply passes it through untouched.
     */
    inner class ShowAuthorCommand(val id: Long, val name: String, val avatarUrl: String?) : ViewCommand<RecipeDetailsActivityView>("showAuthor", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showAuthor(id, name, avatarUrl)
        }
    }

    inner class ShowCreatedDateCommand(val date: String) : ViewCommand<RecipeDetailsActivityView>("showCreatedDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showCreatedDate(date)
        }
    }

    inner class ShowRecipeNameCommand(val name: String) : ViewCommand<RecipeDetailsActivityView>("showRecipeName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showRecipeName(name)
        }
    }

    inner class ShowSteepingCommand(val days: Int) : ViewCommand<RecipeDetailsActivityView>("showSteeping", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showSteeping(days)
        }
    }

    inner class ShowNoteCommand(val note: String, val translated: Boolean) : ViewCommand<RecipeDetailsActivityView>("showNote", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showNote(note, translated)
        }
    }

    inner class ShowFavoritesCommand(val count: Int, val saved: Boolean) : ViewCommand<RecipeDetailsActivityView>("showFavorites", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showFavorites(count, saved)
        }
    }

    inner class SetEditableCommand(val editable: Boolean) : ViewCommand<RecipeDetailsActivityView>("setEditable", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setEditable(editable)
        }
    }

    inner class SetLoggedInCommand(val loggedIn: Boolean) : ViewCommand<RecipeDetailsActivityView>("setLoggedIn", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setLoggedIn(loggedIn)
        }
    }

    /**
     * The array is captured by reference, as with the unit flags.
     */
    inner class ShowCategoriesCommand(val categories: Array<String>) : ViewCommand<RecipeDetailsActivityView>("showCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showCategories(categories)
        }
    }

    inner class ShowUserAvatarCommand(val url: String?) : ViewCommand<RecipeDetailsActivityView>("showUserAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showUserAvatar(url)
        }
    }

    inner class SetupActionsCommand : ViewCommand<RecipeDetailsActivityView>("setupActions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setupActions()
        }
    }

    inner class ShowContentCommand : ViewCommand<RecipeDetailsActivityView>("showContent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showContent()
        }
    }

    inner class ShowMixAmountCommand(val amount: Int) : ViewCommand<RecipeDetailsActivityView>("showMixAmount", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showMixAmount(amount)
        }
    }

    inner class ShowCompositionCommand(val water: Double, val pg: Double, val vg: Double, val flavors: Double, val nicotine: Double) : ViewCommand<RecipeDetailsActivityView>("showComposition", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showComposition(water, pg, vg, flavors, nicotine)
        }
    }

    /**
     * This command and ShowRatio1Command share the tag showRatio. Each class calls the overload
     * that matches its field type.
     */
    inner class ShowRatioCommand(val ratio: Ratio) : ViewCommand<RecipeDetailsActivityView>("showRatio", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showRatio(ratio)
        }
    }

    /**
     * The RatioDouble field makes apply resolve to the RatioDouble overload of showRatio.
     */
    inner class ShowRatio1Command(val ratio: RatioDouble) : ViewCommand<RecipeDetailsActivityView>("showRatio", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showRatio(ratio)
        }
    }

    inner class ShowTotalCommand(val total: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showTotal", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showTotal(total)
        }
    }

    inner class ShowBaseTotalCommand(val base: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showBaseTotal", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showBaseTotal(base)
        }
    }

    inner class ShowFlavorsTotalCommand(val flavors: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showFlavorsTotal", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showFlavorsTotal(flavors)
        }
    }

    inner class ShowNicotineCommand(val strength: String, val ratio: String, val amount: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showNicotine", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showNicotine(strength, ratio, amount)
        }
    }

    inner class ShowPgCommand(val amount: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showPg", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showPg(amount)
        }
    }

    inner class ShowVgCommand(val amount: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showVg", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showVg(amount)
        }
    }

    inner class ShowWaterCommand(val amount: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showWater", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showWater(amount)
        }
    }

    /**
     * The list is held as passed, so apply hands the view whatever the list contains when apply
     * runs.
     */
    inner class ShowFlavorsCommand(val flavors: List<FlavorAmount>) : ViewCommand<RecipeDetailsActivityView>("showFlavors", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showFlavors(flavors)
        }
    }

    inner class ShowMixingAmountsCommand(val pg: Double, val vg: Double) : ViewCommand<RecipeDetailsActivityView>("showMixingAmounts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showMixingAmounts(pg, vg)
        }
    }

    inner class ShowMixingPercentageCommand(val percent: Double) : ViewCommand<RecipeDetailsActivityView>("showMixingPercentage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showMixingPercentage(percent)
        }
    }

    inner class ShowMixingBaseCommand(val base: BaseAmount) : ViewCommand<RecipeDetailsActivityView>("showMixingBase", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showMixingBase(base)
        }
    }

    inner class ShowFinishedAmountCommand(val ml: Double) : ViewCommand<RecipeDetailsActivityView>("showFinishedAmount", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showFinishedAmount(ml)
        }
    }

    inner class SetOneShotModeCommand(val enabled: Boolean) : ViewCommand<RecipeDetailsActivityView>("setOneShotMode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setOneShotMode(enabled)
        }
    }

    /**
     * This is one of the one-execution commands. The queue drops it after its first run on an
     * attached view.
     */
    inner class ShowOneShotAmountDialogCommand(val amount: String) : ViewCommand<RecipeDetailsActivityView>("showOneShotAmountDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showOneShotAmountDialog(amount)
        }
    }

    inner class ShowBaseRecipeLinkCommand(val id: Long) : ViewCommand<RecipeDetailsActivityView>("showBaseRecipeLink", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showBaseRecipeLink(id)
        }
    }

    inner class ShowScoreLoginHintCommand(val show: Boolean) : ViewCommand<RecipeDetailsActivityView>("showScoreLoginHint", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showScoreLoginHint(show)
        }
    }

    inner class SetScoreCommand(val average: Double, val own: Int, val count: Int) : ViewCommand<RecipeDetailsActivityView>("setScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setScore(average, own, count)
        }
    }

    inner class SetCommentsLabelCommand(val resId: Int, val count: Int) : ViewCommand<RecipeDetailsActivityView>("setCommentsLabel", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setCommentsLabel(resId, count)
        }
    }

    inner class ShowCommentsLoginHintCommand(val show: Boolean) : ViewCommand<RecipeDetailsActivityView>("showCommentsLoginHint", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showCommentsLoginHint(show)
        }
    }

    /**
     * The login prompt is one-execution, so it is never replayed once it has run.
     */
    inner class ShowLoginRequiredCommand : ViewCommand<RecipeDetailsActivityView>("showLoginRequired", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showLoginRequired()
        }
    }

    inner class OpenCommentsCommand(val id: Long) : ViewCommand<RecipeDetailsActivityView>("openComments", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.openComments(id)
        }
    }

    inner class OpenAddCommentCommand(val id: Long) : ViewCommand<RecipeDetailsActivityView>("openAddComment", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.openAddComment(id)
        }
    }

    /**
     * apply passes both the id and the mode captured at call time.
     */
    inner class OpenRecipeEditorCommand(val id: Long, val mode: Int) : ViewCommand<RecipeDetailsActivityView>("openRecipeEditor", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.openRecipeEditor(id, mode)
        }
    }

    inner class SetLibraryButtonEnabledCommand(val enabled: Boolean) : ViewCommand<RecipeDetailsActivityView>("setLibraryButtonEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.setLibraryButtonEnabled(enabled)
        }
    }

    /**
     * One-execution, so image preparation is not repeated by the queue after it has run.
     */
    inner class PrepareShareImageCommand(val id: Long) : ViewCommand<RecipeDetailsActivityView>("prepareShareImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.prepareShareImage(id)
        }
    }

    inner class ShowPermissionDeniedCommand : ViewCommand<RecipeDetailsActivityView>("showPermissionDenied", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showPermissionDenied()
        }
    }

    inner class ShowDropsPerMlDialogCommand(val dropsPerMl: Int) : ViewCommand<RecipeDetailsActivityView>("showDropsPerMlDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showDropsPerMlDialog(dropsPerMl)
        }
    }

    inner class ShowAmountDialogCommand(val amount: Int) : ViewCommand<RecipeDetailsActivityView>("showAmountDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showAmountDialog(amount)
        }
    }

    inner class ShowDeleteConfirmCommand : ViewCommand<RecipeDetailsActivityView>("showDeleteConfirm", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showDeleteConfirm()
        }
    }

    inner class ShowTrashConfirmCommand : ViewCommand<RecipeDetailsActivityView>("showTrashConfirm", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showTrashConfirm()
        }
    }

    inner class ShowAddedToStashCommand : ViewCommand<RecipeDetailsActivityView>("showAddedToStash", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showAddedToStash()
        }
    }

    inner class ShowTranslationErrorCommand : ViewCommand<RecipeDetailsActivityView>("showTranslationError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.showTranslationError()
        }
    }

    /**
     * This command is kept, so every recorded network error replays with its own retryEnabled
     * value.
     */
    inner class OnNetworkErrorCommand(val retryEnabled: Boolean) : ViewCommand<RecipeDetailsActivityView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.onNetworkError(retryEnabled)
        }
    }

    inner class OnNetworkConnectedCommand : ViewCommand<RecipeDetailsActivityView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.onNetworkConnected()
        }
    }

    /**
     * This is the last one-execution command. After it runs on a view, the queue removes it, so a
     * later replay does not run retry again.
     */
    inner class RetryCommand : ViewCommand<RecipeDetailsActivityView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RecipeDetailsActivityView) {
            mvpView.retry()
        }
    }
}
