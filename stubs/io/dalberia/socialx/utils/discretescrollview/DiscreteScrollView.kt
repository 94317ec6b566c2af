// Stand-in for DiscreteScrollView (vendored by the app in this package, missing): a plain RecyclerView that starts
// with its first item centred, snaps one item a swipe to the centre, reports it to the OnItemChangedListeners once
// it rests there and gives each child's offset from the centre (in items) to the item transformer.
package io.dalberia.socialx.utils.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class DiscreteScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    val itemChangedListeners = ArrayList<OnItemChangedListener<*>>()
    var currentItem = NO_POSITION
        private set
    private var itemTransformer: DiscreteScrollItemTransformer? = null
    private val snapHelper = object : PagerSnapHelper() {
        // One item a swipe: a snap goes no further than the current item's neighbours.
        override fun findSnapView(layoutManager: LayoutManager): View? {
            val view = super.findSnapView(layoutManager) ?: return null
            if (currentItem == NO_POSITION) return view
            return layoutManager.findViewByPosition(layoutManager.getPosition(view).coerceIn(currentItem - 1, currentItem + 1)) ?: view
        }

        override fun findTargetSnapPosition(layoutManager: LayoutManager, velocityX: Int, velocityY: Int): Int {
            val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            return if (currentItem == NO_POSITION || position == NO_POSITION) position else position.coerceIn(currentItem - 1, currentItem + 1)
        }
    }

    init {
        // This stub lays items out with a plain LinearLayoutManager, ignores the dsv_orientation
        // attribute and lets setLayoutManager replace the layout manager. The library uses its own
        // DiscreteScrollLayoutManager and throws when another layout manager is set.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
    }

    fun setOrientation(orientation: ScrollOrientation) {
        (layoutManager as LinearLayoutManager).orientation =
            if (orientation == ScrollOrientation.HORIZONTAL) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        transformItems()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        transformItems()
        // After the layout pass, so that the listeners may change views.
        if (scrollState == SCROLL_STATE_IDLE) post { centreCurrentItem() }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        transformItems()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) notifyCurrentItem()
    }

    private fun transformItems() {
        val transformer = itemTransformer ?: return
        val horizontal = (layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val position = if (horizontal) (child.left + child.width / 2f - width / 2f) / child.width.coerceAtLeast(1)
            else (child.top + child.height / 2f - height / 2f) / child.height.coerceAtLeast(1)
            transformer.transformItem(child, position)
        }
    }

    /** The first layout's first item, or the item nearest the centre, is moved to the centre. */
    private fun centreCurrentItem() {
        val view = (if (currentItem == NO_POSITION) getChildAt(0) else snapHelper.findSnapView(layoutManager!!)) ?: return
        val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager!!, view)!!
        scrollBy(distance[0], distance[1])
        notifyCurrentItem()
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyCurrentItem() {
        val view = snapHelper.findSnapView(layoutManager!!) ?: return
        if (snapHelper.calculateDistanceToFinalSnap(layoutManager!!, view)!!.any { it != 0 }) return
        val position = getChildAdapterPosition(view)
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = getChildViewHolder(view)
        itemChangedListeners.toList().forEach { (it as OnItemChangedListener<ViewHolder>).onCurrentItemChanged(holder, position) }
    }
}

interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}

enum class ScrollOrientation { HORIZONTAL, VERTICAL }

/** Repeats the wrapped adapter's items without end, starting in the middle; getRealPosition maps back. */
class InfiniteScrollAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    lateinit var wrappedAdapter: RecyclerView.Adapter<T>

    private val realCount get() = wrappedAdapter.itemCount

    fun getRealPosition(position: Int) = if (realCount == 0) RecyclerView.NO_POSITION else position % realCount

    override fun getItemCount() = if (realCount > 1) Int.MAX_VALUE else realCount

    override fun getItemViewType(position: Int) = wrappedAdapter.getItemViewType(getRealPosition(position))

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = wrappedAdapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: T, position: Int) = wrappedAdapter.onBindViewHolder(holder, getRealPosition(position))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView)
        if (realCount > 1) recyclerView.scrollToPosition(Int.MAX_VALUE / 2 / realCount * realCount)
    }

    inner class WrappedDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
    }
}
