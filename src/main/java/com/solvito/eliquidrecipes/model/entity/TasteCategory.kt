/*
 * Stores a taste category as a DBFlow row keyed by id, with a name and an optional updated value
 * kept as a string.
 */
package com.solvito.eliquidrecipes.model.entity

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.annotation.Unique
import com.solvito.eliquidrecipes.model.database.AppDatabase

@Table(database = AppDatabase::class)
data class TasteCategory(
        @PrimaryKey
        @Unique
        var id: Long = 0,
        var name: String = "",
        var updated: String? = null
)
