/*
 * Builds an alert dialog for adding or editing a catalog, with a name field and a row of tinted
 * color swatches taken from one inflated layout. onCreateDialog inflates that layout and
 * onCreateView returns the same view, so the fragment and the dialog share it. onViewCreated
 * preselects a color, wires the swatch clicks and fills in the name when setCatalog was called
 * first. Every selection pushes a hex string to the presenter, and onStart takes over the positive
 * button so the dialog closes only through onCatalogSaved.
 */
package com.solvito.eliquidrecipes.ui.dialog.addcatalog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Catalog_Table
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.solvito.eliquidrecipes.view.forEachChild
import kotlinx.android.synthetic.main.dialog_add_catalog.*

class AddCatalogDialog : MvpDialogFragment(), EditCatalogDialogView {

    @InjectPresenter
    lateinit var presenter: EditCatalogDialogPresenter

    // Null means a new catalog is added; when it is set, the dialog starts with this catalog's
    // color and name, and the positive button updates it.
    private var selectedCatalog: Catalog? = null
    // Set in onCreateDialog, so onCreateDialog must run before onCreateView returns it.
    private lateinit var contentView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog recreated while editing loads its catalog again by the id in the arguments.
        if (selectedCatalog == null) arguments?.let {
            selectedCatalog = (select from Catalog::class where (Catalog_Table.id eq it.getLong("id"))).querySingle()
        }

        // Create contentView
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_catalog, null)

        // Inject views
        ButterKnife.bind(this, contentView)

        return activity!!.let {

            // The null positive listener here is replaced in onStart with a listener set directly
            // on the button, so a tap no longer closes the dialog on its own.
            val alertDialog = AlertDialog.Builder(it)
                    .setTitle(getString(R.string.add_catalog))
                    .setPositiveButton(R.string.send, null)
                    .setNegativeButton(R.string.cancel, { _, _ ->
                        DialogHelper.hideKeyboard(this, catalogName)
                        dismiss()
                    })
                    .setView(contentView)
                    .create()

            alertDialog
        }
    }

    // Returns this so it can be chained. It only takes effect if called before onViewCreated.
    fun setCatalog(catalog: Catalog): AddCatalogDialog {
        selectedCatalog = catalog
        // The id stays in the arguments, so a recreated dialog still edits this catalog.
        arguments = Bundle().apply { putLong("id", catalog.id) }
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Select catalog color, or the first color in table
        val colorHex = if (selectedCatalog != null) {
            // The '#' is removed so the string has the same form as getColorHex output, which has
            // no prefix.
            selectedCatalog!!.color.replace("#", "")
        } else {
            // A new catalog starts with the first swatch in the container.
            getColorHex(colorsContainer.getChildAt(0) as AppCompatImageView)
        }
        selectColor(colorHex)

        // set click listeners for colors
        colorsContainer.forEachChild {
            it.setOnClickListener {
                selectColor(getColorHex(it as AppCompatImageView))
            }
        }

        // If catalog edit - set name
        selectedCatalog?.let {
            catalogName.setText(it.name)
        }

        // initialize view
        presenter.initView()
    }

    private fun getColorHex(imageView: AppCompatImageView): String {
        // Gives the tint's default color as lowercase hex with no '#', e.g. 0xFF2196F3 becomes
        // "ff2196f3". A swatch with no tint list gives "0".
        return Integer.toHexString(imageView.imageTintList?.defaultColor ?: 0)
    }

    // Matches swatches by exact string, so every swatch whose tint equals colorHex gets the
    // selection circle.
    private fun selectColor(colorHex: String) {

        colorsContainer.forEachChild {
            val view = it as AppCompatImageView
            val color = getColorHex(view)
            if (color == colorHex) {
                view.background = ContextCompat.getDrawable(activity!!, R.drawable.circle_selection)
            } else {
                view.background = null
            }
        }

        // The presenter also receives the initial color from onViewCreated, so saving without a
        // click still sends a color.
        presenter.setColor(colorHex)
    }

    override fun onStart() {
        super.onStart()

        // super.onStart() shows the dialog, so the button is only available after that call.
        val alertDialog = dialog as AlertDialog
        val positiveBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveBtn.setOnClickListener({

                    if (selectedCatalog == null) {
                        presenter.addCatalog(catalogName.text.toString())
                    } else {
                        // Read catalog name from view, then update catalog
                        presenter.updateCatalog(catalogName.text.toString(), selectedCatalog!!)
                    }
                    // Disabled after the first tap so repeated taps cannot send a second add or
                    // update request.
                    positiveBtn.isEnabled = false
                }
        )
    }

    override fun setPath(path: SpannableStringBuilder) {
        parentPath.text = path
    }

    // The saved catalog is not used here. This is the only place the positive path closes the
    // dialog.
    override fun onCatalogSaved(catalog: Catalog) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
