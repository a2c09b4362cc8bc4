package com.solvito.eliquidrecipes.model.database

/**
 * The app's single DBFlow database. Raising VERSION runs each migration registered above the
 * installed version on the next open.
 */
object AppDatabase {
    const val NAME = "AppDatabase"
    const val VERSION = 16
}
