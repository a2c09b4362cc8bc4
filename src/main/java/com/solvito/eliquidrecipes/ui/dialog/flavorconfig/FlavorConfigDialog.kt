/*
 * Shows a dialog for editing one flavor's percentage and its PG or VG base. The host calls
 * setFlavor, and usually setListener, before showing the dialog. onStart then hands that flavor to
 * the presenter, which sends its name, images, base and amount back through the view methods
 * below. On Done, the typed amount and the switch state are written into that same Flavor object,
 * which is then passed to the listener. On Cancel the flavor is left as it was and the listener's
 * onCancel runs, while the keyboard type and length limit come from the fragment arguments.
 */
package com.solvito.eliquidrecipes.ui.dialog.flavorconfig

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import butterknife.ButterKnife
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor
import kotlinx.android.synthetic.main.dialog_config_flavor.*

class FlavorConfigDialog : MvpDialogFragment(), FlavorConfigDialogView {

    @InjectPresenter
    lateinit var presenter: FlavorConfigDialogPresenter

    private lateinit var contentView: View

    // Optional; when it is null, Done leaves the flavor unchanged and only the keyboard helper
    // runs.
    private var listener: FlavorConfigListener? = null
    // Set through setFlavor and edited in place on Done, so the caller sees the new amount and
    // base on its own reference.
    private lateinit var flavor: Flavor
    private var allowDismiss = false

    interface FlavorConfigListener {
        fun onFlavorConfigured(flavor: Flavor)
        fun onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // Inflated once with no parent; this same view is both the AlertDialog body and the
        // fragment's view returned from onCreateView.
        contentView = inflater.inflate(R.layout.dialog_config_flavor, null)
        ButterKnife.bind(this, contentView)
        return createDialog()
    }

    private fun createDialog(): Dialog {
        // The fragment must be attached, because activity is forced non-null; Done applies the
        // edits and Cancel reports a cancel.
        return AlertDialog.Builder(activity!!)
            .setTitle(null as CharSequence?)
            .setPositiveButton(R.string.done, { _, _ -> applyAndClose() })
            .setNegativeButton(R.string.cancel, { _, _ -> cancelAndClose() })
            .setView(contentView)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both keys are read as ints, and a missing key gives 0; a length of 0 or less installs no
        // length filter.
        val inputType = arguments!!.getInt("type")
        val maxLength = arguments!!.getInt("length")

        input.inputType = inputType

        if (maxLength > 0) {
            // Assigning a new array replaces any filters set in the layout, leaving only the
            // length limit; for example, 5 stops input at five characters.
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(maxLength)
            input.filters = filterArray
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a flavor from setFlavor, such as after the fragment is recreated, the dialog
        // closes.
        if (!::flavor.isInitialized) {
            dismiss()
            return
        }
        presenter.bindFlavor(flavor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun cancelAndClose() {
        DialogHelper.hideKeyboardAndClose(this, input)
        listener?.onCancel()
        dismiss()
    }

    private fun applyAndClose() {
        if (listener != null) {
            var amountPercent = 0.0
            try {
                // Text that does not parse, including empty input, leaves the amount at 0.0; for
                // example, "2.5" gives 2.5 and "" gives 0.0.
                amountPercent = input.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                // do nothing
            }
            flavor.amountPercent = amountPercent

            // Checked means VG and unchecked means PG, the same mapping that setBase and the two
            // label taps use.
            val base = if (switchPgVg.isChecked)
                RecipeBase.VG else RecipeBase.PG
            flavor.base = base

            listener!!.onFlavorConfigured(flavor)
        }

        DialogHelper.hideKeyboard(this, input)
    }

    // Tapping a label sets the switch rather than toggling it, so tapping PG twice still leaves PG
    // selected.
    @OnClick(R.id.textPg)
    fun onPgClick() {
        switchPgVg.isChecked = false
    }

    @OnClick(R.id.textVg)
    fun onVgClick() {
        switchPgVg.isChecked = true
    }

    override fun setFlavorName(name: String) {
        flavorName.text = name
    }

    // Picasso loads the URL asynchronously and shows the placeholder until the image arrives.
    override fun setManufacturerImage(manufacturerImageUrl: String) {
        Picasso.get()
            .load(manufacturerImageUrl)
            .placeholder(R.drawable.ic_manufacturers_placeholder)
            .into(manufacturerImage)
    }

    override fun setManufacturerName(name: String) {
        manufacturerName.text = name
    }

    override fun setTasteImage(tasteImageUrl: String) {
        Picasso.get()
            .load(tasteImageUrl)
            .placeholder(R.drawable.ic_flavors_placeholder)
            .into(tasteImage)
    }

    // Any base other than VG, such as PG, leaves the switch unchecked.
    override fun setBase(base: RecipeBase) {
        switchPgVg.isChecked = base == RecipeBase.VG
    }

    override fun setAmount(amount: Double) {
        // Whole amounts are shown without a decimal part, e.g. 2.0 shows as "2"; fractional
        // amounts are shown in full, so confirming without editing keeps the value.
        input.setText(if (amount % 1.0 == 0.0) amount.toInt().toString() else amount.toString())
        // Because the whole text is selected, typing replaces the old amount instead of appending
        // to it.
        input.setSelection(0, input.text.length)
    }

    fun setListener(listener: FlavorConfigListener) {
        this.listener = listener
    }

    fun setFlavor(flavor: Flavor) {
        this.flavor = flavor
    }

    fun setAllowDismiss(allowDismiss: Boolean) {
        this.allowDismiss = allowDismiss
    }

}
