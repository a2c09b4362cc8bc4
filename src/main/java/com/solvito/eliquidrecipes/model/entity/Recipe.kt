/*
 * Maps a recipe to a DBFlow table and, through Gson serialized names, to snake_case JSON fields.
 * The user link is stubbed, so only its key is loaded, while the score row follows this recipe on
 * delete and update. Flavors are not a column: their getter fills them from CustomRecipeFlavor
 * rows that match this id and copies each row's percent and base onto its Flavor. Sorting uses the
 * updated date, and the favorites count can be re-read straight from the table.
 */
package com.solvito.eliquidrecipes.model.entity

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.annotation.ColumnIgnore
import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.ForeignKeyAction
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.annotation.Unique
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.custom.CustomRecipeFlavor
import com.solvito.eliquidrecipes.model.custom.RecipeFlavorAdapter
import com.solvito.eliquidrecipes.model.database.AppDatabase
import java.util.Date

@Table(database = AppDatabase::class)
data class Recipe(
        @Unique @PrimaryKey
        var id: Long = 0,

        @ForeignKey(
                stubbedRelationship = true
        )
        var user: User? = null,

        var name: String = "",
        var note: String = "",
        var amount: Int = 0,
        @SerializedName("strength_mg")
        var strengthMg: Double = 0.0,

        @SerializedName("water_percent")
        var waterPercent: Int = 0,
        @SerializedName("pg_percent")
        var pgPercent: Int = 0,
        @SerializedName("vg_percent")
        var vgPercent: Int = 0,

        @SerializedName("nicotine_strength_mg")
        var nicotineStrengthMg: Int = 0,
        @SerializedName("nicotine_pg_percent")
        var nicotinePgPercent: Int = 0,
        @SerializedName("nicotine_vg_percent")
        var nicotineVgPercent: Int = 0,

        @SerializedName("is_private")
        var isPrivate: Boolean = false,

        var created: Date = Date(0),
        var updated: Date = Date(0),
        var favorites: Int = 0,
        @SerializedName("is_favorite")
        var isFavorite: Boolean = false,

        @SerializedName("base_recipe_id")
        var baseRecipeId: Long = 0,

        var steeping: Int = 0,
        var categories: String = "",
        var comments: Int = 0,
        @ForeignKey(
                onDelete = ForeignKeyAction.CASCADE,
                onUpdate = ForeignKeyAction.CASCADE
        )
        var score: AggregatedScore? = null,

        @SerializedName("catalog_id")
        var catalogId: Long = 0

) : Organizable, Sortable<Date> {

    // Loaded lazily from the recipe/flavor relation table on first access
    @ColumnIgnore
    var flavors: MutableList<Flavor> = mutableListOf()
        get() {
            // Only an empty list triggers the query, so a recipe with no flavor rows queries again
            // on every access, while a filled list is returned without touching the database.
            if (field.isEmpty()) {
                val result = SQLite.select()
                        .from<CustomRecipeFlavor>(CustomRecipeFlavor::class.java)
                        .where(RecipeFlavorAdapter.recipeIdProperty.eq(id))
                        .queryList()
                        .asSequence()
                        .filter { it.flavor != null }
                        .map {
                            // The percent and base live on the relation row, so they are written
                            // onto the Flavor before it is returned; the null filter above keeps
                            // the !! from throwing.
                            it.flavor?.amountPercent = it.amountPercent
                            it.flavor?.base = it.base
                            it.flavor!!
                        }.toList()
                // The rows are appended to the existing list object, so callers that already hold
                // this list see the loaded flavors.
                field.addAll(result)
            }
            return field
        }

    // Sortable ordering uses the last update time, not the creation date.
    override fun getSortBy(): Date {
        return updated
    }

    // Reads only the favorites column of the stored row with this id, ignoring the favorites value
    // held in this object.
    fun getFavoritesWithoutCache(): Int {
        val recipe = SQLite.select(Recipe_Table.favorites)
                .from(Recipe::class.java)
                .where(Recipe_Table.id.eq(id))
                .querySingle()

        // If no row with this id exists, the count falls back to 0.
        return recipe?.favorites ?: 0
    }
}
