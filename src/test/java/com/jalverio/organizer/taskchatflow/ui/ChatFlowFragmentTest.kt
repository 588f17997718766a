/*
 * Checks that a file picked in the chat fragment appears in its message list with an image
 * preview. The presenter runs on Dispatchers.Main over the stub server, and replacing
 * ComponentManager.builders makes the fragment's own injection hand it that presenter and a
 * do-nothing flow holder. Network work runs on other threads while UI work waits on the paused
 * main looper. waitFor therefore alternates advancing the looper and sleeping until a condition
 * holds.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.data.chatInteractor
import com.jalverio.organizer.taskchatflow.data.chatPresenter
import com.jalverio.organizer.taskchatflow.data.chatScreens
import com.jalverio.organizer.taskchatflow.data.register
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ChatFlowFragmentTest {
    /**
     * Started at construction, so registering inside the test can reach it; tearDown stops it.
     */
    private val server = StubServer(0).apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OrganizerDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    /**
     * Flow holder stub that stores nothing and never reports holding a flow.
     */
    private val flowInfo = object : CurrentFlowInfoHolder {
        override fun putData(key: String, value: Any) {}
        override fun clear(flowName: String, additionalData: Map<String, Any>) {}
        override fun setFlowName(flowName: String) {}
        override fun isHolding(flowName: String) = false
        override fun getAdditionalData() = mapOf<String, Any>()
    }

    /**
     * Up to 400 rounds of 100 ms simulated time plus 25 ms of real sleep, about ten real seconds.
     * On timeout it returns without failing, leaving the following checks to report it.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun sentFileIsListedWithItsPreview() {
        val alice = server.register("alice", "+79990000001")
        val bob = server.register("bob", "+79990000002")
        val presenter = alice.chatPresenter(Dispatchers.Main, alice.chatInteractor(db.outboxTaskDao()), chatScreens())
        // Replaces the injector builders, so the fragment receives the test presenter and flow
        // holder when it is injected.
        ComponentManager.builders = mapOf(ChatFlowFragment::class.java to object : InjectorBuilder<ChatFlowFragment> {
            override fun build(target: ChatFlowFragment) = object : Injector<ChatFlowFragment> {
                override fun inject(target: ChatFlowFragment) {
                    target.presenter = presenter
                    target.currentFlowInfoHolder = flowInfo
                }
            }
        })
        val fragment = ChatFlowFragment.create(0, bob.id, 0)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The AppCompat theme is set before setup, because AppCompat views need an AppCompat
            // theme.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // curChat is set once the presenter has loaded the chat with Bob.
        waitFor { presenter.curChat != null }

        // the picked file comes back to the screen as the file picker's result
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // A real 64 by 48 PNG with a png extension, so the picked file is recognised as an image.
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png)
        // Text typed before the result arrives is sent with the file, as the messageTV check
        // shows.
        fragment.requireView().findViewById<TextView>(R.id.editText).text = "Look"
        fragment.onActivityResult(125, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the single adapter item and its bound row, because
        // findViewHolderForAdapterPosition returns null until the row is laid out.
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Look", row.findViewById<TextView>(R.id.messageTV).text.toString())
        // An image file makes the row show the preview layout and hide the generic file layout.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imagePreviewLay).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.fileLay).visibility)
    }
}
