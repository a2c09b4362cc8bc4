/*
 * Shows an alert dialog that creates a catalog, or edits one if setCatalog was called before the
 * view was created. onCreateDialog inflates the layout into contentView and onCreateView returns
 * it. onViewCreated then prefills the name, highlights one color swatch and hands the chosen color
 * to the presenter. onStart wires the positive button to addCatalog or updateCatalog. The dialog
 * closes on cancel or when the presenter calls onCatalogSaved.
 */
package com.solvito.eliquidrecipes.ui.dialog.addcatalog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.view.forEachChild
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.keyboard.DialogHelper

import kotlinx.android.synthetic.main.dialog_add_catalog.*

class EditCatalogDialog : MvpDialogFragment(), EditCatalogDialogView {

    lateinit var presenter: EditCatalogDialogPresenter

    // Null means a new catalog is being added; otherwise its name and color prefill the form and
    // saving updates it.
    private var catalog: Catalog? = null

    private lateinit var contentView: View

    // Returns this so the call can be chained after construction.
    fun setCatalog(catalog: Catalog): EditCatalogDialog {
        this.catalog = catalog
        return this
    }

    // The positive button gets a null listener here and is wired in onStart instead.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog becomes its host through setView.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_catalog, null)
        ButterKnife.bind(this, contentView)
        return androidx.appcompat.app.AlertDialog
            .Builder(activity!!)
            .setTitle(getString(R.string.add_catalog))
            .setPositiveButton(R.string.send, null)
            .setNegativeButton(R.string.cancel) { _, _ ->
                DialogHelper.hideKeyboard(this, catalogName)
                dismiss()
            }
            .setView(contentView)
            .create()
    }

    // Returns the view inflated in onCreateDialog(savedInstanceState) so the dialog and fragment share one
    // layout.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        contentView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored color loses its '#' so it can be compared with readColor's output, e.g.
        // "#ff00ff00" becomes "ff00ff00"; with no catalog the first swatch is preselected.
        val color = if (catalog != null) {
            catalog!!.color.replace("#", "")
        } else {
            readColor(colorsContainer.getChildAt(0) as AppCompatImageView)
        }

        highlightColor(color)
        colorsContainer.forEachChild {
            it.setOnClickListener { v ->
                highlightColor(readColor(v as AppCompatImageView))
            }
        }

        if (catalog != null) {
            catalogName.setText(catalog!!.name)
        }

        presenter.initView()
    }

    // Puts the selection circle on each swatch whose tint equals color and clears the rest, then
    // passes color to the presenter even when no swatch matched.
    private fun highlightColor(color: String) {
        colorsContainer.forEachChild {
            val colorView = it as AppCompatImageView
            if (readColor(colorView) == color) {
                colorView.background = androidx.core.content.ContextCompat.getDrawable(activity!!, R.drawable.circle_selection)
            } else {
                colorView.background = null
            }
        }
        presenter.setColor(color)
    }

    // Returns the swatch tint as lowercase hex with no '#' or leading zeros, e.g. 0xFF00FF00 gives
    // "ff00ff00"; an untinted view gives "0".
    private fun readColor(view: AppCompatImageView): String =
        Integer.toHexString(view.supportImageTintList?.defaultColor ?: 0)

    override fun onStart() {
        super.onStart()

        // The positive button gets its own listener so that clicking it does not close the dialog
        val dialog = this.dialog as androidx.appcompat.app.AlertDialog
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            if (catalog == null) {
                // The name is sent exactly as typed, without trimming.
                val name = catalogName.text.toString()
                presenter.addCatalog(name)
            } else {
                val name = catalogName.text.toString()
                presenter.updateCatalog(name, catalog!!)
            }

            // Disabled after the click so the same form cannot be submitted twice while the save
            // is pending.
            positiveButton.isEnabled = false
        }
    }

    override fun showParentPath(path: SpannableStringBuilder) {
        parentPath.text = path
    }

    // Closes the dialog once the save is reported; the catalog argument is not read.
    override fun onCatalogSaved(catalog: Catalog) {
        dismiss()
    }
}
