/*
 * Persists flavors together with their aggregated scores, their alerts and the Flavor_Alert join
 * rows. saveFlavors first walks the list on the caller's thread: it gives each score its flavor's
 * id, collects the alerts and deletes each flavor's old join rows. It then queues four
 * asynchronous bulk saves, for scores, alerts, flavors and the new links. saveFlavor is the
 * single-item form.
 */
package com.solvito.eliquidrecipes.model.storage

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.model.entity.AggregatedScore
import com.solvito.eliquidrecipes.model.entity.Alert
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Alert
import com.solvito.eliquidrecipes.model.entity.Flavor_Alert_Table

class FlavorStorage(private val database: DatabaseDefinition) {

    fun saveFlavors(models: List<Flavor>) {

        val scores = ArrayList<AggregatedScore>()
        val alerts = ArrayList<Alert>()
        val links = ArrayList<Flavor_Alert>()

        models.forEach {
            // This keys the score row by the same id as its flavor; for example, flavor 12 keeps
            // its score under id 12.
            it.score?.let { score -> score.id = it.id }
            // Every flavor must carry a score. A null score makes !! throw NullPointerException,
            // leaving the links of earlier flavors already deleted and nothing saved.
            scores.add(it.score!!)
            // The flavor's links to its alerts are written anew, so Flavor.alerts reads them back.
            val flavorAlerts = it.alerts
            alerts.addAll(flavorAlerts)
            // This delete runs synchronously, so the old links are gone before any of the queued
            // saves start.
            SQLite.delete(Flavor_Alert::class.java).where(Flavor_Alert_Table.flavor_id.eq(it.id)).execute()
            flavorAlerts.forEach { alert -> links.add(Flavor_Alert().apply { setAlert(alert); setFlavor(it) }) }
        }

        val scoresTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(AggregatedScore::class.java))
                .addAll(scores)
                .build()
        // The four transactions are started one after another without waiting on each other, so
        // their completion order is not guaranteed and failures are not reported.
        database.beginTransactionAsync(scoresTransaction).execute()

        val alertsTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Alert::class.java))
                .addAll(alerts)
                .build()
        database.beginTransactionAsync(alertsTransaction).execute()

        val flavorsTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Flavor::class.java))
                .addAll(models)
                .build()
        database.beginTransactionAsync(flavorsTransaction).execute()

        val linksTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Flavor_Alert::class.java))
                .addAll(links)
                .build()
        database.beginTransactionAsync(linksTransaction).execute()
    }

    fun saveFlavor(model: Flavor) {
        saveFlavors(listOf(model))
    }
}
