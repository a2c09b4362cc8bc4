/*
 * Builds a dialog with a title and four checkable rows (milliliters, grams, drops, check stash)
 * and hands each check, and the Apply press, to SelectUnitsDialogPresenter. The title, the initial
 * check states and the dismiss listener come from setters that must run before the dialog is
 * created.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment

/**
 * @see SelectUnitsDialogPresenter
 */
class SelectUnitsDialog : MvpDialogFragment(), SelectUnitsDialogView {
    lateinit var presenter: SelectUnitsDialogPresenter

    private var title: String? = null
    private var units: BooleanArray? = null
    private var listener: DismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This runs before the builder reads title and units, so values set through setTitle or
        // setUnits during this call are used.
        presenter.loadSettings()
        return AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setPositiveButton(R.string.apply) { _, _ -> presenter.submitSettings() }
                .setMultiChoiceItems(arrayOf(getString(R.string.milliliters), getString(R.string.grams),
                        getString(R.string.drops), getString(R.string.check_stash)),
                        units) { _, which, isChecked ->
                    presenter.onUnitChecked(which, isChecked)
                }
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told only after the fragment's own dismiss handling has finished.
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setUnits(units: BooleanArray) {
        this.units = units
    }

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    interface DismissListener {
        fun onDismissed()
    }
}
