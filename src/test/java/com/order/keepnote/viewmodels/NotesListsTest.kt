/*
 * Drives NotesRepository and the home, directory, folder-list and reminder view models over a
 * fresh database. Folder 1 is the desktop, 2 the trash and 3 the archive; the first test checks
 * them on a file-backed database made through AppDatabase.getInstance. Other tests move checked
 * notes to the trash, the archive and a user folder, then restore or permanently delete them. They
 * also add, rename and delete folders, and add, list and delete reminders. notesBy waits until the
 * repository's notes, keyed by title, meet a condition.
 */
package com.order.keepnote.viewmodels

import android.app.Application
import com.order.keepnote.appContext
import com.order.keepnote.await
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.data.RemindersRepository
import com.order.keepnote.installFreshDatabase
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.Reminder
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import com.order.keepnote.setStatic
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotesListsTest {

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
     * Notes go to folder 1, the desktop, unless told otherwise; runBlocking waits for the suspend
     * call to finish.
     */
    private fun addNote(title: String, directoryId: Long = 1L) =
        runBlocking { repository.addNote(Note(title = Text(title), directoryId = directoryId)) }

    /**
     * Keys notes by title, so titles must be unique; with duplicates, associateBy keeps the last
     * note.
     */
    private fun notesBy(condition: (Map<String, Note>) -> Boolean): Map<String, Note> =
        repository.getAllNotes().await { notes -> condition(notes.associateBy { it.title.string }) }
            .associateBy { it.title.string }

    @Test
    fun defaultFoldersExistOnANewDatabase() {
        // Clears the singleton and deletes the database file so getInstance builds a new one with
        // its default folders. The finally block resets INSTANCE again so later code does not
        // reuse the closed instance.
        setStatic(AppDatabase::class.java, "INSTANCE", null)
        appContext.deleteDatabase("keepnote_database")
        val fileDb = AppDatabase.getInstance(appContext)
        try {
            val directories = fileDb.notesDirectoriesDao().getAllDirectories().await { it.isNotEmpty() }
            assertEquals(listOf(1L to "Рабочий стол", 2L to "Корзина", 3L to "Архив"), directories.map { it.id to it.name })
        } finally {
            fileDb.close()
            setStatic(AppDatabase::class.java, "INSTANCE", null)
        }
    }

    @Test
    fun selectedNotesGoToTrashArchiveAndAFolderThenAreRestoredOrDeletedForGood() {
        val folder = runBlocking { repository.createDirectory(NotesDirectory(name = "Работа")) }
        listOf("a", "b", "c", "d").forEach { addNote(it) }
        val home = HomeViewModel(repository)
        home.notes.await { it.size == 4 }
        // Four folders means the three defaults plus "Работа".
        home.directories.await { it.size == 4 }

        home.elementChecked(home.notes.value!!.first { it.title.string == "a" }.id)
        home.elementChecked(home.notes.value!!.first { it.title.string == "b" }.id)
        // Deleting checked notes moves them to the trash, folder 2, rather than removing them.
        home.deleteChecked()
        notesBy { it["a"]?.directoryId == 2L && it["b"]?.directoryId == 2L }
        home.hasSelected.await { !it }
        home.elementChecked(home.notes.value!!.first { it.title.string == "c" }.id)
        home.archiveChecked()
        notesBy { it["c"]?.directoryId == 3L }
        home.hasSelected.await { !it }
        home.elementChecked(home.notes.value!!.first { it.title.string == "d" }.id)
        home.moveChecked(folder)
        val moved = notesBy { it["c"]?.directoryId == 3L && it["d"]?.directoryId == folder }
        // A note sent to the trash remembers its earlier folder, here 1, in savedDirectoryId.
        assertEquals(1L, moved.getValue("a").savedDirectoryId)
        home.hasSelected.await { !it }

        runBlocking { repository.restoreNote(moved.getValue("a")) }
        val trash = DirectoryViewModel(repository, 2L)
        trash.notes.await { notes -> notes.any { it.title.string == "a" && it.directoryId == 1L } }
        trash.elementChecked(moved.getValue("b").id)
        // Deleting from the trash removes the note for good, so "b" disappears from the list.
        trash.deleteChecked()
        val left = notesBy { !it.containsKey("b") }
        assertEquals(mapOf("a" to 1L, "c" to 3L, "d" to folder), left.mapValues { it.value.directoryId })
    }

    @Test
    fun foldersAreCreatedRenamedAndDeleted() {
        val folders = DirectoriesViewModel(repository)
        folders.addNewDirectory()
        folders.addNewDirectory()
        // Both new folders take the default name; ids above 3 separate them from the default
        // folders.
        val created = folders.directories.await { it.size == 5 }.filter { it.id > 3L }
        assertEquals(listOf("Новая папка", "Новая папка"), created.map { it.name })

        // Renaming passes the same id with a new name.
        folders.editDirectory(NotesDirectory(created[0].id, "Покупки"))
        folders.directories.await { list -> list.any { it.name == "Покупки" } }
        folders.elementChecked(created[1].id)
        folders.deleteChecked()
        val left = folders.directories.await { it.size == 4 }
        // The deleted folder is gone and the renamed one comes after the three defaults.
        assertEquals(listOf("Рабочий стол", "Корзина", "Архив", "Покупки"), left.map { it.name })
    }

    @Test
    fun remindersAreCreatedListedInTheQueryOrderAndDeleted() {
        val remindersRepository = RemindersRepository(db.remindersDao())
        val viewModel = RemindersViewModel(remindersRepository)
        // Each add is awaited until it yields a non-null result, so both rows exist before the
        // list is read.
        viewModel.addReminder(Reminder(name = "later", time = Date(2_000_000L))).await { it != null }
        viewModel.addReminder(Reminder(name = "sooner", time = Date(1_000_000L), noteId = 7L)).await { it != null }
        val reminders = viewModel.reminders.await { it.size == 2 }
        // The list keeps insertion order, "later" first, even though its time is the greater one.
        assertEquals(listOf("later", "sooner"), reminders.map { it.name })
        assertEquals(listOf(Date(2_000_000L), Date(1_000_000L)), reminders.map { it.time })
        assertEquals(7L, reminders[1].noteId)

        runBlocking { remindersRepository.deleteReminder(reminders[0]) }
        assertEquals(listOf("sooner"), viewModel.reminders.await { it.size == 1 }.map { it.name })
    }
}
