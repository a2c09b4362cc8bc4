/*
 * Row type for the user_privilege table, linking a Privilege to a User with the start and end
 * dates of that grant. Each date setter also writes its date onto the linked privilege, which is
 * saved together with the user whenever this row is saved.
 */
package com.solvito.eliquidrecipes.model.custom

import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.solvito.eliquidrecipes.model.database.AppDatabase
import com.solvito.eliquidrecipes.model.entity.Privilege
import com.solvito.eliquidrecipes.model.entity.User

import java.util.Date

@Table(name = "user_privilege", database = AppDatabase::class, allFields = true,
orderedCursorLookUp = true)
class CustomUserPrivilege (

    @PrimaryKey(autoincrement = true) var id: Long = 0L,

    @ForeignKey(saveForeignKeyModel = true) var privilege: Privilege? = null,

    @ForeignKey(saveForeignKeyModel = true) var user: User? = null

) {

    /**
     * Either date may be null, and null is copied onto the privilege like any other value.
     */
    var start: Date? = null

        set(value) {
            field = value
            privilege?.start = value
        }

    var end: Date? = null

        set(value) {
            field = value
            privilege?.end = value
        }

    /**
     * The dates play no part in equals or hashCode, which use id, privilege and user; these are
     * var, so changing one after the row is put into a hash-based set changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomUserPrivilege) return false

        if (id != other.id) return false
        if (privilege != other.privilege) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (privilege?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Custom_User_Privilege(id=$id, privilege=$privilege, user=$user)"
    }
}
