package comparators

import models.HeaderItem

/** Orders the apps from the largest down. */
object SizeComparator : Comparator<HeaderItem> {
    override fun compare(a: HeaderItem, b: HeaderItem): Int = b.size.compareTo(a.size)
}
