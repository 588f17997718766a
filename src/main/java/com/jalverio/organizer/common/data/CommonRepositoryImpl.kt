/*
 * Delegates each call to CommonApi and reduces the purchase check to a boolean.
 */
package com.jalverio.organizer.common.data

import javax.inject.Inject

class CommonRepositoryImpl @Inject constructor(
    private val commonApi: CommonApi
) : CommonRepository {

    override fun validatePurchase(productId: String, token: String, packageName: String): Boolean {
        // Any positive time counts as valid, and 0, the PurchaseResult default, counts as invalid.
        return commonApi.validatePurchase(productId, token, packageName).time > 0L
    }

    override fun applySubscription(period: Int) {
        // A period of 30, for example, produces the body { "time" : 30 }.
        commonApi.applySubscription("{ \"time\" : ${period} }")
    }

}
