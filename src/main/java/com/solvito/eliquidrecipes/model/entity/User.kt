/*
 * Holds a user's profile, counters and login values, with every property in the class body marked
 * @ColumnIgnore so it is kept out of the database columns. Favorites, stash, privileges and
 * presets are filled from local DBFlow queries when their getters find the list empty. Settings
 * are looked up by user id once, during construction, and fall back to a fixed default set when no
 * stored row is found.
 */
package com.solvito.eliquidrecipes.model.entity

import com.raizlabs.android.dbflow.annotation.ColumnIgnore
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.custom.CustomUserFlavor
import com.solvito.eliquidrecipes.model.custom.CustomUserPrivilege
import com.solvito.eliquidrecipes.model.custom.UserFlavorAdapter
import com.solvito.eliquidrecipes.model.custom.UserPrivilegeAdapter
import java.util.Date

data class User(
        var id: Long = 0L,
        var name: String = "",
        var avatar: String = "",
        var role: Int = 0,
        var updated: Date? = null,
        var recipes: Int = 0,
        var follows: Int = 0,
        var followers: Int = 0,
        var comments: Int = 0,
        var scores: Int = 0) {
    @ColumnIgnore
    var isFollowed: Boolean = false
        private set
    @ColumnIgnore var email: String = ""
    @ColumnIgnore var hash: String = ""
    @ColumnIgnore var token: String = ""

    // Lists below are loaded from the local database on first access while empty
    @ColumnIgnore
    var favorites: List<Recipe> = ArrayList()
            get() {
                // An empty query result leaves the field empty, so every later read runs the query
                // again; assigning a non-empty list through the setter means the database is never
                // queried.
                if (field.isEmpty()) {
                    val favorites = SQLite.select().from(User_Recipe::class.java)
                            .where(User_Recipe_Table.user_id.eq(id))
                            .queryList()
                    // Join rows whose recipe resolves to null are dropped, so the list can be
                    // shorter than the number of matching rows.
                    field = favorites.map { it.recipe }.filterNotNull()
                }
                return field
            }

    @ColumnIgnore
    var stash: List<Flavor> = ArrayList()
            get() {
                if (field.isEmpty()) {
                    val stash = SQLite.select().from(CustomUserFlavor::class.java)
                            .where(UserFlavorAdapter.USER_ID.eq(id))
                            .queryList()
                    field = stash.map { it.flavor }.filterNotNull()
                }
                return field
            }

    @ColumnIgnore
    var privileges: List<Privilege> = ArrayList()
            get() {
                if (field.isEmpty()) {
                    val privileges = SQLite.select().from(CustomUserPrivilege::class.java)
                            .where(UserPrivilegeAdapter.USER_ID.eq(id))
                            .queryList()
                    // Unlike the two lists above, a row whose privilege is null throws a
                    // NullPointerException here instead of being skipped.
                    field = privileges.map { it.privilege!! }
                }
                return field
            }

    @ColumnIgnore
    var presets: List<PresetBase> = ArrayList()
            get() {
                if (field.isEmpty()) {
                    // This query has no where clause, so it returns every stored preset, not only
                    // those linked to this user's id.
                    field = SQLite.select().from(PresetBase::class.java)
                            .queryList()
                }
                return field
            }

    @ColumnIgnore
    var settings: UserSettings = defaultSettings()

    // Loads the stored settings of this user, or falls back to default values
    private fun defaultSettings(): UserSettings {
        var settings: UserSettings? = null

        // The settings initializer is still running when this is called, so its backing field is
        // not yet assigned and this check passes; the lookup is skipped when id is 0 or below, as
        // for a User built with default values.
        if (id > 0 && this.settings == null) {
            settings = SQLite.select().from(UserSettings::class.java)
                    .where(UserSettings_Table.userId.eq(id))
                    .querySingle()
        }

        // Reached when no row matches the user id or when the lookup was skipped; the defaults
        // built here are returned without being saved.
        if (settings == null) {
            settings = UserSettings()
            settings.isUnitMl = true
            settings.isUnitG = true
            settings.isUnitDrops = false
            settings.defaultPreset = 0L
            settings.isCheckStash = false
            settings.dropsPerMl = 35
            settings.nicotinePerMl = 1.0363
            settings.pgPerMl = 1.0363
            settings.vgPerMl = 1.2610
            settings.waterPerMl = 1.0
            settings.flavorPerMl = 1.0
            settings.language = "en"
            settings.manufacturers = ""
        }

        return settings
    }
}
