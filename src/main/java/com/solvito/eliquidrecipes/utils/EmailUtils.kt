package com.solvito.eliquidrecipes.utils

object EmailUtils {
    /**
     * The address as sent in the "from" field of a request email, without surrounding blanks.
     */
    fun normalize(email: String) = email.trim()

    fun format(email: String) = normalize(email)
}
