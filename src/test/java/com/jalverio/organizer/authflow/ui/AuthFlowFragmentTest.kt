/*
 * Shows AuthFlowFragment in a host activity under Robolectric and drives its sign-in and
 * password-reset forms by clicks, against StubServer and a real interactor. setUp signs up Eve,
 * then fills two pieces of global state that the fragments read when injecting: the host's
 * dependencies map and ComponentManager.builders. The fragment's coroutines run on Dispatchers.IO
 * and Dispatchers.Main. Work on Main only runs when the main looper is idled, so open and waitFor
 * idle it while polling the views and the stored token.
 */
package com.jalverio.organizer.authflow.ui

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.jalverio.organizer.auth.data.AuthRepositoryImpl
import com.jalverio.organizer.auth.data.AuthStorageImpl
import com.jalverio.organizer.auth.di.AuthModule
import com.jalverio.organizer.auth.domain.AuthDataValidatorImpl
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.auth.domain.AuthInteractorImpl
import com.jalverio.organizer.auth.domain.SignUpData
import com.jalverio.organizer.authflow.R
import com.jalverio.organizer.authflow.di.AuthFlowComponentBuilderModule
import com.jalverio.organizer.authflow.di.AuthFlowDependencies
import com.jalverio.organizer.authflow.di.SignInComponentBuilderModule
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.network.ErrorResponse
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.terrakok.cicerone.Router
import stubserver.StubServer

/** The sign-in flow on screen: its fragments injected through their builder modules, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowFragmentTest {

    /**
     * Robolectric creates the activity itself, so its dependencies come from the companion
     * property that setUp fills; reading it before setUp throws
     * UninitializedPropertyAccessException.
     */
    class HostActivity : AppCompatActivity(), HasChildDependencies {
        override val dependencies get() = hostDependencies

        override fun onCreate(savedInstanceState: Bundle?) {
            // Material widgets such as TextInputLayout need a MaterialComponents theme. It is set
            // before super.onCreate so it is in place before any view is inflated.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The container gets HOST_ID so open can replace a fragment into it.
            setContentView(FrameLayout(this).apply { id = HOST_ID })
        }
    }

    companion object {
        const val HOST_ID = 0x0f0f0f
        lateinit var hostDependencies: Map<Class<out ComponentDependencies>, ComponentDependencies>
    }

    private val server = StubServer(0)
    /**
     * The interactor handed to the fragments writes through this storage, and it uses the same
     * "auth" preferences file the first test polls for the token.
     */
    private val storage by lazy {
        AuthStorageImpl(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
    }
    private lateinit var authInteractor: AuthInteractor

    @Before
    fun setUp() {
        server.start()
        val moshi = Moshi.Builder().build()
        val api = AuthModule.provideAuthApi(
            moshi.adapter(Types.newParameterizedType(ErrorResponse::class.java, Any::class.java)),
            MoshiConverterFactory.create(moshi), server.baseUrl()
        )
        authInteractor = AuthInteractorImpl(AuthRepositoryImpl(storage, api), AuthDataValidatorImpl(), AuthModule.provideAuthChangeChannel())
        // Eve's account must exist before a form can sign in or request a reset.
        runBlocking { authInteractor.signUp(SignUpData("Smith", "Eve", "eve@test.org", "79001234567", "secret1", "secret1")) }
        hostDependencies = mapOf(AuthFlowDependencies::class.java to object : AuthFlowDependencies {
            // Each call hands out a new Router.
            override fun router() = Router()
            override fun authInteractor() = authInteractor
            override fun defaultErrorHandler() = DefaultErrorHandler()
            override fun firebaseTokenSendUseCase() = object : FirebaseTokenSendUseCase {
                override suspend fun sendFirebaseToken(id: Long) = Unit
                override suspend fun sendFirebaseToken(id: Long, firebaseToken: String) = Unit
            }
            override fun ioDispatcher() = Dispatchers.IO
            // Results dispatched to Dispatchers.Main reach the views only when the main looper is
            // idled.
            override fun foregroundDispatcher() = Dispatchers.Main
            override fun dispatchersProvider() = object : DispatchersProvider {
                override fun main() = Dispatchers.Main
                override fun io() = Dispatchers.IO
                override fun computation() = Dispatchers.Default
            }
        })
        // Replaces the global builder map with entries for the two fragments shown here; setting
        // it in setUp has it ready before open creates them.
        ComponentManager.builders = mapOf(
            AuthFlowFragment::class.java to AuthFlowComponentBuilderModule.provideAuthFlowComponentBuilder(),
            SignInFragment::class.java to SignInComponentBuilderModule.provideSignInComponentBuilder()
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun open(fragment: AuthFlowFragment): HostActivity {
        // setup drives the activity through create, start and resume. commitNow attaches the
        // fragment at once, and idling runs whatever was posted to the main looper meanwhile.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(HOST_ID, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Polls up to 250 times. Each round idles the main looper so Main-dispatched results reach the
     * views, then sleeps 20 ms so IO work on other threads can finish. That bounds the wait at
     * about 5 seconds of sleep before it fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun signIn_wrongPasswordShowsTheError_rightOneKeepsTheToken() {
        val activity = open(AuthFlowFragment())
        activity.requireViewById<EditText>(R.id.emailET).setText("eve@test.org")
        activity.requireViewById<EditText>(R.id.passwordET).setText("wrong-password")
        activity.requireViewById<View>(R.id.signInButton).performClick()

        val passwordTIL = activity.requireViewById<TextInputLayout>(R.id.passwordTIL)
        // The error appears only after the server answers, so the test polls for it instead of
        // reading it right away.
        waitFor { passwordTIL.error != null }
        assertEquals(activity.getString(R.string.invalid_email_or_password), passwordTIL.error.toString())

        activity.requireViewById<EditText>(R.id.passwordET).setText("secret1")
        activity.requireViewById<View>(R.id.signInButton).performClick()
        // Builds a new storage over the activity's "auth" preferences each round, and passes once
        // sign-in has saved a token.
        waitFor { AuthStorageImpl(activity.getSharedPreferences("auth", Context.MODE_PRIVATE)).token != null }
    }

    @Test
    fun resetLinkCode_opensTheNewPasswordFormAndChangesThePassword() {
        // Requesting the reset first gives the server a code for Eve, which is then passed into
        // the fragment's constructor.
        runBlocking { authInteractor.requestPwdReset("eve@test.org") }
        val code = server.lastResetCode("eve@test.org")
        val activity = open(AuthFlowFragment(code))

        // A fragment given a code opens straight on the reset layout with the code already filled
        // in.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.resetLayout).visibility)
        assertEquals(code, activity.requireViewById<EditText>(R.id.codeET).text.toString())
        activity.requireViewById<EditText>(R.id.newPasswordET).setText("secret2")
        activity.requireViewById<EditText>(R.id.newPasswordConfirmET).setText("secret2")
        activity.requireViewById<View>(R.id.resetPasswordButton).performClick()

        // The flow leaves the reset layout by hiding it; the test waits for that before checking
        // that the new password signs in.
        waitFor { activity.requireViewById<View>(R.id.resetLayout).visibility == View.GONE }
        assertTrue(runCatching { runBlocking { authInteractor.signIn("eve@test.org", "secret2") } }.isSuccess)
    }
}
