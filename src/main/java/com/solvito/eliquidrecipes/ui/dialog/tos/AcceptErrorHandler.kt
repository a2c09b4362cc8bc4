/*
 * Error callback for the terms-acceptance request; each failure is received and then dropped
 * without effect.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos

import rx.functions.Action1

internal object AcceptErrorHandler : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleError(e: Throwable) {
        // Errors are ignored.
    }

}
