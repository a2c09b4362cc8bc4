/*
 * Loads flavors from the local database 30 rows at a time and hands the growing list to the view
 * state. initialize must be called first: it fills the injected lateinit fields, registers the
 * view state for network events and loads the first page. loadFlavors runs an asynchronous joined
 * query, and its callback merges each page into the shared flavors list before pushing the whole
 * list and hiding the progress bar.
 */
package com.solvito.eliquidrecipes.ui.flavor.list

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.NameAlias
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import com.solvito.eliquidrecipes.utils.SessionManager

import javax.inject.Inject

@InjectViewState
open class FlavorsFragmentPresenter : MvpPresenter<FlavorsFragmentView>() {

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var connectionManager: NetworkMonitor

    @Inject
    lateinit var database: DatabaseDefinition

    /**
     * Holds every page loaded so far, and this same list object is passed to setFlavors each time,
     * so the view always receives the running total rather than only the latest page.
     */
    private val flavors = ArrayList<Flavor>()

    open fun initialize() {
        // Injection has to come before the next line, because connectionManager is lateinit and
        // reading it uninjected throws.
        ELPApp.getComponent().inject(this)
        connectionManager.addListener(viewState)
        // Offset 0 makes the callback clear the list, so calling initialize again restarts from
        // the first page.
        loadFlavors(0)
    }

    /**
     * offset counts rows, not pages: with a limit of 30, the third page is loadFlavors(60).
     */
    fun loadFlavors(offset: Int) {
        // The bar is hidden only inside the result callback below.
        viewState.showProgressbar(true)

        // Only flavor columns under alias f are selected. The taste (t) and manufacturer (m) joins
        // serve filtering and sorting only, and inner joins drop flavors lacking either row. Only
        // active manufacturers pass, and rows sort by taste name ascending, then by the name's
        // length.
        SQLite.select(
                Flavor_Table.id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.manufacturer_id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.dataSheet.withTable(NameAlias.builder("f").build()),
                Flavor_Table.comments.withTable(NameAlias.builder("f").build()),
                Flavor_Table.score_id.withTable(NameAlias.builder("f").build())
        )
                .from(Flavor::class.java).`as`("f")
                .innerJoin(Taste::class.java).`as`("t")
                    .on(Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()).eq(Taste_Table.id.withTable(NameAlias.builder("t").build())))
                .innerJoin(Manufacturer::class.java).`as`("m")
                    .on(Flavor_Table.manufacturer_id.withTable(NameAlias.builder("f").build()).eq(Manufacturer_Table.id.withTable(NameAlias.builder("m").build())))
                .where(Manufacturer_Table.active.withTable(NameAlias.builder("m").build()).eq(true))
                .orderBy(Taste_Table.name.withTable(NameAlias.builder("t").build()), true)
                .orderBy(OrderBy.fromString("length(t.name)"))
                .limit(30)
                .offset(offset)
                .async()
                .queryListResultCallback(object : QueryTransaction.QueryResultListCallback<Flavor> {
                    // The parameter flavors shadows the field, so the field is reached through the
                    // qualified this reference.
                    override fun onListQueryResult(transaction: QueryTransaction<Any>?, flavors: MutableList<Flavor>) {

                        // Zero means a fresh load that replaces earlier pages, and any other
                        // offset appends to them.
                        if (offset == 0)
                            this@FlavorsFragmentPresenter.flavors.clear()

                        this@FlavorsFragmentPresenter.flavors.addAll(flavors)
                        viewState.setFlavors(this@FlavorsFragmentPresenter.flavors)
                        viewState.showProgressbar(false)
                    }
                })
                .execute()
    }
}
