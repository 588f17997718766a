/*
 * Entry activity that injects itself, counts app launches in AppPreferences and hands incoming
 * intents to FlowActivity. Both a fresh launch and a later intent go through handleIntent. That
 * method passes the same intent object on, so all of its extras reach FlowActivity.
 */
package com.order.calculator

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jalverio.organizer.common.hideKeyboard
import com.jalverio.organizer.common.di.ComponentManager
import com.order.calculator.data.AppPreferences
import com.order.calculator.di.DaggerBuildersComponent
import com.order.calculator.view.CalculatorActivityL
import javax.inject.Inject
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command
import timber.log.Timber

class StartActivity : CalculatorActivityL() {
    @Inject
    lateinit var router: Router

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

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        Timber.d("On new intent")
        // Runs the same forwarding as a fresh launch, using the newly delivered intent.
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate; ComponentManager already holds the builders that
        // App installed.
        with(ComponentManager) { this@StartActivity.inject(this@StartActivity.javaClass.name) }
        super.onCreate(savedInstanceState)
        // Replaces ComponentManager's builders with a freshly created set, after this activity has
        // already been injected.
        ComponentManager.builders = DaggerBuildersComponent.create().builders()
        val appPreferences = AppPreferences(this)
        // Adds one to the stored launch count on every creation, including each recreation.
        appPreferences.applicationLaunchesNumber = appPreferences.applicationLaunchesNumber + 1
        handleIntent(getIntent())
    }

    // Forwards an intent with extras to FlowActivity, unless one of the extras is "profile"
    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val extras = intent.extras ?: return
        for (key in extras.keySet()) {
            // Null values are logged as the text "NULL".
            val value = extras[key] ?: "NULL"
            Log.e("HandleIntent", "Extras :: $key : $value")
            if ("profile" == key) {
                return
            }
        }
        // With both flags set, an existing FlowActivity in the task has the activities above it
        // cleared and gets the intent through onNewIntent, instead of a second instance being
        // created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.setClass(this, FlowActivity::class.java)
        startActivity(intent)
    }
}
