/*
 * Robolectric tests for the My recipes screen. Each test creates catalogs and recipes for a saved
 * user straight through the app's API, launches the main activity, opens the screen from the
 * drawer and drives its list, row actions and dialogs. Dialogs are found by fragment tag with
 * openDialog, which waits for a showing fragment that is not the instance passed as before, so
 * repeated dialogs of one kind are not confused. Results are checked in the list through names, on
 * the backend through server or getRecipe, and at times in the local DBFlow database.
 */
package com.solvito.eliquidrecipes.ui.user.recipe

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.utils.SessionManager
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.Purchase
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredDialog
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My recipes: the catalog tree, catalogs and their gate, moving recipes into a catalog. */
@RunWith(RobolectricTestRunner::class)
class UserRecipesTest {

    /**
     * Clears AppStatics after every test.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    @Test
    fun myRecipesBrowseTheCatalogTreeWithItsPathAndBack() {
        val user = TestApp.savedUser("mineTree")
        // Parent 0 makes Winter a root catalog; it is created before launch, so the first load
        // already has it.
        val winter = api(user).createCatalog("Winter", "#e5b717", 0).toBlocking().first()!!
        recipe(user, "Cold mint", winter.id)
        recipe(user, "Plain", 0)
        val main = TestApp.launch()
        val mine = myRecipes(main)
        val list = mine.requireView().findViewById<RecyclerView>(R.id.list)!!
        // At the root, catalogs come before recipes, so Winter precedes Plain.
        TestApp.waitFor("the root") { names(list) == listOf("Winter", "Plain") }
        // Back stays disabled at the root, where there is no parent to go to.
        assertFalse(mine.requireView().findViewById<View>(R.id.back)!!.isEnabled)

        TestApp.rows(list)[0].performClick()
        TestApp.waitFor("the catalog") { names(list) == listOf("Cold mint") }
        assertEquals("Winter", mine.requireView().findViewById<TextView>(R.id.catalogName)!!.text.toString())
        // The path only has to contain the catalog name; its exact format is left open.
        assertTrue(mine.requireView().findViewById<TextView>(R.id.catalogPath)!!.text.toString().contains("Winter"))
        mine.requireView().findViewById<View>(R.id.back)!!.performClick()
        TestApp.waitFor("the root again") { names(list) == listOf("Winter", "Plain") }
    }

    @Test
    fun catalogsAreAddedRenamedMovedAndDeletedWithTheirRecipes() {
        val user = TestApp.savedUser("mineCatalogs")
        recipe(user, "Loose", 0)
        val main = TestApp.launch()
        val mine = myRecipes(main)
        val list = mine.requireView().findViewById<RecyclerView>(R.id.list)!!
        addCatalog(main, mine, "Autumn")
        addCatalog(main, mine, "Box")
        // Catalogs are listed in name order ahead of the loose recipe.
        TestApp.waitFor("both catalogs") { names(list) == listOf("Autumn", "Box", "Loose") }

        catalogAction(main, list, "Autumn", 0)
        val edit = openDialog(main, "edit_catalog", null)
        edit.dialog!!.findViewById<EditText>(R.id.catalogName)!!.setText("Fall")
        (edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the rename, Fall sorts after Box, so the row order changes too.
        TestApp.waitFor("the new name") { names(list) == listOf("Box", "Fall", "Loose") }
        val fall = server(user).single { it.name == "Fall" }

        // Action 1 moves Fall; Box is picked by its current index in the target list.
        catalogAction(main, list, "Fall", 1)
        val select = openDialog(main, "select_catalog", null)
        val targets = select.dialog!!.findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the targets") { names(targets).contains("Box") }
        TestApp.rows(targets)[names(targets).indexOf("Box")].performClick()
        (select.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val box = server(user).single { it.name == "Box" }
        // Checks that Box's id became Fall's parent on the server, then that Fall left the root
        // list.
        TestApp.waitFor("the move on the server") { server(user).single { it.id == fall.id }.parentId == box.id }
        TestApp.waitFor("the move here") { names(list) == listOf("Box", "Loose") }

        // Kept is added on the server while Box is closed, so it shows up once Box is opened.
        recipe(user, "Kept", box.id)
        TestApp.rows(list)[0].performClick()
        TestApp.waitFor("inside the box") { names(list) == listOf("Fall", "Kept") }
        // Puts a recipe inside Fall, so deleting the catalog has contents to deal with.
        val boxed = recipe(user, "Boxed", fall.id)
        catalogAction(main, list, "Fall", 2)
        val delete = openDialog(main, "delete_catalog", null)
        val button = (delete.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.performClick()
        // The first press comes before any choice for the contained recipes; the button stays
        // enabled and is pressed again once moveToParent is picked.
        assertTrue(button.isEnabled)
        delete.dialog!!.findViewById<RadioButton>(R.id.moveToParent)!!.performClick()
        button.performClick()
        // Sorted, so the check holds whatever order Boxed and Kept are listed in.
        TestApp.waitFor("the recipe in the parent") { names(list).sorted() == listOf("Boxed", "Kept") }
        assertTrue(server(user).none { it.name == "Fall" })
        // Boxed now belongs to Box, the parent of the deleted catalog.
        assertEquals(box.id, TestApp.api().getRecipe(boxed.id).toBlocking().first()!!.catalogId)
        // Loose was never in a catalog and keeps catalog id 0 in the local database.
        assertEquals(0L, SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("Loose")).querySingle()!!.catalogId)
    }

    @Test
    fun aRecreatedScreenClosesTheActionsAndTheEditDialogStillRenamesItsCatalog() {
        val user = TestApp.savedUser("mineRecreate")
        var main = TestApp.launch()
        var list = myRecipes(main).requireView().findViewById<RecyclerView>(R.id.list)!!
        addCatalog(main, myRecipes(main), "Spring")
        TestApp.waitFor("the catalog") { names(list) == listOf("Spring") }
        TestApp.rows(list)[0].findViewById<View>(R.id.catalogActions)!!.performClick()
        // Leaves the row's options dialog open before the activity is recreated.
        openDialog(main, "options", null)

        // The old MainActivity is gone after recreation, so the new instance replaces it.
        main = TestApp.recreate() as MainActivity
        // The options dialog must not come back after recreation.
        TestApp.waitFor("the actions closed") { main.supportFragmentManager.findFragmentByTag("options") == null }
        // Looks the list up again, since the old reference belongs to the destroyed screen.
        list = myRecipes(main).requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the catalog again") { names(list) == listOf("Spring") }
        catalogAction(main, list, "Spring", 0)
        openDialog(main, "edit_catalog", null)

        // Recreates the activity with the edit dialog open; the dialog must come back filled with
        // Spring and still rename that catalog.
        main = TestApp.recreate() as MainActivity
        val edit = openDialog(main, "edit_catalog", null)
        assertEquals("Spring", edit.dialog!!.findViewById<EditText>(R.id.catalogName)!!.text.toString())
        edit.dialog!!.findViewById<EditText>(R.id.catalogName)!!.setText("Summer")
        (edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server holds only Summer, so the rename did not create a second catalog.
        TestApp.waitFor("the rename on the server") { server(user).map { it.name } == listOf("Summer") }
    }

    @Test
    fun selectedRecipesMoveIntoAChosenCatalog() {
        val user = TestApp.savedUser("mineMove")
        val target = api(user).createCatalog("Target", "#e5b717", 0).toBlocking().first()!!
        recipe(user, "Mover", 0)
        recipe(user, "Stayer", 0)
        val main = TestApp.launch()
        val list = myRecipes(main).requireView().findViewById<RecyclerView>(R.id.list)!!
        // Recipes follow the catalog, Stayer before Mover here, so row 2 is Mover.
        TestApp.waitFor("the recipes") { names(list) == listOf("Target", "Stayer", "Mover") }

        // A long press selects the row and brings up the move action.
        TestApp.rows(list)[2].performLongClick()
        TestApp.waitFor("the move action") { main.findViewById<View>(R.id.item_move) != null }
        main.findViewById<View>(R.id.item_move)!!.performClick()
        val select = openDialog(main, "select_catalog", null)
        val targets = select.dialog!!.findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the targets") { names(targets) == listOf("Target") }
        TestApp.rows(targets)[0].performClick()
        // Opening Target inside the dialog, as its header shows, makes the move go into Target
        // rather than the root.
        TestApp.waitFor("inside the target") { select.dialog!!.findViewById<TextView>(R.id.catalogName)!!.text.toString() == "Target" }
        (select.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitFor("the recipe to leave the root") { names(list) == listOf("Target", "Stayer") }
        // Both the server and the local database must record Target's id for Mover.
        assertEquals(target.id, TestApp.api().getRecipe(recipeId("Mover")).toBlocking().first()!!.catalogId)
        assertEquals(target.id, SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("Mover")).querySingle()!!.catalogId)
    }

    @Test
    fun withoutThePrivilegeAFourthRootCatalogOrANestedOneAsksForPayment() {
        val user = TestApp.savedUser("mineGate")
        // Three root catalogs, so the next root catalog would be the fourth.
        listOf("One", "Two", "Three").forEach { api(user).createCatalog(it, "#e5b717", 0).toBlocking().first() }
        val main = TestApp.launch()
        val mine = myRecipes(main)
        val list = mine.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the catalogs") { names(list).size == 3 }
        mine.requireView().findViewById<View>(R.id.addCatalog)!!.performClick()
        // The payment dialog opens in place of the add dialog; it is dismissed at once.
        openDialog(main, "feature_payment_required", null).dismiss()
        assertNull(main.supportFragmentManager.findFragmentByTag("add_catalog"))

        TestApp.rows(list)[0].performClick()
        TestApp.waitFor("inside a catalog") { mine.requireView().findViewById<View>(R.id.back)!!.isEnabled }
        mine.requireView().findViewById<View>(R.id.addCatalog)!!.performClick()
        // Inside a catalog, adding a nested one asks for payment as well.
        val pay = openDialog(main, "feature_payment_required", null) as FeaturePaymentRequiredDialog
        assertNull(main.supportFragmentManager.findFragmentByTag("add_catalog"))

        // Buying: the store stand-in cancels, so nothing unlocks; then the test plays the store reporting the purchase.
        val buy = pay.requireView().findViewById<View>(R.id.buyButton)!!
        // The buy button's listener is attached later, so an earlier click would do nothing.
        TestApp.waitFor("the buy button") { buy.hasOnClickListeners() }
        buy.performClick()
        // Runs the queued main-looper work so the click's result is handled before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, pay.requireView().findViewById<View>(R.id.activated)!!.visibility)
        // Hands a successful purchase of feature_catalogs straight to the dialog's billing
        // manager, as the store callback would.
        pay.billingManager.onPurchasesUpdated(BillingResponse.OK, mutableListOf(Purchase(
                """{"productId":"feature_catalogs","orderId":"GPA.2","purchaseToken":"token-2","purchaseTime":1}""", "")))
        TestApp.waitFor("the feature activated") { pay.requireView().findViewById<View>(R.id.activated)!!.visibility == View.VISIBLE }
        pay.dismiss()
        // With the feature bought, adding inside the open catalog must store a catalog with a
        // non-zero parent.
        addCatalog(main, mine, "Nested")
        TestApp.waitFor("the nested catalog") { server(user).any { it.name == "Nested" && it.parentId != 0L } }
    }

    @Test
    fun withThePrivilegeANestedCatalogIsAdded() {
        val user = TestApp.savedUser("minePaid")
        val top = api(user).createCatalog("Top", "#e5b717", 0).toBlocking().first()!!
        // Registers the purchase on the server before launch, so the user holds the privilege from
        // the start.
        api(user).registerProduct("feature_catalogs", "order-1", "token-1").toBlocking().first()
        val main = TestApp.launch()
        val mine = myRecipes(main)
        val list = mine.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the catalog") { names(list) == listOf("Top") }
        TestApp.rows(list)[0].performClick()
        TestApp.waitFor("inside it") { mine.requireView().findViewById<View>(R.id.back)!!.isEnabled }
        addCatalog(main, mine, "Inner")
        TestApp.waitFor("the nested catalog") { server(user).any { it.name == "Inner" && it.parentId == top.id } }
    }

    /**
     * Opens My recipes from the drawer menu and waits until the fragment tagged my_recipes has a
     * view, which every caller needs for findViewById.
     */
    private fun myRecipes(main: MainActivity): Fragment {
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.my_recipes, 0)
        TestApp.waitFor("my recipes") { main.supportFragmentManager.findFragmentByTag("my_recipes")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("my_recipes")!!
    }

