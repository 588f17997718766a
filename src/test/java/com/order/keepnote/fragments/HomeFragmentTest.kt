/*
 * Starts the notebook activity on a fresh database and checks what the home screen lists and which
 * notes it creates. Only notes left in the default folder are listed, and the empty-list hint is
 * then hidden. A gallery result and a speech result each add a note titled "Заметка N", where N is
 * one past the highest number already used. The speech note also opens the note editor.
 * listedTitles reads the titles straight from the list's NotesListAdapter.
 */
package com.order.keepnote.fragments

import android.app.Application
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.order.keepnote.R
import com.order.keepnote.StartKeepnoteActivity
import com.order.keepnote.adapters.NotesListAdapter
import com.order.keepnote.appContext
import com.order.keepnote.await
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.installFreshDatabase
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import com.order.keepnote.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFragmentTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = installFreshDatabase()
        // Only read access is granted, which is enough for picking from the gallery.
        shadowOf(appContext as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = db.close()

    private fun startNotebook() = Robolectric.buildActivity(StartKeepnoteActivity::class.java).setup().get()

    /**
     * Reads the adapter's currentList, the last list submitted to it, rather than the rows on
     * screen.
     */
    private fun listedTitles(activity: Activity): List<String> {
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as NotesListAdapter
        return adapter.currentList.map { it.title.string }
    }

    @Test
    fun homeListsOnlyTheNotesOfTheRootFolder() {
        db.noteDao().insertNote(Note(title = Text("на столе")))
        // Notes in folders 3 and 2 must not appear; the two without a directoryId are the ones
        // expected on home.
        db.noteDao().insertNote(Note(title = Text("в архиве"), directoryId = 3L))
        db.noteDao().insertNote(Note(title = Text("в корзине"), directoryId = 2L))
        db.noteDao().insertNote(Note(title = Text("тоже на столе")))
        val activity = startNotebook()
        // Waits for both notes before comparing, since the list fills in after start; the expected
        // order is insertion order.
        waitUntil { listedTitles(activity).size == 2 }
        assertEquals(listOf("на столе", "тоже на столе"), listedTitles(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hintTextView).visibility)
    }

    @Test
    fun notesAreMadeFromAPickedImageAndFromASpeechResult() {
        val activity = startNotebook()
        // Holds the observable list of all notes, which is awaited after each result to see the
        // new note.
        val notes = db.noteDao().getAllNotes()

        activity.findViewById<View>(R.id.gallery_button).performClick()
        // Takes the intent the gallery button started for a result; its data must be the external
        // images URI.
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.data)
        val image = Uri.parse("content://media/external/images/media/7")
        // Delivers a result as if the gallery had returned this image.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(image))
        val withImage = notes.await { it.size == 1 }.single()
        // With no numbered notes yet, the first generated title is "Заметка 1".
        assertEquals("Заметка 1", withImage.title.string)
        assertEquals(listOf(image), withImage.attachmentBlocks.map { it.uri })
        waitUntil { listedTitles(activity) == listOf("Заметка 1") }

        activity.findViewById<View>(R.id.mic_button).performClick()
        val speech = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.action)
        // Two recognition candidates are given; only the first, "купить хлеб", becomes the note's
        // text.
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("купить хлеб", "купить хлев"))
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result)
        val spoken = notes.await { it.size == 2 }.last()
        assertEquals("Заметка 2", spoken.title.string)
        assertEquals("купить хлеб", spoken.text.string)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // After the speech note is made, the app navigates to the note editor; the editor's
        // back-stack arguments carry the new note's id as noteId.
        waitUntil { navController.currentDestination?.id == R.id.nav_new_note }
        assertEquals(spoken.id, navController.currentBackStackEntry!!.arguments!!.getLong("noteId"))
    }

    @Test
    fun aNewNoteTakesTheNumberAfterTheHighest() {
        db.noteDao().insertNote(Note(title = Text("Заметка 1")))
        db.noteDao().insertNote(Note(title = Text("Заметка 3")))
        val activity = startNotebook()
        waitUntil { listedTitles(activity).size == 2 }
        activity.findViewById<View>(R.id.gallery_button).performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        assertEquals("Заметка 4", db.noteDao().getAllNotes().await { it.size == 3 }.last().title.string)
    }
}
