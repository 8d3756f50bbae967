/*
 * Creates the map view and its controller in onCreateView and hands the controller to callers who
 * may ask before it exists. Earlier requests wait in a list that onCreateView runs once and then
 * empties, so each callback fires exactly once; later requests run at once. The location button
 * goes through the same path, so a click before the view exists moves the camera once the map is
 * made.
 */
package com.lanviren.taxi.android.presentation

import android.app.Fragment
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.types.GeoPoint
import com.lanviren.taxi.core.map.MapController
import map.MapView
import java.util.function.Consumer

class TaxiMapFragment : Fragment() {
    private var controller: MapController? = null
    private val waiting = ArrayList<Consumer<MapController>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val map = MapView(inflater.context)
        val ready = MapController(map)
        controller = ready
        waiting.forEach { it.accept(ready) }
        waiting.clear()
        return map
    }

    /** Hands the callback the map's controller once the map is ready, at once when it already is. */
    fun requestMap(callback: Consumer<MapController>) {
        controller?.let { callback.accept(it) } ?: waiting.add(callback)
    }

    /** A click on the button moves the camera to the device's last known location, if any. */
    fun enableMyLocationComponent(button: View) {
        button.setOnClickListener {
            val locations = activity.getSystemService(LocationManager::class.java)
            // Takes the newest fix across the enabled providers; providers with no last location
            // drop out.
            val last = locations.getProviders(true).mapNotNull { locations.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null) requestMap { it.moveCamera(GeoPoint(last.latitude, last.longitude)) }
        }
    }
}
