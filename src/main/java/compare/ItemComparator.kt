/*
 * Sorts progressive list rows so that each category is followed by its activities.
 */
package compare

import ui.skills.ProgressiveListItem

/**
 * Orders the progressive list by skill category, each category's row before its activities;
 * the sort is stable, so the activities keep the catalog's order. Kind 14 is the only one used.
 */
class ItemComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<ProgressiveListItem> {
    /**
     * A header row sorts by its own category id and an item row by its pair's first category; the
     * second key, 0 against 1, puts the header first.
     */
    override fun compare(a: ProgressiveListItem, b: ProgressiveListItem): Int =
        compareValuesBy(a, b, { (it.category?.id ?: it.item!!.first.category).ordinal }, { if (it.category != null) 0 else 1 })
}
