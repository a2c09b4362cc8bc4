/*
 * Shows a list of option names, with an optional title, and passes the tapped index to a callback
 * before closing. configure must set the options and callback before the dialog is created;
 * otherwise the dialog closes at once.
 */
package com.solvito.eliquidrecipes.ui.dialog.choice

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.solvito.eliquidrecipes.base.MvpDialogFragment

class ChoiceDialog : MvpDialogFragment() {
    data class Option(val name: String, val iconResId: Int = 0)

    private var title: String? = null
    /**
     * Set by configure; a dialog recreated without it, such as after a rotation, closes.
     */
    private lateinit var options: List<Option>
    /**
     * Receives the tapped position in options, so tapping the second name passes 1.
     */
    private lateinit var perform: (which: Int) -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!::options.isInitialized) {
            dismiss()
            // A base dialog is still returned because onCreateDialog must return a Dialog even
            // while dismissing.
            return super.onCreateDialog(savedInstanceState)
        }
        return createDialog()
    }

    private fun createDialog(): Dialog =
            AlertDialog.Builder(activity!!).setTitle(title)
                    .setItems(options.map(Option::name).toTypedArray()) { _, position ->
                        perform(position)
                        // Runs after the callback, so perform is called while the dialog is still
                        // open.
                        dismiss()
                    }.create()

    /**
     * title defaults to null; returns this so the call can be chained before the dialog is shown.
     */
    fun configure(title: String? = null, options: List<Option>, perform: (which: Int) -> Unit): ChoiceDialog {
        this.title = title
        this.options = options
        this.perform = perform
        return this
    }
}
