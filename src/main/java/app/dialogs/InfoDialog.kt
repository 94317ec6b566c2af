package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import app.listeners.InviteOrPolicyClickListener
import io.dalberia.socialx.R

/** How Refer & Earn works, opened from its info icon; the close button dismisses it. */
class InfoDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_referral_info)
        findViewById<Button>(R.id.close).setOnClickListener(InviteOrPolicyClickListener(this, 1))
    }
}
