/*
 * Holds one billing SKU's display fields together with its SkuDetails.
 */
package com.jalverio.organizer.common.data

import com.android.billingclient.api.SkuDetails

data class SubscriptionSku(
    val id: String,
    val title: String,
    val desc: String,
    val price: String,
    val period: String,
    val type: String,
    val sku: SkuDetails
) {
    /**
     * Two instances are equal whenever their ids match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SubscriptionSku) {
            other.id == this.id
        } else false
    }
}
