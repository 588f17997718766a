/*
 * Checks the language dialog end to end with the real interactor, repository and preference store.
 * The presenter reports the stored language to its view on attach. After a locale change it
 * signals the language-change channel, the app configuration follows, and a newly built presenter
 * reports the new language. Each presenter runs on Dispatchers.Unconfined, so its work happens in
 * the calling thread and results can be asserted right after each call.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.mainflow.data.LanguageRepositoryImpl
import com.jalverio.organizer.mainflow.di.MainFlowModule
import com.jalverio.organizer.mainflow.domain.LanguageInteractorImpl
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.PreferenceLocaleStore
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageDialogPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * The view is a dynamic proxy that records each showLanguages argument. equals and hashCode
     * are answered explicitly because they also reach the handler, and a null result for them
     * would fail when unboxed.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LanguageDialogView::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "showLanguages" -> { shown += args!![0] as String; null }
            else -> null
        }
    } as LanguageDialogView

    private val defaultLocale = Locale.getDefault()

    /**
     * The default locale is captured at construction and put back after each test, so a locale
     * change made here does not carry into later tests.
     */
    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private val languageChanges = MainFlowModule.provideLanguageChangeChannel()

    private fun languageDialog() = LanguageDialogPresenter(
        Dispatchers.Unconfined,
        LanguageInteractorImpl(LanguageRepositoryImpl(PreferenceLocaleStore(app, Locale.ENGLISH))),
        languageChanges
    ).also { it.attachView(view) }

    @Test
    fun languageChoice_isKeptAndApplied() {
        Lingver.init(app, PreferenceLocaleStore(app, Locale.ENGLISH))
        val dialog = languageDialog()
        assertEquals("en", shown.last())
        val drawerUpdates = languageChanges.openSubscription()

        // what the dialog does on a click
        Lingver.getInstance().setLocale(app, "de")
        dialog.onLanguageChanged()

        assertTrue(drawerUpdates.tryReceive().isSuccess)
        assertEquals("de", app.resources.configuration.locales[0].language)
        // A second presenter over a fresh store reads the saved choice back, which shows the
        // language was persisted rather than held by the first presenter.
        languageDialog()
        assertEquals("de", shown.last())
    }
}
