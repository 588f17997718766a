/*
 * Drives ChangePasswordPresenter for a signed-in user against StubServer, with the real repository
 * and validator, then checks the passwords directly through an auth interactor. The view is a
 * dynamic proxy that records the name of each method called on it. After each click, job is joined
 * so the checks run once the presenter's work is done. Storage is shared: sign-in writes the token
 * into it, and the change-password client reads it back for its requests.
 */
package com.jalverio.organizer.changepasswordflow.presentation

import android.content.Context
import com.jalverio.organizer.auth.data.AuthHeaderInterceptor
import com.jalverio.organizer.auth.data.AuthRepositoryImpl
import com.jalverio.organizer.auth.data.AuthStorageImpl
import com.jalverio.organizer.auth.data.InvalidCredentialsException
import com.jalverio.organizer.auth.di.AuthModule
import com.jalverio.organizer.auth.domain.AuthDataValidatorImpl
import com.jalverio.organizer.auth.domain.AuthInteractorImpl
import com.jalverio.organizer.auth.domain.SignUpData
import com.jalverio.organizer.changepasswordflow.data.ChangePasswordRepositoryImpl
import com.jalverio.organizer.changepasswordflow.di.ChangePasswordFlowModule
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractorImpl
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.network.ErrorResponse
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
class ChangePasswordPresenterTest {

    private val server = StubServer(0)
    private val job = SupervisorJob()
    private val moshi = Moshi.Builder().build()
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * Object methods get identity semantics; every other view call is recorded by name in calls
     * and returns null.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChangePasswordView::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "ChangePasswordView"
            else -> { calls += method.name; null }
        }
    } as ChangePasswordView

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    /**
     * Lazy, like authInteractor below, so both are built on first use inside the test, after setUp
     * has started the server.
     */
    private val storage by lazy {
        AuthStorageImpl(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
    }

    private val authInteractor by lazy {
        val api = AuthModule.provideAuthApi(
            moshi.adapter(Types.newParameterizedType(ErrorResponse::class.java, Any::class.java)),
            MoshiConverterFactory.create(moshi), server.baseUrl()
        )
        AuthInteractorImpl(AuthRepositoryImpl(storage, api), AuthDataValidatorImpl(), AuthModule.provideAuthChangeChannel())
    }

    @Test
    fun changePassword_signedInUserSignsInWithTheNewOne() {
        runBlocking {
            authInteractor.signUp(SignUpData("Smith", "Dan", "dan@test.org", "79001234567", "secret1", "secret1"))
            // Signing in stores Dan's token in storage, which the interceptor below reads for the
            // change-password requests.
            authInteractor.signIn("dan@test.org", "secret1")
        }
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(storage)).build())
            .baseUrl(server.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        val presenter = ChangePasswordPresenter(
            Dispatchers.Unconfined + job, Router(),
            ChangePasswordInteractorImpl(
                ChangePasswordRepositoryImpl(ChangePasswordFlowModule.provideChangePasswordApi(retrofit), storage),
                AuthDataValidatorImpl()
            ),
            DefaultErrorHandler()
        )
        presenter.attachView(view)

        // A confirmation that differs from the new password must bring up the confirmation error.
        presenter.onChangeClick("secret2", "other22")
        // Joins the children job has now, so the assertion sees the finished work.
        runBlocking { job.children.toList().joinAll() }
        assertTrue(calls.toString(), "showInvalidPasswordConfirmationError" in calls)

        // calls is never cleared, so this check and the one above only ask whether each name has
        // appeared so far.
        presenter.onChangeClick("secret2", "secret2")
        runBlocking { job.children.toList().joinAll() }
        assertTrue(calls.toString(), "showPasswordChangedDialog" in calls)

        // The new password must now sign in, since runBlocking rethrows any failure, and the old
        // one must fail with InvalidCredentialsException.
        runBlocking { authInteractor.signIn("dan@test.org", "secret2") }
        val old = runCatching { runBlocking { authInteractor.signIn("dan@test.org", "secret1") } }
        assertTrue(old.exceptionOrNull() is InvalidCredentialsException)
    }
}
