/*
 * Shows PremiumFragment inside a full-width window sized to its content. onCreate sets the window
 * layout, inflates the view, hides the action bar and stops outside touches from closing it. It
 * then places the fragment with the openAsDialog argument set. Back finishes with no exit
 * animation. onActivityResult only logs the result.
 */
package io.dalberia.socialx.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.databinding.ImageViewBinding
import app.fragments.PremiumFragment
import app.listeners.ClickHandler
import app.listeners.SocialBaseActivity
import io.dalberia.socialx.R
import timber.log.Timber

class PremiumFlotingActivity : SocialBaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult: &&**==>> ")
        Timber.d("onActivityResult: requestCode ==>> $requestCode")
        Timber.d("onActivityResult: resultCode ==>> $resultCode")
        Timber.d("onActivityResult: data ==>> $data")
    }

    companion object {
        const val RC_PREMIUM = 0
    }

    lateinit var binding: ImageViewBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a window, onBackPressed finishes the activity at once and none of the setup
        // runs.
        if (window != null) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )


            binding = ImageViewBinding.inflate(layoutInflater)
            val view = binding.root
            setContentView(view)

            supportActionBar?.hide()
            // Touches outside the window are ignored, so only back or the image's click handler
            // can close it.
            setFinishOnTouchOutside(false)

            val fragment = PremiumFragment()
            val bundle = Bundle()
            bundle.putBoolean("openAsDialog",true)
            fragment.arguments =  bundle
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fliper, fragment, "PremiumFragment")
                // savedInstanceState is not checked, so a recreated activity places a new
                // PremiumFragment over the restored one.
                commit()

            }

            binding.imageView.setOnClickListener(ClickHandler(this,0))
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        finish()
        // Called after finish, this removes the exit animation.
        overridePendingTransition(0, 0)
    }



}
