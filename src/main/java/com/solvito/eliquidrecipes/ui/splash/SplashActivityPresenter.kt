/*
 * Runs the splash screen's startup sync and tells the view when the app may continue. initialize
 * injects the fields and pings the server. For a logged-in user it then logs in again, saves the
 * user, and syncs catalogs and then recipes. After that, or straight after the ping for a guest,
 * loadConfig reads the newest local dates and syncDictionaries fetches five dictionaries in one
 * zipped request. The state field records where resume should restart. databaseRecovered lets
 * SQLite failures reset the database once before the view is told of a database error.
 */
package com.solvito.eliquidrecipes.ui.splash

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.LoginEvent
import com.google.firebase.messaging.FirebaseMessaging
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.InternalAdapter
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.TextRecord
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table
import com.solvito.eliquidrecipes.model.entity.PlaceCategory
import com.solvito.eliquidrecipes.model.entity.PlaceCategory_Table
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.TasteCategory
import com.solvito.eliquidrecipes.model.entity.TasteCategory_Table
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.storage.FlavorStorage
import com.solvito.eliquidrecipes.model.storage.RecipeStorage
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.sqlcipher.database.SQLiteException

@InjectViewState
class SplashActivityPresenter : MvpPresenter<SplashActivityView>() {

    /**
     * The injected fields are set only by ELPApp.component.inject in initialize, so reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var connectionManager: NetworkMonitor

    @Inject
    lateinit var database: DatabaseDefinition

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Holds the TextRecord of date watermarks last handed to syncDictionaries.
     */
    private var config: TextRecord? = null
    // 0: syncing the user, 1: syncing dictionaries, -1: nothing left to resume
    private var state = 0
    /**
     * Shared by the catch in loadConfig and by onSyncError, so the database is reset at most once
     * per presenter, whichever path fails first.
     */
    private var databaseRecovered: Boolean = false

    fun initialize() {
        // Must come first, because every later step reads the lateinit fields.
        ELPApp.component.inject(this)

        // The view listens for connectivity changes until onDestroy removes it.
        connectionManager.addListener(viewState)
        FirebaseMessaging.getInstance().subscribeToTopic(FB_NEWS_TOPIC)

        checkServer()
    }

