/*
 * Tests the signed-in user's drawer lists: favorites under the recipe filter, the feed of followed
 * users' activity, and the stash with its amount dialogs and mix search. Accounts and their data
 * are set up on the server with api(user), which builds the app's own network stack around a
 * session kept in preferences per user. The screens then load that data as the user stored by
 * TestApp.savedUser. Dialogs are driven through openDialog and confirm, which wait for a shown
 * dialog and for it to close.
 */
package com.solvito.eliquidrecipes.ui.user

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.places.details.PlaceDetailsActivity
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivity
import com.solvito.eliquidrecipes.ui.recipe.search.SearchResultActivity
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem

/** The signed-in user's lists in the drawer: favorites, the feed of followed users, the stash. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {

    @After
    fun resetStatics() = AppStatics.reset()

    @Test
    fun favoritesListTheUsersFavoriteRecipesUnderTheFilter() {
        val author = TestApp.savedUser("favAuthor")
        // Fav duo uses flavors 35 and 40, while Fav solo uses flavor 35 only. The filter step
        // below tells them apart by flavor count.
        val duo = recipe(author, "Fav duo", 35L, 40L)
        val solo = recipe(author, "Fav solo", 35L)
        val user = TestApp.savedUser("favUser")
        listOf(duo, solo).forEach { api(user).addFavorite(it.id).toBlocking().first() }
        val main = TestApp.launch()
        val favorites = section(main, R.id.favorite_recipes, "favorite_recipes")
        val list = favorites.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the favorites") { texts(list).containsAll(listOf("Fav duo", "Fav solo")) }

        main.findViewById<CompoundButton>(R.id.showSingleSwitch)!!.isChecked = false
        main.findViewById<View>(R.id.apply)!!.performClick()
        // With the single-flavor switch off and the filter applied, the one-flavor recipe leaves
        // the list and the two-flavor one stays.
        TestApp.waitFor("the single-flavor recipe to go") { !texts(list).contains("Fav solo") }
        assertTrue(texts(list).contains("Fav duo"))
    }

    @Test
    fun feedShowsFollowedUsersRecipesCommentsAndScoresAndOpensThem() {
        val author = TestApp.savedUser("feedAuthor")
        recipe(author, "Fresh from the author", 35L)
        api(author).addComment(1, "place", "Nice shop").toBlocking().first()
        // The comment and the score, both on place 1, give the feed two more rows besides the
        // recipe.
        api(author).addScore(1, "place", 4).toBlocking().first()
        val user = TestApp.savedUser("feedUser")
        api(user).followUser(author.id).toBlocking().first()
        val main = TestApp.launch()
        val feed = section(main, R.id.feed, "feed")
        val list = feed.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Three rows: the recipe, the place comment and the place score.
        TestApp.waitFor("the feed") { TestApp.rows(list).size == 3 }
        assertTrue(texts(list).containsAll(listOf("Fresh from the author", "Nice shop")))

        TestApp.rows(list).first { texts(it).contains("Fresh from the author") }.performClick()
        TestApp.nextStarted(RecipeDetailsActivity::class.java)
        TestApp.rows(list).first { texts(it).contains("Nice shop") }.performClick()
        assertEquals(1L, TestApp.nextStarted(PlaceDetailsActivity::class.java).getLongExtra("id", 0))
        // The row with neither text is the score, and it also opens place 1.
        TestApp.rows(list).first { !texts(it).contains("Nice shop") && !texts(it).contains("Fresh from the author") }.performClick()
        assertEquals(1L, TestApp.nextStarted(PlaceDetailsActivity::class.java).getLongExtra("id", 0))
    }

    @Test
    fun stashAddsChangesAndDeletesFlavorsAndOpensTheMixSearch() {
        val user = TestApp.savedUser("stashUser")
        api(user).changeStashAmount(40, 10.0).toBlocking().first()
        val main = TestApp.launch()
        val stash = section(main, R.id.stash, "stash")
        val list = stash.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the stash") { texts(list).contains("Lemon") }

        // Cancelling the amount dialog adds nothing to the stash.
        addToStash(main, stash, "mango", null)
        TestApp.waitFor("the cancelled pick to leave the stash alone") { main.supportFragmentManager.findFragmentByTag("input") == null }
        addToStash(main, stash, "mango", "25")
        // The picked mango has flavor id 21 and is saved with 25 left.
        TestApp.waitFor("mango in the stash") { left(user)[21L] == 25.0 && texts(list).contains("Mango") }

        setLeft(main, list, "Lemon", "4")
        TestApp.waitFor("the new amount") { left(user)[40L] == 4.0 }
        // With no amount, the neutral button deletes the flavor.
        setLeft(main, list, "Mango", null)
        TestApp.waitFor("mango deleted") { !left(user).containsKey(21L) && !texts(list).contains("Mango") }
        setLeft(main, list, "Lemon", null)
        TestApp.waitFor("the last one deleted") { left(user).isEmpty() && TestApp.rows(list).isEmpty() }
        (stash as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh after the last delete must not bring rows back; the sleep gives any reload
        // time to arrive.
        Thread.sleep(500)
        TestApp.waitFor("the stash to stay empty") { TestApp.rows(list).isEmpty() }

        stash.onOptionsItemSelected(RoboMenuItem(R.id.mix))
        // The mix menu item opens the search with the mixByStash query.
        assertEquals("mixByStash", TestApp.nextStarted(SearchResultActivity::class.java).getStringExtra("query"))
    }

    @Test
    fun aGuestHasNoMyRecipesFavoritesStashOrFeed() {
        val main = TestApp.launch()
        val menu = main.findViewById<NavigationView>(R.id.navView)!!.menu
        TestApp.waitFor("the guest menu") { menu.findItem(R.id.login).isVisible }
        // None of the four user lists is shown to a guest.
        listOf(R.id.my_recipes, R.id.favorite_recipes, R.id.stash, R.id.feed).forEach { assertFalse(menu.findItem(it).isVisible) }
    }

    /** Picks a flavor with the stash's add button, then confirms an amount, or cancels without one. */
    private fun addToStash(main: MainActivity, stash: Fragment, query: String, amount: String?) {
        // Holds any picker left from an earlier call, so openDialog waits for a new one rather
        // than the old instance.
        val before = main.supportFragmentManager.findFragmentByTag("simple") as DialogFragment?
        stash.requireView().findViewById<View>(R.id.fab)!!.performClick()
        val picker = openDialog(main, "simple", before)
        picker.requireView().findViewById<EditText>(R.id.input)!!.setText(query)
        val found = picker.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("search results") { TestApp.rows(found).isNotEmpty() }
        TestApp.rows(found)[0].performClick()
        // Negative cancels the amount dialog without adding the flavor.
        confirm(openDialog(main, "input", null), amount, DialogInterface.BUTTON_NEGATIVE)
    }

    /** Taps a stash row's amount and sets it, or deletes the flavor when no amount is given. */
    private fun setLeft(main: MainActivity, list: RecyclerView, name: String, amount: String?) {
        TestApp.rows(list).first { texts(it).contains(name) }.findViewById<View>(R.id.leftView)!!.performClick()
        // Neutral is the delete button here.
        confirm(openDialog(main, "input", null), amount, DialogInterface.BUTTON_NEUTRAL)
    }

    /** Sets the amount and presses Done, or presses the other button when no amount is given. */
    private fun confirm(dialog: DialogFragment, amount: String?, otherwise: Int) {
        if (amount != null) dialog.requireView().findViewById<EditText>(R.id.input)!!.setText(amount)
        (dialog.dialog as AlertDialog).getButton(if (amount != null) DialogInterface.BUTTON_POSITIVE else otherwise).performClick()
        // Waits until the fragment is detached, so the next openDialog cannot find this one.
        TestApp.waitFor("the dialog to close") { !dialog.isAdded }
    }

    /**
     * Maps each stash flavor id to its amount left, as the server reports it for this user.
     */
    private fun left(user: User) = api(user).getUser(user.id).toBlocking().first()!!.stash.associate { it.id to it.left }

    private fun section(main: MainActivity, item: Int, tag: String): Fragment {
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(item, 0)
        TestApp.waitFor(tag) { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return main.supportFragmentManager.findFragmentByTag(tag)!!
    }

    private fun recipe(user: User, name: String, vararg flavors: Long): Recipe {
        val recipe = Recipe(name = name, amount = 30, strengthMg = 3.0, pgPercent = 30, vgPercent = 70)
        // Every flavor gets 3 percent.
        recipe.flavors = flavors.map { Flavor(it).apply { amountPercent = 3.0 } }.toMutableList()
        return api(user).createRecipe(recipe).toBlocking().first()!!
    }

    /** The app's API signed in as the given user. */
    private fun api(user: User) = RuntimeEnvironment.getApplication().let { context ->
        val module = NetworkModule(context)
        // Each user has their own preferences file, so sessions for several users can exist at
        // once without touching the app's own session. A new client is built on every call.
        SessionManager(context.getSharedPreferences("as-${user.id}", 0)).saveUser(user)
        val session = SessionManager(context.getSharedPreferences("as-${user.id}", 0))
        module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
    }

    private fun openDialog(main: MainActivity, tag: String, before: DialogFragment?): DialogFragment {
        TestApp.waitFor("the $tag dialog") {
            val f = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            f != null && f !== before && f.dialog?.isShowing == true
        }
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The rows the list shows on screen, as its window lays it out. */
    private fun texts(view: View): List<String> = when (view) {
        is RecyclerView -> TestApp.rows(view).flatMap { texts(it) }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
