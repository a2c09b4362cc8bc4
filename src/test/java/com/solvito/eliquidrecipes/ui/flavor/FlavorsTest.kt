/*
 * Drives the flavor catalog from the drawer through Robolectric. It covers list paging, search,
 * details with alerts and links, rating, the stash, the recipe filter drawer and flavor requests
 * by email. Nearly every wait goes through until, which lets the main looper run delayed work
 * before each poll. The helpers chain together: flavors opens the list, details clicks a row and
 * opens the activity that was started, and dialog waits for a showing DialogFragment by its tag.
 * rate and userApi build on these, and the last two prepare server state for signed-in users.
 */
package com.solvito.eliquidrecipes.ui.flavor

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.utils.SessionManager
import android.widget.RadioButton
import android.widget.RatingBar
import com.solvito.eliquidrecipes.ui.flavor.details.FlavorDetailsActivity
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.manufacturer.details.ManufacturerDetailsActivity
import com.solvito.eliquidrecipes.ui.taste.details.TasteDetailsActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The flavor catalog: list, search, details, rating, stash and requests, from the drawer on. */
@RunWith(RobolectricTestRunner::class)
class FlavorsTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * Each poll first lets 20 ms of main-looper time pass, so posted and delayed work such as
     * debounced searches or click throttles can run between checks.
     */
    private fun until(what: String, condition: () -> Boolean) = TestApp.waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * Reads only the attached child views, not every adapter item, so rows scrolled out of view
     * are not included.
     */
    private fun rowTexts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    private fun flavors(main: MainActivity): RecyclerView {
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.flavors, 0)
        until("the flavors section") { main.supportFragmentManager.findFragmentByTag("flavors")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("flavors")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        until("the flavor rows") { list.childCount > 0 }
        return list
    }

    /**
     * row indexes the attached children; the default 0 is the first visible row.
     */
    private fun details(list: RecyclerView, row: Int = 0): FlavorDetailsActivity {
        list.getChildAt(row).performClick()
        return TestApp.open(FlavorDetailsActivity::class.java, TestApp.nextStarted(FlavorDetailsActivity::class.java))
    }

    private fun dialog(activity: FragmentActivity, tag: String): Dialog {
        // Keeps waiting while the fragment is missing, has no dialog yet, or its dialog is not yet
        // showing.
        until("the $tag dialog") { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    @Test
    fun aFlavorMissingLocallyIsFetchedAndShown() {
        TestApp.launch()
        // The delete runs after launch, so the local store has no flavor 21 and the details screen
        // must fetch it before the title can read "Mango".
        SQLite.delete(Flavor::class.java).where(Flavor_Table.id.eq(21L)).execute()
        val intent = Intent(RuntimeEnvironment.getApplication(), FlavorDetailsActivity::class.java).putExtra("id", 21L)
        val flavor = TestApp.open(FlavorDetailsActivity::class.java, intent)
        until("the fetched flavor") { flavor.supportActionBar?.title?.toString() == "Mango" }
    }

    @Test
    fun browseListsActiveManufacturersFlavorsByTasteAndPages() {
        val list = flavors(TestApp.launch())
        assertEquals("Almond", rowTexts(list, R.id.flavorName)[0])
        // The first page holds 30 items; scrolling past the last one loads the next page, bringing
        // the total to 42.
        assertEquals(30, list.adapter!!.itemCount)
        list.scrollToPosition(29)
        list.scrollBy(0, 100)
        until("the next page") { list.adapter!!.itemCount == 42 }
    }

    @Test
    fun searchFiltersByTasteAndManufacturerAndEmptyTextRestores() {
        val main = TestApp.launch()
        val list = flavors(main)
        val search = main.findViewById<EditText>(R.id.search)!!
        // Two words, one matching a flavor name and one a manufacturer abbreviation, narrow the
        // list to a single row.
        search.setText("green fge")
        until("the search result") { list.adapter!!.itemCount == 1 }
        assertEquals("Green Tea", rowTexts(list, R.id.flavorName)[0])
        search.setText("mango")
        // Passes either with no rows at all or with every visible row named "Mango"; none of those
        // rows may come from Kestrel.
        until("the mango flavors") { list.adapter!!.itemCount == 0 || rowTexts(list, R.id.flavorName).all { it == "Mango" } }
        assertTrue(rowTexts(list, R.id.manufacturerName).none { it.contains("Kestrel") })
        search.setText("baker's")
        // A search containing an apostrophe that matches nothing shows the empty view.
        until("nothing found") { main.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }
        search.setText("")
        // Clearing the text brings back the unfiltered first page of 30.
        until("the whole list") { list.adapter!!.itemCount == 30 }
    }

    @Test
    fun detailsShowTheFlavorAndAGuestIsAskedToSignInToRate() {
        val flavor = details(flavors(TestApp.launch()))
        until("the flavor") { flavor.supportActionBar?.title?.toString() == "Almond" }
        assertEquals("Foxglove Essences (FGE)", flavor.supportActionBar!!.subtitle)
        assertEquals(flavor.getString(R.string.add_comment), flavor.findViewById<TextView>(R.id.comments)!!.text.toString())
        assertEquals(flavor.getString(R.string.add_to_stash), flavor.findViewById<TextView>(R.id.stash)!!.text.toString())
        val alerts = flavor.findViewById<TextView>(R.id.alerts)!!
        // The label is the "alerts" plural for a count of 2, matching the two texts listed in the
        // dialog below.
        until("the alerts") { alerts.text.toString() == flavor.resources.getQuantityString(R.plurals.alerts, 2, 2) }
        alerts.performClick()
        val shown = dialog(flavor, "alerts").findViewById<ViewGroup>(R.id.alerts_container)!!
        assertEquals(listOf("Contains nut extract.", "Sweetener (sucralose): may darken coils."), (0 until shown.childCount).map { (shown.getChildAt(it) as TextView).text.toString() })
        (flavor.supportFragmentManager.findFragmentByTag("alerts") as DialogFragment).dismiss()
        // A condition that is always true makes until idle the main looper once, which the label
        // ties to clicks being accepted again.
        until("clicks enabled again") { true }
        flavor.findViewById<View>(R.id.dataSheet)!!.performClick()
        // The data sheet opens as an ACTION_VIEW intent carrying the sheet's URL; the last such
        // intent started is the one checked.
        assertEquals("https://fge.example/sheets/FGE-014.pdf", TestApp.othersStarted().last { it.action == Intent.ACTION_VIEW }.dataString)
        until("clicks enabled again") { true }
        flavor.findViewById<View>(R.id.scoreContainer)!!.performClick()
        // A guest who taps the score is sent to sign-in instead of getting the rating dialog.
        TestApp.nextStarted(SignInActivity::class.java)
    }

    private fun rate(flavor: FlavorDetailsActivity, stars: Float) {
        flavor.findViewById<View>(R.id.scoreContainer)!!.performClick()
        // Needs a signed-in user; otherwise the score tap goes to sign-in and no "scores" dialog
        // appears.
        val scores = dialog(flavor, "scores") as AlertDialog
        scores.findViewById<RatingBar>(R.id.ratingBar)!!.rating = stars
        scores.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // The dialog's fragment being removed is taken as the sign that the rating was sent.
        until("the rating sent") { flavor.supportFragmentManager.findFragmentByTag("scores") == null }
    }

    @Test
    fun detailsLinkToTheManufacturerAndTheTaste() {
        val flavor = details(flavors(TestApp.launch()))
        until("the flavor") { flavor.supportActionBar?.title?.toString() == "Almond" }
        flavor.findViewById<View>(R.id.manufacturerImage)!!.performClick()
        val maker = TestApp.open(ManufacturerDetailsActivity::class.java, TestApp.nextStarted(ManufacturerDetailsActivity::class.java))
        until("the manufacturer") { maker.supportActionBar?.title?.toString() == "Foxglove Essences (FGE)" }
        until("clicks enabled again") { true }
        flavor.findViewById<View>(R.id.tasteImage)!!.performClick()
        val taste = TestApp.open(TasteDetailsActivity::class.java, TestApp.nextStarted(TasteDetailsActivity::class.java))
        until("the taste") { taste.supportActionBar?.title?.toString() == "Almond" }
    }

    @Test
    fun rateAFlavorUpdatesTheScore() {
        TestApp.savedUser("flavorRater")
        val flavor = details(flavors(TestApp.launch()))
        until("the flavor") { flavor.supportActionBar?.title?.toString() == "Almond" }
        rate(flavor, 4f)
        until("the new score") { flavor.findViewById<TextView>(R.id.score)!!.text.toString() == "4.0" }
        // One rating gives a score of 4.0 from one person, and the bar shows the same 4 stars.
        assertEquals("1", flavor.findViewById<TextView>(R.id.people)!!.text.toString())
        assertEquals(4f, flavor.findViewById<RatingBar>(R.id.ratingBar)!!.rating)
    }

    @Test
    fun ratingAgainReplacesTheOwnScore() {
        TestApp.savedUser("flavorRerater")
        val flavor = details(flavors(TestApp.launch()), 1)
        until("the flavor") { flavor.supportActionBar?.title?.toString() == "Black Coffee" }
        rate(flavor, 4f)
        until("the first score") { flavor.findViewById<TextView>(R.id.score)!!.text.toString() == "4.0" }
        rate(flavor, 2f)
        until("the replaced score") { flavor.findViewById<TextView>(R.id.score)!!.text.toString() == "2.0" }
        // Rating 4 and then 2 leaves "2.0" with one person, so the second rating replaces the
        // first rather than adding a second one.
        assertEquals("1", flavor.findViewById<TextView>(R.id.people)!!.text.toString())
    }

    @Test
    fun stashAddChangeAndRemove() {
        TestApp.savedUser("flavorStasher")
        val flavor = details(flavors(TestApp.launch()))
        until("the flavor") { flavor.supportActionBar?.title?.toString() == "Almond" }
        val label = flavor.findViewById<TextView>(R.id.stash)!!
        label.performClick()
        var stash = dialog(flavor, "input") as AlertDialog
        // The stash amount is typed into the shared "input" dialog as a decimal, here 12.5.
        stash.findViewById<EditText>(R.id.input)!!.setText("12.5")
        stash.getButton(Dialog.BUTTON_POSITIVE).performClick()
        until("in stash") { label.text.toString() == flavor.getString(R.string.in_stash) }
        // Tapping the label while the flavor is stashed removes it without opening a dialog.
        label.performClick()
        until("out of the stash") { label.text.toString() == flavor.getString(R.string.add_to_stash) }
    }

    /**
     * Chains NetworkModule's providers by hand with a SessionManager over the "main" preferences,
     * giving an API client outside the activities for preparing server data.
     */
    private fun userApi() = RuntimeEnvironment.getApplication().let { app ->
        NetworkModule(app).run { provideApiService(provideRetrofit(provideHttpClient(SessionManager(app.getSharedPreferences("main", 0)), provideSslContext()))) }
    }

    private fun recipeNames(list: RecyclerView) = rowTexts(list, R.id.recipeName)

    @Test
    fun recipesWithTheFlavorFollowTheFilterDrawerAndReset() {
        TestApp.savedUser("flavorMixer")
        // Creates two recipes that both use flavors 14 and 15; "Zest mix" is created first and
        // "Apple mix" second.
        for (name in listOf("Zest mix", "Apple mix")) userApi().createRecipe(Recipe(name = name).apply { flavors = mutableListOf(Flavor(id = 14), Flavor(id = 15)) }).toBlocking().first()
        val flavor = details(flavors(TestApp.launch()))
        val recipes = flavor.findViewById<RecyclerView>(R.id.list)!!
        until("the flavor's recipes") { recipes.childCount == 2 }
        // The default date order shows the later-created "Apple mix" ahead of "Zest mix".
        assertEquals(listOf("Apple mix", "Zest mix"), recipeNames(recipes))
        shadowOf(flavor).clickMenuItem(R.id.filterItem)
        // Choosing sort by name without touching the direction gives Z to A, as the next wait
        // shows.
        flavor.findViewById<RadioButton>(R.id.sortRadioByName)!!.isChecked = true
        flavor.findViewById<View>(R.id.apply)!!.performClick()
        until("sorted by name, Z to A") { recipeNames(recipes) == listOf("Zest mix", "Apple mix") }
        // The az control turns on switchAsc, and apply then re-sorts A to Z.
        flavor.findViewById<View>(R.id.az)!!.performClick()
        until("A to Z chosen") { flavor.findViewById<SwitchCompat>(R.id.switchAsc)!!.isChecked }
        flavor.findViewById<View>(R.id.apply)!!.performClick()
        until("sorted by name, A to Z") { recipeNames(recipes) == listOf("Apple mix", "Zest mix") }
        // Reads the resource id that the filter menu icon was created from, which tells the active
        // and default icons apart.
        val filterIcon = { shadowOf(shadowOf(flavor).optionsMenu.findItem(R.id.filterItem).icon).createdFromResId }
        assertEquals(R.drawable.ic_filter_active, filterIcon())
        flavor.findViewById<View>(R.id.reset)!!.performClick()
        until("the default filter") { filterIcon() == R.drawable.ic_filter }
        // Reset returns the sort to date, and the default icon comes back.
        assertTrue(flavor.findViewById<RadioButton>(R.id.sortRadioByDate)!!.isChecked)
        until("sorted by date again") { recipeNames(recipes) == listOf("Apple mix", "Zest mix") }

        val prefs = flavor.getSharedPreferences("main", 0)
        // The steeping filter takes its value through the same "input" dialog; applying it saves
        // 14 under "steeping".
        flavor.findViewById<View>(R.id.filter_steeping)!!.performClick()
        val input = dialog(flavor, "input")
        input.findViewById<TextView>(R.id.input)!!.text = "14"
        input.findViewById<View>(android.R.id.button1)!!.performClick()
        until("clicks enabled again") { true }
        flavor.findViewById<View>(R.id.apply)!!.performClick()
        assertEquals(14, prefs.getInt("steeping", 0))
        until("clicks enabled again") { true }
        flavor.findViewById<View>(R.id.reset)!!.performClick()
        until("clicks enabled again") { true }
        flavor.findViewById<View>(R.id.apply)!!.performClick()
        // The -1 default shows that apply after reset writes an explicit 0 rather than removing
        // the key.
        assertEquals(0, prefs.getInt("steeping", -1))
    }

    @Test
    fun requestAMissingFlavorSendsTheEmail() {
        TestApp.savedUser("flavorRequester")
        val main = TestApp.launch()
        flavors(main)
        shadowOf(main).clickMenuItem(R.id.add_flavor)
        // The request needs a signed-in user with an address; the mail's sender is that user's
        // address.
        val request = dialog(main, "add_flavor") as AlertDialog
        request.findViewById<EditText>(R.id.flavorName)!!.setText("Pistachio")
        request.findViewById<EditText>(R.id.manufacturerName)!!.setText("Nutty Co")
        request.getButton(Dialog.BUTTON_POSITIVE).performClick()
        until("the toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.request_sent) }
        val mail = TestApp.server.emails().last()
        assertEquals("Flavor request", mail["subject"])
        assertEquals("flavorRequester@example.org", mail["from"])
        // Both the flavor and manufacturer names typed into the dialog appear in the mail body.
        assertTrue(mail["body"]!!.contains("Pistachio") && mail["body"]!!.contains("Nutty Co"))
    }

    @Test
    fun aGuestWithoutAddressSeesTheRequestFail() {
        val main = TestApp.launch()
        flavors(main)
        // The count taken before the request shows afterwards that no mail was added for a guest.
        val sent = TestApp.server.emails().size
        shadowOf(main).clickMenuItem(R.id.add_flavor)
        val request = dialog(main, "add_flavor") as AlertDialog
        request.findViewById<EditText>(R.id.flavorName)!!.setText("Pistachio")
        request.getButton(Dialog.BUTTON_POSITIVE).performClick()
        until("the failure toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.request_failed) }
        assertEquals(sent, TestApp.server.emails().size)
    }
}
