/*
 * Comparator that orders chat item groups by the date each list maps to in itemsToDate.
 */
package com.jalverio.organizer.taskchatflow.ui

import org.threeten.bp.ZonedDateTime

class ChatFlowFragmentShowChatSortedBy1<T>(
    val itemsToDate: Map<List<ChatViewType>, ZonedDateTime?>,
) : Comparator<T> {
    /**
     * compareValues sorts null first, so lists without a date, or missing from the map, come
     * before dated ones.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: T, b: T): Int =
        compareValues(itemsToDate[a as List<ChatViewType>], itemsToDate[b as List<ChatViewType>])
}
