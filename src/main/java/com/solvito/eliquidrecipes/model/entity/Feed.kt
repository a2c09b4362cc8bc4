package com.solvito.eliquidrecipes.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Holds the lists of one feed reply, with each snake_case JSON key mapped by SerializedName.
 * Because Gson calls the no-argument constructor, a key missing from the JSON leaves its list
 * empty rather than null.
 */
class Feed {
    /**
     * No SerializedName is needed here, since the JSON key "recipes" already matches the property
     * name.
     */
    val recipes: MutableList<Recipe> = mutableListOf()
    @SerializedName("recipes_comments")
    val recipesComments: MutableList<Comment> = mutableListOf()
    @SerializedName("recipes_scores")
    val recipesScores: MutableList<Score> = mutableListOf()
    @SerializedName("flavors_comments")
    val flavorsComments: MutableList<Comment> = mutableListOf()
    @SerializedName("flavors_scores")
    val flavorsScores: MutableList<Score> = mutableListOf()
    @SerializedName("places_comments")
    val placesComments: MutableList<Comment> = mutableListOf()
    @SerializedName("places_scores")
    val placesScores: MutableList<Score> = mutableListOf()
}
