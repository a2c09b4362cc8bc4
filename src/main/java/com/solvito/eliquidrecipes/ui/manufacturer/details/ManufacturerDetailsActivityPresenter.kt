/*
 * Finds the manufacturer id in the launching intent, loads that manufacturer from the local
 * database and pushes its header fields and flavor list to the view state. If the row is missing,
 * it asks the API for manufacturers updated after the newest stored one. It saves them in an async
 * transaction and retries the load only after the save succeeds. handleIntent must be the first
 * call, because it injects apiService and database. The flavors list is a single instance that
 * each query result overwrites.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.details

import android.content.Intent
import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.NameAlias
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.TextRecord
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import com.solvito.eliquidrecipes.utils.CountryNames
import com.solvito.eliquidrecipes.utils.ImageUrls
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

class ManufacturerDetailsActivityPresenter : MvpPresenter<ManufacturerDetailsActivityView>() {

    /**
     * Both fields are injected inside handleIntent, so any use before that call throws.
     */
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var database: DatabaseDefinition

    /**
     * Stays 0 when there is no "id" extra and the link cannot be parsed, and the lookup then
     * searches for id 0.
     */
    private var manufacturerId: Long = 0
    private var manufacturer: Manufacturer? = null
    private val flavors = ArrayList<Flavor>()
    /**
     * Limits the content-view event to one per presenter, even when showDetails runs again after a
     * later handleIntent call.
     */
    private var needsAnalytics = true

    fun handleIntent(intent: Intent) {
        ELPApp.getComponent().inject(this)

        // An explicit "id" extra takes precedence over the link data.
        if (intent.hasExtra("id")) {
            manufacturerId = intent.getLongExtra("id", 0)
        } else {
            val action = Intent.ACTION_VIEW
            val data = intent.dataString
            // For example, data ending in "/manufacturers/42" gives the substring "42" and the id
            // 42.
            if (Intent.ACTION_VIEW == action && data != null) {
                try {
                    // the id is the last path segment of the link
                    manufacturerId = Integer.parseInt(data.substring(data.lastIndexOf("/") + 1)).toLong()
                } catch (e: NumberFormatException) {
                    // A tail that is not a number, or does not fit in an Int, ends up here and
                    // leaves manufacturerId unchanged.
                    e.printStackTrace()
                }

            }
        }
        // Queried on the calling thread, so a stored manufacturer is shown before this method
        // returns.
        manufacturer = loadManufacturer()
        if (null != manufacturer) {
            showDetails()
        } else {
            fetchManufacturers()
        }
    }

    private fun fetchManufacturers() {
        val localConfig = TextRecord()
        // The max of updated is aliased "updated" so that the single result maps onto a
        // Manufacturer's updated field. Only manufacturers changed after that date are requested.
        localConfig.lastManufacturerDate = SQLite.select(Method.max(Manufacturer_Table.updated).`as`("updated"))
                .from(Manufacturer::class.java)
                .querySingle()!!.updated
        // The request runs on the io scheduler and results are saved on the main thread. Errors
        // are swallowed, so a failed sync leaves the screen empty.
        apiService.syncManufacturers(localConfig.lastManufacturerDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    saveManufacturers(it!!)
                }, Action1<Throwable> {
                    // sync errors are ignored
                })
    }

    private fun saveManufacturers(list: List<Manufacturer>) {
        // The save runs asynchronously, so the reload waits for it to succeed.
        database.beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Manufacturer::class.java))
                .addAll(list)
                .build())
                .success {
                    // If the synced list still does not contain this id, nothing is shown.
                    manufacturer = loadManufacturer()
                    if (null != manufacturer) {
                        showDetails()
                    }
                }
                .execute()
    }

    private fun showDetails() {
        // The suffix from formatTitle is appended only when the short name differs from the name.
        viewState.setManufacturerName(manufacturer!!.name + formatTitle(manufacturer!!))
        // The URL is built from manufacturerId, not from a field of the loaded entity.
        viewState.setManufacturerImage(ImageUrls.getManufacturerImageUrl(manufacturerId))

        val site = manufacturer!!.site
        viewState.setManufacturerSite(site)

        val country = manufacturer!!.country
        // The view hides the country row when this returns 0.
        viewState.setManufacturerCountry(CountryNames.countryNameResource(country))
        // The flavors arrive asynchronously, after the header fields are already set.
        loadFlavors()

        if (needsAnalytics) {
            Answers.getInstance().logContentView(ContentViewEvent()
                    .putContentName(manufacturer!!.name)
                    .putContentType("Manufacturer")
                    .putContentId("manufacturer-" + manufacturer!!.id))

            needsAnalytics = false
        }
    }

    /**
     * Selects only the flavor columns, qualified with the alias "f", because both tables have an
     * id column. The rows therefore map onto Flavor. The join to tastes exists only to sort this
     * manufacturer's flavors by taste name in ascending order.
     */
    protected fun loadFlavors() {
        SQLite.select(
                Flavor_Table.id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.manufacturer_id.withTable(NameAlias.builder("f").build()),
                Flavor_Table.dataSheet.withTable(NameAlias.builder("f").build()),
                Flavor_Table.comments.withTable(NameAlias.builder("f").build()),
                Flavor_Table.score_id.withTable(NameAlias.builder("f").build()))
                .from(Flavor::class.java).`as`("f")
                .innerJoin(Taste::class.java).`as`("t")
                .on(Flavor_Table.taste_id.withTable(NameAlias.builder("f").build())
                        .eq(Taste_Table.id.withTable(NameAlias.builder("t").build())))
                .where(Flavor_Table.manufacturer_id.eq(manufacturerId))
                .orderBy(Taste_Table.name.withTable(NameAlias.builder("t").build()), true)
                .async()
                .queryListResultCallback { transaction, tResult ->
                    flavors.clear()
                    // Clearing and refilling keeps the same list instance that the view and its
                    // stored command already hold.
                    flavors.addAll(tResult)
                    viewState.setFlavors(flavors)
                }.execute()
    }

    private fun formatTitle(manufacturer: Manufacturer): String {
        // The comparison ignores case. "Foo" and "FOO" give "", while "Foo Flavors" and "FF" give
        // " (FF)".
        val name = manufacturer.name.toLowerCase()
        val shortName = manufacturer.shortName.toLowerCase()

        return if (name == shortName)
            ""
        else
            " (" + manufacturer.shortName + ")"
    }

    /**
     * Returns null when no row has this id, which sends handleIntent to the network sync.
     */
    private fun loadManufacturer(): Manufacturer? {
        return SQLite.select().from(Manufacturer::class.java)
                .where(Manufacturer_Table.id.eq(manufacturerId))
                .querySingle()
    }

    /**
     * Does nothing until the manufacturer has loaded.
     */
    fun onAddFlavorClicked() {
        // A local copy lets the nullable property be used without !!.
        val manufacturer = manufacturer ?: return
        viewState.showAddFlavorDialog(manufacturer.name)
    }

}
