/*
 * Hosts the app's fragment flows in a single container and picks the starting flow from the
 * launching intent's extras. Cicerone routes the screen changes, and its navigator is attached
 * only between onResumeFragments and onPause. IntentHandler is told about creation, new intents,
 * resume and state saving in step with the activity lifecycle. The window background follows the
 * index stored by BackgroundManager, and an interstitial ad is requested when the activity is
 * created.
 */
package com.order.calculator

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jalverio.organizer.backgroundselection.ui.BACKGROUNDS
import com.jalverio.organizer.backgroundselection.ui.BackgroundUpdater
import com.jalverio.organizer.common.getColorCompat
import com.jalverio.organizer.common.hideKeyboard
import com.jalverio.organizer.common.setLaunchScreen
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.common.ui.AdsLoader
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.mainflow.data.BackgroundManager
import com.google.android.gms.ads.InterstitialAd
import com.order.calculator.ui.Flows
import com.order.calculator.ui.IntentHandler
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

class FlowActivity : AppCompatActivity(), BackgroundUpdater {

    companion object {
        /**
         * Intent extra whose value chooses the flow opened on a fresh start; the FLOW_ constants
         * are its recognised values.
         */
        const val KEY_FLOW = "flow"

        const val FLOW_CALENDAR = "calendar"
        const val FLOW_REMINDER = "reminder"
        const val FLOW_AFFAIRS = "affairs"
        const val FLOW_MAIN = "main"
    }

    /**
     * Used for every transaction this navigator builds: it hides the keyboard first and allows the
     * fragment manager to reorder operations inside the transaction.
     */
    private val navigator = object : SupportAppNavigator(this, R.id.container) {
        override fun setupFragmentTransaction(
            command: Command?,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction?
        ) {
            hideKeyboard()
            fragmentTransaction?.setReorderingAllowed(true)
        }
    }

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var intentHandler: IntentHandler

    @Inject
    lateinit var backgroundManager: BackgroundManager

    /**
     * Starts as null on each new instance, so an ad is requested once per created activity.
     */
    var ad: InterstitialAd? = null
    var isPremium: Boolean = false


    private fun getCurrentFragment(): BaseFragment? {
        return supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent() calls return this one rather than
        // the intent that first launched the activity.
        setIntent(intent)
        intentHandler.onNewIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        // Injection runs before super.onCreate so that the injected fields are set before restored
        // fragments can reach them.
        with(ComponentManager) { this@FlowActivity.inject(this@FlowActivity.javaClass.name) }
        super.onCreate(savedInstanceState)
        // Sets the window background before the layout is inflated.
        initDefaultBackground()
        setContentView(R.layout.layout_container)
        intentHandler.onCreate(savedInstanceState)
        Log.d("FlowActivity", "OnCreate")
        // Only on a fresh start; on recreation the fragment manager restores the existing screens,
        // so no launch screen is set, and isPremium stays false.
        if (savedInstanceState == null) {
            if (intent?.hasExtra("is_premium") == true) {
                isPremium = intent?.getBooleanExtra("is_premium",false) ?: false
            }
            if (intent?.hasExtra(KEY_FLOW) == true) {
                val flow = intent?.getStringExtra(KEY_FLOW)
                // For example "calendar" opens CalendarFlow; any other value, including "reminder"
                // or a null string, falls through to RemindersFlow, the same as when the extra is
                // absent.
                when (flow) {
                    FLOW_CALENDAR -> navigator.setLaunchScreen(Flows.CalendarFlow)
                    FLOW_AFFAIRS -> navigator.setLaunchScreen(Flows.AffairsFlow)
                    FLOW_MAIN -> navigator.setLaunchScreen(Flows.MainFlow)
                    else -> navigator.setLaunchScreen(Flows.RemindersFlow)
                }
            } else {
                navigator.setLaunchScreen(Flows.RemindersFlow)
            }
        }
        if(ad == null) {
            ad = AdsLoader.loadAdInterest(this, getString(R.string.banner_ad_main_overlay))
        }
    }

    override fun initDefaultBackground() {
        updateBackground(backgroundManager.getBackgroundIndex())
    }

    override fun updateBackground(backgroundIndex: Int) {
        // An index outside BACKGROUNDS, such as -1 or the list size, gives null and falls back to
        // the plain light colour.
        val background = BACKGROUNDS.getOrNull(backgroundIndex)
        if (background != null) {
            window.setBackgroundDrawableResource(background.drawableRes)
        } else {
            window.setBackgroundDrawable(ColorDrawable(getColorCompat(R.color.lightBackground)))
        }
    }

    override fun onResume() {
        super.onResume()
        intentHandler.onResume(this)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // While no navigator is attached, Cicerone holds router commands and replays them once
        // this call attaches one.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intentHandler.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // The back press goes to the current fragment only if it is a BaseFragment; any other
        // fragment, or an empty container, gets the default behaviour.
        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            currentFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
