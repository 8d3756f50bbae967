/*
 * backButton returns a lambda that finishes the activity, and BackButtonWidget sets any lambda as
 * its view's click handler. Together they make a view close the screen.
 */
package com.lanviren.taxi.passenger.ui.base

import androidx.fragment.app.FragmentActivity
import com.lanviren.core.android.widget.ClickWidget

abstract class BaseActivity<C, S, H> : FragmentActivity() {
    /** The action that closes the screen. */
    fun backButton(): () -> Unit = { finish() }
}

class BackButtonWidget(widget: ClickWidget, action: () -> Unit) {
    init {
        widget.view.setOnClickListener { action() }
    }
}
