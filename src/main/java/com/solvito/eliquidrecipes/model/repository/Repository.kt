/*
 * Contract for saving and deleting a model of type T, reporting the outcome through optional
 * callbacks.
 */
package com.solvito.eliquidrecipes.model.repository

interface Repository<T> {
    fun save(model: T, onSuccess: ((T) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null)
    /**
     * Unlike save, onSuccess has no default, so callers must pass it, even as null.
     */
    fun delete(model: T, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)? = null)
}
