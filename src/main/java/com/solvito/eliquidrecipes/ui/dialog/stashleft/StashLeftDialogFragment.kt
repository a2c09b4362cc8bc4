/*
 * A dialog shows one flavor's taste name, manufacturer name, two images and an editable remaining
 * amount, and reports the outcome through Listener. The caller must call setFlavor before the
 * dialog resumes and should call setListener and setInitialAmount too. onCreateDialog inflates
 * contentView, and onCreateView hands that same view back so the view lookups below find it.
 * onViewCreated sets up the input from the arguments. onResume then asks the presenter to push the
 * flavor's data, which returns through the StashLeftDialogView setters. Done, Cancel and Delete
 * each hide the keyboard, notify the listener and close the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.stashleft

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.ButterKnife

import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Flavor

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat

class StashLeftDialogFragment : MvpDialogFragment(), StashLeftDialogView {

    @InjectPresenter
    lateinit var presenter: StashLeftDialogPresenter

    lateinit var contentView: View
    private var listener: Listener? = null
    /**
     * Shown only until onResume; for example 3.456 is formatted as "3.46" and 3.0 as "3".
     */
    private var amount: Double = 0.toDouble()
    private var flavor: Flavor? = null
    /**
     * Nothing in this class sets this, so the Delete button appears unless a subclass or
     * reflection changes it.
     */
    private var hideDelete: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is inflated here rather than in onCreateView because the AlertDialog needs it in
        // setView before any fragment view exists.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stash_left, null)
        ButterKnife.bind(this, contentView)
        return buildDialog()
    }

    private fun buildDialog(): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
                .setTitle(null as CharSequence?)
                .setPositiveButton(R.string.done, { _, _ -> saveFlavor() })
                .setNegativeButton(R.string.cancel, { _, _ -> cancelEdit() })
                .setView(contentView)
        // The neutral button is added only when hideDelete is false.
        if (!hideDelete) {
            builder.setNeutralButton(getString(R.string.delete), { _, _ -> deleteFlavor() })
        }
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This returns the view already given to the dialog, so requireView() and the dialog share
        // one hierarchy.
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments bundle is required and the call throws without it; a missing key reads as
        // 0.
        val type = arguments!!.getInt("type")
        val length = arguments!!.getInt("length")
        requireView().findViewById<EditText>(R.id.input)!!.inputType = type
        // A length of 0 or below, which includes a missing argument, leaves the input with no
        // length filter.
        if (length > 0) {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            requireView().findViewById<EditText>(R.id.input)!!.filters = filters
        }
        val format = DecimalFormat("#.##")
        requireView().findViewById<EditText>(R.id.input)!!.setText(format.format(amount))
    }

    private fun cancelEdit() {
        // The listener is told after the keyboard is hidden and before the dialog closes.
        DialogHelper.hideKeyboard(this, requireView().findViewById<EditText>(R.id.input)!!)
        if (listener != null) {
            listener!!.onDismissed()
        }
        dismiss()
    }

    private fun deleteFlavor() {
        if (listener != null) {
            // Whenever a listener is set, flavor must be non-null or this throws.
            listener!!.onDelete(flavor!!)
        }
        DialogHelper.hideKeyboard(this, requireView().findViewById<EditText>(R.id.input)!!)
        dismiss()
    }

    /**
     * Nothing happens to the flavor without a listener; the keyboard is still closed either way.
     */
    private fun saveFlavor() {
        if (listener != null) {
            var left = 0.0
            try {
                // Text that is empty or does not parse, such as "1,5", leaves left at 0.0, so it
                // is saved as zero.
                left = requireView().findViewById<EditText>(R.id.input)!!.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                // Nothing to do here
            }

            // This mutates the shared Flavor object in place and also passes the id and value to
            // the listener.
            flavor!!.left = left
            listener!!.onAmountChanged(flavor!!.id, left)
        }
        DialogHelper.hideKeyboardAndClose(this, requireView().findViewById<EditText>(R.id.input)!!)
    }

    override fun onResume() {
        super.onResume()
        // Without a flavor from setFlavor, such as after the fragment is recreated, the dialog
        // closes. This later replaces
        // the formatted text from onViewCreated with the presenter's amount.
        val current = flavor
        if (current == null) {
            dismiss()
            return
        }
        presenter.showFlavor(current)
        // Focus is requested after the presenter fills the input, so the selection from setAmount
        // is active for typing.
        requireView().findViewById<EditText>(R.id.input)!!.requestFocus()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setInitialAmount(amount: Double) {
        this.amount = amount
    }

    fun setFlavor(flavor: Flavor) {
        this.flavor = flavor
    }

    interface Listener {
        fun onDismissed()
        fun onAmountChanged(id: Long, amount: Double)
        fun onDelete(flavor: Flavor)
    }

    override fun setFlavorName(name: String) {
        requireView().findViewById<TextView>(R.id.flavorName)!!.text = name
    }

    override fun setFlavorManufacturerImage(url: String) {
        Picasso
                .get()
                .load(url)
                .placeholder(R.drawable.ic_manufacturers_placeholder)
                .into(requireView().findViewById<CircleImageView>(R.id.manufacturerImage))
    }

    override fun setManufacturerName(name: String) {
        requireView().findViewById<TextView>(R.id.manufacturerName)!!.text = name
    }

    override fun setFlavorTasteImage(url: String) {
        Picasso
                .get()
                .load(url)
                .placeholder(R.drawable.ic_flavors_placeholder)
                .into(requireView().findViewById<CircleImageView>(R.id.tasteImage))
    }

    override fun setAmount(amount: Double) {
        requireView().findViewById<EditText>(R.id.input)!!.setText(amount.toString())
        // This selects the whole text so the first keystroke replaces the value instead of
        // appending to it.
        requireView().findViewById<EditText>(R.id.input)!!.setSelection(0, requireView().findViewById<EditText>(R.id.input)!!.text.length)
    }
}
