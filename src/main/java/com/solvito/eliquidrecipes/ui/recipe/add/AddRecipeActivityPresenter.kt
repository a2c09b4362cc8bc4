/*
 * Runs a screen that adds, edits or forks a recipe. It holds one `Recipe` that the view edits
 * through setters. `initFromIntent` must be called first, because it injects the dependencies and
 * creates that recipe, either by loading it from local storage (fork or edit) or by building it
 * from the user's default preset (add). Flavor edits and amount changes recompute PG/VG warnings
 * and suggested categories. `saveRecipe` validates the recipe, sends a create or update request to
 * the API on an IO thread, and stores the returned recipe locally before closing the screen.
 */
package com.solvito.eliquidrecipes.ui.recipe.add

import android.content.Context
import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.PresetBase_Table
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.model.storage.RecipeStorage
import com.solvito.eliquidrecipes.ui.dialog.flavorconfig.FlavorConfigDialog
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.utils.calc.RecipeCalculator
import java.util.Arrays
import javax.inject.Inject
import kotlin.math.withSign

/**
 * Acts as the presenter and also as the listener for the flavor config dialog, flavor selection
 * and preset selection, so all of these callbacks change the same `recipe`.
 */
@InjectViewState
class AddRecipeActivityPresenter :
    MvpPresenter<AddRecipeActivityView>(),
    FlavorConfigDialog.FlavorConfigListener,
    AddRecipeActivity.FlavorSelectListener,
    AddRecipeActivity.PresetSelectListener {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var connectionManager: NetworkMonitor

    /**
     * Id from the launching intent; in fork mode it is the source recipe, which `isUnchanged`
     * later reloads.
     */
    private var recipeId: Long = 0
    /**
     * One of the mode constants in the companion object; the intent's "type" extra, defaulting to
     * add mode.
     */
    private var mode: Int = 0
    private lateinit var recipe: Recipe
    /**
     * Batch size in ml, kept in step with `recipe.amount` by `setAmount` and passed to the view to
     * scale flavor rows.
     */
    private var amount: Int = 0
    /**
     * Set by `setAmount` so that the burst of `onAmountChanged` callbacks from rescaled flavor
     * rows skips the PG/VG warnings. It is cleared once `updateCount` reaches the number of
     * flavors.
     */
    private var amountUpdating: Boolean = false
    private var updateCount = 0

    /**
     * While true, `updateCategorySuggestions` returns at once, so chosen or stored categories are
     * not overwritten.
     */
    private var categoriesLocked: Boolean = false
    /**
     * Current category names; they are joined into `recipe.categories` only at save time.
     */
    private var categories: MutableList<String> = mutableListOf()

    /**
     * The `isInitialized` guards keep an already edited recipe if this runs again for the same
     * presenter.
     */
    fun initFromIntent(intent: Intent) {
        ELPApp.component.inject(this)
        connectionManager.addListener(viewState)
        recipeId = intent.getLongExtra("id", 0)
        mode = intent.getIntExtra("type", 2)

        // Both fork and edit start from the stored recipe, and its categories are locked against
        // suggestions.
        if (mode != 2 && !this::recipe.isInitialized) {
            categoriesLocked = true

            val oldRecipe = SQLite.select().from(Recipe::class.java).where(Recipe_Table.id.eq(recipeId)).querySingle()
            if (oldRecipe != null) {
                recipe = oldRecipe
                // Empty pieces are dropped, so "Fruit,Dessert," becomes [Fruit, Dessert] and ""
                // becomes an empty list.
                categories = recipe.categories.split(",").filter { it.isNotEmpty() }.toMutableList()
                // Orders flavors from the largest to the smallest percentage.
                recipe.flavors.sortWith(Comparator<Flavor> { a, b -> b.amountPercent.compareTo(a.amountPercent) })

                amount = recipe.amount
                updateViews()
            } else {
                // Closes the screen when the id has no stored recipe, so the rest of the method
                // never sees an uninitialized `recipe`.
                viewState.close()
                return
            }
        } else if (mode == 2 && !this::recipe.isInitialized) {
            val defaultPresetId = userSession.user.settings.defaultPreset
            // Starts from the built-in default preset under a localized name. A nonzero stored id
            // replaces it with the database row, and if that lookup returns null the literal
            // fallbacks below apply.
            var defaultPreset: PresetBase? = PresetBase.getDefault()
            defaultPreset!!.name = context.getString(R.string.default_text)
            if (defaultPresetId != 0L) {
                defaultPreset = SQLite.select()
                .from(PresetBase::class.java)
                .where(PresetBase_Table.id.eq(defaultPresetId))
                .querySingle()

            }

            recipe = Recipe().apply {
                name = ""
                pgPercent = defaultPreset?.pgPercent ?: 50
                vgPercent = defaultPreset?.vgPercent ?: 50
                strengthMg = defaultPreset?.strengthMg ?: MIN_STRENGTH
                nicotineStrengthMg = defaultPreset?.nicotineStrengthMg ?: 100
                nicotinePgPercent = defaultPreset?.nicotinePgPercent ?: 100
                nicotineVgPercent = defaultPreset?.nicotineVgPercent ?: 0
                amount = defaultPreset?.amount ?: DEFAULT_AMOUNT_ML
                note = ""
                steeping = MIN_STEEPING
                categories = ""
                catalogId = 0L
            }

            amount = recipe.amount
            updateViews()
            // The preset name is shown only when some preset supplied the values.
            if (defaultPreset != null) {
                viewState.setPresetName(defaultPreset.name)
            }
        }
        // A fork records its source recipe as `baseRecipeId`.
        if (mode == 0) {
            recipe.baseRecipeId = recipeId
        }

        updateTitle()
        updateUnits()
    }

    /**
     * Toggles the ml, weight and drops columns according to the user's settings.
     */
    private fun updateUnits() {
        viewState.showMl(userSession.user.settings.isUnitMl)
        viewState.showMg(userSession.user.settings.isUnitG)
        viewState.showDrops(userSession.user.settings.isUnitDrops)
    }

    private fun updateTitle() {
        when (mode) {
            FORK_RECIPE_MODE -> {
                viewState.setTitle(R.string.fork_recipe)
                viewState.setSubtitle(recipe.name)
            }

            CHANGE_RECIPE_MODE -> {
                viewState.setTitle(R.string.edit_recipe)
                viewState.setSubtitle(recipe.name)
            }

            ADD_RECIPE_MODE -> {
                viewState.setTitle(R.string.add_recipe)
            }
        }
    }

    private fun updateViews() {
        viewState.setName(recipe.name)
        viewState.setAmount(amount)

        if (recipe.steeping > 0) {
            viewState.setSteeping(recipe.steeping)
        }

        // The view takes the PG share, so a VG of 70 is shown as 30.
        viewState.setPgVg(100 - recipe.vgPercent)
        viewState.setWater(recipe.waterPercent)
        viewState.setStrength(recipe.strengthMg)
        viewState.setNicotineStrength(recipe.nicotineStrengthMg)
        viewState.setNicotinePgVg(100 - recipe.nicotineVgPercent)
        if (mode == CHANGE_RECIPE_MODE) {
            viewState.setNote(recipe.note)
        }
        viewState.setPrivate(recipe.isPrivate)
        viewState.setFlavors(recipe.flavors, amount, false)

        // Trailing empty pieces are trimmed: "Fruit,Dessert," splits into [Fruit, Dessert, ""],
        // `lastIndex` is 2, and two names are shown; "" gives `lastIndex` 0 and an empty list.
        val cats = recipe.categories.split(",")
        val lastIndex = cats.indexOfLast { it.isNotEmpty() } + 1
        viewState.setCategories(Arrays.asList(*cats.take(lastIndex).toTypedArray()))
    }

    /**
     * Stores the chosen catalog id and saves at once.
     */
    fun setCatalogId(catalogId: Long) {
        recipe.catalogId = catalogId
        saveRecipe()
    }

    fun saveRecipe() {
        if (validate()) {
            viewState.showProgressBar(true)

            if (mode == ADD_RECIPE_MODE || mode == FORK_RECIPE_MODE) {
                // Add and fork send the recipe without a user, so the server creates a new one.
                recipe.user = null
            }

            // Keeps the full flavor list because `updateCategories` swaps in stripped copies; on
            // error it is put back so the screen keeps complete flavor data.
            val flavors = recipe.flavors
            updateCategories()

            val saveSingle =
                when (mode) {
                    CHANGE_RECIPE_MODE ->
                        apiService.updateRecipe(recipe)
                    else ->
                        apiService.createRecipe(recipe)
                }

            saveSingle.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    rx.functions.Action1<Recipe?> { onSaveResult(it!!) },
                    rx.functions.Action1<Throwable> {
                        recipe.flavors = flavors
                        viewState.showProgressBar(false)
                        connectionManager.handleError(it)
                    }
                )
        }
    }

    private fun updateCategories() {
        // `contentToString` gives "[Fruit, Dessert]"; removing the brackets and every space gives
        // "Fruit,Dessert", and an empty list gives "".
        val cats = categories.toTypedArray().contentToString()
            .replace("\\[|\\]".toRegex(), "")
            .replace(" ", "")
        recipe.categories = cats

        // Each flavor is rebuilt with only its id, base and percentage for the request.
        recipe.flavors = recipe.flavors.map {
            val flavor = Flavor(it.id, base = it.base)
            flavor.amountPercent = it.amountPercent
            flavor
        }.toMutableList()
    }

    /**
     * Collects every failed check so the user sees all problems in one error dialog; returns true
     * only when none failed.
     */
    private fun validate(): Boolean {
        val errors = mutableListOf<String>()

        // The PG/VG callbacks run only when invalid, with `d` as the percentage shown in the
        // message.
        validatePg { v, d ->
            if (!v) {
                errors.add(
                    context.getString(R.string.invalid_content_pg_title) +
                        "\n" +
                        context.getString(
                            R.string.invalid_content_pgvg,
                            recipe.pgPercent,
                            d
                        )
                )
            }
        }
        validateVg { v, d ->
            if (!v) {
                errors.add(
                    context.getString(R.string.invalid_content_vg_title) +
                        "\n" +
                        context.getString(
                            R.string.invalid_content_pgvg,
                            recipe.vgPercent,
                            d
                        )
                )
            }
        }

        if (recipe.name.isEmpty()) {
            errors.add(context.getString(R.string.error_recipe_name))
        }
        if (recipe.amount < 1) {
            errors.add(context.getString(R.string.error_amount))
        }
        if (hasEmptyFlavors()) {
            errors.add(context.getString(R.string.error_empty_flavors))
        }
        // A fork whose mix equals its stored source is rejected as a duplicate.
        if (mode == FORK_RECIPE_MODE && isUnchanged()) {
            errors.add(context.getString(R.string.duplicate))
        }

        if (errors.isNotEmpty()) {
            viewState.showError(context.getString(R.string.error), errors)
            return false
        }

        return true
    }

    /**
     * True when there are no flavors or any flavor has a zero percentage.
     */
    private fun hasEmptyFlavors(): Boolean {
        if (recipe.flavors.isEmpty()) {
            return true
        }
        for (flavor in recipe.flavors) {
            if (flavor.amountPercent == 0.0) {
                return true
            }
        }
        return false
    }

    /**
     * Compares only the mix numbers and flavor percentages with the stored source; name, note,
     * steeping, categories and privacy are ignored. Flavors are matched by id after checking that
     * both lists have the same size.
     */
    private fun isUnchanged(): Boolean {
        // The source was loaded in `initFromIntent`, which closed the screen if it was missing.
        val oldRecipe = SQLite.select().from(Recipe::class.java).where(Recipe_Table.id.eq(recipeId)).querySingle()!!

        if (oldRecipe.nicotinePgPercent != recipe.nicotinePgPercent) {
            return false
        }
        if (oldRecipe.nicotineVgPercent != recipe.nicotineVgPercent) {
            return false
        }
        if (oldRecipe.pgPercent != recipe.pgPercent) {
            return false
        }
        if (oldRecipe.vgPercent != recipe.vgPercent) {
            return false
        }
        if (oldRecipe.waterPercent != recipe.waterPercent) {
            return false
        }
        if (oldRecipe.nicotineStrengthMg != recipe.nicotineStrengthMg) {
            return false
        }
        if (oldRecipe.strengthMg != recipe.strengthMg) {
            return false
        }

        if (oldRecipe.flavors.size != recipe.flavors.size) {
            return false
        }
        for (oldFlavor in oldRecipe.flavors) {
            var flavorExist = false
            for (newFlavor in recipe.flavors) {
                if (oldFlavor.id == newFlavor.id) {
                    if (oldFlavor.amountPercent != newFlavor.amountPercent) {
                        return false
                    }
                    flavorExist = true
                }
            }
            if (!flavorExist) {
                return false
            }
        }

        return true
    }

    /**
     * The parameter is not read; the lambdas declare their own `d`.
     */
    override fun onAmountChanged(d: Double) {
        updateCount++

        if (!amountUpdating) {
            // Outside a rescale burst, each flavor change re-checks PG and VG and shows a warning
            // for each that fails.
            validatePg { v, d ->
                if (!v) {
                    viewState.showPGContentError(d, recipe.pgPercent)
                }
            }
            validateVg { v, d ->
                if (!v) {
                    viewState.showVGContentError(d, recipe.vgPercent)
                }
            }

            updateCount = 0
            amountUpdating = false
        }

        // Ends the burst once one callback per flavor has arrived after `setAmount`.
        if (amountUpdating && updateCount == recipe.flavors.size) {
            amountUpdating = false
        }

        updateCategorySuggestions()
    }

    /**
     * Works out the PG left for the base once the flavors' PG share, the nicotine base's PG share
     * (scaled by its strength, the target strength and the amount) and water are taken away.
     */
    private fun validatePg(check: (valid: Boolean, diff: Double) -> Unit) {
        val nicotinePercent = RecipeCalculator.scaledPercent(recipe.nicotineStrengthMg, recipe.strengthMg, amount)
        val flavorsPgPercent = RecipeCalculator.basePercent(0.0, recipe.flavors, RecipeBase.PG)
        val pgPercent = RecipeCalculator.remainingPercent(
            recipe.pgPercent.toDouble(),
            flavorsPgPercent,
            recipe.nicotinePgPercent.toDouble(),
            nicotinePercent,
            recipe.waterPercent.toDouble()
        )

        val valid = pgPercent >= 0
        if (!valid) {
            // A negative remainder is invalid; the reported value is the target plus the
            // shortfall, so a 30% PG target that is 5 short reports 35.
            check(false, recipe.pgPercent + pgPercent.withSign(1))
        }
    }

    /**
     * The same check as `validatePg`, for VG.
     */
    private fun validateVg(check: (valid: Boolean, diff: Double) -> Unit) {
        val nicotinePercent = RecipeCalculator.scaledPercent(recipe.nicotineStrengthMg, recipe.strengthMg, amount)
        val flavorsVgPercent = RecipeCalculator.basePercent(0.0, recipe.flavors, RecipeBase.VG)
        val vgPercent = RecipeCalculator.remainingPercent(
            recipe.vgPercent.toDouble(),
            flavorsVgPercent,
            recipe.nicotineVgPercent.toDouble(),
            nicotinePercent,
            recipe.waterPercent.toDouble()
        )

        val valid = vgPercent >= 0
        if (!valid) {
            check(false, recipe.vgPercent + vgPercent.withSign(1))
        }
    }

    /**
     * Adds a flavor from the config dialog, redraws the list and refreshes the suggestions.
     */
    override fun onFlavorConfigured(flavor: Flavor) {
        recipe.flavors.add(flavor)
        viewState.setFlavors(recipe.flavors, amount, true)
        updateCategorySuggestions()
    }

    override fun onFlavorSelected(flavor: Flavor) {
        viewState.openFlavorConfigDialog(flavor)
    }

    override fun onFlavorDeleted(flavor: Flavor) {
        // Removes the flavor by equality, then redraws and refreshes the suggestions.
        recipe.flavors.remove(flavor)
        viewState.setFlavors(recipe.flavors, amount, true)
        updateCategorySuggestions()
    }

    // Suggests up to three categories with the largest total flavor amounts
    private fun updateCategorySuggestions() {
        if (categoriesLocked) return

        var firstCategory = ""
        var firstCategoryPercent = 0.0
        var secondCategory = ""
        var secondCategoryPercent = 0.0
        var thirdCategory = ""
        var thirdCategoryPercent = 0.0

        // Holds the total flavor percentage for each category name. The local `categories` shadows
        // the field until the end.
        val candidates = HashMap<String, Double>()
        val categories = mutableListOf<String>()
        // Flavors without a taste, or whose taste has no category, add nothing.
        recipe.flavors.filter { it.taste != null }.forEach {
            val flavorCategory = it.taste!!.category
            // Categories 1 and 8 are suggested directly, without weighing by amount
            if (flavorCategory != null &&
                    (flavorCategory.id == 1L || flavorCategory.id == 8L) &&
                    !categories.contains(flavorCategory.name)) {
                categories.add(it.taste!!.category.name)
            } else {
                var categoryHadBefore = false
                for (entry in candidates.entries) {
                    if (flavorCategory != null && entry.key == it.taste!!.category.name) {
                        entry.setValue(entry.value + it.amountPercent)
                        categoryHadBefore = true
                    }
                }
                if (!categoryHadBefore && flavorCategory != null) {
                    candidates[it.taste!!.category.name] = it.amountPercent
                }
            }
        }

        // Three passes pick the highest, second and third totals by strict comparison. With Fruit
        // 10, Cream 10 and Mint 5, only one of the tied 10s wins the first pass, Mint becomes
        // second and no third is found.
        candidates.forEach {
            if (it.value > firstCategoryPercent) {
                firstCategory = it.key
                firstCategoryPercent = it.value
            }
        }
        candidates.forEach {
            if (it.value > secondCategoryPercent && it.value < firstCategoryPercent) {
                secondCategory = it.key
                secondCategoryPercent = it.value
            }
        }
        candidates.forEach {
            if (it.value > thirdCategoryPercent && it.value < secondCategoryPercent) {
                thirdCategory = it.key
                thirdCategoryPercent = it.value
            }
        }

        if (firstCategory.isNotEmpty() && !categories.contains(firstCategory)) {
            categories.add(firstCategory)
        }
        if (secondCategory.isNotEmpty() && !categories.contains(secondCategory)) {
            categories.add(secondCategory)
        }
        if (thirdCategory.isNotEmpty() && !categories.contains(thirdCategory)) {
            // The third pick is added only when exactly two names are already listed, so a direct
            // category plus two weighted ones leaves it out.
            if (categories.size == 2) {
                categories.add(thirdCategory)
            }
        }

        viewState.setCategories(categories)
        // Replaces the contents of the field list rather than the reference.
        this.categories.clear()
        this.categories.addAll(categories)
    }

    /**
     * A positive id means the server accepted the recipe; it is stored locally and the screen
     * closes in the storage callback.
     */
    private fun onSaveResult(recipe: Recipe) {
        viewState.showProgressBar(false)
        if (recipe.id > 0L) {
            RecipeStorage(database).saveRecipe(recipe) {
                viewState.close()
            }
        } else {
            viewState.showServerError()
        }
    }

    /**
     * This and the other mix setters clear the preset name, since the values no longer match a
     * preset.
     */
    fun setPgVgPercent(pg: Int, vg: Int) {
        recipe.pgPercent = pg
        recipe.vgPercent = vg
        viewState.setPresetName("")
    }

    fun setNicotinePgVgPercent(pg: Int, vg: Int) {
        recipe.nicotinePgPercent = pg
        recipe.nicotineVgPercent = vg
        viewState.setPresetName("")
    }

    fun setName(name: String) {
        recipe.name = name
    }

    /**
     * Starts a rescale burst, see `amountUpdating`, before redrawing the flavors for the new
     * amount.
     */
    fun setAmount(value: Int) {
        amount = value

        updateCount = 0
        amountUpdating = true

        recipe.amount = amount
        viewState.setFlavors(recipe.flavors, amount, false)
        viewState.setPresetName("")
    }

    fun setSteeping(value: Int) {
        recipe.steeping = value
    }

    fun setWaterPercent(value: Int) {
        recipe.waterPercent = value
        viewState.setPresetName("")
    }

    fun setStrengthMg(value: Double) {
        recipe.strengthMg = value
        viewState.setPresetName("")
    }

    fun setNicotineStrengthMg(value: Int) {
        recipe.nicotineStrengthMg = value
        viewState.setPresetName("")
    }

    fun setNote(note: String) {
        recipe.note = note
    }

    fun setPrivate(value: Boolean) {
        recipe.isPrivate = value
    }

    fun loadDropsPerMl() {
        val dropsPerMl = userSession.user.settings.dropsPerMl
        viewState.showDropsDialog(dropsPerMl)
    }

    /**
     * The server update runs in the background and its result and errors are ignored. The session
     * value changes at once, and the flavors are redrawn so drop counts use it.
     */
    fun setDropsPerMl(dropsPerMl: Int) {
        apiService.updateSettings(dropsPerMl = dropsPerMl).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rx.functions.Action1<UserSettings?> {}, rx.functions.Action1<Throwable> {})

        userSession.user.settings.dropsPerMl = dropsPerMl
        viewState.setFlavors(recipe.flavors, amount, false)
    }

    /**
     * Cancelling the flavor dialog leaves the recipe unchanged.
     */
    override fun onCancel() {
    }

    /**
     * Each setter clears the preset name, so the name is set last, after `updateViews` has
     * refreshed every field.
     */
    override fun onPresetSelected(preset: PresetBase) {
        this.setAmount(preset.amount)
        this.setPgVgPercent(preset.pgPercent, preset.vgPercent)
        this.setWaterPercent(preset.waterPercent)
        this.setStrengthMg(preset.strengthMg)
        this.setNicotineStrengthMg(preset.nicotineStrengthMg)
        this.setNicotinePgVgPercent(preset.nicotinePgPercent, preset.nicotineVgPercent)

        updateViews()
        viewState.setPresetName(preset.name)
    }

    fun showCategories() {
        viewState.openCategoriesDialog(categories)
    }

    /**
     * An empty list unlocks suggestions again. The caller's list becomes the field itself, so
     * later suggestions write into it.
     */
    fun setCategories(categories: MutableList<String>) {
        categoriesLocked = categories.isNotEmpty()
        this.categories = categories
    }

    /**
     * Undoes the listener registration made in `initFromIntent`.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }

    companion object {
        /**
         * Values of the intent's "type" extra.
         */
        private const val FORK_RECIPE_MODE = 0
        private const val CHANGE_RECIPE_MODE = 1
        private const val ADD_RECIPE_MODE = 2

        /**
         * Fallbacks used when no preset supplies a value.
         */
        private const val DEFAULT_AMOUNT_ML = 30
        private const val MIN_STRENGTH = 3.0
        private const val MIN_STEEPING = 0
    }
}