    private fun addCatalog(main: MainActivity, mine: Fragment, name: String) {
        // Passes any dialog already there to openDialog, so a lingering old instance is not taken
        // for the new one.
        val before = main.supportFragmentManager.findFragmentByTag("add_catalog") as DialogFragment?
        mine.requireView().findViewById<View>(R.id.addCatalog)!!.performClick()
        val add = openDialog(main, "add_catalog", before)
        add.dialog!!.findViewById<EditText>(R.id.catalogName)!!.setText(name)
        (add.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog leaving the fragment manager is taken as the catalog having been saved.
        TestApp.waitFor("$name saved") { !add.isAdded }
    }

    /** Opens a catalog row's actions and picks one (0 edit, 1 move, 2 delete). */
    private fun catalogAction(main: MainActivity, list: RecyclerView, name: String, action: Int) {
        // Same before-instance guard as in addCatalog, for the options dialog.
        val before = main.supportFragmentManager.findFragmentByTag("options") as DialogFragment?
        TestApp.rows(list)[names(list).indexOf(name)].findViewById<View>(R.id.catalogActions)!!.performClick()
        // The options dialog shows a list; performItemClick on the view at the action index runs
        // the dialog's item listener.
        val options = (openDialog(main, "options", before).dialog as AlertDialog).listView
        options.performItemClick(options.adapter.getView(action, null, options), action, action.toLong())
    }

    /**
     * The tests use parent -1 to get all of the user's catalogs, nested ones included, and null
     * entries are dropped.
     */
    private fun server(user: User): List<Catalog> = api(user).getChildCatalogs(-1).toBlocking().first()!!.filterNotNull()

    /**
     * Creates a recipe with fixed amounts and two flavors through the API and returns the server's
     * copy, whose id the tests use.
     */
    private fun recipe(user: User, name: String, catalog: Long): Recipe {
        val recipe = Recipe(name = name, amount = 30, strengthMg = 3.0, pgPercent = 30, vgPercent = 70, catalogId = catalog)
        recipe.flavors = mutableListOf(Flavor(35).apply { amountPercent = 5.0 }, Flavor(40).apply { amountPercent = 2.0 })
        return api(user).createRecipe(recipe).toBlocking().first()!!
    }

    /**
     * querySingle yields null when the app has not stored a recipe with that name, and then the !!
     * throws.
     */
    private fun recipeId(name: String) = SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq(name)).querySingle()!!.id

