/*
 * Drives the tastes screens under Robolectric: the drawer opens the tastes list, the search field
 * filters it, a row opens TasteDetailsActivity, and that screen's menu opens the add-flavor
 * request. Every wait goes through until, which advances the main looper's clock by 20 ms before
 * each check so posted main-thread work can run. Two more tests open the details screen directly
 * by id: one for a taste the server does not know, and one for a taste removed from the local
 * database.
 */
package com.solvito.eliquidrecipes.ui.taste

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.ui.taste.details.TasteDetailsActivity
import android.content.Intent
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tastes: the drawer's list and its search, a taste's details with its flavors. */
@RunWith(RobolectricTestRunner::class)
class TastesTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * Each check first runs the callbacks and delayed messages due within the next 20 ms of looper
     * time. Without that, work posted by the screens would never run and the condition could not
     * turn true.
     */
    private fun until(what: String, condition: () -> Boolean) = TestApp.waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * Reads only the rows attached as children, not every adapter item. A row without a view of
     * the given id fails the !! at once.
     */
    private fun rowTexts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    @Test
    fun browseSearchAndOpenATasteWithItsFlavors() {
        val main = TestApp.launch()
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.tastes, 0)
        until("the tastes section") { main.supportFragmentManager.findFragmentByTag("tastes")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("tastes")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        until("the taste rows") { list.childCount > 0 }
        // The list starts with 32 tastes, and Cola comes first.
        assertEquals(32, list.adapter!!.itemCount)
        assertEquals("Cola", rowTexts(list, R.id.tasteName)[0])
        val search = main.findViewById<EditText>(R.id.search)!!
        search.setText("zzz")
        // A query that matches nothing shows the empty view instead of rows.
        until("nothing found") { main.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }
        search.setText("MINT")
        // The upper-case query must still find both mints. Checking the adapter count and the
        // child count together means the attached rows have been rebound to the filtered data.
        until("the mints") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals(listOf("Cool Mint", "Spearmint"), rowTexts(list, R.id.tasteName).sorted())
        list.getChildAt(rowTexts(list, R.id.tasteName).indexOf("Spearmint")).performClick()
        // The click only records the started intent; the details screen is built from that intent
        // here.
        val details = TestApp.open(TasteDetailsActivity::class.java, TestApp.nextStarted(TasteDetailsActivity::class.java))
        until("the taste") { details.supportActionBar?.title?.toString() == "Spearmint" }
        val flavors = details.findViewById<RecyclerView>(R.id.list)!!
        until("its flavors") { flavors.childCount == 2 }
        assertEquals(listOf("Cobalt Kitchen", "Lumen Flavour House"), rowTexts(flavors, R.id.manufacturerName).sorted())
        shadowOf(details).clickMenuItem(R.id.add_flavor)
        until("the flavor request") { details.supportFragmentManager.findFragmentByTag("add_flavor") != null }
        val request = (details.supportFragmentManager.findFragmentByTag("add_flavor") as DialogFragment).dialog!!
        // The request dialog is expected to be prefilled with the taste's name.
        assertEquals("Spearmint", request.findViewById<EditText>(R.id.flavorName)!!.text.toString())
    }

    @Test
    fun aTasteTheServerDoesNotKnowShowsNothingAndRequestsNoFlavor() {
        TestApp.launch()
        val intent = Intent(RuntimeEnvironment.getApplication(), TasteDetailsActivity::class.java).putExtra("id", 99_999L)
        val details = TestApp.open(TasteDetailsActivity::class.java, intent)
        shadowOf(details).clickMenuItem(R.id.add_flavor)
        // This gives about 100 rounds of 20 ms looper time plus 20 ms of real sleep, so work on
        // other threads can finish before the second tap.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        shadowOf(details).clickMenuItem(R.id.add_flavor)
        shadowOf(Looper.getMainLooper()).idle()
        // With an unknown id, neither tap may add the dialog.
        assertEquals(null, details.supportFragmentManager.findFragmentByTag("add_flavor"))
    }

    @Test
    fun aTasteMissingLocallyIsFetchedAndSaved() {
        TestApp.launch()
        // Deleting row 24 makes the details screen get the taste from the server instead of the
        // local table.
        SQLite.delete(Taste::class.java).where(Taste_Table.id.eq(24L)).execute()
        val intent = Intent(RuntimeEnvironment.getApplication(), TasteDetailsActivity::class.java).putExtra("id", 24L)
        val details = TestApp.open(TasteDetailsActivity::class.java, intent)
        until("the fetched taste") { details.supportActionBar?.title?.toString() == "Sweet Cream" }
        // The fetched taste must also have been written back to the local table.
        assertEquals("Sweet Cream", SQLite.select().from(Taste::class.java).where(Taste_Table.id.eq(24L)).querySingle()!!.name)
    }
}
