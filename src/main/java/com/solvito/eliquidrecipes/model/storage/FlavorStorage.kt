package com.solvito.eliquidrecipes.model.storage

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.model.entity.AggregatedScore
import com.solvito.eliquidrecipes.model.entity.Alert
import com.solvito.eliquidrecipes.model.entity.Flavor

/**
 * Writes flavors together with their scores and alerts.
 */
class FlavorStorage(private val database: DatabaseDefinition) {

    fun saveFlavors(models: List<Flavor>) {

        val scores = ArrayList<AggregatedScore>()
        val alerts = ArrayList<Alert>()

        models.forEach {
            // Each score takes its flavor's id, so a flavor and its score share one key.
            it.score?.let { score -> score.id = it.id }
            // Every flavor must carry a score; a null score throws here before anything is saved.
            scores.add(it.score!!)
            alerts.addAll(it.alerts)
        }

        val scoresTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(AggregatedScore::class.java))
                .addAll(scores)
                .build()
        // The three transactions are started one after another without waiting on each other, so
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
    }

    fun saveFlavor(model: Flavor) {
        saveFlavors(listOf(model))
    }
}
