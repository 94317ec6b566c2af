/*
 * Shows a full-screen dialog fragment that lists premium benefits in a RecyclerView, grouped under
 * header rows. onCreate applies the full-screen style and onCreateView inflates the binding.
 * onStart stretches the dialog window and sets its animation, then onViewCreated wires the two
 * click listeners and builds the list. The list mixes header entries, which carry a true flag and
 * a string, with feature entries, which carry a false flag and a PremiumFeatureModel.
 * BlockerBenefitsAdapter receives these entries together with two extra layout types.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.BlockerBenefitsAdapter
import app.databinding.ListItemBinding
import app.listeners.FeaturesNextClickListener
import app.listeners.MoreInfoClickListener
import io.dalberia.socialx.R
import io.dalberia.socialx.models.BlockerXBenefitsSection
import io.dalberia.socialx.models.PremiumFeatureModel
import timber.log.Timber

class PremiumFeaturesFragment : DialogFragment() {

    val TAG = "PremiumFeaturesFragment"

    /**
     * Null outside the view's lifetime, so every use goes through a safe call.
     */
    private var binding : ListItemBinding? = null
    private var adapter: BlockerBenefitsAdapter? = null

    var onCloseCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept while its view lives; onDestroyView drops it, so a view made again
        // is inflated anew.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_benefits_intro, container, false)
        // The fragment's view is contentLayout, not the binding root, and this view is the one
        // passed to onViewCreated.
        return binding?.contentLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The dialog is null when the fragment is not shown as a dialog, and the window calls are
        // skipped in that case.
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Done in onStart because the dialog's window exists by then, and the size is
            // stretched to fill the screen in both directions.
            dialog.window?.setLayout(width, height)
            dialog.window?.setWindowAnimations(R.style.DialogAnimation);
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.iconView?.setOnClickListener(MoreInfoClickListener(1, this))
        binding?.titleView?.setOnClickListener(FeaturesNextClickListener(1, this))

        // Runs after onCreateView, so the binding and its list view are already inflated.
        initRecycler()
    }

    private fun initRecycler() {

        Timber.d("==>> init recycler");

        val context = requireContext()

        // The order added is the display order: a header, four features, a second header and one
        // more feature, seven entries in all.
        val list: ArrayList<BlockerXBenefitsSection> = ArrayList()

        val networkSafety: String = context.getString(R.string.safety_net)
        list.add(BlockerXBenefitsSection(true, networkSafety))

        var features: String = context.getString(R.string.brick_wall)
        var info: String = context.getString(R.string.brick_wall_description)
        // Every feature entry uses the same second drawable, get_out_jail, and only the first icon
        // and the text change.
        list.add(BlockerXBenefitsSection(false, PremiumFeatureModel(R.drawable.brick_wall, R.drawable.get_out_jail, features, info)))

        features = context.getString(R.string.called_out)
        info = context.getString(R.string.find_a_friend)
        list.add(BlockerXBenefitsSection(false, PremiumFeatureModel(R.drawable.multiple_users, R.drawable.get_out_jail, features, info)))

        features = context.getString(R.string.lookout_groups)
        info = context.getString(R.string.watch_out_watch_out)
        list.add(BlockerXBenefitsSection(false, PremiumFeatureModel(R.drawable.insulated, R.drawable.get_out_jail, features, info)))

        features = context.getString(R.string.mind_shield)
        info = context.getString(R.string.hard_core_remover)
        list.add(BlockerXBenefitsSection(false, PremiumFeatureModel(R.drawable.id, R.drawable.get_out_jail, features, info)))

        val helpSupport: String = context.getString(R.string.reachable)
        list.add(BlockerXBenefitsSection(true, helpSupport))

        features = context.getString(R.string.ticket)
        info = context.getString(R.string.one_to_one)
        list.add(BlockerXBenefitsSection(false, PremiumFeatureModel(R.drawable.help, R.drawable.get_out_jail, features, info)))

        // Registers layouts for view types -99 and -100, and the adapter decides which entries get
        // which type.
        adapter = BlockerBenefitsAdapter(list).apply {
            addItemType(-99, R.layout.item_list_header_high_light)
            addItemType(-100, R.layout.empty_section_view)
        }

        // Uses requireContext() as the context, the same one used for the strings above.
        binding?.itemList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.itemList?.adapter = adapter
    }
}
