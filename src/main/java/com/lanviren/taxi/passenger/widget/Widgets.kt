/*
 * Both widgets find their view when they are built, so the layout must already be set.
 */
package com.lanviren.taxi.passenger.widget

import android.app.Activity
import android.view.View

class InfoCardWidget(activity: Activity, id: Int) {
    val view: View = activity.findViewById(id)
}

class PinWidget(activity: Activity, id: Int) {
    val view: View = activity.findViewById(id)
}
