/*
 * Lists SocialAppItemsModel entries as rows with an icon, a name, an edit icon and a limit button,
 * and sends taps to two callbacks. The edit icon goes through SocialAppItemClickListener, which
 * calls onItemClickListener and then refreshes every row. The limit button goes through
 * SocialAppActionClickListener, which calls onActionClickListener and refreshes nothing. Both
 * listeners read the row position at click time. Each bind also sets the button text from
 * appLimit, shows a footer section on the last row only, and tints the row background.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import io.dalberia.socialx.R
import io.dalberia.socialx.models.SocialAppItemsModel
import io.dalberia.socialx.utils.AppBlockUtils

class SocialAppAdapter(
    private val context: Context,
    socialAppList: List<SocialAppItemsModel>,
) : RecyclerView.Adapter<SocialAppAdapter.SocialAppViewHolder>() {

    /**
     * The click listeners index this list by adapterPosition at click time, so it must match what
     * the RecyclerView was last told about.
     */
    var socialApps = socialAppList
    var onItemClickListener: ((SocialAppItemsModel, Int) -> Unit)? = null
    var onActionClickListener: ((SocialAppItemsModel, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SocialAppViewHolder {
        return SocialAppViewHolder(
            itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_social_apps, parent, false),
        )
    }

    override fun onBindViewHolder(
        holder: SocialAppViewHolder,
        position: Int,
    ) {
        val app = socialApps[position]
        with(holder.itemView) {

            findViewById<ImageView>(R.id.iv_item_select_app_icon)
                .setImageDrawable(app.appIcon)

            findViewById<TextView>(R.id.tv_item_select_app_name).text = app.appName

            // A new listener is made on each bind, but it keeps the holder rather than the item,
            // so the position is resolved only when the tap happens.
            findViewById<ImageView>(R.id.iv_item_select_app_edit)
                .setOnClickListener(SocialAppItemClickListener(this@SocialAppAdapter, holder))
            findViewById<MaterialButton>(R.id.btn_item_select_apps_time)
                .setOnClickListener(SocialAppActionClickListener(this@SocialAppAdapter, holder))

            // A limit of 0 shows the configure label instead of a duration; any other value goes
            // to AppBlockUtils.formatDuration.
            if (app.appLimit == 0L) {
                findViewById<MaterialButton>(R.id.btn_item_select_apps_time).text =
                    this@SocialAppAdapter.context.getString(R.string.configure)
            } else {
                findViewById<MaterialButton>(R.id.btn_item_select_apps_time).text =
                    AppBlockUtils.formatDuration(110, app.appLimit)
            }

            // The footer shows only when this row is the last index. With 4 apps, only position 3
            // shows it. The else branch hides it again on recycled rows.
            if (holder.adapterPosition == socialApps.size - 1) {
                findViewById<LinearLayout>(R.id.ll_item_social_apps).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_item_social_apps).visibility = View.GONE
            }

            // Both branches set a colour, so a recycled row never keeps the background of the
            // other package kind.
            if (AppBlockUtils.isSocialPackage(app.appPackageName)) {
                findViewById<LinearLayout>(R.id.ll_item_social_apps_root).setBackgroundColor(
                    ContextCompat.getColor(
                        /* context = */ this@SocialAppAdapter.context,
                        /* id = */ R.color.blue_200,
                    ),
                )
            } else {
                findViewById<LinearLayout>(R.id.ll_item_social_apps_root).setBackgroundColor(
                    ContextCompat.getColor(
                        /* context = */ this@SocialAppAdapter.context,
                        /* id = */ R.color.orange,
                    ),
                )
            }
        }
    }

    override fun getItemCount(): Int = socialApps.size

    inner class SocialAppViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
