package com.solvito.eliquidrecipes

import com.squareup.picasso.Picasso

/**
 * Robolectric starts ELPApp for every test in one class loader, while a real process starts it once:
 * Picasso's singleton, which ELPApp sets, must be cleared after each test, and ButterKnife's click
 * debouncer, which a test may leave off, turned back on.
 */
object AppStatics {
    fun reset() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled").run { isAccessible = true; setBoolean(null, true) }
    }
}
