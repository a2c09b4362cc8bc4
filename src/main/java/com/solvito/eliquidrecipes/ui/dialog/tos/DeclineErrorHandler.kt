/*
 * Error callback for the terms-decline request; a failure is dropped, so token upload, logout and
 * closing never happen.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos

import rx.functions.Action1

internal object DeclineErrorHandler : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleError(e: Throwable) {
        // Errors are ignored.
    }

}
