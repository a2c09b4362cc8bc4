/*
 * Singleton error callback that discards any throwable; it fits anywhere a (Throwable) -> Unit
 * handler is expected.
 */
package com.solvito.eliquidrecipes.model.storage

object IgnoringErrorHandler: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ignore(throwable)
    }

    fun ignore(throwable: Throwable) {
    }
}
