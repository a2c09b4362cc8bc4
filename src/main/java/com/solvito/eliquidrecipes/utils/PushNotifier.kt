/*
 * Turns an incoming push payload, a map of strings, into a system notification. handlePushData
 * injects its dependencies, checks the user's preference toggles, builds a title and loads the
 * sender's avatar, then branches on "type". Recipe pushes fetch the user and the recipe and build
 * the message asynchronously. Subscription pushes fetch only the user, and message pushes open
 * InfoActivity with the payload's own title and text. Fetched users and recipes are saved to the
 * local database before the notification is shown, and each category posts under a fixed id that
 * is also its channel id.
 */
package com.solvito.eliquidrecipes.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.entity.User_Table
import com.solvito.eliquidrecipes.model.storage.RecipeStorage
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.ui.info.InfoActivity
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivity
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject

class PushNotifier {
    /**
     * These fields are filled by ELPApp.component.inject in handlePushData, and reading one before
     * that throws.
     */
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var preferences: SharedPreferences

    fun handlePushData(data: Map<String, String>) {
        // This must run first, because shouldNotify, buildTitle and loadAvatar all read the
        // injected fields.
        ELPApp.component.inject(this)
        val type = data["type"]
        val action = data["action"]
        if (!shouldNotify(type, action)) return

        val title = buildTitle(data)
        // The avatar is downloaded synchronously with Picasso's get, so this call blocks the
        // calling thread until the image loads or fails.
        val avatar = loadAvatar(data)

        if (type == "recipe") {
            // user_id and recipe_id must be present and numeric, or the !! and the number parsing
            // throw. recipe_id goes through toInt, so a value outside the Int range also throws.
            val user = apiService.getUser(data["user_id"]!!.toLong())
            if (action == "fork") showForkNotification(title, avatar, user, data["recipe_id"]!!.toInt().toLong(), data)
            else showRecipeNotification(title, avatar, user, data["recipe_id"]!!.toInt().toLong(), data)
        } else if (type == "subscription") {
            val user = apiService.getUser(data["user_id"]!!.toLong())
            showUserNotification(title, avatar, user, data)
        } else {
            // Only type "message" reaches this branch, because shouldNotify rejects every other
            // unknown type. A payload without an id posts nothing.
            if (data["id"] == null) return
            val notificationIntent = Intent(context, InfoActivity::class.java)
            notificationIntent.putExtra("id", data["id"])
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
            // replaces its extras with this id.
            val intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            showNotification(3, data["title"], data["message"], avatar, intent)
        }
    }

    /**
     * Maps type and action to a preference key, and an unset key counts as enabled. For example,
     * type recipe with action score reads "score". Unknown recipe actions fall back to the
     * subscription toggle, and unknown types never notify.
     */
    private fun shouldNotify(type: String?, action: String?): Boolean = when (type) {
        "recipe" -> when (action) {
            "create" -> preferences.getBoolean("recipe", true)
            "score" -> preferences.getBoolean("score", true)
            "comment" -> preferences.getBoolean("comment", true)
            "fork" -> preferences.getBoolean("fork", true)
            else -> preferences.getBoolean("subscription", true)
        }
        "message" -> preferences.getBoolean("message", true)
        "subscription" -> preferences.getBoolean("subscription", true)
        else -> false
    }

    /**
     * Returns null only when action is "message" and the payload has no title.
     */
    private fun buildTitle(data: Map<String, String>): String? {
        // A subscription push is a new follower whatever its action; other titles key on "action".
        if (data["type"] == "subscription") return context.getString(R.string.new_follower)
        // This is the same lookup as data["action"], done as a linear scan of the entries.
        val action = data.entries.find { it.key == "action" }?.value
        return when (action) {
            "create" -> context.getString(R.string.new_recipe)
            "score" -> context.getString(R.string.recipe_has_been_rated)
            "comment" -> context.getString(R.string.new_comment)
            "favorite" -> context.getString(R.string.added_to_favorites)
            "message" -> data["title"]
            "fork" -> context.getString(R.string.recipe_has_been_forked)
            "subscription" -> context.getString(R.string.new_follower)
            else -> "Message"
        }
    }

    /**
     * Arguments follow each string's order: the rated and forked messages take the recipe name
     * first, and the others take the user name first.
     */
    private fun buildMessage(user: User, recipe: Recipe, data: Map<String, String>): String? = when (data["action"]) {
        "create" -> context.getString(R.string.new_recipe_message, user.name, recipe.name)
        "score" -> context.getString(R.string.recipe_has_been_rated_message, recipe.name, user.name)
        "comment" -> context.getString(R.string.new_comment_message, user.name, recipe.name)
        "favorite" -> context.getString(R.string.added_to_favorites_message, user.name, recipe.name)
        "message" -> data["message"]
        "fork" -> context.getString(R.string.recipe_has_been_forked_message, recipe.name, user.name)
        else -> "Message"
    }