    /** The app's API signed in as the given user. */
    private fun api(user: User) = RuntimeEnvironment.getApplication().let { context ->
        val module = NetworkModule(context)
        // Saves the user into a preferences file named after the user id, then builds a second
        // SessionManager on the same file for the HTTP client.
        SessionManager(context.getSharedPreferences("as-${user.id}", 0)).saveUser(user)
        val session = SessionManager(context.getSharedPreferences("as-${user.id}", 0))
        // Builds the service in the order NetworkModule provides its parts: SSL context, HTTP
        // client with the session, Retrofit, then the API.
        module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
    }

    /**
     * Waits for a fragment with the tag that is showing and is not the same instance as before;
     * the identity check !== keeps an old dialog with that tag from ending the wait.
     */
    private fun openDialog(main: MainActivity, tag: String, before: DialogFragment?): DialogFragment {
        TestApp.waitFor("the $tag dialog") {
            val f = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            f != null && f !== before && f.dialog?.isShowing == true
        }
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Reads catalogName and falls back to recipeName, so a list mixing catalogs and recipes gives
     * one list of names in row order.
     */
    private fun names(list: RecyclerView) = TestApp.rows(list).map { it.findViewById<TextView>(R.id.catalogName) ?: it.findViewById<TextView>(R.id.recipeName)!! }
            .map { it.text.toString() }

    /** The rows the list shows on screen, as its window lays it out. */
}
