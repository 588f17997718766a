package com.order.calculator

import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Shared start of the job tests: the server replacement (started once, the app pointed at it before it
 * builds its network objects), the launcher StartActivity with the manifest's App, and FlowActivity.
 */
object ProgramStart {
    val server: StubServer by lazy { StubServer(0).apply { start(); setSystemProperties() } }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * ComponentManager caches its injectors for the process; Robolectric makes a new App for every test,
     * so drop the previous test's injectors and inject this test's App again, as a fresh process would.
     */
    fun freshProcess() {
        // Other test classes point the app at servers of their own: point it back at this one.
        server.setSystemProperties()
        (ComponentManager::class.java.getDeclaredField("injectors").apply { isAccessible = true }
            .get(ComponentManager) as MutableMap<*, *>).clear()
        with(ComponentManager) { app.inject(App::class.java.name) }
    }

    /** The organizer's database is a process-wide singleton, while each test's App has its own files: open it afresh. */
    fun freshDatabase() = OrganizerDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

    /** The app's reminder table (a test puts in the reminders a notification or the boot restore needs). */
    fun reminderDao(): ReminderDao =
        (app.dependencies[ReminderServiceDependencies::class.java] as ReminderServiceDependencies).reminderDao()

    /**
     * WorkManager as the manifest's startup provider sets it up on a device (Robolectric creates no providers),
     * with work running on the calling thread, the way androidx.work's own test helper does.
     */
    fun workManager() {
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** The launcher: StartActivity created, started, resumed. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): StartActivity {
        freshProcess()
        return Robolectric.buildActivity(StartActivity::class.java, intent).setup().get().also { idle() }
    }

    /** FlowActivity from the intent that StartActivity, the module chooser or a notification hands over. */
    fun flow(intent: Intent): FlowActivity {
        if (intent.component == null) intent.setClass(app, FlowActivity::class.java)
        return Robolectric.buildActivity(FlowActivity::class.java, intent).setup().get().also { idle() }
    }

    fun flow(name: String): FlowActivity = flow(Intent().putExtra(FlowActivity.KEY_FLOW, name))
}
