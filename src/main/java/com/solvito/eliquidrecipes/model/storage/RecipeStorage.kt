/*
 * Saves recipes with their scores, users and flavor links as a chain of asynchronous bulk
 * transactions. Scores are saved first, then users, then recipes, and only after the recipes
 * succeed are the recipe_flavor rows replaced. Each step starts from the previous step's success
 * callback. A failure at any step goes to onError and stops the chain, so onSuccess runs only when
 * the final link save succeeds.
 */
package com.solvito.eliquidrecipes.model.storage

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.model.custom.CustomRecipeFlavor
import com.solvito.eliquidrecipes.model.custom.RecipeFlavorAdapter
import com.solvito.eliquidrecipes.model.entity.AggregatedScore
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User

/**
 * onError is shared by every step of every save made through this instance.
 */
class RecipeStorage(val database: DatabaseDefinition, val onError: (Throwable) -> Unit = {}) {

    fun saveRecipes(models: List<Recipe>, onSuccess: (() -> Unit)?) {
        val scores = ArrayList<AggregatedScore>()
        val users = ArrayList<User>()

        models.forEach {
            // offset keeps recipe score ids apart from flavor score ids
            it.score?.let { score -> score.id = it.id + 100000 }
            // Every recipe needs both a score and a user; if either is null, this throws before
            // any transaction starts.
            scores.add(it.score!!)
            users.add(it.user!!)
        }

        database.beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(AggregatedScore::class.java))
                .addAll(scores)
                .build())
                .error { _, error -> onError(error) }
                .success {
                    database.beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(User::class.java))
                            .addAll(users)
                            .build())
                            .error { _, error -> onError(error) }
                            .success {
                                database.beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Recipe::class.java))
                                        .addAll(models)
                                        .build())
                                        .error { _, error -> onError(error) }
                                        .success { replaceCustomFlavors(models, onSuccess) }
                                        .execute()
                            }
                            .execute()
                }
                .execute()
    }

    fun saveRecipe(model: Recipe, onSuccess: (() -> Unit)? = null) {
        saveRecipes(listOf(model), onSuccess)
    }


    // All links of the given recipes are removed and rebuilt from each recipe's current flavors
    // list. A flavor dropped from a recipe therefore loses its row, and a recipe with no flavors
    // ends up with no links.
    private fun replaceCustomFlavors(recipes: List<Recipe>, onSuccess: (() -> Unit)?) {
        // drop the old flavor links of these recipes before saving the new ones
        SQLite.delete(CustomRecipeFlavor::class.java)
                .where(RecipeFlavorAdapter.recipeIdProperty.`in`(recipes.map { it.id }))
                .query()

        val customFlavors = ArrayList<CustomRecipeFlavor>()
        recipes.forEach { currentRecipe ->
            customFlavors.addAll(currentRecipe.flavors.map {
                // flavor is assigned before amountPercent so the setter mirrors the amount onto
                // the flavor; here it writes the flavor's own value back unchanged.
                CustomRecipeFlavor().apply {
                    flavor = it
                    recipe = currentRecipe
                    amountPercent = it.amountPercent
                    base = it.base
                }
            })
        }

        database.beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(CustomRecipeFlavor::class.java))
                .addAll(customFlavors)
                .build())
                .error { _, error -> onError(error) }
                .success { onSuccess?.invoke() }
                .execute()
    }
}
