/*
 * Turns a Recipe into commands on its holder view, reading local DBFlow tables for the data the
 * recipe itself does not carry. showRecipe injects the dependencies first, then sends name, user,
 * favorites, score, comments, avatar and date, and then the flavors. The favorite state comes from
 * User_Recipe rows for the session user, and each flavor's image id comes from its Taste row.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe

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
class FeedRecipeAdapterHolderPresenter: MvpPresenter<FeedRecipeAdapterHolderView>() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var userSession: SessionManager

    fun showRecipe(recipe: Recipe) {
        // Injection runs on every call and must come before isFavorite, which reads userSession.
        ELPApp.component.inject(this)

        viewState.setRecipeName(recipe.name)
        viewState.setUserName(recipe.user!!.name)
        viewState.setFavorites(recipe.getFavoritesWithoutCache(), isFavorite(recipe))
        viewState.setScore(recipe.score!!.avg, recipe.score!!.scores)
        viewState.setComments(recipe.comments)
        viewState.setUserAvatar(ImageUrls.getUserAvatarUrl(recipe.user))
        viewState.setDate(DateFormatter.formatRelativeDate(recipe.created))

        showFlavors(recipe.flavors)
    }

    /**
     * Without a signed-in user the result is false; otherwise any User_Recipe row linking this
     * recipe to the user makes it true.
     */
    private fun isFavorite(recipe: Recipe): Boolean {
        var result = false

        if (userSession.user != null) {
            val favoriteList = SQLite
                .select()
                .from(User_Recipe::class.java)
                .where(User_Recipe_Table.recipe_id.eq(recipe.id))
                .and(User_Recipe_Table.user_id.eq(userSession.user.id))
                .queryList()

            result = !favoriteList.isEmpty()
        }

        return result
    }

    /**
     * Sorts the recipe's own list in place, largest percentage first, so the largest flavor gets
     * the left-rounded segment; for 3, 7 and 5 the order becomes 7, 5, 3 and the sum becomes 15.
     */
    private fun showFlavors(flavors: MutableList<Flavor>) {
        Collections.sort(flavors, FlavorComparator)
        var flavorWidgetSum = 0.0

        flavors.forEachIndexed { i, flavor ->
            flavorWidgetSum += flavor.amountPercent

            // Only the imageId column is selected; the row must exist, because taste is
            // force-unwrapped below.
            val taste: Taste? = SQLite
                .select(Taste_Table.imageId)
                .from(Taste::class.java)
                .where(Taste_Table.id.eq(flavor.taste!!.id))
                .querySingle()

            // The first and last flags follow the sorted order and pick the segment's rounded
            // ends.
            viewState.addFlavor(i == 0, i == flavors.size - 1,
                flavor.taste!!.intColor, flavor.amountPercent,
                ImageUrls.getTasteImageUrl(taste!!.imageId, "150/"))
        }
        // The weightSum is sent only after every segment exists, using the total of all
        // percentages.
        viewState.setWidthFlavorsContainer(flavorWidgetSum)
    }

}
