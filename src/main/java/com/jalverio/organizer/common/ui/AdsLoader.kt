package com.jalverio.organizer.common.ui

import android.content.Context
import android.util.Log
import android.view.View
import com.jalverio.organizer.common.data.SubscriptionManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class AdsLoader {


    companion object {
        private var subscriptionManager: SubscriptionManager? = null

        fun getSubscriptionManager(): SubscriptionManager? = subscriptionManager

        fun setSubscriptionManager(manager: SubscriptionManager?) {
            subscriptionManager = manager
        }

        fun initManager(context: Context) {
            if (subscriptionManager==null)
                subscriptionManager = SubscriptionManager(context)
        }

        fun loadAdBannerToView(mAdView: AdView) {
            val isPremium= mAdView.context.getSharedPreferences("calculator_prefs_value", Context.MODE_PRIVATE)
                ?.getBoolean("is_premium", false)
            Log.d("AppPremium", "Is premium :: " + isPremium)
            if (isPremium == true){
                mAdView.visibility = View.GONE
                return
            }
            initManager(mAdView.context)
            if (subscriptionManager != null && !subscriptionManager?.isSubscriptionActive!!) {
                val adRequest = AdRequest.Builder().build()
                mAdView.loadAd(adRequest)
            }
        }

        fun showAdInterest(context: Context, mInterstitialAd: InterstitialAd) {
            initManager(context)
            if (subscriptionManager != null && !subscriptionManager?.isSubscriptionActive!!) {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                } else {
                    val adId = mInterstitialAd.adUnitId
                    loadAdInterest(context, adId)
                }
            }
        }

        fun loadAdInterest(context: Context, adId: String): InterstitialAd {
            initManager(context)
            val ad = InterstitialAd(context)
            ad.adUnitId = adId
            if (subscriptionManager != null && !subscriptionManager?.isSubscriptionActive!!) {
                ad.loadAd(AdRequest.Builder().build())
                ad.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        ad.loadAd(AdRequest.Builder().build())
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError?) {
                        super.onAdFailedToLoad(p0)
                        Timber.e(p0?.message)
                    }
                }
            }
            return ad
        }



    }
}
