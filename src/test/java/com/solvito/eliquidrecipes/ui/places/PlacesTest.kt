/*
 * Robolectric tests of the places section, run on the tall screen set by @Config so that every row
 * can be laid out. They check nearby places on the list and map in order of distance from a GPS
 * fix, the grant panel shown while location permission is denied, searching around a point picked
 * by dragging a marker, adding a place as a guest and as a signed-in user, and a place's details.
 * device sets the shadow permissions and GPS provider before the section opens. openPlaces, mapOf
 * and listed then wait for the fragment, its map and an exact number of laid-out rows, with until
 * idling the main looper 20 ms on each check.
 */
package com.solvito.eliquidrecipes.ui.places

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.places.add.AddPlaceActivity
import com.solvito.eliquidrecipes.ui.places.details.PlaceDetailsActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Places: near me on the map and list, a hand-picked point, adding a place and its details, from the drawer on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PlacesTest {

    @After
    fun resetStatics() = AppStatics.reset()

    private fun until(what: String, condition: () -> Boolean) = TestApp.waitFor(what) {
        // Idles 20 ms of fake main-looper time before each check, so delayed UI work such as map
        // callbacks can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /** The device: location permission as given, and a GPS fix at the point when there is one. */
    private fun device(granted: Boolean, at: LatLng?) {
        val app = RuntimeEnvironment.getApplication()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Fine and coarse location are granted or denied together.
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Without a point the GPS provider is disabled and no last location is set, so the app has
        // no fix.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, at != null)
        // The fix is given as the GPS provider's last known location.
        if (at != null) locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = at.latitude; longitude = at.longitude })
    }

    private fun openPlaces(main: MainActivity): Fragment {
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.places, 0)
        // Waits for the fragment's view, because callers read views inside it.
        until("the places section") { main.supportFragmentManager.findFragmentByTag("places")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("places")!!
    }

    private fun mapOf(root: View): GoogleMap {
        var map: GoogleMap? = null
        // getMapAsync hands the map to a callback, so it is caught in a local and waited for.
        root.findViewById<MapView>(R.id.map)!!.getMapAsync { map = it }
        until("the map") { map != null }
        return map!!
    }

    /**
     * Reads names from laid-out rows only.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }

    private fun listed(places: Fragment, count: Int): RecyclerView {
        val list = places.requireView().findViewById<RecyclerView>(R.id.list)!!
        // The wait ends only when exactly count rows are laid out. This is why the tall screen
        // qualifier matters.
        until("$count places") { list.childCount == count }
        return list
    }

    @Test
    fun placesNearMeAreListedNearestFirstWithTheirDistancesAndMarkers() {
        // The fix that the first test's distances and sorting are measured from.
        device(true, LatLng(52.528, 13.41))
        val places = openPlaces(TestApp.launch())
        val list = listed(places, 5)
        // Paris and New York lie outside the 7 km box; the rest sorted by distance from the fix.
        assertEquals(listOf("Coil Bench", "Cloud Corner", "The Drip Room", "North Pickup", "Saturday Flea"), names(list))
        // The nearest row shows its distance in metres, and the third row in kilometres with one
        // decimal.
        assertEquals("277 m", list.getChildAt(0).findViewById<TextView>(R.id.distance)!!.text.toString())
        assertEquals("1.9 km", list.getChildAt(2).findViewById<TextView>(R.id.distance)!!.text.toString())
        val map = mapOf(places.requireView())
        // Every listed place has a marker with the same title. Comparing sets ignores order.
        assertEquals(names(list).toSet(), map.markers.map { it.title }.toSet())
        // With permission given, the grant panel stays hidden.
        assertEquals(View.GONE, places.requireView().findViewById<View>(R.id.permissions)!!.visibility)
    }

    @Test
    fun refusedPermissionShowsTheGrantPanelAndGrantingLoadsThePlaces() {
        device(false, LatLng(52.528, 13.41))
        val places = openPlaces(TestApp.launch())
        val root = places.requireView()
        // Denied permission shows the grant panel in place of the list.
        until("the grant panel") { root.findViewById<View>(R.id.permissions)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.list)!!.visibility)
        // The add button is not shown while permission is denied.
        assertTrue(!root.findViewById<View>(R.id.fab)!!.isShown)
        val map = mapOf(root)
        // Real time passes before the looper is idled, so background loads have had a chance to
        // deliver. Empty markers then mean nothing was loaded, not that loading was late.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.markers.isEmpty())

        // Permission is granted on the shadow before the grant button is pressed, so the app's
        // check then finds it granted.
        device(true, LatLng(52.528, 13.41))
        root.findViewById<View>(R.id.grant)!!.performClick()
        until("the list") { root.findViewById<View>(R.id.list)!!.visibility == View.VISIBLE }
        until("the markers") { map.markers.isNotEmpty() }
        assertEquals(View.GONE, root.findViewById<View>(R.id.permissions)!!.visibility)
        // Pull to refresh must be enabled once places load.
        root.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.let { assertTrue(it.isEnabled) }
    }

    @Test
    fun aPointPickedByHandIsSearchedAround() {
        // Permission is given but there is no GPS fix.
        device(true, null)
        val places = openPlaces(TestApp.launch())
        val root = places.requireView()
        val map = mapOf(root)
        val manual = root.findViewById<View>(R.id.manualLocation)!!
        // Without a fix the manual location button appears and the list stays empty.
        until("the manual location button") { manual.visibility == View.VISIBLE }
        assertEquals(0, root.findViewById<RecyclerView>(R.id.list)!!.childCount)

        // The button puts one marker titled "Apply" on the map.
        manual.performClick()
        val apply = map.markers.single()
        assertEquals("Apply", apply.title)
        // The marker is dragged to the new point, and tapping its info window makes that point the
        // search centre.
        map.dragMarker(apply, LatLng(48.858, 2.345))
        map.clickInfoWindow(apply)
        // Two places lie around the picked point.
        val list = listed(places, 2)
        assertEquals(listOf("Harbour Vapes", "Mist Lounge"), names(list))
        assertEquals("0.6 km", list.getChildAt(0).findViewById<TextView>(R.id.distance)!!.text.toString())
    }

    @Test
    fun aGuestIsSentToSignInToAddAPlace() {
        device(true, LatLng(52.528, 13.41))
        val places = openPlaces(TestApp.launch())
        // A guest tapping the add button is sent to sign-in.
        places.requireView().findViewById<View>(R.id.fab)!!.performClick()
        TestApp.nextStarted(SignInActivity::class.java)
        // The add screen must not also be started.
        assertTrue(TestApp.othersStarted().none { it.component?.className == AddPlaceActivity::class.java.name })
    }

    @Test
    fun aSignedInUserAddsAPlaceThatIsThenListed() {
        TestApp.savedUser("placemaker")
        device(true, LatLng(52.528, 13.41))
        val main = TestApp.launch()
        val places = openPlaces(main)
        // Waits for the five rows first, so the refresh later can be told apart by its six.
        listed(places, 5)
        places.requireView().findViewById<View>(R.id.fab)!!.performClick()
        val add = TestApp.open(AddPlaceActivity::class.java, TestApp.nextStarted(AddPlaceActivity::class.java))
        val categories = add.findViewById<ViewGroup>(R.id.categories)!!
        // The categories load after the add screen opens.
        until("the categories") { categories.childCount > 0 }

        // A name alone is refused: no point and no category yet.
        add.findViewById<EditText>(R.id.name)!!.setText("Vapor Garden")
        // A save with only a name is refused with the validation toast.
        shadowOf(add).clickMenuItem(R.id.item_save)
        until("the validation toast") { ShadowToast.getTextOfLatestToast() == add.getString(R.string.error_save_place_validate) }

        // Tapping the map sets the place's point.
        mapOf(add.window.decorView).clickMap(LatLng(52.529, 13.409))
        categories.getChildAt(0).performClick()
        add.findViewById<EditText>(R.id.description)!!.setText("Garden bar")
        shadowOf(add).clickMenuItem(R.id.item_save)
        // A valid save finishes the add screen and shows the added toast.
        until("the place saved") { add.isFinishing }
        assertEquals(add.getString(R.string.error_save_place_added), ShadowToast.getTextOfLatestToast())

        // Calls the fragment's refresh listener directly instead of performing a swipe.
        places.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.let { (places as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        val list = listed(places, 6)
        // The new place at 52.529, 13.409 lies right by the fix at 52.528, 13.41, so it comes
        // first.
        assertEquals("Vapor Garden", names(list)[0])
    }

    @Test
    fun aRowOpensThePlaceDetails() {
        device(true, LatLng(52.528, 13.41))
        val main = TestApp.launch()
        // Clicks the nearest row, "Coil Bench".
        listed(openPlaces(main), 5).getChildAt(0).performClick()
        val details = TestApp.open(PlaceDetailsActivity::class.java, TestApp.nextStarted(PlaceDetailsActivity::class.java))
        val description = details.findViewById<TextView>(R.id.description)!!
        // The details arrive later, so the test waits for the description text.
        until("the place") { description.text.isNotEmpty() }
        assertEquals("Repairs and coil building", description.text.toString())
        assertEquals("Coil Bench", details.supportActionBar!!.title.toString())
        assertEquals("5 Test Lane", details.findViewById<TextView>(R.id.address)!!.text.toString())
        // The details map shows one marker, the place itself.
        assertEquals(1, mapOf(details.window.decorView).markers.size)

        // A guest may not open an empty comment thread: sign in first.
        details.findViewById<View>(R.id.comments)!!.performClick()
        // A guest tapping comments must be sent to sign-in.
        TestApp.nextStarted(SignInActivity::class.java)
    }
}
