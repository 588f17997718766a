/*
 * Runs the notebook activity under Robolectric on a fresh database, with storage permissions
 * granted and PDF writing routed through ShadowPdfDocument. The doodle test draws two strokes,
 * undoes one and leaves the screen, then checks the note's single attachment. That attachment must
 * be a file-provider URI whose image in the external "calckeepnote" folder keeps only the first
 * stroke. The sharing test opens a note with text and a red picture attachment and shares it as
 * plain text, PNG and PDF. The share() helper drives the share dialog and checks each sent intent
 * and the file it points to in that same folder.
 */
package com.order.keepnote.fragments

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.order.keepnote.R
import com.order.keepnote.StartKeepnoteActivity
import com.order.keepnote.appContext
import com.order.keepnote.await
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.installFreshDatabase
import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import com.order.keepnote.clearFileProviderRoots
import com.order.keepnote.views.DoodleView
import com.order.keepnote.waitUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Native graphics mode makes bitmaps hold the pixels actually drawn, which the getPixel and size
 * checks depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, shadows = [ShadowPdfDocument::class])
class DoodleAndSharingTest {

    private lateinit var db: AppDatabase
    private lateinit var activity: StartKeepnoteActivity
    private lateinit var navController: NavController
    /**
     * Read on every use; saved doodles and shared files are looked up here by their URI's last
     * path segment.
     */
    private val folder get() = File(Environment.getExternalStorageDirectory(), "calckeepnote")

    @Before
    fun setUp() {
        db = installFreshDatabase()
        clearFileProviderRoots()
        // Granted before the activity is built, so the permissions are already in place for its
        // first lifecycle calls.
        shadowOf(appContext as Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        activity = Robolectric.buildActivity(StartKeepnoteActivity::class.java).setup().get()
        navController = activity.findNavController(R.id.nav_host_fragment)
    }

    @After
    fun tearDown() = db.close()

    private fun decode(file: File): Bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /**
     * Sends one horizontal stroke at height y from x = 10 to width - 10, passing the middle; with
     * width 400 the x values are 10, 200, 390 and 390. Every event shares one timestamp.
     */
    private fun stroke(view: View, y: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(
            MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to view.width / 2f,
            MotionEvent.ACTION_MOVE to view.width - 10f, MotionEvent.ACTION_UP to view.width - 10f
        ).forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
    }

    @Test
    fun aDoodleIsDrawnUndoneAndSavedAsTheNotesAttachment() {
        val id = db.noteDao().insertNote(Note(title = Text("рисунок")))
        navController.navigate(R.id.nav_doodle, DoodleFragmentArgs(id).toBundle())
        // The stroke's x values come from the view's width, so this waits for layout; at width 0 a
        // stroke would run from 10 to -10.
        waitUntil { (activity.findViewById<DoodleView?>(R.id.doodleView)?.width ?: 0) > 0 }
        val doodle = activity.findViewById<DoodleView>(R.id.doodleView)
        stroke(doodle, 30f)
        stroke(doodle, 90f)
        // Undo removes the later stroke at y = 90, which is why that row is expected to be white
        // below.
        shadowOf(activity).clickMenuItem(R.id.arrow_undo)

        // Leaving the doodle screen is what leads to the attachment being stored, so the note is
        // awaited until it has exactly one.
        navController.popBackStack()
        val note = db.noteDao().getNote(id).await { it.attachmentBlocks.size == 1 }
        val uri = note.attachmentBlocks.single().uri
        assertEquals("com.order.calculator.fileprovider", uri.authority)
        val saved = decode(File(folder, uri.lastPathSegment!!))
        // Equal widths mean view coordinates match bitmap pixels, so width / 2 lands on both
        // strokes' path.
        assertEquals(doodle.width, saved.width)
        assertEquals(Color.BLACK, saved.getPixel(doodle.width / 2, 30))
        assertEquals(Color.WHITE, saved.getPixel(doodle.width / 2, 90))
    }

    @Test
    fun aNoteIsSharedAsTextAsAPngAndAsAPdf() {
        // A 200x100 all-red PNG in the cache directory serves as the note's attachment.
        val picture = File(appContext.cacheDir, "picture.png")
        picture.outputStream().use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val id = db.noteDao().insertNote(
            Note(title = Text("Список"), text = Text("молоко"), attachmentBlocks = listOf(AttachmentBlock(Uri.fromFile(picture), Text("фото"))))
        )
        navController.navigate(R.id.nav_new_note, NoteFragmentArgs(id).toBundle())
        waitUntil { activity.findViewById<EditText?>(R.id.editTitle)?.text?.toString() == "Список" }

        activity.findViewById<View>(R.id.action_share_text).performClick()
        // The started intent is a chooser that wraps the real share intent in EXTRA_INTENT.
        val asText = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", asText.type)
        // Title, text and the attachment's caption each end with a newline; the image itself is
        // not part of the text.
        assertEquals("Список\nмолоко\nфото\n", asText.getStringExtra(Intent.EXTRA_TEXT))

        share(R.id.share_as_photo_button, "image/png", "Список.png")
        val png = decode(File(folder, "Список.png"))
        // The PNG is 1080 wide even though the picture is only 200 wide, and it is taller than the
        // 100-pixel picture.
        assertEquals(1080, png.width)
        assertTrue(png.height > 100)

        share(R.id.share_as_pdf_button, "application/pdf", "Список.pdf")
        // The shadow writes the PDF as plain text, so it can be read and searched with a regex.
        val pdf = File(folder, "Список.pdf").readText()
        assertTrue(pdf.startsWith("%PDF"))
        // the first page holds the title and text, the second the attachment and its caption
        assertEquals(2, Regex("%page 1080x").findAll(pdf).count())
    }

    /**
     * Opens the share dialog and clicks one option. The chooser may start only after the click
     * returns, so it waits until an intent is queued. It then checks the MIME type, file-provider
     * authority and file name, and that the file is not empty.
     */
    private fun share(option: Int, type: String, fileName: String) {
        activity.findViewById<View>(R.id.action_share).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(option).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(type, sent.type)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.order.calculator.fileprovider", uri.authority)
        assertEquals(fileName, uri.lastPathSegment)
        assertTrue(File(folder, fileName).length() > 0)
    }
}
