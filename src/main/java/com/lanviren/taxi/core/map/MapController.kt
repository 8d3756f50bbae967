/*
 * Passes a GeoPoint's latitude and longitude to the map's camera move.
 */
package com.lanviren.taxi.core.map

import base.types.GeoPoint
import map.MapView

class MapController(private val map: MapView) {
    fun moveCamera(point: GeoPoint) = map.moveCamera(point.latitude, point.longitude)
}
