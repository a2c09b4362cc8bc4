/*
 * Builds and shows the app's dialog fragments from one stateless object, so callers only pass a
 * FragmentManager plus the data and listener each dialog needs. Each show method creates a fresh
 * dialog and hands it values through setters, and sometimes through an arguments Bundle. It then
 * calls DialogFragment.show with a fixed tag, which commits a fragment transaction and so must run
 * while the host can still commit. Several dialogs share a tag, such as "input", "confirm" or
 * "simple", so a tag alone does not tell which dialog is on screen. Two helpers hide the soft
 * keyboard for a dialog, and one of them also dismisses it.
 */
package com.solvito.eliquidrecipes.keyboard

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.SkuDetails
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.dialog.addcatalog.AddCatalogDialog
import com.solvito.eliquidrecipes.ui.dialog.addflavor.AddFlavorDialog
import com.solvito.eliquidrecipes.ui.dialog.addmanufacturer.AddManufacturerDialog
import com.solvito.eliquidrecipes.ui.dialog.alerts.AlertsDialog
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesDialog
import com.solvito.eliquidrecipes.ui.dialog.confirm.ConfirmDialog
import com.solvito.eliquidrecipes.ui.dialog.confirmmix.ConfirmMixDialog
import com.solvito.eliquidrecipes.ui.dialog.deletecatalog.DeleteCatalogDialogFragment
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredDialog
import com.solvito.eliquidrecipes.ui.dialog.flavorconfig.FlavorConfigDialog
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.ui.dialog.choice.ChoiceDialog
import com.solvito.eliquidrecipes.ui.dialog.presets.SelectPresetDialogFragment
import com.solvito.eliquidrecipes.ui.dialog.rate.RateDialog
import com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialog
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.SelectCatalogDialog
import com.solvito.eliquidrecipes.ui.dialog.selectflavor.SelectFlavorDialog
import com.solvito.eliquidrecipes.ui.dialog.simple.SimpleDialog
import com.solvito.eliquidrecipes.ui.dialog.stashleft.StashLeftDialogFragment
import com.solvito.eliquidrecipes.ui.dialog.tos.TosDialog
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units.UnitsDialog

object DialogHelper {
    @JvmStatic
    fun showAlerts(
        fragmentManager: FragmentManager,
        title: String?,
        alerts: List<String>
    ) {
        // The title is nullable and is passed to the dialog as given.
        val dialog = AlertsDialog()
        dialog.setAlerts(alerts)
        dialog.setTitle(title)
        dialog.show(fragmentManager, "alerts")
    }

    /**
     * Same setup as showScoresWithLimit but without an initial score, and under the same "scores"
     * tag.
     */
    @JvmStatic
    fun showScores(
        fragmentManager: FragmentManager,
        type: String,
        entityId: Long,
        listener: ScoresDialog.RatedListener
    ) {
        val dialog = ScoresDialog()
        dialog.setEntityId(entityId)
        dialog.setEntityType(type)
        dialog.setRatedListener(listener)
        dialog.show(fragmentManager, "scores")
    }

    /**
     * Adds setInitialScore to the showScores sequence.
     */
    @JvmStatic
    fun showScoresWithLimit(
        fragmentManager: FragmentManager,
        type: String,
        entityId: Long,
        initialScore: Int,
        listener: ScoresDialog.RatedListener
    ) {
        val dialog = ScoresDialog()
        dialog.setEntityId(entityId)
        dialog.setEntityType(type)
        dialog.setInitialScore(initialScore)
        dialog.setRatedListener(listener)
        dialog.show(fragmentManager, "scores")
    }

    @JvmStatic
    fun showInput(
        fragmentManager: FragmentManager,
        title: String,
        value: String,
        callbackId: Int,
        type: Int = InputType.TYPE_CLASS_NUMBER,
        length: Int,
        message: String? = null,
        isResetEnabled: Boolean = false,
        isDecimal: Boolean = false,
        listener: InputDialog.InputCallback
    ) {
        val args = Bundle()
        // The decimal flag is OR-ed into whatever type was passed. With the default
        // TYPE_CLASS_NUMBER (0x2) and TYPE_NUMBER_FLAG_DECIMAL (0x2000), the stored type is
        // 0x2002: a number field that also accepts a decimal point.
        if (isDecimal) {
            args.putInt("type", type or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        } else {
            args.putInt("type", type)
        }
        args.putInt("length", length)
        val fragment = InputDialog()
        // Arguments are attached before show(), since a Fragment rejects new arguments once it has
        // been added and its state saved.
        fragment.arguments = args
        fragment.setText(value)
        fragment.setTitle(title)
        fragment.setCallbackId(callbackId)
        fragment.setMessage(message)
        fragment.setCallback(listener)
        fragment.setResetEnabled(isResetEnabled)
        fragment.show(fragmentManager, "input")
    }

    @JvmStatic
    fun showSimpleDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String
    ) {
        val dialog = SimpleDialog()
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.show(fragmentManager, "simple")
    }

