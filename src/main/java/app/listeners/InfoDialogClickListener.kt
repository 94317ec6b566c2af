/*
 * Handles clicks in one of two roles, chosen by type. With type 0 the listener is the purchase
 * paywall: the listener logs a more-info analytics event and opens PremiumFeaturesFragment, whose
 * close callback is a PurchaseFlowCallback on that paywall. Any other type treats the listener as
 * TimerFormatDialog and steps it through its two pages. Both hosts arrive as
 * View.OnCreateContextMenuListener and each branch casts, so a type that does not match the host
 * throws ClassCastException.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import app.dialogs.PremiumFeaturesFragment
import app.dialogs.TimerFormatDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.utils.AppBlockUtils

class InfoDialogClickListener(private val listener: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val paywall = listener as IntroPremiumPurchaseFragment
                AppBlockUtils.logAnalyticsEvent(
                    "IntroPremiumPurchaseActivity",
                    "IntroPremiumPurchaseActivity_more_Info_click_2",
                )
                val dialog = PremiumFeaturesFragment()
                dialog.onCloseCallback = PurchaseFlowCallback(paywall)
                dialog.show(paywall.parentFragmentManager, dialog.TAG)
            }
            else -> {
                val dialog = listener as TimerFormatDialog
                val binding = dialog.binding

                // The button label holds the page state: Next moves to the second page and
                // relabels the button Done, Done closes the dialog, and any other label does
                // nothing.
                when(binding.button.text) {
                    dialog.context.getString(R.string.next) -> {
                        AppBlockUtils.updateDotsIndicator(binding.layoutDots, 1, 2, dialog.context)
                        binding.button.text = dialog.context.getString(R.string.done)
                        val originalBitmap = BitmapFactory.decodeResource(dialog.context.resources, R.drawable.timeformat_ampm)
                        val widthInPixels = 512
                        // Scales to a fixed width of 512 px and keeps the aspect ratio: a 1024x768
                        // drawable gives factor 0.5 and height 384.
                        val scaleFactor = widthInPixels.toDouble() / originalBitmap.width.toDouble()
                        val heightInPixels = (originalBitmap.height * scaleFactor).toInt()

                        // The true argument turns on filtering while scaling.
                        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, widthInPixels, heightInPixels, true)

                        binding.imageView.setImageBitmap(resizedBitmap)
                        binding.labelTwo.text = dialog.context.getString(R.string.timer_format)
                        binding.labelOne.text = dialog.context.getString(R.string.twelve_hour)
                    }
                    dialog.context.getString(R.string.done) -> {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
