/*
 * Resolves theme attributes to resource ids, following references. The colour helpers therefore
 * return a colour resource id rather than a colour value, and return 0 when the attribute is unset
 * or holds a literal value.
 */
package com.solvito.eliquidrecipes.utils

import android.content.res.Resources
import android.util.TypedValue
import com.solvito.eliquidrecipes.R

object ThemeAttributes {
    fun getThemeAttribute(theme: Resources.Theme, attr: Int): Int {
        val resolveAttribute = TypedValue()
        theme.resolveAttribute(attr, resolveAttribute, true)
        return resolveAttribute.resourceId
    }

    fun getPrimaryColor(theme: Resources.Theme) = getThemeAttribute(theme, R.attr.colorPrimary)

    fun getPrimaryDarkColor(theme: Resources.Theme) = getThemeAttribute(theme, R.attr.colorPrimaryDark)
}
