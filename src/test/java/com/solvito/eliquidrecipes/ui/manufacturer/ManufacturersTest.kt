/*
 * Robolectric tests of the manufacturers section. They cover the list opened from the drawer and
 * filtered by the search field, a manufacturer's details with its flavor list, a flavor request
 * dialog prefilled from those details, a request for a missing manufacturer that ends as an email
 * on the test server, and a details screen for a manufacturer removed from the local table. The
 * until helper advances the main looper by 20 ms on every check, so posted and delayed UI work can
 * run between evaluations. manufacturers opens the section and returns the list only after rows
 * are laid out, so callers can read children at once.
 */
package com.solvito.eliquidrecipes.ui.manufacturer

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.manufacturer.details.ManufacturerDetailsActivity
import android.content.Intent
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Manufacturers: the drawer's list and its search, a manufacturer's details with its flavors, requests. */
@RunWith(RobolectricTestRunner::class)
class ManufacturersTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * Each evaluation first idles the main looper for 20 ms of fake time, so delayed posts such as
     * search filtering run before the condition is read.
     */
    private fun until(what: String, condition: () -> Boolean) = TestApp.waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * Reads only children the RecyclerView has laid out, not every adapter item, so the result
     * depends on what fits on screen.
     */
    private fun rowTexts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    private fun manufacturers(main: MainActivity): RecyclerView {
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.manufacturers, 0)
        // Waits for the fragment's view, not just the fragment, because the list is looked up
        // inside it next.
        until("the manufacturers section") { main.supportFragmentManager.findFragmentByTag("manufacturers")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("manufacturers")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Rows can arrive after the view exists, and children appear only once the list lays them
        // out.
        until("the manufacturer rows") { list.childCount > 0 }
        return list
    }

    @Test
    fun browseSearchAndOpenAManufacturerWithItsFlavors() {
        val main = TestApp.launch()
        val list = manufacturers(main)
        // The adapter holds 11 manufacturers. Each row shows the name with its short form in
        // brackets.
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals("Amberfield Aromas (AFA)", rowTexts(list, R.id.manufacturerName)[0])
        val search = main.findViewById<EditText>(R.id.search)!!
        // A query that matches nothing must bring up the empty view.
        search.setText("zzz")
        until("nothing found") { main.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }
        // The padded query is still expected to match exactly one manufacturer.
        search.setText(" Cobalt ")
        // Checks both the adapter and the laid-out children, so the click below lands on the one
        // filtered row.
        until("the search result") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).performClick()
        val details = TestApp.open(ManufacturerDetailsActivity::class.java, TestApp.nextStarted(ManufacturerDetailsActivity::class.java))
        // The title is filled in later, so the test waits until it reads the name plus the short
        // form.
        until("the manufacturer") { details.supportActionBar?.title?.toString() == "Cobalt Kitchen (CK)" }
        assertEquals("https://ck.example", details.findViewById<TextView>(R.id.manufacturerSite)!!.text.toString())
        // The country is compared with the R.string.us resource rather than a literal, because the
        // screen shows it through that resource.
        assertEquals(details.getString(R.string.us), details.findViewById<TextView>(R.id.manufacturerCountry)!!.text.toString())
        val flavors = details.findViewById<RecyclerView>(R.id.list)!!
        // Five flavors are in the adapter. Only the first three laid-out rows are checked, in
        // order.
        until("its flavors") { flavors.adapter?.itemCount == 5 && flavors.childCount > 0 }
        assertEquals(listOf("Cola", "Glazed Donut", "Green Tea"), rowTexts(flavors, R.id.flavorName).take(3))
        shadowOf(details).clickMenuItem(R.id.add_flavor)
        until("the flavor request") { details.supportFragmentManager.findFragmentByTag("add_flavor") != null }
        val request = (details.supportFragmentManager.findFragmentByTag("add_flavor") as DialogFragment).dialog!!
        // The flavor request is prefilled with the plain name, without the short form.
        assertEquals("Cobalt Kitchen", request.findViewById<EditText>(R.id.manufacturerName)!!.text.toString())
    }

    @Test
    fun requestAMissingManufacturerSendsTheEmail() {
        TestApp.savedUser("makerRequester")
        val main = TestApp.launch()
        manufacturers(main)
        // The activity shadow sends the menu item to the activity as a toolbar tap would.
        shadowOf(main).clickMenuItem(R.id.add_manufacturer)
        // Waits until the dialog is showing, because its fields are read next.
        until("the request dialog") { (main.supportFragmentManager.findFragmentByTag("add_manufacturer") as DialogFragment?)?.dialog?.isShowing == true }
        val request = (main.supportFragmentManager.findFragmentByTag("add_manufacturer") as DialogFragment).dialog as AlertDialog
        // Both inputs are found by id and then told apart by their hints, so the test does not
        // depend on which id holds the name and which holds the site.
        val fields = listOf(R.id.flavorName, R.id.manufacturerName).map { request.findViewById<EditText>(it)!! }
        fields.single { it.hint == main.getString(R.string.manufacturer_name) }.setText("Orchard Drops")
        fields.single { it.hint == main.getString(R.string.manufacturer_site) }.setText("https://orchard.example")
        request.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // The confirming toast comes before the email is read.
        until("the toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.request_sent) }
        // The newest email on the test server holds this request.
        val mail = TestApp.server.emails().last()
        assertEquals("Manufacturer request", mail["subject"])
        // The body puts each field on its own labelled line.
        assertEquals("Manufacturer: Orchard Drops\nSite: https://orchard.example", mail["body"])
    }

    @Test
    fun aManufacturerMissingLocallyIsFetchedAndSaved() {
        TestApp.launch()
        // Removes manufacturer 7 after launch, so the details screen cannot find it in the local
        // table.
        SQLite.delete(Manufacturer::class.java).where(Manufacturer_Table.id.eq(7L)).execute()
        // Opens details straight from an intent with only the id extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), ManufacturerDetailsActivity::class.java).putExtra("id", 7L)
        val details = TestApp.open(ManufacturerDetailsActivity::class.java, intent)
        until("the fetched manufacturer") { details.supportActionBar?.title?.toString() == "Granite Peak Flavors (GPF)" }
        // The fetched manufacturer must also have been written back to the local table.
        assertEquals("Granite Peak Flavors", SQLite.select().from(Manufacturer::class.java).where(Manufacturer_Table.id.eq(7L)).querySingle()!!.name)
    }
}
