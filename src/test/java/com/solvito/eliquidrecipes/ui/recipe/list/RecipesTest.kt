/*
 * Robolectric tests of the main screen's recipe list, its filter drawer and its add button.
 * Recipes are created on the server through an ApiService signed in as a newly registered author.
 * The app is then launched through TestApp, and the tests wait for the list inside the "recipes"
 * fragment. Results are read from the name in the first visible row, from the "main" shared
 * preferences the filter writes, and from the activities the list starts. AppStatics is reset
 * after every test.
 */
package com.solvito.eliquidrecipes.ui.recipe.list

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The main screen's recipe list: browsing, the filter drawer and the add button. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest {

    /**
     * Runs after each test in this class.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    /** A tap, then the frame after it (where ButterKnife takes clicks again). */
    private fun View.tap() {
        performClick()
        // Runs the tasks the click posted, so the next step sees the result.
        ShadowLooper.idleMainLooper()
    }

    /** An author registered on the backend (not signed in on the device) and a recipe of theirs. */
    private fun recipeBy(author: String, name: String, change: Recipe.() -> Unit = {}): Recipe {
        TestApp.useServer()
        val context = RuntimeEnvironment.getApplication()
        val user: User = TestApp.api().registerUser(author, "$author@example.org", true, Md5Utils.md5("secret")).toBlocking().first()!!
        val module = NetworkModule(context)
        // Preferences named per author keep each author's token separate.
        val session = SessionManager(context.getSharedPreferences("api-$author", 0)).apply { authToken = user.token }
        val api: ApiService = module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
        val recipe = Recipe(name = name, amount = 30, pgPercent = 30, vgPercent = 70).apply {
            // Two flavors, which the list row shows as two color markers.
            flavors = mutableListOf(Flavor(id = 35).apply { amountPercent = 5.0 }, Flavor(id = 9).apply { amountPercent = 3.0 })
            // Runs after the defaults, so a test can add categories or override any field.
            change()
        }
        return api.createRecipe(recipe).toBlocking().first()!!
    }

    private fun recipesList(main: MainActivity): RecyclerView {
        // Waits for the "recipes" fragment's view, since the list is inside it.
        TestApp.waitFor("the recipes section") { main.supportFragmentManager.findFragmentByTag("recipes")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("recipes")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
    }

    /**
     * Checks only attached children and returns null when no row shows that name.
     */
    private fun row(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.recipeName)?.text?.toString() == name }

    /**
     * Null when the list has no rows yet, so a wait on it keeps polling.
     */
    private fun firstRowName(list: RecyclerView) = list.getChildAt(0)?.findViewById<TextView>(R.id.recipeName)?.text?.toString()

    @Test
    fun guestBrowsesTheRecipesAndOpensOne() {
        val made = recipeBy("rl-browse-author", "Browse berry")
        val main = TestApp.launch()
        val list = recipesList(main)

        TestApp.waitFor("the new recipe's row") { row(list, "Browse berry") != null }
        val row = row(list, "Browse berry")!!
        assertEquals("rl-browse-author", row.findViewById<TextView>(R.id.userName)!!.text.toString())
        // One color marker per flavor of the recipe.
        assertEquals(2, row.findViewById<LinearLayout>(R.id.flavorsColorContainer)!!.childCount)

        row.tap()
        assertEquals(made.id, TestApp.nextStarted(RecipeDetailsActivity::class.java).getLongExtra("id", 0))
    }

    @Test
    fun pullToRefreshShowsARecipeAddedMeanwhile() {
        val main = TestApp.launch()
        val list = recipesList(main)
        TestApp.waitFor("the first page") { list.childCount > 0 }
        // Created after the first page has loaded, so only a refresh can bring it into the list.
        recipeBy("rl-refresh-author", "Refreshed plum")

        (main.supportFragmentManager.findFragmentByTag("recipes") as RecipesFragment).onRefresh()

        TestApp.waitFor("the new recipe at the top") { firstRowName(list) == "Refreshed plum" }
    }

    @Test
    fun filterSortsByNameAndResetRestoresTheDefaults() {
        // A name that starts with '!' sorts before names starting with letters or digits, so it
        // comes first from a to z.
        recipeBy("rl-filter-author", "!!! first by name")
        recipeBy("rl-filter-author2", "Newest of the filter test")
        val main = TestApp.launch()
        val list = recipesList(main)
        // In the default date order, the recipe created last is first.
        TestApp.waitFor("the newest recipe first") { firstRowName(list) == "Newest of the filter test" }

        main.findViewById<RadioButton>(R.id.sortRadioByName)!!.tap()
        main.findViewById<View>(R.id.az)!!.tap()
        // The sort choice only takes effect when apply is tapped.
        main.findViewById<View>(R.id.apply)!!.tap()

        TestApp.waitFor("the list sorted by name, a to z") { firstRowName(list) == "!!! first by name" }
        val prefs = main.getSharedPreferences("main", 0)
        // The choice is kept in the "main" preferences as sort_type "byName" with asc true.
        assertEquals("byName", prefs.getString("sort_type", null))
        assertTrue(prefs.getBoolean("asc", false))

        // Reset sets sort_type back to "byDate" and the list returns to date order.
        main.findViewById<View>(R.id.reset)!!.tap()
        TestApp.waitFor("the list back in date order") { firstRowName(list) == "Newest of the filter test" }
        assertEquals("byDate", prefs.getString("sort_type", null))
    }

    @Test
    fun categoriesFilterTakesUpToThreeAndNarrowsTheList() {
        recipeBy("rl-cat-author", "Fruity filter") { categories = "Fruit" }
        recipeBy("rl-cat-author2", "Minty filter") { categories = "Menthol" }
        val main = TestApp.launch()
        val list = recipesList(main)
        TestApp.waitFor("the newest recipe first") { firstRowName(list) == "Minty filter" }

        main.findViewById<View>(R.id.selectCategory)!!.tap()
        TestApp.waitFor("the categories") { (main.supportFragmentManager.findFragmentByTag("categories") as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = (main.supportFragmentManager.findFragmentByTag("categories") as DialogFragment).dialog!!
        val rows = dialog.findViewById<LinearLayout>(R.id.alerts_container)!!
        // Waits for at least the four categories the test uses.
        TestApp.waitFor("the category rows") { rows.childCount >= 4 }
        val row = { name: String -> (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name)!!.text.toString() == name } }
        // Once three categories are chosen, further rows such as Menthol become disabled, which
        // caps the selection at three.
        listOf("Fruit", "Dessert", "Tobacco").forEach { row(it).tap() }
        assertFalse(row("Menthol").isEnabled)
        dialog.findViewById<View>(android.R.id.button1)!!.tap()
        // Each chosen category appears as one child in the drawer's container.
        assertEquals(3, main.findViewById<ViewGroup>(R.id.categoriesContainer)!!.childCount)
        main.findViewById<View>(R.id.apply)!!.tap()

        // Minty filter is only in Menthol, so the newest remaining match, Fruity filter, is first.
        TestApp.waitFor("only recipes of those categories") { firstRowName(list) == "Fruity filter" }
        // The chosen categories are stored comma-joined in their selection order.
        assertEquals("Fruit, Dessert, Tobacco", main.getSharedPreferences("main", 0).getString("categories", null))
    }

    @Test
    fun steepingThatIsNotANumberLeavesTheFilterAlone() {
        val main = TestApp.launch()
        recipesList(main)
        main.findViewById<View>(R.id.selectSteeping)!!.tap()
        TestApp.waitFor("the steeping input") { main.supportFragmentManager.findFragmentByTag("input") != null }
        val dialog = (main.supportFragmentManager.findFragmentByTag("input") as androidx.fragment.app.DialogFragment).dialog!!
        // Text that is not a number.
        dialog.findViewById<TextView>(R.id.input)!!.text = "a week"
        dialog.findViewById<View>(android.R.id.button1)!!.tap()
        main.findViewById<View>(R.id.apply)!!.tap()

        // A stored 0, rather than the -1 used for a missing key, shows the filter kept its
        // steeping value.
        assertEquals(0, main.getSharedPreferences("main", 0).getInt("steeping", -1))
    }

    @Test
    fun addButtonAsksAGuestToSignIn() {
        val main = TestApp.launch()
        recipesList(main)
        main.findViewById<View>(R.id.fab)!!.tap()
        TestApp.nextStarted(SignInActivity::class.java)
        // Nothing else is started besides the sign-in screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun addButtonOpensTheEditorForASignedInUser() {
        TestApp.savedUser("rl-adder")
        val main = TestApp.launch()
        recipesList(main)
        main.findViewById<View>(R.id.fab)!!.tap()
        // For a signed-in user, the editor starts with type 2.
        assertEquals(2, TestApp.nextStarted(AddRecipeActivity::class.java).getIntExtra("type", -1))
    }
}
