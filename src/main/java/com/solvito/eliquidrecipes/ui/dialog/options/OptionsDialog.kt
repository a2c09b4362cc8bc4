/*
 * Shows a titled list of choice names in an alert dialog, passes the tapped position to a callback
 * and then closes itself. configure must be called before the dialog is shown, because
 * createDialog reads the lateinit options and perform.
 */
package com.solvito.eliquidrecipes.ui.dialog.options

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.solvito.eliquidrecipes.base.MvpDialogFragment

class OptionsDialog : MvpDialogFragment() {

    private var title: String? = null
    private lateinit var options: List<Option>
    private lateinit var perform: (Int) -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without options from configure, such as after a rotation recreates it, the dialog closes.
        if (!::options.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        return createDialog()
    }

    private fun createDialog(): Dialog {
        // Only the names are shown, so the index handed to perform is the position in options:
        // tapping the second row calls perform(1).
        val options = options.map { it.name }.toTypedArray()

        return AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setItems(options) { _, i ->
                    perform(i)

                    dismiss()
                }
                .create()
    }

    /**
     * Returns this so a show call can be chained, and a null title leaves the dialog untitled.
     */
    fun configure(title: String? = null, options: List<Option>, perform: (Int) -> Unit): OptionsDialog {
        this.title = title
        this.options = options
        this.perform = perform

        return this
    }

    data class Option(val name: String, val iconResId: Int = 0)
}