    @JvmStatic
    fun showConfirm(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        listener: () -> Unit
    ) {
        // The lambda is wrapped in ConfirmCallback because ConfirmDialog takes an
        // OnConfirmListener rather than a function.
        val fragment = ConfirmDialog()
        fragment.setTitle(title)
        fragment.setMessage(message)
        fragment.setListener(ConfirmCallback(listener))
        fragment.show(fragmentManager, "confirm")
    }

    @JvmStatic
    fun showConfirmMix(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        flavors: List<FlavorAmount>,
        listener: ConfirmDialog.OnConfirmListener
    ) {
        // The result of setup is shown in the same expression, under the "confirm" tag that
        // showConfirm also uses.
        ConfirmMixDialog().setup(flavors, title, message, listener).show(fragmentManager, "confirm")
    }

    @JvmStatic
    fun showSelectFlavor(
        fragmentManager: FragmentManager,
        title: String,
        excludeFlavorId: Long,
        isStashedOnly: Boolean,
        listener: AddRecipeActivity.FlavorSelectListener
    ) {
        // excludeFlavorId is stored in the arguments under "id", and the stashed-only flag and
        // listener go through setters. The dialog is tagged "simple", the same tag used by
        // showSimpleDialog.
        val args = Bundle()
        args.putLong("id", excludeFlavorId)
        val dialog = SelectFlavorDialog()
        dialog.arguments = args
        dialog.setTitle(title)
        dialog.setListener(listener)
        dialog.setStashed(isStashedOnly)
        dialog.show(fragmentManager, "simple")
    }

    @JvmStatic
    fun showSelectCatalog(
        fragmentManager: FragmentManager,
        title: String? = null,
        selectedCatalog: Catalog? = null,
        handler: ((Catalog) -> Unit)?
    ) {
        // The Bundle stays empty. The selected catalog and the nullable handler reach the dialog
        // only through configure.
        val args = Bundle()

        val dialog = SelectCatalogDialog().configure(selectedCatalog, handler)
        dialog.arguments = args
        dialog.setTitle(title)
        dialog.show(fragmentManager, "select_catalog")
    }

    @JvmStatic
    fun showUnits(
        fragmentManager: FragmentManager,
        title: String,
        selectedUnits: BooleanArray,
        listener: UnitsDialog.UnitsListener
    ) {
        // selectedUnits is handed over as the checked states, and the listener is registered as
        // the dismiss listener.
        val dialog = UnitsDialog()
        dialog.setTitle(title)
        dialog.setCheckedUnits(selectedUnits)
        dialog.setDismissListener(listener)
        dialog.show(fragmentManager, "units")
    }

