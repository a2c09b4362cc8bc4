/*
 * Turns one Recipe into view-state calls for a list row. bindRecipe sends the text, score,
 * favorite and category fields, then bindFlavors adds one colored segment per flavor and ends with
 * their summed width. Favorite status and taste colors and images are read from the local database
 * through DBFlow queries.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import com.solvito.eliquidrecipes.model.entity.User_Recipe
import com.solvito.eliquidrecipes.model.entity.User_Recipe_Table
import com.solvito.eliquidrecipes.utils.DateFormatter
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager
import java.util.Collections
import javax.inject.Inject

@InjectViewState
class RecipesListAdapterHolderPresenter : MvpPresenter<RecipesListAdapterHolderView>() {

    @Inject lateinit var context: Context
    @Inject lateinit var userSession: SessionManager

    fun bindRecipe(recipe: Recipe) {
        // Injection must come before the viewState block, since isRecipeFavorite reads the
        // lateinit userSession and would throw if it were not yet set.
        ELPApp.component.inject(this)

        viewState.apply {
            setRecipeName(recipe.name)
            setUserName(recipe.user!!.name)
            setFavorites(recipe.favorites, isRecipeFavorite(recipe))
            setScore(recipe.score!!.avg, recipe.score!!.scores)
            setComments(recipe.comments)
            setUserAvatar(ImageUrls.getUserAvatarUrl(recipe.user!!))
            setDate(DateFormatter.formatRelativeDate(recipe.created))
            setIsPrivate(recipe.isPrivate)
            // Dropping trailing empty pieces means "a,b," yields [a, b] and an empty string yields
            // an empty array.
            setCategories(recipe.categories.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        }

        bindFlavors(recipe.flavors)
    }

    /**
     * A logged-out user gets false without a query; otherwise the result is true when any
     * User_Recipe row pairs this recipe id with the session user's id.
     */
    private fun isRecipeFavorite(recipe: Recipe): Boolean {
        return if (userSession.isLoggedIn) {
            SQLite.select()
                    .from(User_Recipe::class.java)
                    .where(User_Recipe_Table.recipe_id.eq(recipe.id))
                    .and(User_Recipe_Table.user_id.eq(userSession.user.id))
                    .queryList()
                    .isNotEmpty()
        } else {
            false
        }
    }

    private fun bindFlavors(flavorList: List<Flavor>) {
        // Sorts the given list in place, largest amount first, so isFirst marks the largest flavor
        // and isLast the smallest.
        Collections.sort(flavorList, FlavorComparator)

        var widthFlavorsContainer = 0.0
        var index = 0
        for (flavor in flavorList) {
            if (flavor != null) {
                // The width is the sum of the percentages; for example, 10, 5 and 2.5 give 17.5.
                widthFlavorsContainer += flavor.amountPercent
                val taste = SQLite.select().from(Taste::class.java).where(Taste_Table.id.eq(flavor.taste!!.id)).querySingle()
                taste?.let {
                    viewState.addFlavor(
                            index == 0,
                            index == flavorList.size - 1,
                            it.intColor,
                            flavor.amountPercent,
                            ImageUrls.getTasteImageUrl(it.imageId, "150/"))
                }
                index++
            }
        }
        viewState.setWidthFlavorsContainer(widthFlavorsContainer)
    }

    // Puts flavors with a larger amount first
    private object FlavorComparator : Comparator<Flavor> {
        /**
         * Comparing f2 to f1 reverses the natural order; equal amounts return 0, and the stable
         * sort keeps them in their original order.
         */
        override fun compare(f1: Flavor, f2: Flavor): Int {
            return f2.amountPercent.compareTo(f1.amountPercent)
        }
    }
}
