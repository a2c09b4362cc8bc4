/*
 * Formats a date for display as a bare time when it falls on the current calendar day, and as a
 * month-day-year string otherwise.
 */
package com.solvito.eliquidrecipes.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateFormatter {

    @JvmStatic
    fun formatRelativeDate(date: Date): String {
        val today = GregorianCalendar()
        val todayDay = today.get(Calendar.DAY_OF_MONTH)
        val todayMonth = today.get(Calendar.MONTH)
        val todayYear = today.get(Calendar.YEAR)

        // Same calendar object as today, not a copy; this works only because today's fields were
        // read above before its time is reset.
        val articleDate = today
        articleDate.time = date
        val articleDay = articleDate.get(Calendar.DAY_OF_MONTH)
        val articleMonth = articleDate.get(Calendar.MONTH)
        val articleYear = articleDate.get(Calendar.YEAR)

        return if (todayDay == articleDay && todayMonth == articleMonth && todayYear == articleYear) {
            val stringBuilder = StringBuilder()

            // Pads hour and minute to two digits, so 9:05 becomes "09:05".
            return stringBuilder.
                    append(if (articleDate.get(Calendar.HOUR_OF_DAY) < 10) '0' + "" else "").
                    append(articleDate.get(Calendar.HOUR_OF_DAY)).
                    append(":").
                    append(if (articleDate.get(Calendar.MINUTE) < 10) "0" + articleDate.get(Calendar.MINUTE) else articleDate.get(Calendar.MINUTE)).
                    toString()
        } else {
            // Uses the default locale and time zone.
            return SimpleDateFormat("MMM d, yyyy").format(date)
        }
    }

}
