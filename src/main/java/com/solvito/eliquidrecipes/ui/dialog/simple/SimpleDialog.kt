/*
 * Shows a plain alert with a title, a message and a single close button that runs an optional
 * callback. The setters only store values, and onCreateDialog reads them while building the
 * dialog, so they must be called before the dialog is created.
 */
package com.solvito.eliquidrecipes.ui.dialog.simple

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment

import kotlinx.android.synthetic.main.dialog_simple.view.*

class SimpleDialog : MvpDialogFragment() {

    private var message: String? = null
    private var title: String? = null

    // Optional; when it is unset, the close button skips the callback.
    private var onConfirm: (() -> Unit)? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null)
        view.messageView.text = message

        return AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setPositiveButton(R.string.close, DialogInterface.OnClickListener { _, _ ->
                    onConfirm?.invoke()
                    dismiss()
                })
                .setView(view)
                .create()
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setOnConfirm(function: () -> Unit) {
        this.onConfirm = function
    }

}
