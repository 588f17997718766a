/*
 * Sets up process-wide services when the app starts: it enables crash reporting, initializes the
 * time library, installs the generated builders into ComponentManager, injects this instance and
 * finally starts locale handling. The order in onCreate matters, because the builders must exist
 * before injection, and injection must fill preferenceLocaleStore before Lingver.init reads it.
 */
package com.order.calculator

import android.app.Application
import android.content.Context
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.common.di.HasChildDependencies
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.order.calculator.di.DaggerBuildersComponent
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.PreferenceLocaleStore
import javax.inject.Inject

class App : Application(), HasChildDependencies {

    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    @Inject
    lateinit var preferenceLocaleStore: PreferenceLocaleStore

    override fun attachBaseContext(base: Context) = super.attachBaseContext(base)

    override fun onCreate() {
        super.onCreate()
        initCrashlytics()
        initThreeTenAbp()
        initComponentManager()
        with(ComponentManager) { this@App.inject(this@App.javaClass.name) }
        Lingver.init(this, preferenceLocaleStore)
    }


    private fun initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initThreeTenAbp() {
        AndroidThreeTen.init(this)
    }


    private fun initComponentManager() {
        // Must run before the inject call in onCreate, which resolves this class through these
        // builders.
        ComponentManager.builders = DaggerBuildersComponent.create().builders()
    }

}
