package app.adapters

import J1.v_2
import J1.y_2
import androidx.fragment.app.Fragment

/**
 * fragments and titles are filled together, so the same index in k and d refers to the same page.
 */
class TabPagerAdapter(
    fm: v_2,
) : y_2(
    fm,
    1,
) {

    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    override fun c() = fragments.size

    override fun d(position: Int) = titles[position]

    override fun k(position: Int) = fragments[position]

    /**
     * Always add both values in one call so the two lists keep the same length.
     */
    fun addFragment(
        fragment: Fragment,
        title: String,
    ) {
        fragments.add(element = fragment)
        titles.add(element = title)
    }
}
