/*
 * A dialog fragment that lists four checkable options, forwards each click to the presenter and
 * submits the choice from its Apply button. The caller sets the title and checked states through
 * the setters before the dialog is created, because onCreateDialog reads them only once. The
 * presenter property must be bound before then as well, since loadSettings is the first call. The
 * dismiss listener fires on every dismissal, including the one the presenter requests after
 * submitting.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment

class UnitsDialog : MvpDialogFragment(), SelectUnitsDialogView {

    lateinit var presenter: SelectUnitsDialogPresenter


    private var title: String? = null

    /**
     * Initial checked states, one per option in list order; if it is null, every option starts
     * unchecked.
     */
    private var checkedUnits: BooleanArray? = null

    private var dismissListener: UnitsListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        presenter.loadSettings()

        val dialog = AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setPositiveButton(R.string.apply) { dialogInterface: DialogInterface?, i: Int -> presenter.submitSettings() }
                .setMultiChoiceItems(arrayOf<CharSequence?>(getString(R.string.milliliters), getString(R.string.grams), getString(R.string.drops), getString(R.string.check_stash)),
                        checkedUnits,
                        { dialogInterface, i, b -> presenter.onUnitChecked(i, b) })
                .create()

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Calls the optional listener after the fragment's own dismiss handling has finished.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setCheckedUnits(checkedUnits: BooleanArray) {
        this.checkedUnits = checkedUnits
    }

    fun setDismissListener(dismissListener: UnitsListener) {
        this.dismissListener = dismissListener
    }


    interface UnitsListener {
        fun onDismissed()
    }
}
