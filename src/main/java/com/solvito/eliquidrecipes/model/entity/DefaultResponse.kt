package com.solvito.eliquidrecipes.model.entity

/**
 * Holds a server reply's status code, message and action. The setters are internal, so only code
 * in this module can assign them.
 */
class DefaultResponse {

    var code: Int = 0
        internal set

    var message: String? = null
        internal set

    var action: String? = null
        internal set

    /**
     * Each constant matches the HTTP status with the same number, so code can be compared against
     * it directly.
     */
    companion object {
        const val OK: Int = 200
        const val NOT_FOUND: Int = 404
        const val ACCESS_DENIED: Int = 401
        const val ERROR: Int = 400
    }
}
