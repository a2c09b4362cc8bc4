/*
 * Adapts a lambda to ConfirmDialog.OnConfirmListener, so confirming runs the lambda.
 */
package com.solvito.eliquidrecipes.keyboard

import com.solvito.eliquidrecipes.ui.dialog.confirm.ConfirmDialog

class ConfirmCallback(private val callback: () -> Unit) : ConfirmDialog.OnConfirmListener {
    override fun onConfirm() {
        callback.invoke()
    }
}
