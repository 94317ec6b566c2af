package app.dialogs

import androidx.recyclerview.widget.RecyclerView
import app.models.SlideItem
import io.dalberia.socialx.utils.discretescrollview.DiscreteScrollView
import io.dalberia.socialx.utils.discretescrollview.InfiniteScrollAdapter

/** Shows the texts and dot of the slide that comes to the centre of the intro dialog's carousel. */
class SlideChangeListener(
    private val adapter: InfiniteScrollAdapter<*>,
    private val dialog: IntroDialog,
    private val slides: List<SlideItem>,
) : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        val position = adapter.getRealPosition(adapterPosition)
        if (position != RecyclerView.NO_POSITION) dialog.showSlide(position, slides[position])
    }
}
