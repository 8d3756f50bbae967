/*
 * Runs PassengerSelectOnMapActivity under Robolectric and checks its views, inset handling,
 * confirm-button animation, my-location button and map controller. activity is created lazily and
 * set up once per test instance, while map looks up the map fragment by id each time it is read.
 * The confirm test builds its own activity so it can step through create, start, resume and
 * visible, and watch the button before it is drawn.
 */
package com.lanviren.taxi.passenger.view

import android.graphics.Insets
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.WindowInsets
import com.lanviren.taxi.android.presentation.TaxiMapFragment
import com.lanviren.taxi.core.map.MapController
import com.lanviren.taxi.passenger.ondeapp.R
import map.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassengerSelectOnMapActivityTest {
    private val activity by lazy { Robolectric.buildActivity(PassengerSelectOnMapActivity::class.java).setup().get() }
    /**
     * A getter rather than a stored value, so the fragment is found again on every use through the
     * platform fragmentManager.
     */
    private val map get() = activity.fragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment

    @Test
    fun opensWithItsViews() {
        for (id in listOf(R.id.select_on_map_toolbar, R.id.select_on_map_back_button, R.id.select_on_map_pin,
                R.id.select_on_map_info_card, R.id.select_on_map_first_address_line,
                R.id.select_on_map_second_address_line, R.id.select_on_map_my_location, R.id.select_on_map_confirm_button)) {
            assertNotNull(activity.findViewById<View>(id))
        }
        assertTrue(map.view is MapView)
    }

    @Test
    fun toolbarTakesTheTopInset() {
        // A 42-pixel top system inset must become the toolbar's top padding.
        val insets = WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 42, 0, 0)).build()
        activity.window.decorView.dispatchApplyWindowInsets(insets)
        assertEquals(42, activity.findViewById<View>(R.id.select_on_map_toolbar).paddingTop)
    }

    @Test
    fun confirmButtonSlidesUpOnce() {
        val resumed = Robolectric.buildActivity(PassengerSelectOnMapActivity::class.java).create().start().resume()
        val button = resumed.get().findViewById<View>(R.id.select_on_map_confirm_button)
        val seen = ArrayList<Float>()
        // Records translationY before every draw and returns true so that drawing goes on.
        button.viewTreeObserver.addOnPreDrawListener { seen.add(button.translationY); true }
        resumed.visible()
        assertTrue(button.height > 0)
        // The largest recorded offset is four times the button height, so the button starts that
        // far down and ends at 0.
        assertEquals(button.height * 4f, seen.max(), 0f)
        assertEquals(0f, button.translationY, 0f)
        // Pausing and resuming again must not restart the slide: after another pre-draw pass the
        // button stays at 0.
        resumed.pause().resume()
        button.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(0f, button.translationY, 0f)
    }

    @Test
    fun myLocationMovesTheMap() {
        val button = activity.findViewById<View>(R.id.select_on_map_my_location)
        val view = map.view as MapView
        // With no known location the click leaves the camera at latitude 0.
        button.performClick()
        assertEquals(0.0, view.cameraLatitude, 0.0)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.4; time = 1 }
        // Once Robolectric's shadow LocationManager reports a GPS fix, the next click moves the
        // camera to that fix.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        button.performClick()
        assertEquals(52.5, view.cameraLatitude, 0.0)
        assertEquals(13.4, view.cameraLongitude, 0.0)
    }

    @Test
    fun requestMapHandsTheSameController() {
        val given = ArrayList<MapController>()
        // Two requests must receive the very same MapController instance.
        activity.requestMap { given.add(it) }
        activity.requestMap { given.add(it) }
        assertEquals(2, given.size)
        assertSame(given[0], given[1])
    }
}
