/*
 * Shows a small rating window on a transparent background, sized to its content. The button closes
 * it through CloseClickListener. Rating changes go to RatingChangeListener, which receives this
 * activity as both of its arguments.
 */
package io.dalberia.socialx.activities

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.databinding.RatingBinding
import app.listeners.CloseClickListener
import app.listeners.RatingChangeListener
import io.dalberia.socialx.R

class RatingCustomFloatingActivity : AppCompatActivity() {

    companion object {
        const val RC_PREMIUM = 0
    }
    lateinit var binding: RatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The window background is transparent, so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding=RatingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.ratingButton.setOnClickListener(CloseClickListener(this))
        // The label text is set from resources here, replacing whatever the layout holds.
        binding.ratingLabel.text = getString(R.string.rating_desc)
        binding.ratingBar.setOnRatingChangeListener(RatingChangeListener(this, this))

    }
}
