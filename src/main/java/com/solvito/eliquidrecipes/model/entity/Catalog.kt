/*
 * Describes one catalog in a tree. Each catalog points to its parent through parentId, and its
 * children are found by looking up rows whose parentId equals this id. A new Catalog() is named
 * "Root", has a fixed default color and has id and parentId both 0. The catalogs list is marked
 * ColumnIgnore, so DBFlow never stores it. It is filled only by the lookup in its getter.
 */
package com.solvito.eliquidrecipes.model.entity

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.annotation.ColumnIgnore
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where

data class Catalog(
    var id: Long = 0,

    var user: User? = null,

    var name: String = "Root",

    var color: String = "#e5b717",

    @SerializedName("parent_id")
    var parentId: Long = 0
) : Organizable {
    // Child catalogs are loaded from the database on first access and kept sorted by name
    @ColumnIgnore
    var catalogs: List<Catalog> = ArrayList()
        get() {
            // An empty result leaves the field empty, so a catalog with no children runs the query
            // again on every read.
            if (field.isEmpty()) {
                // The sort by name puts children in case-sensitive String order, so "Zeta" comes
                // before "alpha".
                field = (select from Catalog::class where (Catalog_Table.parentId eq this@Catalog.id))
                    .queryList()
                    .asSequence()
                    .sortedBy { it.name }
                    .toList()
            }
            return field
        }
}
