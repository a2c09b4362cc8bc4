/*
 * Robolectric tests of AddRecipeActivity. It is reached from the my recipes button or through
 * Navigator.openAddRecipe with a recipe id and a type: the tests pass 0 to fork a source recipe, 1
 * to edit it, and 2 with id 0 for a new recipe. The form is filled through dialog fragments found
 * by tag: "simple" for the flavor picker, "input" for a single value, "alerts", "presets",
 * "categories" and "select_catalog". Results are checked in the local Recipe table and on the test
 * server through TestApp.api(). pickFlavor chains the picker, the search, the first result and
 * confirmFlavor, which fills the percent dialog and waits for the flavor row. openDialog waits for
 * a newly shown dialog of a tag, and press clicks its positive button and waits for the fragment
 * to leave. userApi builds the app's own network stack over the session in "main" to create
 * presets, stash entries, catalogs and recipes for the saved user.
 */
package com.solvito.eliquidrecipes.ui.recipe.add

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The recipe editor: add from my recipes, fork and edit by the intents the details screen starts. */
@RunWith(RobolectricTestRunner::class)
class AddRecipeTest {

    /**
     * Clears AppStatics after each test so that editor state from one test cannot reach the next.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    @Test
    fun addRecipeWithAPickedFlavorSavesItAndMyRecipesShowIt() {
        // A saved user is needed here. Without one, aGuestIsSentToSignInInsteadOfTheEditor shows
        // that the add button leads to sign-in instead.
        TestApp.savedUser("editorAdd")
        val main = TestApp.launch()
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.my_recipes, 0)
        // Waits for the fragment's view, because its add button is clicked next.
        TestApp.waitFor("my recipes") { main.supportFragmentManager.findFragmentByTag("my_recipes")?.view != null }
        val mine = main.supportFragmentManager.findFragmentByTag("my_recipes")!!
        mine.requireView().findViewById<View>(R.id.fab_common)!!.performClick()
        val editor = TestApp.open(AddRecipeActivity::class.java, TestApp.nextStarted(AddRecipeActivity::class.java))

        // Searches "strawberry", takes the first result and sets it to 5 percent.
        pickFlavor(editor, "strawberry", "5")
        // The first save has no name, so it must bring up the alert naming the missing recipe
        // name.
        shadowOf(editor).clickMenuItem(R.id.item_save)
        TestApp.waitFor("the missing name alert") { editor.supportFragmentManager.findFragmentByTag("alerts") != null }
        assertTrue(texts(dialog(editor, "alerts").dialog!!.window!!.decorView).contains(editor.getString(R.string.error_recipe_name)))
        // Dismissed so that the editor is in front again for the second save.
        dialog(editor, "alerts").dismiss()

        editor.findViewById<EditText>(R.id.name)!!.setText("Berry day")
        shadowOf(editor).clickMenuItem(R.id.item_save)
        // A successful save finishes the editor.
        TestApp.waitFor("the editor to close") { editor.isFinishing }
        val saved = SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("Berry day")).querySingle()!!
        // The first result for "strawberry" is flavor 35, the same id that ownRecipe gives its
        // Strawberry flavor.
        assertEquals(listOf(35L), saved.flavors.map { it.id })
        // toBlocking().first() waits for the Rx call. The server copy keeps the 5 percent set in
        // the picker.
        assertEquals(5.0, TestApp.api().getRecipe(saved.id).toBlocking().first()!!.flavors[0].amountPercent, 0.0)

        (mine as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = mine.requireView().findViewById<RecyclerView>(R.id.list)!!
        // After the manual refresh, some row of my recipes must contain the new name.
        TestApp.waitFor("the list to show it") { TestApp.rows(list).any { texts(it).contains("Berry day") } }
    }

    @Test
    fun forkKeepsTheCategoriesAndRejectsAnUnchangedCopy() {
        // The source recipe is created on the server before launch as a new saved user.
        val source = ownRecipe("editorFork")
        val main = TestApp.launch()
        // Type 0 with the source id opens a fork, and the toolbar subtitle names the source.
        val editor = openEditor(main, source.id, 0)
        assertEquals(source.name, editor.supportActionBar!!.subtitle)
        TestApp.waitFor("the recipe's flavor row") { TestApp.rows(editor.findViewById<RecyclerView>(R.id.list)!!).isNotEmpty() }
        // The fork starts with the source's flavor.
        assertTrue(texts(flavorRow(editor)).contains("Strawberry"))

        // Saving the copy unchanged is refused with the duplicate alert.
        shadowOf(editor).clickMenuItem(R.id.item_save)
        TestApp.waitFor("the duplicate alert") { editor.supportFragmentManager.findFragmentByTag("alerts") != null }
        assertTrue(texts(dialog(editor, "alerts").dialog!!.window!!.decorView).contains(editor.getString(R.string.duplicate)))
        dialog(editor, "alerts").dismiss()

        // Changing only the strength, from the source's 3 to 6, is enough for the save to pass.
        editor.findViewById<EditText>(R.id.strength)!!.setText("6")
        shadowOf(editor).clickMenuItem(R.id.item_save)
        TestApp.waitFor("the editor to close") { editor.isFinishing }
        // The fork is found through its base recipe id, which points at the source.
        val fork = SQLite.select().from(Recipe::class.java).where(Recipe_Table.baseRecipeId.eq(source.id)).querySingle()!!
        val remote = TestApp.api().getRecipe(fork.id).toBlocking().first()!!
        assertEquals(6.0, remote.strengthMg, 0.0)
        // The source's "Fruit" category is carried over to the fork.
        assertEquals("Fruit", remote.categories)
        // The source on the server keeps its 3 mg.
        assertEquals(3.0, TestApp.api().getRecipe(source.id).toBlocking().first()!!.strengthMg, 0.0)
    }

    @Test
    fun editRenamesTheOwnRecipeOnTheServerAndLocally() {
        val source = ownRecipe("editorEdit")
        val main = TestApp.launch()
        // Type 1 edits the source recipe itself rather than copying it.
        val editor = openEditor(main, source.id, 1)
        TestApp.waitFor("the recipe's flavor row") { TestApp.rows(editor.findViewById<RecyclerView>(R.id.list)!!).isNotEmpty() }
        assertTrue(texts(flavorRow(editor)).contains("Strawberry"))

        editor.findViewById<EditText>(R.id.name)!!.setText("Renamed mix")
        shadowOf(editor).clickMenuItem(R.id.item_save)
        TestApp.waitFor("the editor to close") { editor.isFinishing }
        // The same id on the server now has the new name, and its categories are unchanged.
        val remote = TestApp.api().getRecipe(source.id).toBlocking().first()!!
        assertEquals("Renamed mix", remote.name)
        assertEquals("Fruit", remote.categories)
        // The local row is renamed as well.
        assertEquals("Renamed mix", SQLite.select().from(Recipe::class.java).where(Recipe_Table.id.eq(source.id)).querySingle()!!.name)
    }

    @Test
    fun aBlankNameTheServerRefusesShowsTheServerErrorAndKeepsTheEditor() {
        TestApp.savedUser("editorRefused")
        val editor = newEditor()
        pickFlavor(editor, "lemon", "4")
        // The test expects this name of only spaces to reach the server, whose refusal then
        // appears as the server error text rather than an alert.
        editor.findViewById<EditText>(R.id.name)!!.setText("   ")
        shadowOf(editor).clickMenuItem(R.id.item_save)
        TestApp.waitFor("the server error") { texts(editor.window.decorView).contains(editor.getString(R.string.server_error)) }
        // The editor stays open after the refusal.
        assertTrue(!editor.isFinishing)
        // Nothing is stored locally under that name.
        assertNull(SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("   ")).querySingle())
    }

    @Test
    fun editingARecipeThatIsNotStoredLocallyClosesTheEditor() {
        TestApp.savedUser("editorMissing")
        val main = TestApp.launch()
        // No recipe with this id is stored locally, and opening it for editing must finish the
        // editor at once.
        val editor = openEditor(main, 987654L, 1)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun flavorPickerSearchesTogglesToTheStashAndReplacesOrDeletesARow() {
        TestApp.savedUser("editorPicker")
        // Adds flavor 40 to the user's stash with amount 10 before the editor opens, so the stash
        // view has an entry to show.
        userApi().changeStashAmount(40, 10.0).toBlocking().first()
        val editor = newEditor()
        editor.findViewById<View>(R.id.add_flavor)!!.performClick()
        val picker = openDialog(editor, "simple", null)
        val found = picker.requireView().findViewById<RecyclerView>(R.id.list)!!
        // A one-letter query is expected to list nothing.
        picker.requireView().findViewById<EditText>(R.id.input)!!.setText("l")
        TestApp.waitFor("one letter to show nothing") { TestApp.rows(found).isEmpty() }
        // The stash toggle lists the user's stash flavors instead.
        picker.requireView().findViewById<View>(R.id.stash)!!.performClick()
        TestApp.waitFor("the stash flavors") { TestApp.rows(found).isNotEmpty() }
        // The single stash row shows the flavor and its manufacturer.
        assertEquals(listOf(listOf("Lemon", "Harbor Lane Aromatics")), TestApp.rows(found).map { texts(it) })
        TestApp.rows(found)[0].performClick()
        // The row click opened the percent dialog, which confirmFlavor now fills with 4.
        confirmFlavor(editor, null, "4")
        assertTrue(texts(flavorRow(editor)).contains("Lemon"))

        // Tapping the flavor row opens the picker again, this time to replace that flavor.
        flavorRow(editor).performClick()
        // The earlier picker is passed as before, so the wait holds out for a new "simple" dialog
        // rather than matching the old fragment under the same tag.
        val replace = openDialog(editor, "simple", picker)
        replace.requireView().findViewById<EditText>(R.id.input)!!.setText("mango")
        val others = replace.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("mango") { TestApp.rows(others).any { texts(it).contains("Mango") } }
        // Picking Mango replaces the Lemon row instead of adding a second row.
        TestApp.rows(others).first { texts(it).contains("Mango") }.performClick()
        confirmFlavor(editor, null, "6")
        // On failure, the message lists the row's texts.
        assertTrue(texts(flavorRow(editor)).toString(), texts(flavorRow(editor)).contains("Mango"))

        flavorRow(editor).performClick()
        // This picker, opened from the row, deletes the flavor when its positive button is
        // pressed.
        val delete = openDialog(editor, "simple", replace)
        press(delete)
        TestApp.waitFor("the row to go") { TestApp.rows(editor.findViewById<RecyclerView>(R.id.list)!!).isEmpty() }
    }

    @Test
    fun flavorSettingsSetThePercentAndTheBase() {
        TestApp.savedUser("editorConfig")
        val editor = newEditor()
        editor.findViewById<View>(R.id.add_flavor)!!.performClick()
        val picker = openDialog(editor, "simple", null)
        picker.requireView().findViewById<EditText>(R.id.input)!!.setText("peach")
        val found = picker.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("peach") { TestApp.rows(found).isNotEmpty() }
        TestApp.rows(found)[0].performClick()
        // Picking the flavor opens the settings dialog tagged "input".
        val config = openDialog(editor, "input", null)
        // Tapping the VG label sets VG as the flavor's base.
        config.requireView().findViewById<View>(R.id.labelVg)!!.performClick()
        // Confirms with an empty percent, so the flavor has no amount yet.
        confirmFlavor(editor, config, "")
        editor.findViewById<EditText>(R.id.name)!!.setText("Peach vg")
        save(editor)
        // Saving then brings the empty flavors alert.
        TestApp.waitFor("the empty flavor alert") { editor.supportFragmentManager.findFragmentByTag("alerts") != null }
        assertTrue(texts(dialog(editor, "alerts").dialog!!.window!!.decorView).contains(editor.getString(R.string.error_empty_flavors)))
        dialog(editor, "alerts").dismiss()

        // The percent is typed straight into the row's field.
        flavorRow(editor).findViewById<EditText>(R.id.flavorAmountPercent)!!.setText("7.5")
        flavorRow(editor).performClick()
        // Reopening from the row and choosing peach again opens a new settings dialog, after which
        // the earlier one is passed as before.
        val again = openDialog(editor, "simple", picker)
        again.requireView().findViewById<EditText>(R.id.input)!!.setText("peach")
        val same = again.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("peach again") { TestApp.rows(same).isNotEmpty() }
        TestApp.rows(same)[0].performClick()
        val reopened = openDialog(editor, "input", config)
        // The new settings dialog shows the 7.5 typed into the row.
        assertEquals("7.5", reopened.requireView().findViewById<EditText>(R.id.input)!!.text.toString())
        press(reopened)
        save(editor)
        TestApp.waitFor("the editor to close") { editor.isFinishing }
        val id = SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("Peach vg")).querySingle()!!.id
        val flavor = TestApp.api().getRecipe(id).toBlocking().first()!!.flavors.single()
        // The server copy has 7.5 percent and the VG base.
        assertEquals(7.5, flavor.amountPercent, 0.0)
        assertEquals(RecipeBase.VG, flavor.base)
    }

    @Test
    fun aPresetFillsTheFieldsAndDropsPerMlGoToTheSettings() {
        val user = TestApp.savedUser("editorPreset")
        // Creates the "Big bottle" preset on the server for the user. The test later checks amount
        // 60 and strength 6.0 taken from these arguments.
        userApi().createPreset("Big bottle", 60, 40, 60, 0, 6.0, 100, 100, 0, false).toBlocking().first()
        val editor = newEditor()
        editor.findViewById<View>(R.id.presets)!!.performClick()
        val presets = openDialog(editor, "presets", null)
        val list = presets.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the presets") { TestApp.rows(list).isNotEmpty() }
        TestApp.rows(list).first { texts(it).contains("Big bottle") }.performClick()
        // Picking the preset fills the form. The test waits for the amount and then reads strength
        // and the preset name.
        TestApp.waitFor("the preset's amount") { editor.findViewById<EditText>(R.id.amount)!!.text.toString() == "60" }
        // The strength shows as "6.0", the Double text of the preset's value.
        assertEquals("6.0", editor.findViewById<EditText>(R.id.strength)!!.text.toString())
        assertEquals("Big bottle", editor.findViewById<TextView>(R.id.presetName)!!.text.toString())

        // The drops field opens an "input" dialog.
        editor.findViewById<View>(R.id.drops)!!.performClick()
        val drops = openDialog(editor, "input", null)
        drops.dialog!!.findViewById<EditText>(R.id.input)!!.setText("33")
        press(drops)
        // The typed 33 must reach the user's settings on the server, read back through getUser.
        TestApp.waitFor("the server's drops per ml") { userApi().getUser(user.id).toBlocking().first()!!.settings.dropsPerMl == 33 }
    }

    @Test
    fun categoriesAreChosenUpToThreeAndSaved() {
        TestApp.savedUser("editorCategories")
        val editor = newEditor()
        pickFlavor(editor, "cola", "3")
        editor.findViewById<View>(R.id.selectCategory)!!.performClick()
        // The categories dialog puts its rows in alerts_container.
        val chooser = openDialog(editor, "categories", null)
        val rows = chooser.dialog!!.findViewById<ViewGroup>(R.id.alerts_container)!!
        // Eight categories are expected.
        TestApp.waitFor("the categories") { rows.childCount == 8 }
        // Each row holds one text, the category name, which keys the map.
        val byName = (0 until rows.childCount).map { rows.getChildAt(it) }.associateBy { texts(it).single() }
        // Beverage is already checked when the chooser opens, and its second child is the
        // CheckedTextView.
        assertTrue((byName.getValue("Beverage") as ViewGroup).getChildAt(1).let { it as android.widget.CheckedTextView }.isChecked)
        // Two more picks bring the total to three.
        listOf("Fruit", "Spice").forEach { byName.getValue(it).performClick() }
        // With three chosen, the rest, such as Nut, are disabled.
        assertTrue(!byName.getValue("Nut").isEnabled)
        press(chooser)
        val chosen = editor.findViewById<ViewGroup>(R.id.categoriesContainer)!!
        assertEquals(3, chosen.childCount)
        // Each chosen category in the editor carries a left compound drawable, index 0.
        assertTrue((0 until 3).all { (chosen.getChildAt(it) as TextView).compoundDrawables[0] != null })
        editor.findViewById<EditText>(R.id.name)!!.setText("Spiced cola")
        save(editor)
        TestApp.waitFor("the editor to close") { editor.isFinishing }
        val id = SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("Spiced cola")).querySingle()!!.id
        // The server stores the categories comma-joined.
        assertEquals("Beverage,Fruit,Spice", TestApp.api().getRecipe(id).toBlocking().first()!!.categories)
    }

    @Test
    fun saveAsPutsTheRecipeIntoTheCatalogChosenInTheTree() {
        TestApp.savedUser("editorSaveAs")
        // Summer is created with parent 0 and is looked for among the root catalogs. Fruity takes
        // Summer's id as its parent.
        val summer = userApi().createCatalog("Summer", "#e5b717", 0).toBlocking().first()!!
        val fruity = userApi().createCatalog("Fruity", "#e5b717", summer.id).toBlocking().first()!!
        val editor = newEditor()
        pickFlavor(editor, "watermelon", "8")
        editor.findViewById<EditText>(R.id.name)!!.setText("Melon summer")
        // Save as opens the catalog chooser.
        shadowOf(editor).clickMenuItem(R.id.item_save_as)
        val chooser = openDialog(editor, "select_catalog", null)
        val list = chooser.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the root catalogs") { TestApp.rows(list).any { texts(it).contains("Summer") } }
        // Tapping Summer shows its child catalogs.
        TestApp.rows(list).first { texts(it).contains("Summer") }.performClick()
        TestApp.waitFor("the child catalog") { TestApp.rows(list).any { texts(it).contains("Fruity") } }
        TestApp.rows(list).first { texts(it).contains("Fruity") }.performClick()
        // The chooser's name field follows the catalog tapped last.
        TestApp.waitFor("the catalog name") { chooser.requireView().findViewById<TextView>(R.id.catalogName)!!.text.toString() == "Fruity" }
        press(chooser)
        TestApp.waitFor("the editor to close") { editor.isFinishing }
        val id = SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("Melon summer")).querySingle()!!.id
        // The saved recipe is filed under Fruity.
        assertEquals(fruity.id, TestApp.api().getRecipe(id).toBlocking().first()!!.catalogId)
    }

    @Test
    fun aGuestIsSentToSignInInsteadOfTheEditor() {
        val main = TestApp.launch()
        // No saved user: the recipes section's button must lead to sign-in instead of the editor.
        TestApp.waitFor("the recipes") { main.supportFragmentManager.findFragmentByTag("recipes")?.view != null }
        main.supportFragmentManager.findFragmentByTag("recipes")!!.requireView().findViewById<View>(R.id.fab)!!.performClick()
        TestApp.nextStarted(SignInActivity::class.java)
    }

    @Test
    fun flavorsNeedingMorePgThanTheMixHasAreRefused() {
        TestApp.savedUser("editorPg")
        val editor = newEditor()
        // 40 percent cola.
        pickFlavor(editor, "cola", "40")
        // Sets the PG/VG bar to 20. With 40 percent flavor, the test expects the save to be
        // refused by the PG check.
        editor.findViewById<SeekBar>(R.id.seekbarPgVg)!!.progress = 20
        editor.findViewById<EditText>(R.id.name)!!.setText("Too much PG")
        save(editor)
        TestApp.waitFor("the PG alert") { editor.supportFragmentManager.findFragmentByTag("alerts") != null }
        // The alert text begins with the PG title.
        assertTrue(texts(dialog(editor, "alerts").dialog!!.window!!.decorView).any { it.startsWith(editor.getString(R.string.invalid_content_pg_title)) })
        // The refused recipe is not stored.
        assertNull(SQLite.select().from(Recipe::class.java).where(Recipe_Table.name.eq("Too much PG")).querySingle())
    }

    private fun newEditor(): AddRecipeActivity {
        val main = TestApp.launch()
        // Id 0 with type 2 opens an empty editor.
        return openEditor(main, 0L, 2)
    }

    /** Presses the dialog's positive button; its handler runs from the main looper, as on a device. */
    private fun press(dialog: DialogFragment) {
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the fragment is removed, not just hidden, so a later lookup under the same
        // tag cannot return it.
        TestApp.waitFor("the dialog to close") { !dialog.isAdded }
    }

