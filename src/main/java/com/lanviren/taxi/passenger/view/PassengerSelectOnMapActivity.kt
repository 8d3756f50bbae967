/*
 * Shows a screen for picking a point on a map, with a toolbar, an address card, a pin and a
 * confirm button, and passes map requests to the embedded TaxiMapFragment. onCreate sets the
 * layout, pads the toolbar below the system bar and connects the my-location control to the map
 * fragment. onResume slides the confirm button up into place, at most once per activity instance,
 * and the flag hasAnimatedConfirm records that.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding

import com.lanviren.core.android.widget.ButtonWidget
import com.lanviren.core.android.widget.ClickWidget
import com.lanviren.core.android.widget.TextWidget
import com.lanviren.platform.ui.screen.Screen
import com.lanviren.taxi.android.presentation.TaxiMapFragment
import com.lanviren.taxi.android.util.handleSystemWindowInsets
import com.lanviren.taxi.android.util.setupContentView
import com.lanviren.taxi.core.map.MapController
import com.lanviren.taxi.passenger.app.PassengerContext
import com.lanviren.taxi.passenger.app.PassengerState
import com.lanviren.taxi.passenger.ondeapp.R
import com.lanviren.taxi.passenger.presentation.screen.map.SelectOnMapScreen
import com.lanviren.taxi.passenger.ui.base.BackButtonWidget
import com.lanviren.taxi.passenger.ui.base.BaseActivity
import com.lanviren.taxi.passenger.widget.InfoCardWidget
import com.lanviren.taxi.passenger.widget.PinWidget

import java.util.function.Consumer

class PassengerSelectOnMapActivity : BaseActivity<PassengerContext, PassengerState, Screen.Host<*>>(), SelectOnMapScreen {
    private val backButton by lazy { BackButtonWidget(ClickWidget(this, R.id.select_on_map_back_button), backButton()) }
    private val infoCard by lazy { InfoCardWidget(this, R.id.select_on_map_info_card) }
    private val firstAddressLine by lazy { TextWidget<TextView>(this, R.id.select_on_map_first_address_line) }
    private val secondAddressLine by lazy { TextWidget<TextView>(this, R.id.select_on_map_second_address_line) }
    private val pin by lazy { PinWidget(this, R.id.select_on_map_pin) }
    private val confirmButton by lazy { ButtonWidget<Button>(this, R.id.select_on_map_confirm_button) }
    /**
     * Set only inside the pre-draw callback, so the slide-in is not replayed on later resumes once
     * it has started.
     */
    private var hasAnimatedConfirm = false
    /**
     * Resolved on first use, which must come after setupContentView has inflated the layout
     * holding the fragment; onCreate meets this before it calls enableMyLocationComponent.
     */
    private val mapFragment by lazy { supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment }

    override fun onResume() {
        super.onResume()
        val confirmButton: View = findViewById(R.id.select_on_map_confirm_button)
        // The slide-in runs only if the button is already visible at resume.
        if (!hasAnimatedConfirm && confirmButton.visibility == View.VISIBLE) {

            // Waits for layout so the height is measured: for example, a 48 px button starts 192
            // px lower and moves up to 0.
            confirmButton.doOnPreDraw {
                hasAnimatedConfirm = true
                confirmButton.translationY = confirmButton.height * 4f
                confirmButton.animate()
                    .withStartAction { confirmButton.visibility = View.VISIBLE }
                    .withEndAction { confirmButton.animate().setListener(null) }
                    .translationY(0f)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView(R.layout.passenger_select_on_map)
        // The top inset becomes the toolbar's top padding, so its content sits below the status
        // bar.
        handleSystemWindowInsets { top ->
            findViewById<View>(R.id.select_on_map_toolbar).run {
                updatePadding(top = top)
            }
        }
        this.mapFragment.enableMyLocationComponent(findViewById(R.id.select_on_map_my_location))
    }

    override fun requestMap(callback: Consumer<MapController>) {
        mapFragment.requestMap(callback)
    }
}