    private fun checkServer() {
        // retry(3L) resubscribes up to three times, so there are at most four pings before the
        // error reaches handleConnectionError.
        apiService.ping()
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPingSuccess() }, { handleConnectionError(it) })
    }

    private fun handleConnectionError(e: Throwable) {
        // A logged-in user can go on with cached data, so the view gets onDataSynced with
        // synced=false, the stored intro version (default 0) and the current connectivity. A guest
        // gets showConnectionError instead.
        if (userSession.isLoggedIn) {
            viewState.onDataSynced(preferences.getInt(APP_PREFCODE, 0), false, connectionManager.isConnected)
            connectionManager.handleError(e, false)
        } else {
            connectionManager.handleError(e)
            viewState.showConnectionError(false, connectionManager.isConnected)
        }
    }

    private fun onPingSuccess() {
        syncUser()
    }

    private fun syncUser() {
        // Reset to 0 so that a resume before login completes runs the login again.
        state = 0
        if (userSession.isLoggedIn) {
            apiService.login(userSession.user.name, userSession.user.hash)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ saveUserAndSync(it!!) }, { connectionManager.handleError(it) })
        } else {
            loadConfig()
        }
    }

    private fun saveUserAndSync(user: User) {
        // During the catalog and recipe sync, state is -1, so resume does nothing;
        // syncDictionaries later sets it to 1.
        state = -1
        // Save errors go to onSyncError, so a SQLiteException here can trigger the one-time
        // database reset.
        UserPersister(this.database) { throwable -> this.onSyncError(throwable) }.saveUser(user)
        userSession.user = user

        Answers.getInstance().logLogin(LoginEvent().putMethod("Launch").putSuccess(true))

        // The steps are chained through callbacks, so they always run in this order: catalogs,
        // then recipes, then loadConfig.
        syncCatalogs {
            syncRecipes(user) {
                loadConfig()
            }
        }
    }

    private fun syncRecipes(user: User, onDone: () -> Unit) {
        viewState.updateStep(R.string.action_recipes)

        // The newest updated value among this user's recipes is the sync watermark. With no
        // recipes it is null and the literal string "null" is sent.
        val recipe = SQLite.select(Method.max(Recipe_Table.updated).`as`("updated"))
                .from(Recipe::class.java)
                .where(Recipe_Table.user_id.eq(user.id))
                .querySingle()
        val updated = recipe?.updated?.toString() ?: "null"

        apiService.syncRecipes(updated)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3L)
                .subscribe({
                    // saveRecipes calls onDone after saving and reports storage errors to
                    // onSyncError.
                    RecipeStorage(database) { throwable -> this.onSyncError(throwable) }.saveRecipes(it!!) {
                        onDone()
                    }
                }, {
                    Log.e("SyncRecipes", "Couldn't sync recipes", it)
                    this.onSyncError(it)
                })
    }

    private fun syncCatalogs(onDone: () -> Unit) {
        viewState.updateStep(R.string.action_catalogs)

        apiService.getChildCatalogs(-1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3L)
                .subscribe({
                    // execute() queues the transaction asynchronously, so onDone runs without
                    // waiting for the catalogs to be written.
                    database.beginTransactionAsync(
                            FastStoreModelTransaction.saveBuilder(
                                    FlowManager.getModelAdapter<Catalog>(Catalog::class.java) as InternalAdapter<Catalog>
                            ).addAll(it).build()
                    ).execute()
                    onDone()
                }, {
                    Log.e("SyncCatalogs", "Couldn't sync catalogs", it)
                    this.onSyncError(it)
                })
    }

    private fun loadConfig() {
        val record = TextRecord()
        try {
            // If any taste lacks an imageId, the taste watermark stays null instead of the newest
            // updated date, so syncTastes is called with no date. queryList loads every such row
            // just to test whether the count is above zero.
            val hasNotCached = SQLite.select().from(Taste::class.java).where(Taste_Table.imageId.isNull()).queryList().size.toLong() > 0
            val tasteUpd = if (hasNotCached) null else SQLite.select(Method.max(Taste_Table.updated).`as`("updated")).from(Taste::class.java).querySingle()?.updated
            // Each watermark is the table's max updated value, or null when the table is empty.
            val manufacturerUpd = SQLite.select(Method.max(Manufacturer_Table.updated).`as`("updated")).from(Manufacturer::class.java).querySingle()?.updated
            val flavorUpd = SQLite.select(Method.max(Flavor_Table.updated).`as`("updated")).from(Flavor::class.java).querySingle()?.updated
            val placeCatUpd = SQLite.select(Method.max(PlaceCategory_Table.updated).`as`("updated")).from(PlaceCategory::class.java).querySingle()?.updated
            val tasteCatUpd = SQLite.select(Method.max(TasteCategory_Table.updated).`as`("updated")).from(TasteCategory::class.java).querySingle()?.updated
            record.setLastTasteDate(tasteUpd)
            record.lastManufacturerDate = manufacturerUpd
            record.setLastFlavorDate(flavorUpd)
            record.setLastPlaceCategoriesDate(placeCatUpd)
            record.setLastTasteCategoriesDate(tasteCatUpd)
            syncDictionaries(record)
        } catch (ex: SQLiteException) {
            // Reset the database once and try again; a second failure is reported to the view
            Crashlytics.setString("Database", "Error init")
            if (!databaseRecovered) {
                database.reset()
                databaseRecovered = true
                // The recursion is bounded because databaseRecovered is set first, so a second
                // SQLiteException takes the else branch. logException runs after either branch,
                // including after the retried call returns.
                loadConfig()
            } else {
                Crashlytics.setString("Database", "Error reinit")
                viewState.onDatabaseError()
            }
            Crashlytics.logException(ex)
        }
    }

    private fun syncDictionaries(conf: TextRecord) {
        config = conf
        // State 1 makes resume rerun loadConfig, which recomputes the watermarks before syncing
        // again.
        state = 1

        val t = apiService.syncTastes(conf.lastTasteDate)
                .retry(3L)
        val m = apiService.syncManufacturers(conf.lastManufacturerDate)
                .retry(3L)
        val f = apiService.syncFlavors(conf.lastFlavorDate)
                .retry(3L)
        val p = apiService.syncPlaceCategories(conf.lastPlaceCategoriesDate)
                .retry(3L)
        val ct = apiService.syncTasteCategories(conf.lastTasteCategoriesDate)
                .retry(3L)

        // zip emits once, after all five responses arrive. If any request still fails after its
        // retries, the whole zip fails to onSyncError and none of the five lists is saved.
        Observable.zip(t, m, f, p, ct, { tastes, manus, flavors, placeCats, tasteCats ->
            viewState.updateStep(R.string.action_tastes)
            database.beginTransactionAsync(
                    FastStoreModelTransaction.saveBuilder(
                            FlowManager.getModelAdapter<Taste>(Taste::class.java) as InternalAdapter<Taste>
                    ).addAll(tastes).build()
            ).execute()

            viewState.updateStep(R.string.action_manufacturers)
            database.beginTransactionAsync(
                    FastStoreModelTransaction.saveBuilder(
                            FlowManager.getModelAdapter<Manufacturer>(Manufacturer::class.java) as InternalAdapter<Manufacturer>
                    ).addAll(manus).build()
            ).execute()

            viewState.updateStep(R.string.action_flavors)
            val flavorStorage = FlavorStorage(this.database)
            // Flavors are saved through FlavorStorage, not a bulk transaction. A null list throws
            // here, and onSyncError treats that as a connection error.
            flavorStorage.saveFlavors(flavors!!)

            viewState.updateStep(R.string.categories)
            database.beginTransactionAsync(
                    FastStoreModelTransaction.saveBuilder(
                            FlowManager.getModelAdapter<PlaceCategory>(PlaceCategory::class.java) as InternalAdapter<PlaceCategory>
                    ).addAll(placeCats).build()
            ).execute()

            database.beginTransactionAsync(
                    FastStoreModelTransaction.saveBuilder(
                            FlowManager.getModelAdapter<TasteCategory>(TasteCategory::class.java) as InternalAdapter<TasteCategory>
                    ).addAll(tasteCats).build()
            ).execute()
            // The value only signals completion; subscribers ignore it.
            true
        })
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Sync is finished: state -1 makes resume a no-op, and the view is told the
                    // data is synced while online.
                    state = -1
                    viewState.onDataSynced(preferences.getInt(APP_PREFCODE, 0), true, true)
                }, { this.onSyncError(it) })
    }

    private fun onSyncError(t: Throwable) {
        // Uses the same reset-once policy as the catch in loadConfig. Any error that is not a
        // SQLiteException is treated as a connection error.
        when (t) {
            is SQLiteException -> {
                Crashlytics.setString("Database", "Error init")
                if (!databaseRecovered) {
                    database.reset()
                    databaseRecovered = true
                    loadConfig()
                } else {
                    Crashlytics.setString("Database", "Error reinit")
                    viewState.onDatabaseError()
                }
                Crashlytics.logException(t)
            }
            else -> handleConnectionError(t)
        }
    }

    fun resume() {
        // Any other state, such as -1, does nothing.
        when (state) {
            0 -> syncUser()
            1 -> loadConfig()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initialize, so the destroyed view receives no more
        // connectivity callbacks.
        connectionManager.removeListener(viewState)
    }

    companion object {
        /**
         * FB_NEWS_TOPIC is subscribed on every initialize. APP_PREFCODE is the preference key
         * whose int (default 0) is passed to onDataSynced.
         */
        const val FB_NEWS_TOPIC = "news"
        const val APP_PREFCODE = "intro_version"
    }
}