    private fun save(editor: AddRecipeActivity) = shadowOf(editor).clickMenuItem(R.id.item_save)

    /**
     * single() fails unless exactly one flavor row is laid out, so callers must keep the recipe to
     * one flavor.
     */
    private fun flavorRow(editor: AddRecipeActivity) = TestApp.rows(editor.findViewById<RecyclerView>(R.id.list)!!).single()

    /** Waits for a dialog of the tag, other than the one shown before, to show. */
    private fun openDialog(editor: AddRecipeActivity, tag: String, before: DialogFragment?): DialogFragment {
        TestApp.waitFor("the $tag dialog") {
            // The cast is nullable because the tag may not be added yet.
            val f = editor.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            f != null && f !== before && f.dialog?.isShowing == true
        }
        // After the wait, the tag is known to be there, so the plain cast holds.
        return dialog(editor, tag)
    }

    /** Sets the percent in the flavor settings dialog and confirms it. */
    private fun confirmFlavor(editor: AddRecipeActivity, shown: DialogFragment?, percent: String) {
        // Uses the settings dialog passed in, or waits for a fresh "input" one.
        val config = shown ?: openDialog(editor, "input", null)
        config.requireView().findViewById<EditText>(R.id.input)!!.setText(percent)
        press(config)
        // The flavor row is waited for after the dialog closes.
        TestApp.waitFor("the flavor row") { TestApp.rows(editor.findViewById<RecyclerView>(R.id.list)!!).isNotEmpty() }
    }

