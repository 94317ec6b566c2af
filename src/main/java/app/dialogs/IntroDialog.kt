/*
 * Shows a full-width intro dialog that pages through two slides in a horizontal discrete scroll
 * view. Each slide's icon is drawn by SlideAdapter, which sits inside an infinite-scroll wrapper.
 * Each slide's title and description, and the dots indicator, are written by showSlide to views
 * outside the list. A change listener on the scroll view is given the wrapper, this dialog and the
 * slide list. The dialog cannot be cancelled, so closing it is left to the click listener on
 * imageView.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscreteScrollBinding
import app.listeners.LogonOrDismissClickListener
import app.models.SlideItem
import app.transform.ItemTransformerConfig
import app.transform.Pivot
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.discretescrollview.InfiniteScrollAdapter
import io.dalberia.socialx.utils.discretescrollview.ScrollOrientation

class IntroDialog(private val activity: FragmentActivity) : Dialog(activity) {

    /**
     * Set only in onCreate, so calling showSlide before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DiscreteScrollBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Inflated without a parent, so the window size comes from the setLayout call above and
        // not from a parent.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_add_widget, null, false)
        setContentView(binding.root)

        setCancelable(false)

        // The list index is the slide position, and the dot count of 2 in showSlide matches the
        // two slides added here.
        val slides = ArrayList<SlideItem>()
        slides.add(
            SlideItem(
                activity.getString(R.string.start_fresh),
                activity.getString(R.string.leave_this_page),
                R.drawable.phone
            )
        )

        slides.add(
            SlideItem(
                activity.getString(R.string.app_block),
                activity.getString(R.string.boost_your_productivity),
                R.drawable.wall
            )
        )

        val slideAdapter = SlideAdapter(slides)
        // Wrap the slide adapter and forward its data changes to the wrapper
        val infiniteScrollAdapter = InfiniteScrollAdapter<SlideAdapter.SlideHolder>()
        infiniteScrollAdapter.wrappedAdapter = slideAdapter
        slideAdapter.registerAdapterDataObserver(infiniteScrollAdapter.WrappedDataObserver())

        binding.scrollView.setOrientation(ScrollOrientation.HORIZONTAL)
        // The listener is registered before the adapter is attached.
        binding.scrollView.itemChangedListeners.add(SlideChangeListener(infiniteScrollAdapter, this@IntroDialog, slides))
        binding.scrollView?.setAdapter(infiniteScrollAdapter)

        val transformer = ItemTransformerConfig()
        transformer.let {
            it.pivotX = Pivot.X.CENTER.create()
            it.pivotY = Pivot.Y.CENTER.create()
            it.minScale = 0.8f
            // Items away from the centre shrink to 80% of their size and fade to about 20%
            // opacity, scaling around their centre.
            it.minAlpha = 0.19999999f
        }
        binding.scrollView?.setItemTransformer(transformer)
        // Fills the labels and dots for the first slide at once, without waiting for a scroll.
        showSlide(0, slides[0])
        binding.imageView?.setOnClickListener(LogonOrDismissClickListener(this, 1))
    }
    /**
     * The position picks which of the 2 dots is highlighted, so it should match the slide given,
     * for example 1 with slides[1].
     */
    fun showSlide(position: Int, slide: SlideItem) {
        binding.labelOne?.text = slide.title
        binding.labelTwo?.text = slide.description
        AppBlockUtils.updateDotsIndicator(binding.layoutDots, position, 2, activity)
    }

    /**
     * Binds only the icon of each slide, because the text is shown outside the list by showSlide.
     */
    private class SlideAdapter(private val items: MutableList<SlideItem>) :
        RecyclerView.Adapter<SlideAdapter.SlideHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.discrete_scroll_item, parent, false)
            return SlideHolder(view)
        }

        override fun onBindViewHolder(holder: SlideHolder, position: Int) {
            val slide = items[position]
            // Loads the drawable through the application context rather than the holder's view.
            val drawable = SocialXApplication.getAppContext().getDrawable(slide.icon)
            holder.icon.setImageDrawable(drawable)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * As an inner class, each holder keeps a reference to its adapter.
         */
        inner class SlideHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById<View>(R.id.discrete_item_icon) as ImageView
        }
    }
}
