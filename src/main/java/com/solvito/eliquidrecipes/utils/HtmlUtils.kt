package com.solvito.eliquidrecipes.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlUtils {
    /**
     * Turns simple markup such as "<b>title</b>" into styled text for titles and labels.
     */
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun toSpanned(html: String) = fromHtml(html)
}