    /** Opens the flavor picker, searches, takes the first row and sets its percent. */
    private fun pickFlavor(editor: AddRecipeActivity, query: String, percent: String) {
        editor.findViewById<View>(R.id.add_flavor)!!.performClick()
        val picker = openDialog(editor, "simple", null)
        picker.requireView().findViewById<EditText>(R.id.input)!!.setText(query)
        val found = picker.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Results load after the query is typed.
        TestApp.waitFor("search results") { TestApp.rows(found).isNotEmpty() }
        // Always takes the first result, so the query must put the wanted flavor on top.
        TestApp.rows(found)[0].performClick()
        confirmFlavor(editor, null, percent)
    }

    /** A recipe of the user made on the backend with the app's own API, synced by the splash at launch. */
    private fun ownRecipe(name: String): Recipe {
        // The recipe is created under this newly saved user.
        TestApp.savedUser(name)
        // Strength 3, PG/VG 30/70 and category "Fruit": the fork and edit tests compare against
        // these values.
        val recipe = Recipe(name = "$name mix", amount = 30, strengthMg = 3.0, pgPercent = 30, vgPercent = 70,
                nicotineStrengthMg = 100, nicotinePgPercent = 100, categories = "Fruit")
        // One flavor, id 35, at 5 percent. The editor shows it as Strawberry.
        recipe.flavors = mutableListOf(Flavor(35).apply { amountPercent = 5.0 })
        // The recipe the server returns carries the id that the tests open and look up.
        return userApi().createRecipe(recipe).toBlocking().first()!!
    }

    private fun userApi() = RuntimeEnvironment.getApplication().let { context ->
        val module = NetworkModule(context)
        val session = SessionManager(context.getSharedPreferences("main", 0))
        // Builds a fresh client on every call. It is given a SessionManager over the "main"
        // preferences, the same file the app keeps its session in.
        module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
    }

    private fun openEditor(main: MainActivity, id: Long, type: Int): AddRecipeActivity {
        // Navigator starts the editor from main, and nextStarted takes that intent.
        Navigator.openAddRecipe(main, id, type)
        return TestApp.open(AddRecipeActivity::class.java, TestApp.nextStarted(AddRecipeActivity::class.java))
    }

    /**
     * A plain cast, so callers wait for the tag first.
     */
    private fun dialog(editor: AddRecipeActivity, tag: String) = editor.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /** The rows the list shows on screen, as its window lays it out. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
