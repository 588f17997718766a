package com.jalverio.organizer.authflow.ui

import android.os.Bundle
import com.jalverio.organizer.common.data.CurrentFlowCarrier
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.setLaunchScreen
import com.jalverio.organizer.common.ui.AUTH_LOGIN_FLOW
import com.jalverio.organizer.common.ui.FlowFragment
import javax.inject.Inject
import ru.terrakok.cicerone.Router

/**
 * The sign-in flow: sign in, sign up and password reset. pwdResetCode is the code of a reset link,
 * or null.
 */
class AuthFlowFragment(private val pwdResetCode: String? = null) : FlowFragment(), HasChildDependencies {

    @Inject
    lateinit var router: Router

    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    /**
     * Marks the flow as open, so a reset link that comes while it runs reaches its sign-in screen.
     */
    private var flow: CurrentFlowCarrier.Flow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flow = CurrentFlowCarrier.addFlow(AUTH_LOGIN_FLOW)
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setLaunchScreen(AuthFlowScreens.SignIn(pwdResetCode))
        }
    }

    override fun onDestroy() {
        flow?.remove()
        flow = null
        super.onDestroy()
    }

    override fun onExit() {
        router.exit()
    }
}
