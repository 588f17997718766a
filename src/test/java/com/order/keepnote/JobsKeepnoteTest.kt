/*
 * Runs keepnote's features end to end. Each test seeds a fresh in-memory database, goes through
 * the calculator launcher to StartKeepnoteActivity, and drives it through its views, drawer items,
 * menu items and dialogs. Results are checked in the Room DAOs, in the navigation destination, in
 * the intents the activity started and in the content resolver's inserts. Room and the IO
 * dispatcher work off the main thread, so every helper ends in waitUntil, which idles the main
 * looper until the expected state appears. setUp installs the database and grants permissions
 * before any activity starts; tearDown closes the database.
 */
package com.order.keepnote

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.provider.CalendarContract
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.navigation.NavigationView
import com.order.calculator.StartActivity
import com.order.keepnote.adapters.NotesListAdapter
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.data.AppPreferences
import com.order.keepnote.fragments.ShadowPdfDocument
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import com.order.keepnote.model.note.TextOptions
import com.order.keepnote.viewmodels.NoteViewModel
import com.order.keepnote.views.DoodleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog

/**
 * Keepnote's jobs, each from the program's start: the launcher StartActivity (with the manifest's
 * App), the module chooser's keepnote button, and StartKeepnoteActivity built from the intent it sends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfDocument::class])
class JobsKeepnoteTest {

    /**
     * This is the same instance the app's singletons use, so DAO reads here see what the app
     * writes.
     */
    private lateinit var db: AppDatabase
    private lateinit var activity: StartKeepnoteActivity
    /**
     * Getters, so each use reads the current controller and runs a new notes query.
     */
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    private val notes get() = db.noteDao().getAllNotes()

    @Before
    fun setUp() {
        db = installFreshDatabase()
        // Cached FileProvider roots from an earlier test would map URIs to an old storage folder.
        clearFileProviderRoots()
        // Storage and calendar permissions are granted up front, so no permission prompt
        // interrupts the flows.
        shadowOf(appContext as Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR
        )
    }

    @After
    fun tearDown() = db.close()

    private fun startKeepnote(): Intent {
        val calculator = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The module chooser opens from organizer_iv; the keepnote button then starts an activity,
        // which the shadow records instead of launching.
        calculator.findViewById<View>(R.id.organizer_iv).performClick()
        calculator.findViewById<View>(R.id.keepnote_module_btn).performClick()
        val intent = shadowOf(calculator).nextStartedActivity
        assertEquals(StartKeepnoteActivity::class.java.name, intent.component!!.className)
        // Building the activity from the recorded intent delivers its extras, such as is_premium,
        // exactly as sent.
        activity = Robolectric.buildActivity(StartKeepnoteActivity::class.java, intent).setup().get()
        // A condition that is already true still idles the main looper once, letting posted work
        // and the first database results land.
        waitUntil { true }
        return intent
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { waitUntil { true } }
    /**
     * Runs the drawer item's handler as if it were picked, without opening the drawer.
     */
    private fun drawer(item: Int) = activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    private fun row(position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition is null until the row is bound, so this waits for both
        // the data and the layout.
        waitUntil { (list.adapter?.itemCount ?: 0) > position && list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
    /** The row of the shown notes list (home or a folder) that holds [title]. */
    private fun row(title: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter's currentList fills in after an asynchronous diff, so this waits until the
        // title appears in it.
        waitUntil { (list.adapter as? NotesListAdapter)?.currentList?.any { it.title.string == title } == true }
        return row((list.adapter as NotesListAdapter).currentList.indexOfFirst { it.title.string == title })
    }
    private fun at(destination: Int) = waitUntil { nav.currentDestination?.id == destination }
    private fun field(id: Int) = activity.findViewById<EditText>(id)
    private fun note(id: Long) = db.noteDao().getNote(id)
    /**
     * By default the note's current and saved folder are both 1 (home); the result is the new
     * note's id.
     */
    private fun addNote(title: String, directoryId: Long = 1L, saved: Long = 1L) =
        db.noteDao().insertNote(Note(title = Text(title, TextOptions(size = 24f)), text = Text("текст"), directoryId = directoryId, savedDirectoryId = saved))
    private fun openNote(title: String) {
        row(title).performClick(); at(R.id.nav_new_note)
        // The title showing in the editor means the note has loaded from the database.
        waitUntil { field(R.id.editTitle)?.text?.toString() == title }
    }
    /**
     * Leaving the editor saves the note, which k3 to k5 rely on.
     */
    private fun leave() { activity.onBackPressed(); waitUntil { true } }
    /**
     * Answers the pending speech request with one recognized phrase in EXTRA_RESULTS.
     */
    private fun receive(text: String) = shadowOf(activity).nextStartedActivityForResult.intent.also {
        shadowOf(activity).receiveResult(it, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
    }
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog()
    /**
     * A depth-first search of the view tree, including the view itself, that returns the first
     * view of the given type.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun k1_startShowsHomeTheDrawerNavigatesAndThe14thStartAsksForARating() {
        // Thirteen earlier starts make this start the 14th, which shows the rating dialog.
        AppPreferences(appContext).setNumberOfStarts(13)
        val intent = startKeepnote()
        // With true as the default, the check passes only if the extra is present and false.
        assertFalse(intent.getBooleanExtra("is_premium", true))
        assertFalse(activity.isPremium)
        assertEquals(R.id.nav_home, nav.currentDestination!!.id)

        val rating = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // DPAD_RIGHT raises the rating by one step; the test then expects a mail intent and the
        // rated flag to be set.
        rating.findViewById<android.widget.RatingBar>(R.id.rating_bar)!!.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null)
        val contact = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("mailto:support@mail.example"), contact.data)
        assertTrue(AppPreferences(appContext).isRated())

        drawer(R.id.nav_trash); at(R.id.nav_directory)
        // The trash and the archive share the nav_directory destination, so only the action bar
        // title tells them apart.
        assertEquals("Корзина", activity.supportActionBar!!.title)
        drawer(R.id.nav_archive); waitUntil { activity.supportActionBar!!.title == "Архив" }
        drawer(R.id.nav_reminder); at(R.id.nav_reminders)
        drawer(R.id.nav_home); at(R.id.nav_home)
    }

    @Test
    fun k2_homeSelectsNotesAndDeletesArchivesAndMovesThem() {
        val a = addNote("первая"); val b = addNote("вторая"); val c = addNote("третья")
        val folder = db.notesDirectoriesDao().insertDirectory(NotesDirectory(name = "Работа"))
        startKeepnote()
        // A long click selects the note, and the delete, archive and move buttons act on the
        // selection.
        row("первая").performLongClick(); click(R.id.delete_button)
        // Deleting moves the note to folder 2 and archiving moves it to folder 3, rather than
        // removing the row.
        waitUntil { note(a).await().directoryId == 2L }
        row("вторая").performLongClick(); click(R.id.archive_button)
        waitUntil { note(b).await().directoryId == 3L }
        row("третья").performLongClick(); click(R.id.move_button)
        // The test expects the first item of the move dialog to be the folder it inserted.
        shadowOf(latestDialog()).clickOnItem(0)
        waitUntil { note(c).await().directoryId == folder }
        // With all three notes moved off home, the hint view is expected to show.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hintTextView).visibility)
    }

    @Test
    fun k3_aNewNoteIsWrittenStyledUndoneRedoneAndSaved() {
        startKeepnote()
        click(R.id.keyboard_keepnote_button); at(R.id.nav_new_note)
        field(R.id.editTitle).setText("Покупки")
        field(R.id.editText).setText("Список покупок")
        field(R.id.editText).setText("Список дел: хлеб, молоко")
        // each stack hands back its top first, which is the text on screen (as NoteEditingTest shows)
        repeat(2) { click(R.id.arrowBack) }
        // Two undos land on the earlier text, since the first undo hands back the text already
        // shown.
        assertEquals("Список покупок", field(R.id.editText).text.toString())
        repeat(2) { click(R.id.arrowForward) }
        assertEquals("Список дел: хлеб, молоко", field(R.id.editText).text.toString())

        // Opening the options saves the note, and the screen takes the saved note back from the database;
        // a user picks the options after that.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single()
        // The view model is taken from the shown screen so that its note LiveData can be watched
        // for the reload after saving.
        val edited = ViewModelProvider(screen).get(NoteViewModel::class.java).note
        shadowOf(activity).clickMenuItem(R.id.text_options)
        val beforeSave = edited.value
        // A new instance (!==), not just an equal one, shows that the note came back from the
        // database.
        waitUntil { edited.value !== beforeSave }
        val options = latestDialog()
        // One step right on the seek bar raises the text size, which is checked below as being
        // above 16.
        options.findViewById<SeekBar>(R.id.text_size_seek).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null)
        // Spinner position 4 is expected to be the roboto_bold font.
        options.findViewById<Spinner>(R.id.text_font_spinner).setSelection(4)
        options.findViewById<View>(R.id.color_button).performClick()
        val picker = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val wheel = picker.window!!.decorView.find(ColorPickerView::class.java)!!
        // The wheel must be laid out before the touch, or the touch would land outside it.
        waitUntil { wheel.width > 0 }
        val now = SystemClock.uptimeMillis()
        // The colour picked at (1, 1) is not fixed; the check below compares against
        // wheel.selectedColor.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        leave()

        // the note is also kept while it is written: wait for the copy that leaving the screen saves
        val saved = notes.await { it.singleOrNull()?.text?.let { t -> t.string == "Список дел: хлеб, молоко" && t.options.color == wheel.selectedColor } == true }.single()
        assertEquals("Покупки", saved.title.string)
        assertEquals(R.font.roboto_bold, saved.text.options.font)
        assertTrue(saved.text.options.size > 16f)
    }

    @Test
    fun k4_notesComeFromTheCameraAndSpeechAndPhotosAttachToAnOpenNote() {
        // Declaring a camera lets camera_button send an image capture intent.
        shadowOf(appContext.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        startKeepnote()
        click(R.id.camera_button)
        // The first capture is cancelled; only one note must exist after the second, so the
        // cancelled one adds nothing.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        click(R.id.camera_button)
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The app names the photo's file in EXTRA_OUTPUT, so the result needs no data intent.
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        val taken = notes.await { it.any { note -> note.attachmentBlocks.map { it.uri } == listOf(photo) } }
        assertEquals(1, taken.size)

        openNote("Заметка 1")
        click(R.id.micAction)
        // The note's text afterwards is expected to be exactly the recognized phrase.
        receive("и хлеб")
        click(R.id.selectPhotoAction)
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        val picked = Uri.parse("content://media/external/images/media/9")
        // The gallery result carries the picked image as its data; the attachments keep their
        // order, camera photo first.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        leave()
        val note = notes.await { it.single().attachmentBlocks.size == 2 }.single()
        assertEquals(listOf(photo, picked), note.attachmentBlocks.map { it.uri })
        assertEquals("и хлеб", note.text.string)
    }

    @Test
    fun k5_aDoodleFromHomeIsSavedAsTheNotesAttachment() {
        startKeepnote()
        click(R.id.draw_button); at(R.id.nav_doodle)
        waitUntil { (activity.findViewById<DoodleView?>(R.id.doodleView)?.width ?: 0) > 0 }
        val doodle = activity.findViewById<DoodleView>(R.id.doodleView)
        val time = SystemClock.uptimeMillis()
        // Down, move and up at y 40 draw one stroke from x 10 to x 300.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 300f).forEach { (action, x) ->
            doodle.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 40f, 0))
        }
        // An undo followed by a redo leaves the stroke in place for saving.
        shadowOf(activity).clickMenuItem(R.id.arrow_undo)
        shadowOf(activity).clickMenuItem(R.id.arrow_redo)
        leave()
        val uri = notes.await { it.singleOrNull()?.attachmentBlocks?.size == 1 }.single().attachmentBlocks.single().uri
        // The drawing is saved as a file and attached through the app's FileProvider.
        assertEquals("com.order.calculator.fileprovider", uri.authority)
    }

    @Test
    fun k6_trashAndArchiveRestoreDeleteForGoodAndANoteIsCopied() {
        // Folder 2 is the trash and folder 3 is the archive, as k2 shows.
        val trashed = addNote("в корзине", 2L); val archived = addNote("в архиве", 3L)
        val gone = addNote("удалить", 2L); addNote("на столе")
        startKeepnote()
        drawer(R.id.nav_trash); at(R.id.nav_directory)
        // Deleting from the trash removes the note's row altogether.
        row("удалить").performLongClick(); click(R.id.delete_button)
        waitUntil { notes.await().none { it.id == gone } }
        // In the trash and the archive this button brings the note back to home, folder 1.
        openNote("в корзине"); click(R.id.action_copy_bring_back)
        waitUntil { note(trashed).await().directoryId == 1L }

        drawer(R.id.nav_archive); waitUntil { activity.supportActionBar!!.title == "Архив" }
        openNote("в архиве"); click(R.id.action_copy_bring_back)
        waitUntil { note(archived).await().directoryId == 1L }

        drawer(R.id.nav_home); at(R.id.nav_home)
        // On home the same button makes a copy instead.
        openNote("в корзине"); click(R.id.action_copy_bring_back)
        // The copy's title keeps the title's options.
        waitUntil { notes.await().any { it.title == Text("в корзине (копия)", TextOptions(size = 24f)) && it.directoryId == 1L } }
    }

    @Test
    fun k7_anOpenedNoteIsSharedAsTextImageAndPdf() {
        // Its photo's file is gone: the image and the PDF still carry the text.
        val gone = Uri.fromFile(java.io.File(appContext.cacheDir, "gone.jpg"))
        // The attachment points to a file that was never created.
        db.noteDao().insertNote(Note(title = Text("Список", TextOptions(size = 24f)), text = Text("текст"),
            attachmentBlocks = listOf(AttachmentBlock(gone, Text("фото"))), directoryId = 1L, savedDirectoryId = 1L))
        startKeepnote()
        openNote("Список")
        click(R.id.action_share_text)
        // Sharing goes through a chooser, and the intent actually sent is inside EXTRA_INTENT.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the title, the text and the attachment caption, each ending in a
        // newline.
        assertEquals("Список\nтекст\nфото\n", text.getStringExtra(Intent.EXTRA_TEXT))
        for ((option, type) in listOf(R.id.share_as_photo_button to "image/png", R.id.share_as_pdf_button to "application/pdf")) {
            click(R.id.action_share)
            latestDialog().findViewById<View>(option).performClick()
            // The image and the PDF are built off the main thread, so this waits for the started
            // intent.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(type, sent.type)
            assertEquals("com.order.calculator.fileprovider", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        }
    }

    @Test
    fun k8_remindersAreAddedFromTheListAndFromANoteIntoTheCalendar() {
        val id = addNote("Позвонить")
        startKeepnote()
        openNote("Позвонить")
        // The user's writable calendar is row 3; each reminder looks it up.
        shadowOf(activity.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, object : org.robolectric.fakes.BaseCursor() {
            override fun moveToFirst() = true
            override fun getLong(columnIndex: Int) = 3L
            override fun close() {}
        })
        click(R.id.reminderAction)
        latestDialog().findViewById<EditText>(R.id.nameEdit).setText("звонок")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The reminder row shows on the note's screen once the reminder is attached.
        waitUntil { activity.findViewById<View>(R.id.reminder_layout).visibility == View.VISIBLE }
        leave()

        drawer(R.id.nav_reminder); at(R.id.nav_reminders)
        shadowOf(activity).clickMenuItem(R.id.action_add)
        latestDialog().findViewById<EditText>(R.id.nameEdit).setText("врач")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val reminders = db.remindersDao().getAllReminders().await { it.size == 2 }
        // The reminder made from the list has no note, stored as -1; the one made from the note
        // keeps the note's id.
        assertEquals(listOf("звонок" to id, "врач" to -1L), reminders.map { it.name to it.noteId })
        val events = shadowOf(activity.contentResolver).insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI }
        // one event, with its alert, for each reminder
        assertEquals(listOf("звонок", "врач"), events.map { it.contentValues.getAsString(CalendarContract.Events.TITLE) })
        assertEquals(listOf(3L, 3L), events.map { it.contentValues.getAsLong(CalendarContract.Events.CALENDAR_ID) })
        // One alert row in the calendar per reminder.
        assertEquals(2, shadowOf(activity.contentResolver).insertStatements.count { it.uri == CalendarContract.Reminders.CONTENT_URI })

        row(0).performClick(); at(R.id.nav_new_note)
        // Opening the reminder's row navigates to the editor with its note's id as the noteId
        // argument.
        assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getLong("noteId"))
    }

    @Test
    fun k9_foldersAreCreatedRenamedOpenedAndNotesMovedBetweenThem() {
        val home = db.notesDirectoriesDao().insertDirectory(NotesDirectory(name = "Дом"))
        val id = addNote("ремонт", home)
        startKeepnote()
        shadowOf(activity).clickMenuItem(R.id.action_new_directory); at(R.id.nav_directories)
        row(1).findViewById<View>(R.id.image).performClick()
        val folders = db.notesDirectoriesDao().getAllDirectories()
        // The default folders and the inserted folder make four, so the new folder is the fifth.
        val created = folders.await { it.size == 5 }.last()
        assertEquals("Новая папка", created.name)
        // This waits until the list holds the new folder's row before its name is edited.
        row(2)
        row(1).findViewById<EditText>(R.id.name).setText("Работа")

        row(0).findViewById<View>(R.id.image).performClick(); at(R.id.nav_directory)
        waitUntil { folders.await().single { it.id == created.id }.name == "Работа" }
        // Row 0 is the inserted folder, whose name becomes the action bar title.
        assertEquals("Дом", activity.supportActionBar!!.title)
        row("ремонт").performLongClick(); click(R.id.move_button)
        // Item 1 of the move dialog is expected to be the renamed folder.
        shadowOf(latestDialog()).clickOnItem(1)
        waitUntil { note(id).await().directoryId == created.id }

        leave(); at(R.id.nav_directories)
        // A long click on the folder selects it, and delete then removes the folder itself.
        row(0).findViewById<View>(R.id.image).performLongClick(); click(R.id.delete_button)
        waitUntil { folders.await().none { it.id == home } }
    }
}
