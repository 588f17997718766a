/*
 * Defines a Groupie list row for one SubscriptionSku, showing its formatted price and its
 * description. Row identity and content equality come from the SKU's id and title, which decide
 * how GroupAdapter.update reuses rows.
 */
package com.jalverio.organizer.mainflow.ui

import android.widget.TextView

import com.jalverio.organizer.common.data.SubscriptionSku
import com.jalverio.organizer.mainflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class SubscriptionItem(val info: SubscriptionSku) : Item() {

    override fun getLayout() = R.layout.item_subscription

    /**
     * Example: "1,490 RUB" becomes "1 490 ₽"; every comma becomes a space, including a decimal
     * comma.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Show currency symbols instead of currency codes
        viewHolder.containerView.findViewById<TextView>(R.id.priceTV).text = info.price
            .replace("RUB", "₽")
            .replace("USD", "$")
            .replace(",", " ")
        viewHolder.containerView.findViewById<TextView>(R.id.descTV).text = info.desc
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Items with the same id are treated as the same row.
        return other is SubscriptionItem && info.id == other.info.id
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Price and description are not compared, so a change to only those fields keeps the row's
        // bound text.
        return other is SubscriptionItem && info.id == other.info.id && info.title == other.info.title
    }
}
