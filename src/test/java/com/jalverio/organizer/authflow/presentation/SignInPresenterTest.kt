/*
 * Runs the sign-up and sign-in presenters against StubServer through the real interactor,
 * repository and SharedPreferences storage, then checks their view calls and the stored token.
 * Each view is a dynamic proxy that appends the name of every method called on it to calls.
 * Presenters get Dispatchers.Unconfined plus job, and settle joins job's children so that asserts
 * run after the launched work. Each helper builds fresh objects over the same "auth" preferences
 * file, so state passes between them only through that file and the server.
 */
package com.jalverio.organizer.authflow.presentation

import android.content.Context
import com.jalverio.organizer.auth.data.AuthHeaderInterceptor
import com.jalverio.organizer.auth.data.AuthRepositoryImpl
import com.jalverio.organizer.auth.data.AuthStorageImpl
import com.jalverio.organizer.auth.data.InvalidCredentialsException
import com.jalverio.organizer.auth.di.AuthModule
import com.jalverio.organizer.auth.domain.AuthDataValidatorImpl
import com.jalverio.organizer.auth.domain.AuthInteractorImpl
import com.jalverio.organizer.auth.domain.SignUpData
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.mainflow.data.ProfileApi
import com.jalverio.organizer.network.ErrorResponse
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.terrakok.cicerone.Router
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SignInPresenterTest {

    /**
     * Started before and stopped after each test; every API in this class is built from its
     * baseUrl.
     */
    private val server = StubServer(0)
    private val job = SupervisorJob()
    private val moshi = Moshi.Builder().build()
    /**
     * View calls may arrive from whichever thread resumes a presenter coroutine, so the list must
     * accept concurrent appends. It is never cleared, so later checks also see names from earlier
     * steps.
     */
    private val calls = CopyOnWriteArrayList<String>()
    private val view = recorder<SignInView>()
    private val signUpView = recorder<SignUpView>()

    /**
     * Object methods get identity semantics so the proxy behaves in asserts and messages. Every
     * other call is recorded by name and returns null, which only suits methods returning Unit; a
     * primitive return type would throw NullPointerException on unboxing.
     */
    private inline fun <reified V> recorder() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(V::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> V::class.java.simpleName
            else -> { calls += method.name; null }
        }
    } as V

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)

    private fun interactor(storage: AuthStorageImpl): AuthInteractorImpl {
        val errorAdapter: JsonAdapter<ErrorResponse<*>> =
            moshi.adapter(Types.newParameterizedType(ErrorResponse::class.java, Any::class.java))
        val api = AuthModule.provideAuthApi(errorAdapter, MoshiConverterFactory.create(moshi), server.baseUrl())
        return AuthInteractorImpl(AuthRepositoryImpl(storage, api), AuthDataValidatorImpl(), AuthModule.provideAuthChangeChannel())
    }

    /**
     * Both sends do nothing, so sign-up and sign-in run without sending any Firebase token.
     */
    private val noFirebase = object : FirebaseTokenSendUseCase {
        override suspend fun sendFirebaseToken(id: Long) = Unit
        override suspend fun sendFirebaseToken(id: Long, firebaseToken: String) = Unit
    }

    /**
     * Every presenter built here attaches to the same recording view, so its calls land in calls.
     */
    private fun presenter(storage: AuthStorageImpl) =
        SignInPresenter(Dispatchers.Unconfined + job, FlowRouter(Router()), interactor(storage), noFirebase, DefaultErrorHandler())
            .also { it.attachView(view) }

    /**
     * Joins only the children job has at this moment; work launched after the snapshot is not
     * awaited.
     */
    private fun settle() = runBlocking { job.children.toList().joinAll() }

    /**
     * Registers an account directly through a fresh interactor, with the password repeated as its
     * confirmation.
     */
    private fun signUp(email: String, password: String) = runBlocking {
        interactor(AuthStorageImpl(prefs())).signUp(SignUpData("Smith", "Anna", email, "79001234567", password, password))
    }

    @Test
    fun signUpThenSignIn_keepsTheTokenAndSendsIt() {
        SignUpPresenter(Dispatchers.Unconfined + job, FlowRouter(Router()), interactor(AuthStorageImpl(prefs())), noFirebase, DefaultErrorHandler())
            .also { it.attachView(signUpView) }
            .onSignUpClick(SignUpData("Smith", "Anna", "anna@test.org", "79001234567", "secret1", "secret1"))
        settle()
        assertTrue(calls.toString(), "showAuthError" !in calls)
        // Clearing the preferences drops whatever sign-up stored, so the token checked below can
        // only come from the sign-in.
        prefs().edit().clear().commit()

        presenter(AuthStorageImpl(prefs())).onSignInClick("anna@test.org", "secret1")
        settle()

        val kept = AuthStorageImpl(prefs())
        assertNotNull(kept.token)
        assertEquals("anna@test.org", kept.email)
        // Requests through this client carry the header built from the kept storage, so getProfile
        // returning Anna's email shows the server accepts the stored token.
        val profileApi = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(kept)).build())
            .baseUrl(server.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ProfileApi::class.java)
        assertEquals("anna@test.org", runBlocking { profileApi.getProfile() }.email)
    }

    @Test
    fun resetRequestAndCode_changeThePassword() {
        signUp("carol@test.org", "secret1")
        val presenter = presenter(AuthStorageImpl(prefs()))

        presenter.resetPwdCheckMail("carol@test.org")
        settle()
        assertTrue(calls.toString(), "showPwdResetStep2Lay" in calls)

        presenter.resetPwdUpdatePassword("not-the-code", "secret2", "secret2")
        settle()
        assertTrue(calls.toString(), "pwdResetWrongCodeError" in calls)

        // The code read back from the server for this address moves the flow on, where the made-up
        // one above did not.
        presenter.resetPwdUpdatePassword(server.lastResetCode("carol@test.org"), "secret2", "secret2")
        settle()
        assertTrue(calls.toString(), "pwdResetBackToStart" in calls)

        val interactor = interactor(AuthStorageImpl(prefs()))
        // The new password must sign in, since runBlocking rethrows any failure; the old one must
        // fail with InvalidCredentialsException.
        runBlocking { interactor.signIn("carol@test.org", "secret2") }
        val old = runCatching { runBlocking { interactor.signIn("carol@test.org", "secret1") } }
        assertTrue(old.exceptionOrNull() is InvalidCredentialsException)
    }
}
