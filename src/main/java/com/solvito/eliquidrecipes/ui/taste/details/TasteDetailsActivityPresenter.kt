/*
 * Loads one taste and its flavors for the details screen, reading the local database and falling
 * back to a network sync when the taste is missing. handleIntent must run first: it injects
 * apiService and database and resolves tasteId. It then either shows the taste at once or fetches
 * tastes, saves them in an async transaction and repeats the lookup. showTaste pushes the name and
 * image to the view and starts an async flavor query, whose callback refills the shared flavors
 * list.
 */
package com.solvito.eliquidrecipes.ui.taste.details

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.NameAlias
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.TextRecord
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import com.solvito.eliquidrecipes.utils.ImageUrls
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class TasteDetailsActivityPresenter : MvpPresenter<TasteDetailsActivityView>() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var database: DatabaseDefinition

    /**
     * Starts at 0 and keeps its value when the intent carries neither an id extra nor a parsable
     * trailing number.
     */
    private var tasteId: Long = 0
    private var taste: Taste? = null
    private val flavors = ArrayList<Flavor>()
    private var analyticsPending = true

    fun handleIntent(intent: Intent) {
        // Injection has to come first, since fetchTastes and saveTastes use apiService and
        // database.
        ELPApp.getComponent().inject(this)

        if (intent.hasExtra("id")) {
            this.tasteId = intent.getLongExtra("id", 0)
        } else {
            val action = Intent.ACTION_VIEW
            val data = intent.dataString

            if (Intent.ACTION_VIEW == action && data != null) {
                try {
                    // Takes the text after the last slash, so a data string ending in /42 yields
                    // 42. Non-digit text or a value outside Int range throws
                    // NumberFormatException, and tasteId is left unchanged.
                    val tasteIdString = data.substring(data.lastIndexOf("/") + 1)
                    this.tasteId = Integer.parseInt(tasteIdString).toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }
        this.taste = queryTaste()

        if (taste != null) {
            showTaste()
        } else fetchTastes()
    }

    private fun fetchTastes() {
        val localConfig = TextRecord()
        // Passes the largest updated value among stored tastes to the sync call; with stored
        // values 10 and 25 it sends 25.
        val updated = SQLite.select(Method.max(Taste_Table.updated).`as`("updated"))
                .from(Taste::class.java)
                .querySingle()!!
        localConfig.lastTasteDate = updated.updated

        apiService.syncTastes(localConfig.lastTasteDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saveTastes(it!!) }, ErrorIgnorer)
    }

    private fun saveTastes(tastes: List<Taste>) {
        val saveTaste = FastStoreModelTransaction
                .saveBuilder(FlowManager.getModelAdapter<Taste>(Taste::class.java))
                .addAll(tastes)
                .build()
        // The save is asynchronous, so queryTaste waits for it to succeed.
        database.beginTransactionAsync(saveTaste).success {
            // Runs only on success, so a failed transaction never reaches showTaste.
            taste = queryTaste()
            showTaste()
        }.execute()
    }


    private fun showTaste() {
        // Returns without showing anything when the taste is missing, e.g. an unknown id after a sync.
        val taste = taste ?: return
        viewState.showTasteName(taste.name)
        viewState.showTasteImage(ImageUrls.getTasteImageUrl(taste.imageId, ""))
        loadFlavors()

        if (analyticsPending) { // fired only once
            // Records the content view with the taste's name, a fixed type and an id built from
            // taste.id, for example taste-7.
            val event = ContentViewEvent()
                    .putContentName(taste.name)
                    .putContentType("Taste")
                    .putContentId("taste-${taste.id}")
            Answers.getInstance().logContentView(event)
            analyticsPending = false
        }
    }

    protected fun loadFlavors() {
        val flavor = Flavor::class.java
        // Selects flavor columns under alias f, joined to tastes (t) and manufacturers (m). It
        // keeps only rows for this taste whose manufacturer is active and orders them by taste
        // name, ascending.
        SQLite.select(
                Flavor_Table.id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.manufacturer_id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.dataSheet.withTable(NameAlias.builder("f").build()),
                Flavor_Table.comments.withTable(NameAlias.builder("f").build()),
                Flavor_Table.score_id.withTable(NameAlias.builder("f").build()))
                .from(flavor)
                .`as`("f")
                .innerJoin<Taste>(Taste::class.java)
                .`as`("t")
                .on(Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()).eq(Taste_Table.id.withTable(NameAlias.builder("t").build())))
                .innerJoin<Manufacturer>(Manufacturer::class.java)
                .`as`("m")
                .on(Flavor_Table.manufacturer_id.withTable(NameAlias.builder("f").build()).eq(Manufacturer_Table.id.withTable(NameAlias.builder("m").build())))
                .where(Flavor_Table.taste_id.eq(tasteId))
                .and(Manufacturer_Table.active.eq(true))
                .orderBy(Taste_Table.name.withTable(NameAlias.builder("t").build()), true)
                .async()
                .queryListResultCallback(object : QueryTransaction.QueryResultListCallback<Flavor> {
                    override fun onListQueryResult(transaction: QueryTransaction<*>, flavors: MutableList<Flavor>) {
                        // Clearing and refilling the list, rather than replacing it, keeps the
                        // same object that was handed to the view on earlier calls.
                        this@TasteDetailsActivityPresenter.flavors.clear()
                        this@TasteDetailsActivityPresenter.flavors.addAll(flavors)
                        // Each completed query sends the whole refreshed list, even when it is
                        // empty.
                        this@TasteDetailsActivityPresenter.viewState.showFlavors(this@TasteDetailsActivityPresenter.flavors)
                    }
                }).execute()
    }

    /**
     * Returns null when no taste row has tasteId, which handleIntent takes as the cue to sync.
     */
    private fun queryTaste(): Taste? =
            SQLite.select()
                    .from(Taste::class.java)
                    .where(Taste_Table.id.eq(tasteId))
                    .querySingle()

    fun showAddFlavorDialog() {
        // Does nothing if called before a taste has loaded.
        val taste = taste ?: return
        viewState.showAddFlavorDialog(taste.name)
    }

    /**
     * Error handler for the sync subscription. It drops every throwable, so a failure does not
     * surface as OnErrorNotImplementedException.
     */
    internal object ErrorIgnorer : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            // ignore
        }
    }
}
