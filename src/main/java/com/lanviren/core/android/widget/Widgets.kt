/*
 * Each widget looks up its view when it is built, so the activity's layout must already contain
 * the id. The generic widgets return the view as the requested type.
 */
package com.lanviren.core.android.widget

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView

class ClickWidget(activity: Activity, id: Int) {
    val view: View = activity.findViewById(id)
}

class ButtonWidget<T : Button>(activity: Activity, id: Int) {
    val view: T = activity.findViewById(id)
}

class TextWidget<T : TextView>(activity: Activity, id: Int) {
    val view: T = activity.findViewById(id)
}
