/*
 * Runs the app's recipe search end to end under Robolectric against a backend reached through
 * TestApp. Each test seeds data through its own ApiService built by apiAs for a registered or
 * saved user, launches the main screen, and starts a search from the recipes list, the stash menu
 * or the filter. It then opens the SearchResultActivity that was started and reads recipe names
 * from its list. The backend is shared between tests, so assertions use names unique to one test
 * or filter by a prefix.
 */
package com.solvito.eliquidrecipes.ui.recipe.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Searching recipes from the list's search box and from the stash menu, and the search screen's filter. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /** A tap, then the frame after it (where ButterKnife takes clicks again). */
    private fun View.tap() {
        performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Builds an ApiService that sends the given user's token apart from the app's own session. Its
     * SessionManager is given a private preferences file named after the user, with the token set
     * on it. The chain is assembled inside out: SSL context and session into the HTTP client, the
     * client into Retrofit, Retrofit into the service.
     */
    private fun apiAs(user: User): ApiService {
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule(context)
        val session = SessionManager(context.getSharedPreferences("api-${user.name}", 0)).apply { authToken = user.token }
        return module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
    }

    private fun register(name: String): User {
        TestApp.useServer()
        // toBlocking().first() waits for the server's reply, and !! makes a null user fail here
        // rather than later.
        return TestApp.api().registerUser(name, "$name@example.org", true, Md5Utils.md5("secret")).toBlocking().first()!!
    }

    /**
     * Creates a 30-unit recipe at 30 PG / 70 VG with each given flavor id at 4 percent, and blocks
     * until the server returns it. Passing one id gives a single-flavor recipe, which the filter
     * test relies on.
     */
    private fun recipe(api: ApiService, name: String, vararg flavorIds: Long): Recipe =
            api.createRecipe(Recipe(name = name, amount = 30, pgPercent = 30, vgPercent = 70).apply {
                flavors = flavorIds.map { Flavor(id = it).apply { amountPercent = 4.0 } }.toMutableList()
            }).toBlocking().first()!!

    /**
     * Reads only the rows the RecyclerView has laid out as children, in screen order, so callers
     * wait on childCount first.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount)
            .map { list.getChildAt(it).findViewById<TextView>(R.id.recipeName)!!.text.toString() }

    /**
     * Waits for the recipes fragment to have a view, then fires the search as the keyboard's
     * search key would, through onEditorAction.
     */
    private fun searchFromTheList(main: MainActivity, text: String) {
        TestApp.waitFor("the recipes section") { main.supportFragmentManager.findFragmentByTag("recipes")?.view != null }
        val box = main.supportFragmentManager.findFragmentByTag("recipes")!!.requireView().findViewById<EditText>(R.id.search)!!
        box.setText(text)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun openResults(): SearchResultActivity =
            TestApp.open(SearchResultActivity::class.java, TestApp.nextStarted(SearchResultActivity::class.java))

    @Test
    fun searchBoxShowsTheServersMatches() {
        val api = apiAs(register("rs-author"))
        recipe(api, "Quince tart", 35, 9)
        recipe(api, "Plain lemon", 40, 43)
        val main = TestApp.launch()

        searchFromTheList(main, "quince")
        val results = openResults()
        assertEquals("quince", results.findViewById<EditText>(R.id.search)!!.text.toString())

        val list = results.findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the results") { list.childCount > 0 }
        // Of the two seeded recipes, only the one whose name contains quince comes back.
        assertEquals(listOf("Quince tart"), names(list))
    }

    @Test
    fun blankSearchOpensNothing() {
        val main = TestApp.launch()
        searchFromTheList(main, "   ")
        // A query of spaces only starts no activity, so Robolectric's queue of started activities
        // stays empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun stashMenuListsWhatTheStashCanMix() {
        val author = apiAs(register("rs-stash-author"))
        recipe(author, "Stash mixable", 1, 2)
        recipe(author, "Stash half", 1, 3)
        val user = TestApp.savedUser("rs-stasher")
        // The stasher holds flavors 1 and 2 only. Stash mixable needs 1 and 2, and Stash half
        // needs 1 and 3, so only the first can be mixed.
        apiAs(user).changeStashAmount(1, 10.0).toBlocking().first()
        apiAs(user).changeStashAmount(2, 10.0).toBlocking().first()
        val main = TestApp.launch()

        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.stash, 0)
        TestApp.waitFor("the stash section") { main.supportFragmentManager.findFragmentByTag("stash")?.view != null }
        shadowOf(main).clickMenuItem(R.id.mix)
        val list = openResults().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the mixable recipes") { list.childCount > 0 }
        // Other tests share the backend: only this test's recipes are compared.
        assertEquals(listOf("Stash mixable"), names(list).filter { it.startsWith("Stash ") })

        // This entry lists recipes using any stash flavor, so both appear. The wait needs two
        // rows, and the result is compared as a set because order is not checked.
        shadowOf(main).clickMenuItem(R.id.by_all)
        val all = openResults().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the recipes using the stash") { all.childCount > 1 }
        assertEquals(setOf("Stash mixable", "Stash half"), names(all).filter { it.startsWith("Stash ") }.toSet())
    }

    @Test
    fun searchDrawerSortsByNameAndShowsSingleFlavorRecipes() {
        val api = apiAs(register("rs-filter-author"))
        recipe(api, "Kiwi b", 35, 9)
        recipe(api, "Kiwi a", 35, 9)
        recipe(api, "Kiwi single", 35)
        val main = TestApp.launch()
        searchFromTheList(main, "kiwi")
        val results = openResults()
        val list = results.findViewById<RecyclerView>(R.id.list)!!
        // By default the single-flavor recipe is left out, leaving two rows, a before b.
        TestApp.waitFor("the results") { list.childCount == 2 }
        assertEquals(listOf("Kiwi a", "Kiwi b"), names(list))

        results.findViewById<RadioButton>(R.id.sortRadioByName)!!.tap()
        results.findViewById<View>(R.id.showSingleSwitch)!!.tap()
        results.findViewById<View>(R.id.apply)!!.tap()

        // The wait is on itemCount because it counts all adapter items, not just laid-out rows.
        // The first two rows then show z to a: Kiwi single before Kiwi b.
        TestApp.waitFor("the results by name, z to a, with the single-flavor one") { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Kiwi single", "Kiwi b"), names(list).take(2))
        assertEquals("byName", results.getSharedPreferences("main", 0).getString("sort_type", null))
    }

    @Test
    fun applyingTheSearchFilterKeepsTheStoredSteeping() {
        val main = TestApp.launch()
        main.findViewById<View>(R.id.selectSteeping)!!.tap()
        // The dialog exists only once the fragment tagged input has been shown, so the wait is on
        // its dialog.
        TestApp.waitFor("the steeping input") { (main.supportFragmentManager.findFragmentByTag("input") as DialogFragment?)?.dialog != null }
        val dialog = (main.supportFragmentManager.findFragmentByTag("input") as DialogFragment).dialog!!
        dialog.findViewById<TextView>(R.id.input)!!.text = "14"
        // button1 is the dialog's positive button. The main screen's apply then stores 14 under
        // steeping.
        dialog.findViewById<View>(android.R.id.button1)!!.tap()
        main.findViewById<View>(R.id.apply)!!.tap()
        assertEquals(14, main.getSharedPreferences("main", 0).getInt("steeping", 0))

        searchFromTheList(main, "anything")
        val results = openResults()
        // Toggling another filter on the results screen and applying it must leave the stored
        // steeping at 14 and the days view visible.
        results.findViewById<View>(R.id.showForksSwitch)!!.tap()
        results.findViewById<View>(R.id.apply)!!.tap()

        assertEquals(14, results.getSharedPreferences("main", 0).getInt("steeping", 0))
        assertEquals(View.VISIBLE, results.findViewById<View>(R.id.days)!!.visibility)
    }
}
