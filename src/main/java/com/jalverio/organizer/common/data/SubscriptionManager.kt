/*
 * Tracks a user's Google Play subscription or in-app purchase and mirrors it into a private
 * SharedPreferences store as an expiry date, a product id and a last purchase time. One
 * BillingClient and one purchase callback live in the companion object, so every instance shares
 * the connection and the pending purchase result. Callers connect lazily through startConnection,
 * which after a successful setup reconciles stored state with Play via checkPurchases.
 * getSubscriptions loads product details into skuS, startPurchase launches the billing flow and
 * hands its result to purchaseConsume, and purchaseConsume derives the expiry, acknowledges or
 * consumes the purchase and reports the remaining days to commonRepository.
 */
package com.jalverio.organizer.common.data

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import com.jalverio.organizer.common.Constants

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.threeten.bp.Period

class SubscriptionManager @Inject constructor(
    var context: Context,
    val commonRepository: CommonRepository? = null
) {
    /**
     * Per-instance guard against starting a second connection while one is pending; unlike
     * isConnected it is not shared between instances.
     */
    var isConnecting = false
    val TAG = "SubsManager/INAPP"
    /**
     * Product details loaded by getSubscriptions; findSkuForPurchase searches only this list, so
     * purchases cannot be matched before it is filled.
     */
    var skuS: MutableList<SubscriptionSku> = mutableListOf()

    private val prefs: SharedPreferences = context.getSharedPreferences("subscription", Context.MODE_PRIVATE)
    /**
     * Expiry is stored as a yyyy-MM-dd string, so the time of day is dropped and a read gives
     * midnight of that day; the setter writes an empty string for null, and the getter turns that
     * or any other parse failure into null.
     */
    var subscriptionDate: Date?
        get() =
            try {
                val fmt = SimpleDateFormat("yyyy-MM-dd")
                fmt.parse(prefs.getString("subs-due-to", ""))
            } catch (e: Exception) {
                null
            }
        set(value) {
            prefs.edit(commit = true) {
                putString("subs-due-to", value?.let { SimpleDateFormat("yyyy-MM-dd").format(it) } ?: "")
            }
        }

    /**
     * Computed from subscriptionDate on each read: true when the year is 3000 or later or that
     * midnight is still ahead, so a subscription expiring today reads as inactive once the day has
     * begun.
     */
    var isSubscriptionActive = false
        get() {
            subscriptionDate ?: return false
            return Calendar.getInstance().let {
                it.timeInMillis = subscriptionDate?.time ?: return false
                it.get(Calendar.YEAR) >= 3000 || it.timeInMillis > System.currentTimeMillis()
            }
        }

    /**
     * Reads give an empty string when nothing has been stored.
     */
    var currentSubsId: String?
        get() = prefs.getString("subs-cur-id", "")
        set(value) {
            prefs.edit(commit = true) { putString("subs-cur-id", value) }
        }

    /**
     * Null is stored as 0, so reads return 0 rather than null before any purchase is recorded.
     */
    var lastPurchaseTime: Long?
        get() = prefs.getLong("subs-last-purch-time", 0)
        set(value) {
            prefs.edit(commit = true) { putLong("subs-last-purch-time", value ?: 0L) }
        }

    /**
     * Shared by all instances: the first instance builds the client, and later ones reuse its
     * connection state and the single callback slot.
     */
    companion object {
        lateinit var billingClient: BillingClient
        var isConnected = false
        /**
         * Set by startPurchase before each billing flow; a newer call replaces the previous
         * callback.
         */
        var onPurchaseResult: ((Purchase?) -> Unit)? = null
    }

    /**
     * Reading the uninitialized lateinit client throws, which is how only the first instance gets
     * to build it.
     */
    init {
        try {
            billingClient.isReady()
        } catch (e: UninitializedPropertyAccessException) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(object : PurchasesUpdatedListener {
                    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.i(TAG, "Subscription purchased successfully")
                            // Only the first purchase of the returned list is passed on.
                            onPurchaseResult?.invoke(list?.first())
                        } else {
                            Log.e(
                                TAG,
                                "Subscription purchase failed. Code: ${billingResult.responseCode}\t ${billingResult.debugMessage}"
                            )
                            onPurchaseResult?.invoke(null)
                        }
                    }
                })
                .enablePendingPurchases()
                .build()
        }
    }

    /**
     * Runs onConnected directly when already connected or while a connection is still in progress;
     * otherwise it runs after a successful setup, following checkPurchases. A non-OK setup result
     * leaves isConnecting true and never invokes the callback.
     */
    private fun startConnection(onConnected: (() -> Unit)? = null) {
        if (!isConnected && !isConnecting) {
            isConnecting = true
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Log.w(TAG, "Billing client Disconnected")
                    // Clearing both flags lets the next call start a fresh connection.
                    isConnected = false
                    isConnecting = false
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.d(TAG, "Setup Billing Done")

                        isConnected = true
                        // checkPurchases calls startConnection again, which now sees isConnected
                        // and runs its block at once.
                        checkPurchases()
                        onConnected?.invoke()
                        isConnecting = false
                    }
                }
            })
        } else onConnected?.invoke()
    }


    /**
     * Suspends until product details for the configured ids arrive for both SUBS and INAPP types,
     * then resumes with the combined skuS list.
     */
    suspend fun getSubscriptions() = suspendCoroutine<List<SubscriptionSku>> { continuation ->
        startConnection {
            skuS.clear()
            // Both queries share this listener: the first successful response sets counter to 1
            // and the second resumes the continuation, so an error or empty response from either
            // query leaves the coroutine suspended.
            var counter = 0
            val listener = SkuDetailsResponseListener { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null
                    && skuDetailsList.isNotEmpty()
                ) {
                    val skuList = arrayListOf<SubscriptionSku>()
                    for (skuDetails in skuDetailsList) {
                        Log.d(TAG, "skuDetailsList : $skuDetailsList")

                        val id = skuDetails.sku
                        val name = skuDetails.title
                        val description = skuDetails.description
                        val period = skuDetails.subscriptionPeriod
                        val price = skuDetails.price
                        val type = skuDetails.type
                        val sku = SubscriptionSku(id, name, description, price, period, type, skuDetails)
                        // Skips entries equal to one already collected from this response.
                        if (!skuList.contains(sku))
                            skuList.add(sku)
                    }
                    skuS.addAll(skuList)
                    if (counter > 0) continuation.resume(skuS)
                    else counter = 1
                } else {
                    Log.e(TAG, "skuDetailsList is Empty!!!!!")
                }
            }
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(Constants.Subscription.skuIDs).setType(BillingClient.SkuType.SUBS)
            billingClient.querySkuDetailsAsync(params.build(), listener)
            // The same builder, with the same id list, is reused with only the type switched for
            // the second query.
            params.setType(BillingClient.SkuType.INAPP)
            billingClient.querySkuDetailsAsync(params.build(), listener)
        }
    }

    /**
     * Returns false when the flow reports failure, otherwise whatever purchaseConsume returns for
     * the bought item.
     */
    suspend fun startPurchase(activity: Activity, sku: SubscriptionSku): Boolean {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(sku.sku).build()

        // The callback is installed before the flow launches so the listener built in init can
        // route the result to this continuation.
        return suspendCoroutine { continuation ->
            onPurchaseResult = { purch ->
                if (purch == null) continuation.resume(false)
                else {
                    continuation.resume(purchaseConsume(purch))
                }
            }
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Turns a purchased item into a stored expiry and reports the remaining days; returns false
     * when the purchase is not in PURCHASED state or its period adds less than one whole day.
     */
    fun purchaseConsume(purch: Purchase): Boolean {
        if (purch.purchaseState != Purchase.PurchaseState.PURCHASED) return false
        val sku = findSkuForPurchase(purch)
        val period = sku?.period ?: ""
        val id = sku?.id ?: ""
        var daysRemain = 0
        val calendar = Calendar.getInstance()
        // Example: period P1M moves the calendar one month ahead, and diff becomes 28 to 31 days
        // depending on the month, since the conversion truncates to whole days.
        if (period.isNotEmpty()) {
            val res = Period.parse(period)
            calendar.add(Calendar.DAY_OF_MONTH, res.days)
            calendar.add(Calendar.MONTH, res.months)
            calendar.add(Calendar.YEAR, res.years)
            val diff = TimeUnit.DAYS.convert(calendar.time.time - Date().time, TimeUnit.MILLISECONDS).toInt()
            if (diff == 0) return false
            daysRemain = diff
        } else {
            // No period, from an unmatched sku or a product without one, means a non-expiring
            // purchase with a far-future date and -1 days; Calendar months are zero-based, so
            // month 1 is February.
            calendar.set(2100, 1, 1)
            daysRemain = -1
        }
        //Если еще не закисленные покупки сохраняем для обработки, все остальное просто применяем
        if (!purch.isAcknowledged) {
            // Only unacknowledged purchases advance lastPurchaseTime, which checkPurchases
            // compares purchase times against.
            lastPurchaseTime = purch.purchaseTime
            isSubscriptionActive = true
            subscriptionDate = calendar.time
            currentSubsId = id
            // Subscriptions are acknowledged while other products are consumed; in both paths
            // applySubscription runs in the callback whatever its result code.
            if (sku?.type == BillingClient.SkuType.SUBS) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purch.purchaseToken)
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(),
                    object : AcknowledgePurchaseResponseListener {
                        override fun onAcknowledgePurchaseResponse(p0: BillingResult) {
                            Log.i(TAG, "Purchase: token=${purch.purchaseToken}, productID=${sku?.id}. JSON: \r\n${purch.originalJson}")
                            commonRepository?.applySubscription(daysRemain)
                        }
                    })
            } else {
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purch.purchaseToken)
                billingClient.consumeAsync(consumeParams.build(),
                    object : ConsumeResponseListener {
                        override fun onConsumeResponse(p0: BillingResult, p1: String) {
                            Log.i(TAG, "Purchase: token=${purch.purchaseToken}, productID=${sku?.id}. JSON: \r\n${purch.originalJson}")
                            commonRepository?.applySubscription(daysRemain)
                        }
                    }
                )
            }
            return true
        } else {
            isSubscriptionActive = true
            subscriptionDate = calendar.time
            currentSubsId = id
            // Already acknowledged purchases are reported at once, without a call to Play.
            commonRepository?.applySubscription(daysRemain)
        }
        return true
    }

    /**
     * Matches by product id against skuS only, returning null when nothing matches or skuS is
     * empty.
     */
    fun findSkuForPurchase(purch: Purchase): SubscriptionSku? {
        for (sku in skuS)
            if (sku.id == purch.sku) return sku
        return null
    }


    /**
     * Work runs in GlobalScope after connecting, so it continues independently of the caller.
     */
    fun checkPurchases() {
        startConnection {
            GlobalScope.launch {
                // Product details are loaded first so findSkuForPurchase can match purchases; this
                // suspends until both detail queries succeed.
                if (skuS.isEmpty())
                    getSubscriptions()
                val allPurchases = mutableListOf<Purchase>()
                // Each queryPurchases call returns the cached purchase list for one type
                // synchronously.
                val subscriptions = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                subscriptions.purchasesList?.let { allPurchases.addAll(it) }
                val inapps = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                inapps.purchasesList?.let { allPurchases.addAll(it) }

                //If purchases are empty then disable the subscription
                if (isSubscriptionActive && allPurchases.isEmpty()) {
                    subscriptionDate = null
                    currentSubsId = ""
                    isSubscriptionActive = false
                    commonRepository?.applySubscription(0)
                } else {
                    // The loop keeps the last purchase that reaches the assignment: a recent one
                    // that is not a PURCHASED unmatched or timed item, or an older one whose
                    // product id contains "forever".
                    var newerPurchase: Purchase? = null
                    var zeroDiff = false
                    allPurchases.forEach {
                        val sku = findSkuForPurchase(it)
                        if (it.purchaseTime >= (lastPurchaseTime ?: 0L)) {
                            // Recent PURCHASED purchases that are unmatched or have a period only
                            // set zeroDiff. Example: with lastPurchaseTime 1000, a P1M purchase at
                            // 1000 sets zeroDiff, while an older "x_forever" purchase at 500
                            // becomes newerPurchase and goes to purchaseConsume.
                            if ((sku == null || sku.period.isNotEmpty())
                                && it.purchaseState != Purchase.PurchaseState.UNSPECIFIED_STATE
                                && it.purchaseState == Purchase.PurchaseState.PURCHASED
                            ) {
                                zeroDiff = true
                                return@forEach
                            }
                        } else if (!it.sku.contains("forever"))
                            return@forEach
                        newerPurchase = it
                    }
                    //Если покупка новая пересчитываем
                    if (newerPurchase != null) {
                        // The !! is needed because a local var modified inside the lambda cannot
                        // be smart-cast.
                        purchaseConsume(newerPurchase!!)
                    }
                    else if (zeroDiff) {
                        // When nothing qualified but a recent timed purchase was seen, the stored
                        // subscription is cleared and zero days are reported.
                        subscriptionDate = null
                        currentSubsId = ""
                        isSubscriptionActive = false
                        commonRepository?.applySubscription(0)
                    }
                }
            }
        }
    }

    /**
     * Only changes local state: when active and Play lists at least one subscription purchase, it
     * clears the stored expiry and id and reports zero days.
     */
    fun cancelPurchases() {
        startConnection {
            if (isSubscriptionActive) {
                val res = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                // A null list raises NullPointerException inside the connection callback.
                if (res.purchasesList == null) throw NullPointerException()
                if (!res.purchasesList.isNullOrEmpty()) {
                    subscriptionDate = null
                    currentSubsId = ""
                    isSubscriptionActive = false
                    commonRepository?.applySubscription(0)
                }
            }
        }
    }

}