    @JvmStatic
    fun showStashLeft(
        fragmentManager: FragmentManager,
        flavor: Flavor,
        amount: Double,
        listener: StashLeftDialogFragment.Listener
    ) {
        // Uses the same argument keys as showInput, with a fixed decimal number type and a length
        // of 6. The starting amount, flavor and listener go through setters, and the dialog reuses
        // the "input" tag.
        val args = Bundle()
        args.putInt("type", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        args.putInt("length", 6)
        val fragment = StashLeftDialogFragment()
        fragment.arguments = args
        fragment.setInitialAmount(amount)
        fragment.setFlavor(flavor)
        fragment.setListener(listener)
        fragment.show(fragmentManager, "input")
    }

    @JvmStatic
    fun showFlavorConfig(
        fragmentManager: FragmentManager,
        flavor: Flavor,
        allowDismiss: Boolean,
        listener: FlavorConfigDialog.FlavorConfigListener
    ) {
        // Same argument pattern as showStashLeft but with a length of 4. allowDismiss is passed
        // through setAllowDismiss, and the dialog also shares the "input" tag.
        val args = Bundle()
        args.putInt("type", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        args.putInt("length", 4)
        val fragment = FlavorConfigDialog()
        fragment.arguments = args
        fragment.setFlavor(flavor)
        fragment.setAllowDismiss(allowDismiss)
        fragment.setListener(listener)
        fragment.show(fragmentManager, "input")
    }

    @JvmStatic
    fun showPresets(
        fragmentManager: FragmentManager,
        title: String,
        listener: AddRecipeActivity.PresetSelectListener
    ) {
        val dialog = SelectPresetDialogFragment()
        dialog.setTitle(title)
        dialog.setListener(listener)
        dialog.show(fragmentManager, "presets")
    }

    @JvmStatic
    fun showTos(
        fragmentManager: FragmentManager,
        listener: TosDialog.TosListener
    ) {
        val dialog = TosDialog()
        // With isCancelable false, Back presses and outside touches do not dismiss the dialog.
        dialog.isCancelable = false
        dialog.setDismissListener(listener)
        // The dialog is shown only when no fragment tagged "tos" exists.
        // executePendingTransactions adds it at once, so a second call made right after finds the
        // tag and shows nothing; without it, both calls could queue a dialog before either is
        // added. When the tag is already present, the new dialog is simply dropped.
        if (fragmentManager.findFragmentByTag("tos") == null) {
            dialog.show(fragmentManager, "tos")
            fragmentManager.executePendingTransactions()
        }
    }

    @JvmStatic
    fun hideKeyboard(fragment: DialogFragment, view: View) {
        // activity!! throws NullPointerException if the fragment is not attached to an activity,
        // so this must only be called while it is attached.
        val inputMethodManager =
            fragment.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardAndClose(fragment: DialogFragment, view: View) {
        // The keyboard is hidden before dismiss(), so the view's window token is used while the
        // dialog is still showing.
        hideKeyboard(fragment, view)
        fragment.dismiss()
    }

    @JvmStatic
    fun showCategories(
        fragmentManager: FragmentManager,
        categories: Array<out String>,
        listener: CategoriesDialog.CategoriesSelectListener
    ) {
        val dialog = CategoriesDialog()
        // The given categories are passed in as the ones already selected.
        dialog.setSelectedCategories(categories)
        dialog.setListener(listener)
        dialog.show(fragmentManager, "categories")
    }

    @JvmStatic
    fun showRate(fragmentManager: FragmentManager, title: String) {
        val dialog = RateDialog()
        dialog.setTitle(title)
        dialog.show(fragmentManager, "rate")
    }

    @JvmStatic
    fun showAddFlavor(fragmentManager: FragmentManager, flavor: String, manufacturer: String) {
        val dialog = AddFlavorDialog()
        dialog.setInitialFlavor(flavor)
        dialog.setInitialManufacturer(manufacturer)
        dialog.show(fragmentManager, "add_flavor")
    }

    fun showOfflineDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        function: () -> Unit
    ) {
        // function is registered through setOnConfirm, and the dialog is tagged "offline_dialog".
        val simpleDialog = SimpleDialog()
        simpleDialog.setMessage(message)
        simpleDialog.setTitle(title)
        simpleDialog.setOnConfirm(function)
        simpleDialog.show(fragmentManager, "offline_dialog")
    }

    @JvmStatic
    fun showAddManufacturer(fragmentManager: FragmentManager) {
        AddManufacturerDialog().show(fragmentManager, "add_manufacturer")
    }

    fun showAddCatalog(fragmentManager: FragmentManager) {
        AddCatalogDialog().show(fragmentManager, "add_catalog")
    }

    fun showEditCatalog(fragmentManager: FragmentManager, catalog: Catalog) {
        // Same dialog class as showAddCatalog, but setCatalog supplies the catalog and the dialog
        // is tagged "edit_catalog". setCatalog's result is what gets shown.
        val dialog = AddCatalogDialog().setCatalog(catalog)
        dialog.show(fragmentManager, "edit_catalog")
    }

    fun showDeleteCatalog(fragmentManager: FragmentManager, catalog: Catalog) {
        // setCatalog's result is shown under "delete_catalog".
        val dialog = DeleteCatalogDialogFragment().setCatalog(catalog)
        dialog.show(fragmentManager, "delete_catalog")
    }

    fun showOptions(
        fragmentManager: FragmentManager,
        options: List<ChoiceDialog.Option>,
        performAction: (Int) -> Unit
    ): Boolean {
        // configure receives null as its first argument, followed by the options and the callback.
        // performAction takes an Int.
        val dialog = ChoiceDialog()
        dialog.configure(null, options, performAction).show(fragmentManager, "options")
        // Returns true on every call, after show() has been called.
        return true
    }

    fun showFeaturePayment(
        fragmentManager: FragmentManager,
        featureId: Int,
        featureTitleId: Int,
        featureDescriptionId: Int,
        skuDetails: List<SkuDetails>
    ) {
        // The three ids and the SKU details list are passed to configure, and its result is shown
        // directly.
        val dialog = FeaturePaymentRequiredDialog()
        dialog.configure(featureId, featureTitleId, featureDescriptionId, skuDetails)
            .show(fragmentManager, "feature_payment_required")
    }
}
