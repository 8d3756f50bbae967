/*
 * Small Activity helpers. The insets listener still calls the view's own onApplyWindowInsets and
 * returns its result, so the default inset handling runs after block.
 */
package com.lanviren.taxi.android.util

import android.app.Activity

fun Activity.setupContentView(layout: Int) = setContentView(layout)

/** Calls block with the top system window inset whenever the window's insets are applied. */
fun Activity.handleSystemWindowInsets(block: (top: Int) -> Unit) {
    window.decorView.setOnApplyWindowInsetsListener { view, insets ->
        block(insets.systemWindowInsetTop)
        view.onApplyWindowInsets(insets)
    }
}
