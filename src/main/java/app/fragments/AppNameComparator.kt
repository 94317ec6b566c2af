/*
 * Orders list items alphabetically by app name; both arguments are cast unchecked, so every
 * compared element must be a SocialAppItemsModel.
 */
package app.fragments

import io.dalberia.socialx.models.SocialAppItemsModel

class AppNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        var appName1 = (o1 as SocialAppItemsModel).appName
        var appName2 = (o2 as SocialAppItemsModel).appName
        return compareValues(appName1, appName2)
    }
}
