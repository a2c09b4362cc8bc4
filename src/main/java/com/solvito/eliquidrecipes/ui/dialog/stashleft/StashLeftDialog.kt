/*
 * Edits how much of one flavor is left in the stash, using a numeric input with done and cancel
 * buttons plus a delete button for existing entries. The caller sets the flavor, the starting
 * amount and a listener before showing the dialog. onCreateDialog inflates the view once, and
 * onCreateView returns that same view. The input type and length limit come from the "type" and
 * "length" fragment arguments, and onStart hands the flavor to the presenter, which fills in the
 * name, images and value through the view interface. Every outcome is reported only through
 * StashLeftListener.
 */
package com.solvito.eliquidrecipes.ui.dialog.stashleft

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Flavor

import kotlinx.android.synthetic.main.dialog_stash_left.*

import java.text.DecimalFormat

class StashLeftDialog : MvpDialogFragment(), StashLeftDialogView {

    /**
     * onLeftUpdated receives the flavor's id and the new amount, and onFlavorDeleted receives the
     * flavor that was shown.
     */
    interface StashLeftListener {
        fun onCancelled()
        fun onLeftUpdated(id: Long, left: Double)
        fun onFlavorDeleted(flavor: Flavor)
    }

    @InjectPresenter
    lateinit var presenter: StashLeftDialogPresenter

    /**
     * Shown in onViewCreated with at most two decimals, e.g. 3.456 appears as "3.46" and 2.0 as
     * "2".
     */
    private var leftValue = 0.0
    private var flavor: Flavor? = null
    private var listener: StashLeftListener? = null
    // When true, the dialog is built without the delete button
    private var isNew = false

    lateinit var contentView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stash_left, null)
        ButterKnife.bind(this, contentView)
        return buildDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return contentView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments bundle must exist, or the !! throws. A missing "length" reads as 0, which
        // leaves the input with no length limit.
        val type = arguments!!.getInt("type")
        val maxLength = arguments!!.getInt("length")

        input.inputType = type
        if (maxLength > 0) {
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(maxLength)
            input.filters = filterArray
        }

        val format = DecimalFormat("#.##")
        input.setText(format.format(leftValue))
    }

    private fun buildDialog(): Dialog {
        val builder = AlertDialog.Builder(activity!!)
                .setTitle(null as CharSequence?)
                .setPositiveButton(R.string.done, DialogInterface.OnClickListener { _, _ -> saveEdit() })
                .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { _, _ -> cancelEdit() })
                .setView(contentView)
        if (!isNew) builder.setNeutralButton(getString(R.string.delete), DialogInterface.OnClickListener { _, _ -> deleteFlavor() })
        return builder.create()
    }

    private fun cancelEdit() {
        DialogHelper.hideKeyboard(this, input)
        listener?.onCancelled()
        dismiss()
    }

    private fun deleteFlavor() {
        // Requires flavor to have been set; the listener is told before the keyboard is hidden.
        listener?.onFlavorDeleted(flavor!!)
        DialogHelper.hideKeyboard(this, input)
        dismiss()
    }

    /**
     * The flavor's left field is updated only when a listener is set, and before that listener is
     * called; for example, input "1.5" sets left to 1.5.
     */
    private fun saveEdit() {
        listener?.let {
            // Input that can't be parsed is stored as 0
            val left = try { input.text.toString().toDouble() }
            catch (e: NumberFormatException) { 0.0 }
            flavor!!.left = left
            it.onLeftUpdated(flavor!!.id, left)
        }
        DialogHelper.hideKeyboardAndClose(this, input)
    }

    override fun setFlavorName(name: String) {
        flavorName.text = name
    }

    override fun setFlavorManufacturerImage(flavorManufacturerUrl: String) {
        Picasso.get()
                .load(flavorManufacturerUrl).placeholder(R.drawable.ic_manufacturers_placeholder).into(manufacturerImage)
    }

    override fun setManufacturerName(name: String) {
        manufacturerName.text = name
    }

    override fun setFlavorTasteImage(flavorTasteUrl: String) {
        Picasso.get()
                .load(flavorTasteUrl).placeholder(R.drawable.ic_flavors_placeholder).into(tasteImage)
    }

    /**
     * Unlike onViewCreated, this writes the raw Double text, e.g. 2.0 shows as "2.0". The whole
     * text is then selected, so typing replaces it.
     */
    override fun setAmount(value: Double) {
        input.setText(value.toString())
        input.setSelection(0, input.text.length)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so showFlavor is called again after each stop and restart, and flavor
        // must already be set by then.
        presenter.showFlavor(flavor!!)
        input.requestFocus()
    }

    fun setListener(listener: StashLeftListener) {
        this.listener = listener
    }

    fun setLeftValue(leftValue: Double) {
        this.leftValue = leftValue
    }

    fun setFlavor(flavor: Flavor) {
        this.flavor = flavor
    }

}
