/*
 * Row type for the recipe_flavor table, linking one Flavor to one Recipe with a base and the
 * percentage that flavor takes in that recipe. Both foreign models are saved with the link, and
 * setting amountPercent also copies the value onto the linked flavor.
 */
package com.solvito.eliquidrecipes.model.custom

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.database.AppDatabase
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe

@Table(name = "recipe_flavor", database = AppDatabase::class, allFields = true,
orderedCursorLookUp = true)
class CustomRecipeFlavor (

    @PrimaryKey(autoincrement = true) var id: Long = 0L,

    @ForeignKey(saveForeignKeyModel = true) var flavor: Flavor? = null,

    @ForeignKey(saveForeignKeyModel = true) var recipe: Recipe? = null,

    @Column(name = "base") var base: RecipeBase = RecipeBase.PG

) {

    @SerializedName("amount_percent")
    var amountPercent: Double = 0.0

        set(value) {
            field = value
            // The copy is skipped while flavor is null, so assigning amountPercent before flavor
            // leaves the flavor's own value unchanged.
            flavor?.amountPercent = value
        }

    /**
     * Equality and hashCode cover id, flavor, recipe and base but not amountPercent, so two links
     * that differ only in amount are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomRecipeFlavor) return false

        if (id != other.id) return false
        if (flavor != other.flavor) return false
        if (recipe != other.recipe) return false
        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (flavor?.hashCode() ?: 0)
        result = 31 * result + (recipe?.hashCode() ?: 0)
        result = 31 * result + base.hashCode()
        return result
    }

    override fun toString(): String {
        return "Custom_Recipe_Flavor(id=$id, flavor=$flavor, recipe=$recipe, base=$base)"
    }
}
