/*
 * Drives a recipe detail screen. It takes a recipe id from an Intent and, when NetworkMonitor
 * reports online, fetches the recipe through ApiService and stores it with RecipeStorage; offline,
 * it reads the local SQLite row instead, then pushes every field to the view state. Mix figures
 * come from RecipeCalculator or, in one-shot mode, from OneShotCalculator, and both read
 * currentPreset, shared state that preset, amount and mode changes alter before calling
 * recalculateMix. handleIntent must run first, because it injects dependencies and registers the
 * view with the network monitor, which onDestroy undoes. Network work runs on the io scheduler,
 * results arrive on the main thread, and pendingAction tells retryLoad what to replay.
 */
package com.solvito.eliquidrecipes.ui.recipe.details

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.tbruyelle.rxpermissions.RxPermissions
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.calculation.OneShotCalculator
import com.solvito.eliquidrecipes.calculation.OneShotCalculator.OneShotCalculationResult
import com.solvito.eliquidrecipes.calculation.RecipeCalculator
import com.solvito.eliquidrecipes.amount.RatioDouble
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.PresetKind
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.api.TranslationService
import com.solvito.eliquidrecipes.model.storage.RecipeStorage
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.model.entity.AggregatedScore
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.entity.Translation
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.model.entity.User_Recipe
import com.solvito.eliquidrecipes.model.entity.User_Recipe_Table
import com.solvito.eliquidrecipes.ui.dialog.confirm.ConfirmDialog
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.utils.DateFormatter
import com.solvito.eliquidrecipes.utils.FileUtils
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.NumberFormatter
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Also serves as the callback target for confirm dialogs (onConfirm), input dialogs
 * (onInputConfirmed) and preset picking (onPresetSelected).
 */
