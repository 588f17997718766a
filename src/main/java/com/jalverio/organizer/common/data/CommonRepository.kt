/*
 * Contract for validating a purchase and applying a subscription period.
 */
package com.jalverio.organizer.common.data

interface CommonRepository {

    fun validatePurchase(productId: String, token: String, packageName: String): Boolean

    fun applySubscription(period: Int)
}
