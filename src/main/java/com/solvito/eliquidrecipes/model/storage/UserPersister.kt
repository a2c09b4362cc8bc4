/*
 * Writes User graphs into a DBFlow database. saveUsers flattens each user's presets, settings and
 * privileges into lists. It stores each list and then the users in separate async fast-store
 * transactions. It then rebuilds three link tables from stashes, favorites and privilege
 * schedules. Every transaction reports failures to the shared error callback, and a failed
 * transaction does not stop the later ones.
 */
package com.solvito.eliquidrecipes.model.storage

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.Privilege
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.model.entity.User_Recipe
import com.solvito.eliquidrecipes.model.custom.CustomUserFlavor
import com.solvito.eliquidrecipes.model.custom.CustomUserPrivilege

/**
 * error receives the throwable of any failed transaction started here; with the default handler,
 * failures go unnoticed.
 */
class UserPersister(private val database: DatabaseDefinition, val error: (Throwable) -> Unit = IgnoringErrorHandler) {
    /**
     * Takes a whole set of users. An empty list saves nothing but still clears all three link
     * tables. Two users with 3 and 2 presets give one preset transaction of 5 rows and one
     * settings transaction of 2 rows.
     */
    fun saveUsers(models: List<User>) {
        val presets = mutableListOf<PresetBase>()
        val settings = mutableListOf<UserSettings>()
        val privileges = mutableListOf<Privilege>()
        models.forEach { model ->
            presets.addAll(model.presets)
            settings.add(model.settings)
            privileges.addAll(model.privileges)
        }
        // Child rows are queued before the users, each in its own transaction, so they are not
        // saved atomically with them.
        savePresets(presets)
        saveSettings(settings)
        savePrivileges(privileges)
        database.beginTransactionAsync(

            FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(User::class.java))
                    .addAll(models)
                    .build()

        ).error { _, throwable ->
            this.error(throwable)
        }.execute()

        // These start once the user transaction is queued, not once it finishes, because execute
        // does not wait for it.
        replaceStashes(models)
        replaceFavorites(models)
        replacePrivilegeSchedules(models)
    }

    /**
     * The link tables are replaced wholesale, so saving one user drops the stashes, favorites and
     * privilege schedules of every other user.
     */
    fun saveUser(model: User) {
        saveUsers(listOf(model))
    }

    fun savePrivileges(privileges: List<Privilege>) {
        database.beginTransactionAsync(
            FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(Privilege::class.java))
                    .addAll(privileges)
                    .build()
        ).error { _, throwable ->
            this.error(throwable)
        }.execute()
    }

    fun saveSettings(settings: List<UserSettings>) {
        database.beginTransactionAsync(
            FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(UserSettings::class.java))
                    .addAll(settings)
                    .build()
        ).error { _, throwable ->
            this.error(throwable)
        }.execute()
    }

    fun savePresets(presets: List<PresetBase>) {
        database.beginTransactionAsync(
            FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(PresetBase::class.java))
                    .addAll(presets)
                    .build()
        ).error { _, throwable ->
            this.error(throwable)
        }.execute()
    }

    fun replaceStashes(models: List<User>) {
        // Deletes every stash row of every user, not only those in models, and runs at once rather
        // than in the queued transaction.
        SQLite.delete(CustomUserFlavor::class.java).query()

        val stashes = mutableListOf<CustomUserFlavor>()
        // Makes one CustomUserFlavor per stash entry and copies the entry's left amount; a user
        // with 4 stash entries yields 4 rows.
        models.forEach { user ->
            stashes.addAll(user.stash.map {
                CustomUserFlavor().apply {
                    flavor = it
                    this.user = user
                    left = it.left
                }
            })
        }

        database.beginTransactionAsync(
            FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(CustomUserFlavor::class.java))
                    .addAll(stashes)
                    .build()
        ).error { _, throwable ->
            this.error(throwable)
        }.execute()
    }

    private fun replaceFavorites(list: List<User>) {
        // Clears the favorites rows of all users before this list's favorites are queued for
        // saving.
        SQLite.delete(User_Recipe::class.java).query()

        val recipes = mutableListOf<User_Recipe>()
        list.forEach { user ->
            recipes.addAll(user.favorites.map {
                // Each favorite recipe becomes one User_Recipe link to its user.
                User_Recipe().apply {
                    recipe = it
                    this.user = user
                }
            })
        }

        database.beginTransactionAsync(
            FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(User_Recipe::class.java))
                    .addAll(recipes)
                    .build()
        ).error { _, throwable ->
            this.error(throwable)
        }.execute()
    }

    fun replacePrivilegeSchedules(models: List<User>) {
        // Clears every schedule row, so afterwards only the privileges of the users passed here
        // remain linked.
        SQLite.delete(CustomUserPrivilege::class.java).query()

        val schedules = mutableListOf<CustomUserPrivilege>()
        models.forEach { user ->
            schedules.addAll(user.privileges.map {
                // Makes one row per privilege per user and copies its start and end; a privilege
                // held by two users yields two rows.
                CustomUserPrivilege().apply {
                    privilege = it
                    this.user = user
                    start = it.start
                    end = it.end
                }
            })
        }

        database.beginTransactionAsync(
            FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(CustomUserPrivilege::class.java))
                    .addAll(schedules)
                    .build()
        ).error { _, throwable ->
            this.error(throwable)
        }.execute()
    }
}
