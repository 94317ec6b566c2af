package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * fragments and titles are filled together, so the same index in getItem and getPageTitle refers to the same page.
 */
class TabPagerAdapter(
    fm: FragmentManager,
) : FragmentPagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
) {

    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    override fun getItem(position: Int) = fragments[position]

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