    /**
     * zip waits for both the user and the recipe, saves them, then emits the message. Any error,
     * including a null hitting !!, ends quietly with no notification.
     */
    private fun showRecipeNotification(title: String?, avatar: Bitmap?, userRequest: Observable<User?>, recipeId: Long, data: Map<String, String>) {
        Observable.zip(userRequest, apiService.getRecipe(recipeId)) { user, recipe ->
            UserPersister(database).saveUser(user!!)
            RecipeStorage(database).saveRecipe(recipe!!)
            buildMessage(user, recipe, data)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val notificationIntent = Intent(context, RecipeDetailsActivity::class.java)
                    notificationIntent.putExtra("id", recipeId)
                    val intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    showNotification(1, title, it, avatar, intent)
                }, { doNothing() })
    }

    /**
     * The zip emits a second Observable for the original recipe, and flatMap subscribes to it. The
     * message therefore names the original recipe, not the fork.
     */
    private fun showForkNotification(title: String?, avatar: Bitmap?, userRequest: Observable<User?>, recipeId: Long, data: Map<String, String>) {
        // The message is built from the recipe the new one was forked from
        Observable.zip(userRequest, apiService.getRecipe(recipeId)) { user, recipe ->
            UserPersister(database).saveUser(user!!)
            RecipeStorage(database).saveRecipe(recipe!!)
            // forked_from must be present and numeric.
            apiService.getRecipe(data["forked_from"]!!.toLong())
        }
                .flatMap { forked -> forked.map { it } }
                .map {
                    // This relies on the zip step having already saved this user. If the row is
                    // missing, !! throws and the notification is dropped.
                    val user = SQLite.select().from(User::class.java).where(User_Table.id.eq(data["user_id"]!!.toLong())).querySingle()!!
                    buildMessage(user, it!!, data)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val notificationIntent = Intent(context, RecipeDetailsActivity::class.java)
                    notificationIntent.putExtra("id", recipeId)
                    val intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    showNotification(0, title, it, avatar, intent)
                }, { doNothing() })
    }

    /**
     * Unlike the recipe paths, the user is saved on the main thread inside the subscriber.
     */
    private fun showUserNotification(title: String?, avatar: Bitmap?, userRequest: Observable<User?>, data: Map<String, String>) {
        userRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    UserPersister(database).saveUser(it!!)
                    val notificationIntent = Intent(context, UserAccountActivity::class.java)
                    // The screen is opened with the fetched user's id, not a value read from the
                    // payload.
                    notificationIntent.putExtra("id", it.id)
                    val intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    showNotification(2, title, buildFollowerMessage(it, data), avatar, intent)
                }, { doNothing() })
    }

    /**
     * id serves as both the notification id and the channel id: 0 for forks, 1 for other recipe
     * actions, 2 for subscriptions and 3 for messages. Posting again with the same id replaces the
     * notification already shown.
     */
    private fun showNotification(id: Int, title: String?, text: String?, avatar: Bitmap?, intent: PendingIntent) {
        val channelId = "$id"
        val notification = NotificationCompat.Builder(context, channelId).setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(avatar).setAutoCancel(true)
                .setContentIntent(intent)
                .setPriority(3)
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels are required from Android O onward. Creating an existing channel again keeps
        // the user's settings for it, and the channel name is just the numeric id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, id.toString(), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(id, notification.build())
    }

    /**
     * Finds user_id and builds a User holding only that id and an empty token. It downloads the
     * URL that ImageUrls.getUserAvatarUrl derives from that User. With no user_id, or on an
     * IOException, it returns the ic_face drawable, and a user_id outside the Int range throws.
     */
    private fun loadAvatar(data: Map<String, String>): Bitmap? {
        data.entries.forEach {
            val key = it.key
            val userId = it.value
            if (key == "user_id") {
                val user = User().apply {
                    token = ""; this.id = userId.toInt().toLong()
                }
                return try {
                    Picasso.get().load(ImageUrls.getUserAvatarUrl(user)).get()
                } catch (exception: IOException) {
                    BitmapFactory.decodeResource(context.resources, R.drawable.ic_face)
                }
            }
        }
        return BitmapFactory.decodeResource(context.resources, R.drawable.ic_face)
    }

    /**
     * Unknown actions fall back to the literal "Message".
     */
    private fun buildFollowerMessage(user: User, data: Map<String, String>): String = when (data["action"]) {
        "create" -> context.getString(R.string.new_follower_message, user.name)
        "tryDelete" -> context.getString(R.string.delete_follower_message, user.name)
        else -> "Message"
    }

    /**
     * Used as the error handler, so failed requests are discarded without notifying.
     */
    private fun doNothing() {}
}
