/*
 * Tests NoteViewModel against a NotesRepository on a fresh database. openNote inserts a note,
 * builds the view model for its id and waits until the note has loaded. One test edits the title,
 * text, text options and an attachment caption through executeCommand, saves, and reads the note
 * back from the database. The other steps the edit history with undo and redo, checking the
 * hasHistory and hasTrash flags as it goes.
 */
package com.order.keepnote.viewmodels

import android.app.Application
import android.graphics.Color
import android.net.Uri
import com.order.keepnote.R
import com.order.keepnote.await
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.data.RemindersRepository
import com.order.keepnote.installFreshDatabase
import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.TextOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteEditingTest {

    private lateinit var db: AppDatabase
    private lateinit var repository: NotesRepository

    @Before
    fun setUp() {
        db = installFreshDatabase()
        repository = NotesRepository(db.noteDao(), db.notesDirectoriesDao())
    }

    @After
    fun tearDown() = db.close()

    /**
     * Waits until the loaded note is non-null, so callers can use note.value!! right away.
     */
    private fun openNote(note: Note): NoteViewModel {
        val id = db.noteDao().insertNote(note)
        val viewModel = NoteViewModel(repository, RemindersRepository(db.remindersDao()), id)
        viewModel.note.await { it != null }
        return viewModel
    }

    @Test
    fun anEditedNoteIsReadBack() {
        val photo = Uri.parse("file:///sdcard/calckeepnote/photo.png")
        val viewModel = openNote(Note(attachmentBlocks = listOf(AttachmentBlock(photo))))
        val options = TextOptions(Color.RED, 30f, R.font.roboto_bold)
        // The loaded note is edited in place inside one command.
        viewModel.executeCommand {
            val note = viewModel.note.value!!
            note.title.string = "Покупки"
            note.text.string = "молоко, хлеб"
            note.text.options = options
            note.attachmentBlocks[0].text.string = "чек"
        }
        viewModel.saveNote()

        val saved = db.noteDao().getNote(viewModel.note.value!!.id).await { it.title.string == "Покупки" }
        assertEquals("молоко, хлеб", saved.text.string)
        assertEquals(options, saved.text.options)
        // The title's options were never set, so they read back as the defaults with size 24.
        assertEquals(TextOptions(size = 24f), saved.title.options)
        assertEquals(listOf(photo to "чек"), saved.attachmentBlocks.map { it.uri to it.text.string })
    }

    @Test
    fun undoAndRedoFollowTheHistoryWhichSkipsSmallEdits() {
        val viewModel = openNote(Note())
        // Each call records one text change as its own command.
        val edit = { text: String -> viewModel.executeCommand { viewModel.note.value!!.text.string = text } }
        edit("Список")
        edit("Списки")
        edit("Список дел: купить хлеб, молоко")
        assertTrue(viewModel.hasHistory.value!!)

        viewModel.undo()
        assertEquals("Список дел: купить хлеб, молоко", viewModel.note.value!!.text.string)
        viewModel.undo()
        // "Списки" changed a few letters and no commas, dots or spaces, so no step was kept for it
        assertEquals("Список", viewModel.note.value!!.text.string)
        // Back at the first kept state, no undo steps remain, while hasTrash shows that redo steps
        // exist.
        assertFalse(viewModel.hasHistory.value!!)
        assertTrue(viewModel.hasTrash.value!!)

        viewModel.redo()
        viewModel.redo()
        assertEquals("Список дел: купить хлеб, молоко", viewModel.note.value!!.text.string)
        // Two redos return to the last text and leave nothing more to redo.
        assertFalse(viewModel.hasTrash.value!!)

        viewModel.undo()
        edit("Новый текст, совсем другой и длинный")
        // A new edit after an undo drops the steps that were left to redo.
        assertFalse(viewModel.hasTrash.value!!)
    }
}
