/*
 * Holds one flavor, read from JSON by Gson and persisted through DBFlow. Fields marked
 * ColumnIgnore are never written to the table and hold only values set at runtime or parsed from
 * JSON. Two flavors count as the same when their ids match, whatever their other fields hold.
 */
package com.solvito.eliquidrecipes.model.entity

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.annotation.ColumnIgnore
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.RecipeBase

data class Flavor(
    var id: Long = 0,

    var taste: Taste? = null,

    var manufacturer: Manufacturer? = null,

    @SerializedName("data_sheet")
    var dataSheet: String = "",

    var updated: String? = null,

    var comments: Int = 0,

    var score: AggregatedScore? = null,

    var base: RecipeBase = RecipeBase.PG

) {
    /**
     * Parsed from the JSON key amount_percent but not stored, so a flavor loaded from the database
     * starts at 0.0.
     */
    @ColumnIgnore
    @SerializedName("amount_percent")
    var amountPercent: Double = 0.0
    @ColumnIgnore
    var left: Double = 0.0
    /**
     * The alerts the server sent with this flavor; while there are none, every read runs a fresh
     * query on the Flavor_Alert table for this id.
     */
    @ColumnIgnore
    var alerts: List<Alert> = ArrayList()
        get() = field.ifEmpty { SQLite.select()
            .from(Flavor_Alert::class.java)
            .where(Flavor_Alert_Table.flavor_id.eq(id))
            .queryList()
            .asSequence()
            .map { it.alert }
            .toList() }

    /**
     * Compares only id, overriding the data class version, so id 5 equals id 5 even when taste or
     * score differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val flavor = other as Flavor
        return id == flavor.id
    }

    /**
     * Folds the 64-bit id into 32 bits, staying consistent with equals. For example, id 5 gives 5,
     * and id 2^32 gives (2^32 xor 1).toInt() = 1.
     */
    override fun hashCode(): Int {
        return (id xor id.ushr(32)).toInt()
    }
}
