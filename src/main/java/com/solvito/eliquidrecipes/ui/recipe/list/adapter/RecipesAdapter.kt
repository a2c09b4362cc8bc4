package com.solvito.eliquidrecipes.ui.recipe.list.adapter

/**
 * The recipe list adapter under the name the favorites list calls it by.
 */
typealias RecipesAdapter = RecipesListAdapter