class RecipeDetailsActivityPresenter :
        MvpPresenter<RecipeDetailsActivityView>(),
        ConfirmDialog.OnConfirmListener,
        InputDialog.InputCallback,
        AddRecipeActivity.PresetSelectListener {

    /**
     * Filled by ELPApp.getComponent().inject in handleIntent; reading any of these lateinit fields
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var translationService: TranslationService
    @Inject lateinit var database: DatabaseDefinition
    @Inject lateinit var context: Context
    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var connectionManager: NetworkMonitor

    /**
     * Assigned only in showRecipe when a local row exists; showBaseRecipe checks
     * ::recipe.isInitialized, while the other readers expect it to be set already.
     */
    private lateinit var recipe: Recipe
    private var recipeId: Long = 0
    /**
     * Holds RECIPE_LOAD or FAVORITE_ACTION; the default 0 equals RECIPE_LOAD.
     */
    private var pendingAction: Int = 0

    /**
     * Cached successful translation, reused so that toggling back does not call the service again;
     * translationShown records which note text is on screen.
     */
    private var translation: Translation? = null
    private var translationShown: Boolean = false

    private var autoPreset: Boolean = false
    /**
     * Picks PresetKind.USER when true and PresetKind.NONE when false for both calculators.
     */
    private var autoNormalizer: Boolean = false

    /**
     * Set by selectPreset; applyPreset uses it as its default argument.
     */
    private lateinit var defaultPreset: PresetBase
    private var oneShotMode: Boolean = false
    /**
     * Assigned only by calculateOneShot, so updateOneShotDrops needs one-shot mode to have been
     * calculated at least once.
     */
    private lateinit var oneShot: OneShotCalculationResult

    /**
     * Makes the Answers content-view event fire once per presenter, even though showRecipe runs
     * again after saves and setting changes.
     */
    private var firstView = true

    /**
     * Flavor factor from the latest calculation, sent with updateStashItem in onConfirm.
     */
    private var mixRatio = 1.0
    /**
     * Each mode keeps its own amount: toggleOneShotMode stores the current amount for the mode
     * being left and restores the other one, e.g. leaving a 30 mix gives mixAmount 30 and preset
     * amount 10.
     */
    private var oneShotAmount = 10
    private var mixAmount = 30

    private var currentPreset = PresetBase.getDefault()

    fun handleIntent(intent: Intent) {
        // Injection has to come before any use of the injected fields below.
        ELPApp.getComponent().inject(this)

        connectionManager.addListener(viewState)
        val bundle = Bundle()

        // An "id" extra means the screen was opened from inside the app; otherwise the id is read
        // from the data string and tagged as coming from the web.
        if (intent.hasExtra("id")) {
            recipeId = intent.getLongExtra("id", 0)
            bundle.putString(FirebaseAnalytics.Param.ORIGIN, "app")
        } else {
            val data = intent.dataString
            if (Intent.ACTION_VIEW == Intent.ACTION_VIEW && data != null) {
                try {
                    // The recipe id is the last path segment of the link
                    val pathSegment = data.substring(data.lastIndexOf("/") + 1)
                    // toInt rejects non-numeric text and values beyond Int range, e.g.
                    // ".../recipes/123" gives 123 but a trailing "/" leaves "" and ends in
                    // close().
                    recipeId = pathSegment.toInt().toLong()
                    bundle.putString(FirebaseAnalytics.Param.ORIGIN, "web")
                } catch (e: NumberFormatException) {
                    viewState.close()
                }
            }
        }

        bundle.putLong("recipe_id", recipeId)
        // The safe call skips logging when getAnalytics returns null.
        ELPApp.getAnalytics()?.logEvent("open_recipe", bundle)

        // defaultPreset has to be chosen here, before showRecipe may assign it to currentPreset.
        selectPreset()
        autoPreset = userSession.user.settings.isAutoPreset
        autoNormalizer = userSession.user.settings.isAutoNormalizer

        viewState.setAutoPresetChecked(autoPreset)
        viewState.setAutoNormalizerChecked(autoNormalizer)

        updatePresetControls()

        // The remote path calls showRecipe itself once the fetched recipe is stored, so the screen
        // is always drawn from the local database.
        if (connectionManager.isOnline) {
            loadRecipeRemote()
        } else {
            showRecipe()
        }
    }

    /**
     * Checks for a User_Recipe row linking this recipe to the logged-in user; when logged out it
     * returns false without querying.
     */
    private val isRecipeSavedByUser: Boolean
        get() {
            if (userSession.isLoggedIn) {
                val recipesIds = SQLite.select().from(User_Recipe::class.java)
                        .where(User_Recipe_Table.recipe_id.eq(recipe.id))
                        .and(User_Recipe_Table.user_id.eq(userSession.user.id))
                return recipesIds.queryList().isNotEmpty()
            }
            return false
        }

    /**
     * A single preset is used whatever the settings say; otherwise the id in
     * settings.defaultPreset is matched, e.g. presets [4, 7] with setting 7 gives preset 7, and
     * setting 0 falls back to PresetBase.getDefault().
     */
    private fun selectPreset() {
        val presets = userSession.user.presets
        if (presets.size == 1) defaultPreset = presets[0]
        else {
            defaultPreset = presets.find { it.id == userSession.user.settings.defaultPreset } ?: PresetBase.getDefault()
        }
    }

    /**
     * The preset control is offered when a default preset id is set or exactly one preset exists;
     * the normalizer control when normalizerAmount is positive.
     */
    private fun updatePresetControls() = with(viewState) {
        setPresetAvailable(userSession.user.settings.defaultPreset > 0 || userSession.user.presets.size == 1)
        setNormalizerAvailable(userSession.user.settings.normalizerAmount > 0)
    }

    fun updateUnitFlags() {
        val isMl = userSession.user.settings.isUnitMl
        val isG = userSession.user.settings.isUnitG
        val isDrops = userSession.user.settings.isUnitDrops
        val checkStash = userSession.user.settings.isCheckStash

        // Order is ml, g, drops, check-stash; setUnitFlags receives them in that order.
        val units = booleanArrayOf(isMl, isG, isDrops, checkStash)
        viewState.setUnitMlVisible(isMl)
        viewState.setUnitGVisible(isG)
        viewState.setUnitDropsVisible(isDrops)
        viewState.setUnitFlags(units)
    }

    fun loadRecipeRemote() {
        // Set before the request so retryLoad repeats this load after a failure.
        pendingAction = RECIPE_LOAD

        viewState.showProgress(true)
        apiService.getRecipe(recipeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe({ recipe ->
                    if (recipe!!.id != 0L) {
                            val storage = RecipeStorage(database)
                            storage.saveRecipe(recipe) {
                                showRecipe()
                                // Progress is hidden only after the save callback has redrawn the
                                // screen.
                                viewState.showProgress(false)
                            }
                    } else {
                        SQLite.delete().from(Recipe::class.java)
                                .where(Recipe_Table.id.eq(recipeId))
                                .execute()
                        viewState.showRecipeNotFound()
                        viewState.showProgress(false)
                    }
                }, {
                    handleError(it)
                })
    }

    private fun handleError(e: Throwable) {
        // Error reporting is delegated to NetworkMonitor; this method itself only stops the
        // progress indicator.
        connectionManager.handleError(e)
        viewState.showProgress(false)
    }

    private fun showRecipe() {
        // With no local row nothing is drawn, so an offline open of an uncached recipe leaves the
        // view untouched.
        val localRecipe = SQLite.select().from(Recipe::class.java).where(Recipe_Table.id.eq(recipeId)).querySingle()
        if (localRecipe != null) {
            recipe = localRecipe

            // Decided from the saved setting, not the autoPreset field, so each call, such as the
            // one from setDropsPerMl3, reapplies defaultPreset or rebuilds the recipe's own
            // preset.
            if (userSession.user.settings.isAutoPreset) currentPreset = defaultPreset else buildCustomPreset()

            // Runs before the other fields are shown so that mixRatio and the figures are current.
            recalculateMix()

            with(viewState) {
                showAuthor(recipe.user!!.id, recipe.user!!.name, ImageUrls.getUserAvatarUrl(recipe.user!!))
                showCreatedDate(DateFormatter.formatRelativeDate(recipe.created))
                showRecipeName(recipe.name)
                showSteeping(recipe.steeping)
                showNote(recipe.note, false)
                showFavorites(recipe.favorites, isRecipeSavedByUser)
                setEditable(canEdit())
                setLoggedIn(userSession.isLoggedIn)
                // dropLastWhile drops trailing empty pieces, e.g. "fruit,ice," gives [fruit, ice]
                // and "" gives an empty array.
                showCategories(recipe.categories.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                showUserAvatar(ImageUrls.getUserAvatarUrl(userSession.user))
                setupActions()

                updateUnitFlags()

                showScore(recipe.score!!)
                showComments(recipe.comments)

                showBaseRecipe()

                if (firstView) {
                    Answers.getInstance().logContentView(ContentViewEvent().putContentName(recipe.name)
                            .putContentType("Recipe").putContentId("recipe-" + recipe.id))
                    firstView = false
                }

                // Called last, once every field has been filled in.
                showContent()
            }
        }
    }

    private fun buildCustomPreset() {
        // In one-shot mode the preset keeps the one-shot amount instead of the recipe's own
        // amount.
        val amount = if (oneShotMode) oneShotAmount else recipe.amount

        // Copies the recipe's own base values into a preset with id 0 and an empty name, and
        // clears autoPreset to match.
        currentPreset = PresetBase(0, "", amount, recipe.strengthMg, recipe.waterPercent, recipe.pgPercent,
                recipe.vgPercent, recipe.nicotineStrengthMg, recipe.nicotinePgPercent, recipe.nicotineVgPercent)
        autoPreset = false

        viewState.setAutoPresetChecked(false)
    }

    private fun recalculateMix() {
        val presetKind = if (autoNormalizer) PresetKind.USER else PresetKind.NONE

        // The amount is shown before the mode-specific calculation runs.
        viewState.showMixAmount(currentPreset.amount)

        if (oneShotMode) calculateOneShot(presetKind) else calculateMix(presetKind)
    }

    private fun calculateMix(presetKind: PresetKind) = with(viewState) {
        val calculator = RecipeCalculator(userSession.user.settings)
        val result = calculator.calculate(currentPreset, recipe.flavors, presetKind)

        // Kept for onConfirm, which sends it with the stash update.
        mixRatio = result.flavorsCalculationResult.factor

        showComposition(result.baseCalculationResult.waterAmount.percent,
                result.baseCalculationResult.pgAmount.percent,
                result.baseCalculationResult.vgAmount.percent,
                result.flavorsCalculationResult.totalAmount.percent,
                result.baseCalculationResult.nicotineAmount.percent)
        showRatio(result.baseCalculationResult.ratio)
        showTotal(result.baseCalculationResult.totalAmount)
        // showTotal and showBaseTotal both receive the base total amount.
        showBaseTotal(result.baseCalculationResult.totalAmount)
        showFlavorsTotal(result.flavorsCalculationResult.totalAmount)

        // The nicotine row is shown only when nicotine makes up part of the mix; its label joins
        // both carriers, e.g. PG 50 and VG 50 gives "50% <pg> / 50% <vg>", and PG 0 with VG 100
        // gives "100% <vg>".
        if (result.baseCalculationResult.nicotineAmount.percent > 0) {
            var nicotineRatio = ""
            val nicotineStrength = currentPreset.nicotineStrengthMg.toString() + " " + context.getString(R.string.mg)
            if (currentPreset.nicotinePgPercent > 0) {
                nicotineRatio = "" + currentPreset.nicotinePgPercent + "% " + context.getString(R.string.pg)
            }
            if (currentPreset.nicotineVgPercent > 0) {
                nicotineRatio += (if (currentPreset.nicotinePgPercent > 0) " / " else "") +
                        currentPreset.nicotineVgPercent + "% " + context.getString(R.string.vg)
            }
            showNicotine(nicotineStrength, nicotineRatio, result.baseCalculationResult.nicotineAmount)
        }

        // Each base component row appears only when its percent is above zero.
        if (result.baseCalculationResult.pgAmount.percent > 0) showPg(result.baseCalculationResult.pgAmount)
        if (result.baseCalculationResult.vgAmount.percent > 0) showVg(result.baseCalculationResult.vgAmount)
        if (result.baseCalculationResult.waterAmount.percent > 0) showWater(result.baseCalculationResult.waterAmount)


        showFlavors(result.flavorsCalculationResult.flavors)
    }

    private fun calculateOneShot(presetKind: PresetKind) = with(viewState) {
        // Stored in the field so updateOneShotDrops can read the finished amount later.
        oneShot = OneShotCalculator(userSession.user.settings, recipe.flavors, presetKind).calculate(currentPreset.amount)

        mixRatio = oneShot.factor

        showMixingAmounts(oneShot.mixingPgAmount, oneShot.mixingVgAmount)
        showMixingPercentage(oneShot.mixingPercentage)
        // The ratio shown is built from the PG and VG mixing amounts of the one-shot result.
        showRatio(RatioDouble(oneShot.mixingPgAmount, oneShot.mixingVgAmount))
        showMixingBase(oneShot.mixingBaseAmount)
        showFinishedAmount(oneShot.finishedLiquidAmount.ml)
        showFlavors(oneShot.flavors)
    }

    fun showBaseRecipe() {
        // The isInitialized check lets this public method run before any recipe has been loaded.
        if (::recipe.isInitialized && recipe.baseRecipeId > 0) viewState.showBaseRecipeLink(recipe.baseRecipeId)
    }

    private fun canEdit(): Boolean {
        var result = false
        if (userSession.isLoggedIn) {
            // Edit rights go to the recipe's author or to any user whose role is 0;
            // openChangeEditor follows the same rule.
            if (userSession.user.id == recipe.user!!.id) result = true
            else if (userSession.user.role == 0) result = true
        }
        return result
    }

    private fun showScore(score: AggregatedScore) {
        // -1 is passed as the own score whenever the user is logged out.
        val ownScore = if (userSession.isLoggedIn) score.own else -1
        with(viewState) {
            showScoreLoginHint(!userSession.isLoggedIn)
            setScore(score.avg, ownScore, score.scores)
        }
    }

    private fun showComments(commentCount: Int) {
        // With comments present the label is the plural count; with none it invites adding one and
        // shows a login hint to logged-out users.
        if (commentCount > 0) {
            viewState.setCommentsLabel(R.plurals.comments, commentCount)
        } else {
            viewState.setCommentsLabel(R.string.add_comment, 0)
            viewState.showCommentsLoginHint(!userSession.isLoggedIn)
        }
    }

    fun onCommentsClicked() {
        // Existing comments can be read without login; with no comments, a logged-out user gets
        // the login prompt.
        if (recipe.comments > 0 || userSession.isLoggedIn) viewState.openComments(recipeId)
        else if (!userSession.isLoggedIn) viewState.showLoginRequired()
    }

    fun onAddCommentClicked() {
        if (userSession.isLoggedIn) viewState.openAddComment(recipeId)
        else viewState.showLoginRequired()
    }

    fun setAmount(amount: Int) {
        // Mutates the preset object in place; when currentPreset is defaultPreset, this also
        // changes defaultPreset, since both refer to the same object.
        currentPreset.amount = amount
        recalculateMix()
    }

    fun addRecipeToLibrary() {
        // Set first so retryLoad repeats this whole chain after a failure.
        pendingAction = FAVORITE_ACTION

        if (userSession.isLoggedIn) {
            viewState.setLibraryButtonEnabled(false)
            // Chains add favorite, reload the user, persist the user, refetch the recipe; because
            // of subscribeOn(io), saveUser runs on the io thread.
            apiService.addFavorite(recipeId)
                    .flatMap { missing -> apiService.getUser(userSession.user.id) }
                    .flatMap { user ->
                        val persister = UserPersister(database)
                        persister.saveUser(user!!)
                        apiService.getRecipe(recipeId)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ recipe ->
                            val storage = RecipeStorage(database)
                            storage.saveRecipe(recipe!!) {
                                showRecipe()
                                // The button comes back only after the refreshed recipe has been
                                // stored and redrawn.
                                viewState.setLibraryButtonEnabled(true)
                            }
                    }, {
                        handleError(it)
                    })
        } else {
            viewState.showLoginRequired()
        }
    }

    fun openEditor() {
        if (userSession.isLoggedIn) {
            // Mode 0 is passed here and mode 1 in openChangeEditor.
            viewState.openRecipeEditor(recipeId, 0)
        } else {
            viewState.showLoginRequired()
        }
    }

    fun openChangeEditor() {
        if (userSession.isLoggedIn) {
            if (userSession.user.id == recipe.user!!.id) {
                viewState.openRecipeEditor(recipeId, 1)
                return
            } else if (userSession.user.role == 0) {
                viewState.openRecipeEditor(recipeId, 1)
                return
            }
        }
        viewState.showLoginRequired()
    }

    fun onShareClicked() {
        // With permission already granted the share image is prepared at once; otherwise it waits
        // for the request, does nothing on refusal and shows a denial message on error.
        if (RxPermissions.getInstance(context).isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewState.prepareShareImage(recipe.id)
            shareRecipe()
        } else {
            RxPermissions.getInstance(context).request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({
                        if (it) {
                            viewState.prepareShareImage(recipe.id)
                            shareRecipe()
                        }
                    }, { viewState.showPermissionDenied() })
        }
    }

    private fun shareRecipe() {
        // Only records an analytics event.
        val analytics = ELPApp.getAnalytics()
        analytics.logEvent("share_recipe", Bundle())
    }

    fun saveShareImage(bitmap: Bitmap): File {
        // Every character outside letters, digits, dot and dash becomes "_", e.g. "Mango & Ice"
        // gives "Mango___Ice".
        val fileName = recipe.name.replace("[^a-zA-Z0-9.-]".toRegex(), "_")
        return FileUtils.saveBitmap(fileName, bitmap)
    }

    /**
     * Replays whichever action last set pendingAction.
     */
    fun retryLoad() = when (pendingAction) {
        RECIPE_LOAD -> loadRecipeRemote()
        FAVORITE_ACTION -> addRecipeToLibrary()
        else -> {
        }
    }

    fun showDropsPerMl() {
        val dropsPerMl = userSession.user.settings.dropsPerMl
        viewState.showDropsPerMlDialog(dropsPerMl)
    }

    fun showAmount() {
        // Offers the recipe's stored amount, not the amount currently in the preset.
        val amount = recipe.amount
        viewState.showAmountDialog(amount)
    }

    fun setDropsPerMl3(dropsPerMl: Int) {
        // Only dropsPerMl is sent; the response and any error are ignored by the no-op callbacks.
        apiService.updateDosageSettings(null, null, null, dropsPerMl, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingsNoOpCallback, ErrorNoOpCallback)
        // The local setting changes without waiting for the server, and showRecipe then redraws
        // with it.
        userSession.user.settings.dropsPerMl = dropsPerMl
        showRecipe()
    }

    fun onFavoriteClicked() {
        // Only the author gets a choice: with no favorites, or with exactly one that is the
        // author's own save, deletion is offered; otherwise trashing is offered.
        if (userSession.isLoggedIn && userSession.user.id == recipe.user!!.id) {
            // && binds tighter than ||, so this reads favorites == 0 || (favorites == 1 && saved).
            if (recipe.favorites == 0 || recipe.favorites == 1 && isRecipeSavedByUser) {
                viewState.showDeleteConfirm()
            } else {
                viewState.showTrashConfirm()
            }
        }
    }

    fun voteUp() {
        viewState.showProgress(true)
        // Sends a delete request for the recipe and closes the screen on success.
        apiService.deleteRecipe(recipe.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ defaultResponse -> viewState.close() }, {
                    handleError(it)
                })
    }

    fun voteDown() {
        viewState.showProgress(true)
        // Sends a trash request for the recipe and closes the screen on success.
        apiService.trashRecipe(recipe.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ defaultResponse -> viewState.close() }, {
                    handleError(it)
                })
    }

    override fun onConfirm() {
        viewState.showProgress(true)
        // Stores the current amount and mixRatio in the stash, then copies the returned stash into
        // the session user and the local database.
        apiService.updateStashItem(recipeId, currentPreset.amount, mixRatio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    userSession.user.stash = user!!.stash
                    val persister = UserPersister(database)
                    persister.replaceStashes(listOf(userSession.user))
                    viewState.showAddedToStash()
                    viewState.showProgress(false)
                }, {
                    handleError(it)
                })
    }

    fun onTranslateClicked() {
        // Toggles between the original note and the translation, fetching one only when none is
        // cached.
        if (translationShown) {
            viewState.showNote(recipe.note, false)
            translationShown = false
        } else {
            if (translation != null) {
                showTranslation(translation!!)
            } else {
                // The note is translated into the device's current language.
                val language = Locale.getDefault().language
                translationService.translate("YOUR_TRANSLATE_API_KEY", language, recipe.note)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ translation -> showTranslation(translation!!) }, { e -> showTranslationFailed() })
            }
        }
    }

    private fun showTranslationFailed() {
        viewState.showTranslationError()
    }

    private fun showTranslation(translation: Translation) {
        // Only a 200 code counts as success; that result is cached and its first text element
        // shown.
        if (translation.code == 200) {
            this.translation = translation
            viewState.showNote(translation.text!![0], true)
            translationShown = true
        } else {
            showTranslationFailed()
        }
    }

    /**
     * With autoPreset false the given preset is immediately replaced by the recipe-derived one
     * from buildCustomPreset.
     */
    fun applyPreset(autoPreset: Boolean, preset: PresetBase = defaultPreset) {
        currentPreset = preset
        this.autoPreset = autoPreset

        if (!autoPreset) buildCustomPreset()

        recalculateMix()
        viewState.setAutoPresetChecked(autoPreset)

        // Logged on every call, whether the preset came from the picker or from a toggle.
        ELPApp.getAnalytics().logEvent("apply_preset", Bundle())
    }

    override fun onPresetSelected(preset: PresetBase) {
        applyPreset(true, preset)
    }

    fun setAutoNormalizer(n: Boolean) {
        // The flag alone changes the result, because recalculateMix maps it to the PresetKind
        // passed to the calculators.
        this.autoNormalizer = n
        recalculateMix()

        viewState.setAutoNormalizerChecked(n)

        ELPApp.getAnalytics().logEvent("apply_normalizer", Bundle())
    }

    fun toggleOneShotMode() {
        // Example: at 30 ml, entering one-shot mode saves 30 into mixAmount and sets the preset to
        // oneShotAmount (10 at first); leaving saves the one-shot amount and brings back 30.
        oneShotMode = !oneShotMode

        if (oneShotMode) {
            mixAmount = currentPreset.amount
            currentPreset.amount = oneShotAmount
        } else {
            oneShotAmount = currentPreset.amount
            currentPreset.amount = mixAmount
        }

        recalculateMix()
        viewState.setOneShotMode(oneShotMode)
    }

    fun updateOneShotDrops() {
        // Reads oneShot, which calculateOneShot must already have filled.
        viewState.showOneShotAmountDialog(NumberFormatter.formatInteger(oneShot.finishedLiquidAmount.ml))
    }

    override fun onInputConfirmed(value: String, callbackId: Int) {
        // Input dialog 8 asks for the one-shot amount
        if (callbackId == 8 && value.trim().isNotEmpty()) {
            // Shows a result for the typed amount without touching currentPreset or oneShot, so
            // the next recalculateMix draws from the preset again.
            val presetKind = if (autoNormalizer) PresetKind.USER else PresetKind.NONE
            val result = OneShotCalculator(userSession.user.settings, recipe.flavors, presetKind).calculateForAmount(value.toInt())
            with(viewState) {
                showMixAmount(result.amount)
                showMixingAmounts(result.mixingPgAmount, result.mixingVgAmount)
                showMixingPercentage(result.mixingPercentage)
                showRatio(RatioDouble(result.mixingPgAmount, result.mixingVgAmount))
                showMixingBase(result.mixingBaseAmount)
                showFinishedAmount(result.finishedLiquidAmount.ml)
                showFlavors(result.flavors)
            }
        }
    }

    /**
     * Lets setDropsPerMl3 send its request without acting on the reply.
     */
    private object SettingsNoOpCallback : Action1<UserSettings?> {
        override fun call(settings: UserSettings?) {}
    }

    private object ErrorNoOpCallback : Action1<Throwable> {
        override fun call(e: Throwable) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addListener from handleIntent.
        connectionManager.removeListener(viewState)
    }

    companion object {
        /**
         * Values of pendingAction read by retryLoad.
         */
        private const val RECIPE_LOAD = 0
        private const val FAVORITE_ACTION = 1
    }
}
