package com.solvito.eliquidrecipes

import com.squareup.picasso.Picasso

/**
 * Robolectric starts ELPApp for every test in one class loader, while a real process starts it once:
 * Picasso's singleton, which ELPApp sets, must be cleared after each test.
 */
object AppStatics {
    fun reset() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}
