/*
 * Inflates the why-not-free layout, fills its title and body by view id from string resources, and
 * closes on the action button.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.SingleButtonBinding
import io.dalberia.socialx.R

/** "Why isn't it free?": a short answer and a button that closes it. */
class WhyNotFreeDialog(context: Context, theme: Int) : Dialog(context, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The single-button binding type covers this layout, so the title and text views are
        // looked up by id rather than through binding fields.
        val binding: SingleButtonBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_why_not_free, null, false)
        setContentView(binding.root)
        binding.root.findViewById<TextView>(R.id.tvTitle).setText(R.string.why_not_free_title)
        binding.root.findViewById<TextView>(R.id.max_text_view).setText(R.string.why_not_free_text)
        binding.actionButton.setOnClickListener { dismiss() }
    }
}
