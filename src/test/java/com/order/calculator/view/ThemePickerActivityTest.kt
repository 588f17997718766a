package com.order.calculator.view

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.order.calculator.R
import com.order.calculator.data.AppDatabase
import com.order.calculator.data.AppPreferences
import com.order.calculator.data.CustomThemesRepository
import com.order.calculator.model.ThemeType
import com.order.calculator.network.ThemesApi
import com.order.calculator.network.ThemesResponse
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemePickerActivityTest {

    private val server = StubServer(0)
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        server.setSystemProperties()
        // On a device Retrofit answers on the main thread; on this JVM it must be told to
        CustomThemesRepository.getInstance(
            Retrofit.Builder()
                .baseUrl(server.themesUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build().create(ThemesApi::class.java),
            AppDatabase.getInstance(context).themeResponseDao()
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    private fun RecyclerView.themes() = (0 until childCount).map { getChildAt(it) }

    private fun savedCount() = AppDatabase.getInstance(context).openHelper.readableDatabase
        .query("SELECT * FROM saved_themes").use { it.count }

    @Test
    fun customThemeIsDownloadedSavedAppliedAndDeleted() {
        val picker = Robolectric.buildActivity(ThemePickerActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the server's themes") { list.childCount == 2 }
        val ocean = list.themes().first { (it.tag as ThemesResponse).userView == "ocean.png" }
        ocean.findViewById<View>(R.id.imageBackground).performClick()
        waitFor("the download") { picker.isFinishing }

        val dir = File(context.filesDir, "ocean")
        assertEquals(10, dir.listFiles()!!.size)
        assertArrayEquals(File("stubs/themes/images/ocean_number.png").readBytes(),
            File(dir, "numberButtonBackground.png").readBytes())
        assertEquals(1, savedCount())
        val prefs = AppPreferences(context)
        assertEquals(ThemeType.OTHER, prefs.themeType)
        assertEquals(Uri.fromFile(File(dir, "numberButtonBackground.png")), prefs.customTheme.numberButtonBackground)

        val calculator = Robolectric.buildActivity(CalculatorActivityLTest.TestCalculatorActivity::class.java).setup().get()
        val display = calculator.findViewById<View>(R.id.guideline7).background as ColorDrawable
        assertEquals(Color.parseColor("#0D2A3F"), display.color)

        val picker2 = Robolectric.buildActivity(ThemePickerActivity::class.java).setup().get()
        val list2 = picker2.findViewById<RecyclerView>(R.id.recyclerView)
        // the saved copy takes the place of the server's ocean theme
        waitFor("the saved theme beside the other") {
            list2.childCount == 2 && list2.themes().any { (it.tag as ThemesResponse).userView.contains("/") }
        }
        val saved = list2.themes().first { (it.tag as ThemesResponse).userView.contains("/") }
        saved.findViewById<View>(R.id.deleteButton).performClick()
        waitFor("the deletion") { savedCount() == 0 }
        waitFor("the files' removal") { !dir.exists() }
        assertEquals(ThemeType.DARK, prefs.themeType)
    }
}
