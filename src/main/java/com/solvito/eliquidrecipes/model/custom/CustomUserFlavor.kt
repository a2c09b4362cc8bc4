/*
 * Row type for the user_flavor table, tying a Flavor to a User and recording how much of that
 * flavor is left. Assigning left mirrors the value into the linked flavor's own left field, and
 * both linked models are saved with the row.
 */
package com.solvito.eliquidrecipes.model.custom

import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.solvito.eliquidrecipes.model.database.AppDatabase
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.User

@Table(name = "user_flavor", database = AppDatabase::class, allFields = true,
orderedCursorLookUp = true)
class CustomUserFlavor (

    @PrimaryKey(autoincrement = true) var id: Long = 0L,

    @ForeignKey(saveForeignKeyModel = true) var flavor: Flavor? = null,

    @ForeignKey(saveForeignKeyModel = true) var user: User?  = null

) {

    var left: Double = 0.0

        set(value) {
            field = value
            // Skipped when flavor is null, so set flavor before left to keep the two values in
            // step.
            flavor?.left = value
        }

    /**
     * Only id, flavor and user are compared; left affects neither equality nor hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomUserFlavor) return false

        if (id != other.id) return false
        if (flavor != other.flavor) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (flavor?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Custom_User_Flavor(id=$id, flavor=$flavor, user=$user)"
    }
}
