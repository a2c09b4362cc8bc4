/*
 * Backs a flavor-picking dialog. It loads one preselected flavor by id, runs a delayed free-text
 * search over flavors joined with their taste and manufacturer, or loads the logged-in user's
 * stash flavors. Every result set goes to the view through the single shared flavors list.
 * loadFlavor performs the dependency injection, so it must run before search or loadStashFlavors
 * read userSession. Searches run on the io scheduler and deliver on the main thread, while stash
 * queries come back through the database's async callback.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.sql.language.NameAlias
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.queriable.StringQuery
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class SelectFlavorDialogPresenter : MvpPresenter<SelectFlavorDialogView>() {

    /**
     * Filled by the inject call in loadFlavor; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var userSession: SessionManager

    private var flavor: Flavor? = null
    /**
     * Flipped on every onQueryChanged call, so calls alternate between searching and loading the
     * stash.
     */
    private var searchMode = false
    /**
     * Holds the pending search so that a newer query, loading the stash, or onDestroy can cancel
     * it.
     */
    private var searchSubscription: Subscription? = null

    /**
     * One list is reused for every result set: it is cleared and refilled, and the same instance
     * is passed to the view each time.
     */
    private val flavors = ArrayList<Flavor>()

    fun loadFlavor(id: Long) {
        ELPApp.getComponent().inject(this)

        // An id of zero or less skips the lookup and leaves flavor null, which makes
        // notifyFlavorDeleted throw.
        if (id > 0) {
            flavor = SQLite.select().from(Flavor::class.java).where(Flavor_Table.id.eq(id)).querySingle()
            viewState.setFlavorName(flavor?.taste!!.name)
        }
    }

    fun search(query: String) {
        val wordsList = query.split(" ".toRegex()).dropLastWhile { it.isEmpty() }

        var searchString = ""
        for (i in wordsList.indices) {
            if (wordsList[i].isNotEmpty()) {
                // Single quotes are doubled so that a word such as it's stays inside the SQL
                // string literal.
                val word = wordsList[i].trim { it <= ' ' }.toLowerCase().replace("'", "''")
                // Each word must match the taste name, manufacturer name or manufacturer short
                // name; for "apple pie" two such groups are joined with AND.
                searchString += " (LOWER(t.name) LIKE '%$word%' OR LOWER(m.name) LIKE '%$word%' OR LOWER(m.shortName) LIKE '%$word%') "
                if (i < wordsList.size - 1) searchString += "AND "
            }
        }
        if (userSession.user.settings.manufacturers.isNotEmpty()) {
            // Settings hold manufacturer ids as a comma list. For example, "3,7" becomes "[3, 7]"
            // through Arrays.toString, the brackets are stripped, and the clause reads m.id IN (3,
            // 7).
            val manufacturerList = userSession.user.settings.manufacturers.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val manufacturerListString = Arrays.toString(manufacturerList)
            searchString += (if (searchString.isNotEmpty()) " AND" else "") + " m.id IN (" + manufacturerListString.replace("[", "").replace("]", "") + ") "
        }
        // Shorter taste names sort first, then alphabetically, capped at 30 rows.
        val sqlQuery = "SELECT f.* FROM flavor AS f JOIN taste AS t ON f.taste_id = t.id JOIN manufacturer AS m ON f.manufacturer_id = m.id " +
                (if (searchString.isNotEmpty()) "WHERE $searchString" else "") +
                "ORDER BY length(t.name), t.name LIMIT 30"

        // Each call cancels the previous search. Combined with the one-second delay below, only a
        // query left unchanged for a second reaches the database.
        searchSubscription?.unsubscribe()
        // Queries of zero or one character clear the results instead of searching.
        if (query.length > 1){

            val emptyFilterObservable = Observable.just(wordsList)
            // FlavorQuery yields an Observable per emission, IdentityFunction lets flatMap flatten
            // it, and toSortedList gathers everything so the view gets a single update.
            searchSubscription = emptyFilterObservable
                    .subscribeOn(Schedulers.io())
                    .delay(1, TimeUnit.SECONDS)
                    .map(FlavorQuery(sqlQuery))
                    .flatMap(IdentityFunction)
                    .toSortedList(TasteMatchComparator(query))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1<List<Flavor>> { results ->
                        flavors.clear()
                        flavors.addAll(results)
                        viewState.setFlavors(flavors)
                    }, ErrorLogger)
        }else{
            flavors.clear()
            viewState.setFlavors(flavors)
        }
    }

    fun notifyFlavorDeleted(){
        // Throws if loadFlavor never set a flavor.
        viewState.onFlavorDeleted(flavor!!)
    }

    override fun onDestroy() {
        searchSubscription?.unsubscribe()
        super.onDestroy()
    }

    fun onQueryChanged(query: String) {
        if (searchMode) {
            search(query)
        } else {
            loadStashFlavors()
        }

        searchMode = !searchMode
        // Input ends up enabled after a search runs and disabled after the stash loads.
        viewState.setInputEnabled(!searchMode)
    }

    private fun loadStashFlavors() {
        // A pending search is cancelled, so its results cannot replace the stash list.
        searchSubscription?.unsubscribe()
        // For logged-out users nothing is published and the flavors list keeps its previous
        // contents.
        if (userSession.isLoggedIn())
            loadFlavorsByIds(
                    userSession.user.stash.map { it.id }
            )
    }

    /**
     * Null or empty ids publish an empty list at once. Otherwise the list is cleared here and
     * refilled later in the async callback.
     */
    private fun loadFlavorsByIds(ids: List<Long>?) {
        flavors.clear()
        if (ids != null && ids.isNotEmpty()) {
            // Four flavor columns are selected under aliases f and t, so the taste join can order
            // results by taste name ascending.
            SQLite.select(
                    Flavor_Table.id.withTable(NameAlias.builder("f").build()),
                    Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()),
                    Flavor_Table.manufacturer_id.withTable(NameAlias.builder("f").build()),
                    Flavor_Table.dataSheet.withTable(NameAlias.builder("f").build())
            )
                    .from(Flavor::class.java).`as`("f")
                    .innerJoin(Taste::class.java).`as`("t")
                    .on(Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()).eq(Taste_Table.id.withTable(NameAlias.builder("t").build())))
                    .where(Flavor_Table.id.withTable(NameAlias.builder("f").build()).`in`(ids))
                    .orderBy(Taste_Table.name.withTable(NameAlias.builder("t").build()), true)
                    .async()
                    .queryListResultCallback(object : QueryTransaction.QueryResultListCallback<Flavor> {
                        override fun onListQueryResult(transaction: QueryTransaction<Any>, tResult: List<Flavor>) {
                            flavors.addAll(tResult)
                            viewState.setFlavors(flavors)
                        }
                    }).execute()
        } else {
            viewState.setFlavors(flavors)
        }
    }

    /**
     * Runs the prebuilt SQL string; the word list only decides whether rows are returned, and an
     * empty list yields no flavors.
     */
    private class FlavorQuery internal constructor(private val query: String) : Func1<List<String>, Observable<Flavor>> {
        override fun call(params: List<String>): Observable<Flavor> {
            return queryFlavors(params)
        }

        private fun queryFlavors(params: List<String>): Observable<Flavor> {
            val flavorSQLQuery = StringQuery<Flavor>(Flavor::class.java, query)

            flavorSQLQuery.execute()
            return if (params.isNotEmpty()) {
                Observable.from(flavorSQLQuery.queryList())
            } else {
                Observable.from<Flavor>(ArrayList<Flavor>())
            }
        }
    }

    /**
     * Returns its argument so that flatMap can flatten the inner Observable produced by
     * FlavorQuery.
     */
    private object IdentityFunction : Func1<Observable<Flavor>, Observable<Flavor>> {
        override fun call(s: Observable<Flavor>): Observable<Flavor> {
            return identity(s)
        }

        private fun identity(s: Observable<Flavor>): Observable<Flavor> {
            return s
        }
    }

    /**
     * Returns -1 only when the first flavor's taste name equals the query, ignoring case; every
     * other pair, including one with a matching second flavor, compares as 0.
     */
    private class TasteMatchComparator internal constructor(private val query: String) : Func2<Flavor, Flavor, Int> {
        override fun call(flavor1: Flavor, flavor2: Flavor): Int {
            val flav1name = flavor1.taste!!.name.toLowerCase()
            return if (flav1name == query.toLowerCase()) {
                -1
            } else {
                0
            }
        }
    }

    /**
     * Search errors are printed as stack traces, and the current list is left unchanged.
     */
    private object ErrorLogger : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            logError(throwable)
        }

        private fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
