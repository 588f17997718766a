package com.order.keepnote

import android.content.Context
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.data.RemindersRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val appContext: Context get() = RuntimeEnvironment.getApplication()

/** Runs the main looper until [condition] holds (Room and the IO dispatcher work on other threads). */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        Thread.sleep(10)
    }
}

/** Keeps the LiveData active and waits for a value that passes [condition]. */
fun <T> LiveData<T>.await(condition: (T) -> Boolean = { true }): T {
    observeForever { }
    waitUntil { value?.let(condition) == true }
    return value!!
}

/** A new in-memory notebook database, with its default folders, behind the app's singletons. */
fun installFreshDatabase(): AppDatabase {
    val db = Room.inMemoryDatabaseBuilder(appContext, AppDatabase::class.java)
        .addCallback(AppDatabase.defaultDirectoriesCallback)
        .allowMainThreadQueries()
        .build()
    setStatic(AppDatabase::class.java, "INSTANCE", db)
    setStatic(NotesRepository::class.java, "instance", null)
    setStatic(RemindersRepository::class.java, "instance", null)
    return db
}

fun setStatic(type: Class<*>, name: String, value: Any?) {
    type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}

/** FileProvider keeps its roots per authority: an earlier test's storage folder must not stay. */
fun clearFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
