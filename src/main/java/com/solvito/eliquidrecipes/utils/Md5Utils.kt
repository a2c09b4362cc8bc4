/*
 * Hashes a string's UTF-8 bytes with MD5 into a lowercase 32-character hex string, or returns an
 * empty string if MD5 is unavailable.
 */
package com.solvito.eliquidrecipes.utils

import android.util.Log

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    @JvmStatic
    fun md5(string: String): String {
        var hash = ""
        try {
            val MD5 = MessageDigest.getInstance("MD5")
            val bytes = MD5.digest(string.toByteArray())
            val hexString = StringBuilder()
            for (aMessageDigest in bytes) {
                // Setting bit 0x100 forces three hex digits so the substring keeps the leading
                // zero: byte 0x0A gives "10a", then "0a".
                val h = Integer.toHexString(0xFF and aMessageDigest.toInt() or 0x100)
                hexString.append(h.substring(1, 3))
            }
            hash = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            Log.e("CryptUtils", "Can't generate MD5 hash", e)
        }

        return hash
    }
}
