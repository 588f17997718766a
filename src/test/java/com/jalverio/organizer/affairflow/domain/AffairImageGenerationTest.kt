/*
 * Stores an affair and its items in an in-memory Room database, runs the image use case on it and
 * decodes the file it returns, using Robolectric's native graphics. imageOf inserts the affair and
 * passes the new id to execute. The test compares a one-item affair with a twelve-item one to
 * check the folder, the extension, a fixed width and a height that grows with the item count.
 */
package com.jalverio.organizer.affairflow.domain

import android.app.Application
import android.graphics.BitmapFactory
import androidx.room.Room
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.database.entity.Affair
import com.jalverio.organizer.database.entity.AffairItem
import com.jalverio.organizer.database.model.AffairWithItems
import com.jalverio.organizer.listimage.data.ListImageGenerator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AffairImageGenerationTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries is needed because imageOf and the DAO calls run inside runBlocking on
     * the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, OrganizerDatabase::class.java).allowMainThreadQueries().build()
    /**
     * With Dispatchers.Unconfined the use case's work stays in the calling coroutine, so the file
     * exists by the time runBlocking in imageOf returns.
     */
    private val useCase = AffairImageGenerationUseCaseImpl(Dispatchers.Unconfined, db.affairDao(), ListImageGenerator(context))

    @After
    fun close() = db.close()

    private fun imageOf(title: String, items: List<String>): File = runBlocking {
        val id = db.affairDao().insertAffairWithItems(AffairWithItems(
            Affair(title = title, isActive = true),
            items.mapIndexed { index, text -> AffairItem(checked = false, text = text, orderNumber = index) }))
        useCase.execute(id)
    }

    @Test
    fun theImageOfAnAffairIsAJpegInTheSharedCacheFolderThatGrowsWithItsItems() {
        val short = imageOf("Shopping", listOf("milk"))
        // This yields "item number 1" through "item number 12".
        val long = imageOf("Shopping", (1..12).map { "item number $it" })

        assertEquals(File(context.cacheDir, "lists_images"), short.parentFile)
        assertTrue(short.name.endsWith(".jpg"))
        val shortImage = short.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val longImage = long.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Both images must be 1080 wide, whatever the number of items.
        assertEquals(1080, shortImage.width)
        assertEquals(1080, longImage.width)
        // The long image has 11 more items. Its height must exceed the short one by more than 11 *
        // 20 pixels, so each added item must add over 20 pixels on average. On failure, the
        // message shows both heights.
        assertTrue("${longImage.height} > ${shortImage.height}", longImage.height > shortImage.height + 11 * 20)
    }
}
