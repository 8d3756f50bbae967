/*
 * Contract with one member: a map controller delivered through a callback, possibly later.
 */
package com.lanviren.taxi.passenger.presentation.screen.map

import com.lanviren.taxi.core.map.MapController
import java.util.function.Consumer

interface SelectOnMapScreen {
    /** Hands the callback the map's controller once the map is ready. */
    fun requestMap(callback: Consumer<MapController>)
}
