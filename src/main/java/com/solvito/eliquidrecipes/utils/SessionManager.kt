/*
 * Holds the signed-in user in memory and mirrors it into SharedPreferences. The user is read back
 * at construction, saveUser replaces and stores it, and logout wipes the preferences and the
 * Catalog, Recipe and User tables before storing an empty user. Each store also reports a
 * logged-in user to Crashlytics and, when a push token exists, uploads that token.
 */
package com.solvito.eliquidrecipes.utils

import android.content.SharedPreferences
import com.crashlytics.android.Crashlytics
import com.raizlabs.android.dbflow.kotlinextensions.delete
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User
import javax.inject.Singleton

@Singleton
class SessionManager(private val preferences: SharedPreferences) {

    var authToken: String? = null
    var gcmToken: String = ""
        set(value) {
            field = value
            // Every assignment, including those in loadUser and persistUser, writes the token
            // straight back to preferences.
            preferences.edit().putString("gcm_token", field).apply()
        }
    var user = loadUser()

    fun saveUser(user: User) {
        reportUserToCrashlytics()
        this.user = user
        persistUser(user)
    }

    val isLoggedIn: Boolean
        /**
         * The getter gets a different JVM name because its default one would clash with the
         * isLoggedIn() function.
         */
        @JvmName("isLoggedInProperty") get() = isLoggedIn()

    fun isLoggedIn(): Boolean {
        return user.id > 0
    }

    fun logout() {
        // The in-memory gcmToken outlives clear(), which lets the next edit restore it.
        preferences.edit().clear().apply()
        // Keep the push token across logouts
        preferences.edit().putString("gcm_token", gcmToken).apply()

        delete(Catalog::class).execute()
        delete(Recipe::class).execute()
        delete(User::class).execute()

        // With preferences cleared, loadUser yields id 0 and role 1, and persistUser then stores
        // those defaults and stops before reporting or uploading.
        user = loadUser()
        persistUser(user)
    }

    private fun persistUser(user: User) {
        preferences
            .edit()
            .putString("token", user.token)
            .putLong("user_id", user.id)
            .putString("user_name", user.name)
            .putString("user_email", user.email)
            .putString("user_avatar", user.avatar)
            .putString("user_hash", user.hash)
            .putInt("user_role", user.role)
            .apply()

        gcmToken = preferences.getString("gcm_token", "")!!

        // Nothing is reported or uploaded for a user whose id is not positive.
        if (!isLoggedIn()) return

        reportUserToCrashlytics()

        if (gcmToken.isNotEmpty() && isLoggedIn()) {
            TokenUploader().uploadToken(gcmToken)
        }
    }

    private fun loadUser(): User {
        // The id goes to the constructor, where User reads this user's stored settings.
        return User(id = preferences.getLong("user_id", 0)).apply {
            token = preferences.getString("token", "")!!
            name = preferences.getString("user_name", "")!!
            email = preferences.getString("user_email", "")!!
            avatar = preferences.getString("user_avatar", "")!!
            hash = preferences.getString("user_hash", "")!!
            role = preferences.getInt("user_role", 1)
        }.also {
            authToken = preferences.getString("token", "")
            gcmToken = preferences.getString("gcm_token", "")!!
        }
    }

    private fun reportUserToCrashlytics() {
        if (user.id == 0L) return

        Crashlytics.setUserIdentifier(user.id.toString())
        Crashlytics.setUserEmail(user.email)
        Crashlytics.setUserName(user.name)
    }

}
