/*
 * Maps a two-letter country code to the string resource holding its display name, falling back to
 * the undefined-country string.
 */
package com.solvito.eliquidrecipes.utils

import androidx.annotation.StringRes
import com.solvito.eliquidrecipes.R

object CountryNames {

    /**
     * Matching is exact and case-sensitive, so "de" or an empty code gets the fallback.
     */
    @StringRes fun countryNameResource(country: String): Int = when (country) {
        "BE" -> R.string.be
        "BY" -> R.string.by
        "CN" -> R.string.cn
        "DE" -> R.string.de
        "FR" -> R.string.fr
        "GR" -> R.string.gr
        "IT" -> R.string.it
        "PL" -> R.string.pl
        "RU" -> R.string.ru
        "SG" -> R.string.sg
        "UK" -> R.string.uk
        "US" -> R.string.us
        "ZA" -> R.string.za
        else -> R.string.undefined_country
    }

}
