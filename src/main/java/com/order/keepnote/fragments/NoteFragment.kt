/*
 * Edits one note: its title, body and a list of attachment blocks, plus undo and redo, menus,
 * sharing, reminders and media capture. User edits are written into the note held by NoteViewModel
 * through executeCommand. The note LiveData drives the views in the other direction.
 * viewModel.lastFocusedElement records the element being edited: negative ids for the title and
 * body, a list index for an attachment. Focus changes, speech input and text options act on that
 * element. Gallery, camera, speech and permission flows are started with numeric request codes and
 * finished in the result callbacks, with pendingPhotoUri and pendingShare carrying state between
 * the two halves. onPause saves the note unless it was moved.
 */
package com.order.keepnote.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.order.keepnote.R
import com.order.keepnote.adapters.AttachmentsListAdapter
import com.order.keepnote.databinding.FragmentNoteBinding
import com.order.keepnote.dialogs.ChooseShareOptionDialog
import com.order.keepnote.dialogs.CreateReminderDialog
import com.order.keepnote.dialogs.TextOptionsDialog
import com.order.keepnote.model.NoteConverter
import com.order.keepnote.model.Reminder
import com.order.keepnote.model.State
import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.TextOptions
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.utils.addAttachment
import com.order.keepnote.utils.addReminderToCalendar
import com.order.keepnote.utils.deleteAttachment
import com.order.keepnote.utils.getPhotoIntent
import com.order.keepnote.utils.getSendPdfIntent
import com.order.keepnote.utils.getSendPhotoIntent
import com.order.keepnote.utils.getSpeechIntent
import com.order.keepnote.utils.hasPermission
import com.order.keepnote.utils.showToast
import com.order.keepnote.viewmodels.NoteViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class NoteFragment : Fragment() {
    private lateinit var binding: FragmentNoteBinding
    private lateinit var adapter: AttachmentsListAdapter
    private val args: NoteFragmentArgs by navArgs()
    /**
     * The factory gets args.noteId, so the view model is built for the note passed through
     * navigation.
     */
    private val viewModel: NoteViewModel by viewModels {
        InjectorUtils.provideNewNoteViewModelFactory(
            requireContext(),
            args.noteId
        )
    }
    private val navController by lazy {
        findNavController()
    }
    /**
     * Set by delete, archive and restore so that onPause skips its save; copy does not set it.
     */
    private var moved = false
    /**
     * Becomes true once calendar access is confirmed, either in addReminder or in the permission
     * callback for code 14. It gates the calendar write in the reminder observer.
     */
    private var hasPermissions = false
    private var unregistrar: Unregistrar? = null
    /**
     * True while an attach or share flow takes the user away from this screen. saveChanges then
     * keeps an empty note instead of calling deleteMaxNote. onPause resets it.
     */
    private var attach: Boolean = false
    /**
     * Camera target URI, kept between starting the camera with code 3 and its result. It is also
     * stored in the instance state.
     */
    private var pendingPhotoUri: Uri? = null
    /**
     * Share action to retry after the storage permission is granted; onRequestPermissionsResult
     * clears it on every result.
     */
    private var pendingShare: (() -> Unit)? = null

    /**
     * Runs when an attachment block is tapped. If focus moves from another element, addCommand
     * first commits that element's text.
     */
    private val itemClickListener: (AttachmentBlock) -> Unit = {
        closeMenus()
        val index = adapter.newList.indexOf(it)
        if (viewModel.lastFocusedElement != index) {
            addCommand()
        }
        if (index >= 0) {
            viewModel.lastFocusedElement = index
        }
    }

    /**
     * Opens the doodle screen on an image block, passing the note id and the block's index in the
     * note's list.
     */
    private val imageClickListener: (AttachmentBlock) -> Unit = {
        attach = true
        closeMenus()
        hideKeyboard(true)
        val index = viewModel.note.value!!.attachmentBlocks.indexOf(it)
        val noteId = viewModel.note.value!!.id
        val action = DoodleFragmentArgs(noteId, index)
        navController.navigate(R.id.nav_doodle, action.toBundle())
    }

    /**
     * Keeps lastFocusedElement pointing at the same block after removal. For example, with focus 3
     * and index 1 deleted, focus becomes 2. Deleting the focused block moves focus to the body.
     */
    private val deleteAttachmentListener: (AttachmentBlock) -> Unit = {
        val index = viewModel.note.value!!.attachmentBlocks.indexOf(it)
        if (viewModel.lastFocusedElement == index) {
            viewModel.lastFocusedElement = TEXT_BLOCK_ID
        } else if (viewModel.lastFocusedElement > index) {
            viewModel.lastFocusedElement--
        }
        viewModel.executeCommand {
            viewModel.note.value = viewModel.note.value?.let { value ->
                value.deleteAttachment(index)
            }
        }
    }

    /**
     * Called by the adapter with a block's new text and its index. A command is recorded only when
     * the text actually differs from the stored one.
     */
    private val textChangedListener: (String, Int) -> Unit = { newText, index ->
        val oldText = viewModel.note.value!!.attachmentBlocks[index].text.string
        if (oldText.compareTo(newText) != 0) {
            viewModel.executeCommand {
                viewModel.note.value!!.attachmentBlocks[index].text.string = newText
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restores the camera target if the fragment was recreated while the camera app was open,
        // so the code 3 result can still attach the photo.
        savedInstanceState?.getParcelable<Uri>(KEY_CAMERA_URI)?.let { pendingPhotoUri = it }
        binding = FragmentNoteBinding.inflate(inflater, container, false).apply {
            this.lifecycleOwner = viewLifecycleOwner
            this.vm = viewModel
            adapter = AttachmentsListAdapter().apply {
                setOnItemClickListener(
                    itemClickListener,
                    deleteAttachmentListener,
                    imageClickListener,
                    textChangedListener
                )
            }
            recyclerView.adapter = adapter
            // Both text fields route touches through textTouched so that focus tracking runs
            // before the field handles the touch.
            editTitle.setOnTouchListener { v, event ->
                textTouched(
                    v,
                    TITLE_BLOCK_ID,
                    event
                )
            }
            editText.setOnTouchListener { v, event ->
                textTouched(
                    v,
                    TEXT_BLOCK_ID,
                    event
                )
            }
            editText.requestFocus()
            showKeyboard(editText)
            editTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                // The note observer's setText also fires this watcher. Because the stored title
                // already matches at that point, the comparison keeps that echo from recording a
                // command.
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    Log.d("COMMAND", "EditTitleCommand")
                    val oldText = viewModel.note.value!!.title.string
                    if (oldText.compareTo(text.toString()) != 0) {
                        viewModel.executeCommand {
                            viewModel.note.value!!.title.string = text.toString()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Same guard as the title watcher: observer-driven setText leaves the stored body
                // unchanged, so no command is added.
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    Log.d("COMMAND", "EditTextCommand")
                    val oldText = viewModel.note.value!!.text.string
                    if (oldText.compareTo(text.toString()) != 0) {
                        viewModel.executeCommand {
                            viewModel.note.value!!.text.string = text.toString()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            subscribeUI()
            // The back and forward arrows are undo and redo; their alpha follows hasHistory and
            // hasTrash in subscribeUI.
            arrowBack.setOnClickListener { actionUndo() }
            arrowForward.setOnClickListener { actionRedo() }
            // Taps on any of the background containers close both menus.
            scrollView.setOnClickListener { closeMenus() }
            bottomView.setOnClickListener { closeMenus() }
            mainRoot.setOnClickListener { closeMenus() }
            maxRoot.setOnClickListener { closeMenus() }
            root.setOnClickListener { closeMenus() }

            selectPhotoAction.setOnClickListener { selectPhotoAction() }
            takePhotoAction.setOnClickListener { takePhotoAction() }
            drawImageAction.setOnClickListener { drawImageAction() }
            micAction.setOnClickListener { micAction() }
            reminderAction.setOnClickListener { reminderAction() }

            actionDelete.setOnClickListener { deleteAction() }
            actionArchive.setOnClickListener { archiveAction() }
            actionShare.setOnClickListener { shareAction() }
            actionShareText.setOnClickListener { shareAsTextAction() }
        }
        setHasOptionsMenu(true)
        return binding.root
    }

    private fun showKeyboard(view: View) {
        val imm =
            view.context.applicationContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT with HIDE_NOT_ALWAYS toggles the soft keyboard instead of forcing it, on
        // the body field focused just before.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun subscribeUI() {
        viewModel.currentDirectory.observe(viewLifecycleOwner) {
        }

        // Both menu flags pass their visibility to hideKeyboard, so opening a menu hides the
        // keyboard and closing it leaves the keyboard alone.
        viewModel.isRightMenuVisible.observe(viewLifecycleOwner) {
            hideKeyboard(it)
        }
        viewModel.isAttachMenuVisible.observe(viewLifecycleOwner) {
            hideKeyboard(it)
        }
        viewModel.hasTrash.observe(viewLifecycleOwner) {
            // Dims redo to half opacity when there is nothing to redo; undo below follows the same
            // rule with hasHistory.
            binding.arrowForward.alpha = if (it) 1.0f else 0.5f
        }
        viewModel.hasHistory.observe(viewLifecycleOwner) {
            binding.arrowBack.alpha = if (it) 1.0f else 0.5f
        }
        // Pushes each new note value into the views: action bar title, attachment list, and both
        // text fields with the cursor placed at the end.
        viewModel.note.observe(viewLifecycleOwner) {
            it?.let {
                (requireActivity() as AppCompatActivity).supportActionBar?.title =
                    it.title.string
            }
            it?.let {
                adapter.submitList(it.attachmentBlocks)
                binding.editTitle.setText(it.title.string)
                binding.editTitle.setSelection(it.title.string.length)
                binding.editText.setText(it.text.string)
                binding.editText.setSelection(it.text.string.length)
                // Notes in directory ids 3 and 2 get the restore action on this button; every
                // other directory gets copy.
                when (it.directoryId) {
                    3L, 2L -> {
                        binding.actionCopyBringBackText.text = "Восстановить"
                        binding.actionCopyBringBackIcon.setImageResource(R.drawable.forward_arrow)
                        binding.actionCopyBringBack.setOnClickListener { restoreAction() }
                    }
                    else -> {
                        binding.actionCopyBringBackText.text = "Копировать"
                        binding.actionCopyBringBackIcon.setImageResource(R.drawable.copy)
                        binding.actionCopyBringBack.setOnClickListener { copyAction() }
                    }
                }
            }
        }
        viewModel.reminder.observe(viewLifecycleOwner) {
            binding.reminderLayout.visibility =
                if (it == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Saves first so the image or PDF is built from the current field text. The dialog is held in
     * a nullable var so its own callbacks can dismiss it.
     */
    private fun shareAction() {
        saveChanges()
        var shareDialog: AlertDialog? = null
        shareDialog = ChooseShareOptionDialog.create(
            requireContext(),
            layoutInflater,
            {
                shareAsPhotoAction()
                shareDialog?.dismiss()
            },
            {
                shareAsPdfAction()
                shareDialog?.dismiss()
            })
        shareDialog.show()
    }

    private fun closeMenus() {
        viewModel.attachMenuClose()
        viewModel.rightMenuClose()
    }

    /**
     * On ACTION_DOWN onto a different element, the previous element's text is committed before
     * focus moves. The event is then passed to the view's own onTouchEvent, and true is returned
     * so the view still places the cursor while this listener consumes the touch.
     */
    private fun textTouched(v: View, index: Int, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            if (viewModel.lastFocusedElement != index) {
                addCommand()
            }
        }
        viewModel.lastFocusedElement = index
        closeMenus()
        v.onTouchEvent(event)
        return true
    }

    /**
     * Copies the live text of the focused title or body into the note through executeCommand.
     * Attachment focus writes nothing here, since block text is stored by textChangedListener.
     */
    private fun addCommand() {
        viewModel.executeCommand {
            when (viewModel.lastFocusedElement) {
                TITLE_BLOCK_ID -> viewModel.note.value!!.title.string =
                    binding.editTitle.text.toString()
                TEXT_BLOCK_ID -> viewModel.note.value!!.text.string =
                    binding.editText.text.toString()
            }
        }
    }

    /**
     * Hides only when passed true. Any exception from the lookup or the hide call is caught and
     * printed.
     */
    private fun hideKeyboard(bool: Boolean) {
        if (bool) {
            try {
                val inputMethodManager =
                    activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    binding.root.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the keyboard closes, the focused element's text is committed. The registration
        // is undone in onPause, so each resume has one listener.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity()) {
            if (!it) {
                addCommand()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        unregistrar?.unregister()
        // moved is set by delete, archive and restore, which have already written the note. Saving
        // again here would write to a note that was just moved.
        if (!moved) {
            saveChanges()
        }
        attach = false
        hideKeyboard(true)
    }

    /**
     * Blank title or body text is not passed to editTitle or editText, but saveNote still runs.
     * Afterwards, if the view model reports the note empty and no attach flow is active,
     * deleteMaxNote is called.
     */
    private fun saveChanges() {
        val title = binding.editTitle.text.toString()
        if (!title.isEmpty()) {
            viewModel.editTitle(title)
        }
        val body = binding.editText.text.toString()
        if (!body.isEmpty()) {
            viewModel.editText(body)
        }
        viewModel.saveNote()
        if (viewModel.isEmpty && !attach) {
            viewModel.deleteMaxNote()
        }
    }

    private fun selectPhotoAction() {
        attach = true
        viewModel.attachMenuClose()
        // Without READ_EXTERNAL_STORAGE the picker waits for the permission result; code 1 with
        // READ first leads back to the picker with code 2.
        if (!hasPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
        } else {
            startActivityForResult(getPhotoIntent(), 2)
        }
    }

    private fun reminderAction() {
        createAddReminderDialog().show()
    }

    /**
     * If either calendar permission is missing, they are requested with code 14 and this call
     * returns without storing the reminder. Otherwise the reminder is stored with this note's id,
     * and the calendar entry is written from each emission of the returned LiveData.
     */
    private fun addReminder(reminder: Reminder) {
        if (!hasPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) ||
            !hasPermission(requireContext(), Manifest.permission.READ_CALENDAR)) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), 14)
            return
        }
        hasPermissions = true
        viewModel.addReminder(reminder.copy(noteId = args.noteId))
            .observe(viewLifecycleOwner) { _ ->
                if (hasPermissions) {
                    addReminderToCalendar(
                        requireActivity().contentResolver,
                        reminder
                    )
                }
            }
    }

    private fun createAddReminderDialog(): AlertDialog =
        CreateReminderDialog.create(
            requireContext(),
            layoutInflater
        ) { addReminder(it) }

    private fun takePhotoAction() {
        attach = true
        viewModel.attachMenuClose()
        // Devices without any camera get a toast. Without the write permission, code 1 is
        // requested with WRITE first, which leads to sendCameraIntent when no share is pending.
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (hasWriteExternalStoragePermission()) {
                sendCameraIntent()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        } else {
            showToast(requireContext(), R.string.phone_without_camera)
        }
    }

    private fun drawImageAction() {
        attach = true
        viewModel.attachMenuClose()
        viewModel.rightMenuClose()
        // Only the note id is passed here; imageClickListener also passes a block index.
        val action = DoodleFragmentArgs(
            viewModel.note.value!!.id
        )
        navController.navigate(R.id.nav_doodle, action.toBundle())
    }

    private fun micAction() {
        attach = true
        viewModel.attachMenuClose()
        // Speech results return with code 4. A device with no recognizer throws
        // ActivityNotFoundException, which is turned into a toast.
        try {
            startActivityForResult(getSpeechIntent(), 4)
        } catch (a: ActivityNotFoundException) {
            showToast(requireActivity(), R.string.you_device_not_supported)
        }
    }

    /**
     * WRITE is listed first, so a grant is handled by the WRITE branch of
     * onRequestPermissionsResult, which runs pendingShare or else the camera.
     */
    fun requestPermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            1
        )
    }

    /**
     * Without permission, it stores itself in pendingShare and asks for it. With permission, it
     * renders the note into calckeepnote/<title>.png on external storage, so a note titled Plan
     * becomes Plan.png and notes with the same title share one path. Once the state is Success, a
     * chooser sends the file.
     */
    private fun shareAsPhotoAction() {
        attach = true
        if (!hasWriteExternalStoragePermission()) {
            pendingShare = { shareAsPhotoAction() }
            requestPermissions()
        } else {
            val file = File(Environment.getExternalStorageDirectory(), "calckeepnote")
            file.mkdirs()
            val fileName = "${viewModel.note.value!!.title.string}.png"
            val file2 = File(file, fileName)
            viewModel.drawImage(requireContext(), file2)
                .observe(viewLifecycleOwner) { state ->
                    if (state == State.Success) {
                        val intent = Intent.createChooser(
                            getSendPhotoIntent(
                                requireContext(),
                                file2
                            ), "Выберите способ отправки"
                        )
                        requireActivity().startActivity(intent)
                        showToast(requireContext(), "Готово")
                    }
                }
        }
    }

    /**
     * Same flow as the photo share, writing <title>.pdf through drawPdf and sending it with a PDF
     * intent.
     */
    private fun shareAsPdfAction() {
        attach = true
        if (!hasWriteExternalStoragePermission()) {
            pendingShare = { shareAsPdfAction() }
            requestPermissions()
        } else {
            val file = File(Environment.getExternalStorageDirectory(), "calckeepnote")
            file.mkdirs()
            val fileName = "${viewModel.note.value!!.title.string}.pdf"
            val file2 = File(file, fileName)
            viewModel.drawPdf(requireContext(), file2)
                .observe(viewLifecycleOwner) { state ->
                    if (state == State.Success) {
                        val intent = Intent.createChooser(
                            getSendPdfIntent(
                                requireContext(),
                                file2
                            ), "Выберите способ отправки"
                        )
                        requireActivity().startActivity(intent)
                        showToast(requireContext(), "Готово")
                    }
                }
        }
    }

    /**
     * Sends the note as plain text built by NoteConverter.toText through a system chooser; no
     * permission or file is involved.
     */
    private fun shareAsTextAction() {
        attach = true
        viewModel.attachMenuClose()
        val note = viewModel.note.value!!
        val noteConverter =
            NoteConverter(
                note
            )
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, noteConverter.toText())
        startActivity(Intent.createChooser(sendIntent, "Выберите способ отправки"))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_note, menu)
    }

    /**
     * Only text_options is handled; the superclass result is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.text_options -> changeTextOptions()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves first, then reads the options of the focused element: body, title, or the attachment
     * at lastFocusedElement. The dialog callback writes the new options back inside
     * executeCommand.
     */
    private fun changeTextOptions() {
        saveChanges()
        val textOptions: TextOptions =
            when (viewModel.lastFocusedElement) {
                TEXT_BLOCK_ID -> {
                    viewModel.note.value!!.text.options
                }
                TITLE_BLOCK_ID -> {
                    viewModel.note.value!!.title.options
                }
                else -> {
                    viewModel.note.value!!.attachmentBlocks[viewModel.lastFocusedElement].text.options
                }
            }
        TextOptionsDialog.create(requireContext(), layoutInflater, textOptions) { isBold, isItalic, textSize ->
            val newTextOptions =
                TextOptions(
                    isBold,
                    isItalic,
                    textSize
                )
            viewModel.executeCommand {
                when (viewModel.lastFocusedElement) {
                    TEXT_BLOCK_ID -> {
                        (viewModel.note.value?.also {
                            it.text.options = newTextOptions
                        } ?: Note().apply {
                            this.text.options = newTextOptions
                        }).also {
                            viewModel.note.value = it
                        }
                    }
                    TITLE_BLOCK_ID -> {
                        (viewModel.note.value?.also {
                            it.title.options = newTextOptions
                        } ?: Note().apply {
                            this.title.options = newTextOptions
                        }).also {
                            viewModel.note.value = it
                        }
                    }
                    else -> {
                        viewModel.note.value!!.attachmentBlocks[viewModel.lastFocusedElement].text.options = newTextOptions
                        // Block options are changed in place on the existing object, so the
                        // adapter is told directly that this row changed.
                        adapter.notifyItemChanged(viewModel.lastFocusedElement)
                    }
                }
            }
        }.show()
    }

    private fun actionUndo() {
        viewModel.undo()
    }

    private fun actionRedo() {
        viewModel.redo()
    }

    /**
     * Saves current text before the note is moved, then leaves the screen.
     */
    private fun deleteAction() {
        saveChanges()
        viewModel.deleteNote()
        moved = true
        navController.popBackStack()
    }

    private fun archiveAction() {
        saveChanges()
        viewModel.archiveNote()
        moved = true
        navController.popBackStack()
    }

    /**
     * Unlike delete and archive, restore does not save the field text first.
     */
    fun restoreAction() {
        viewModel.restoreNote()
        moved = true
        navController.popBackStack()
    }

    /**
     * moved stays false here, so onPause still saves this note after the copy.
     */
    fun copyAction() {
        viewModel.copyNote()
        navController.popBackStack()
    }

    private fun sendCameraIntent() {
        val cameraintent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraintent.resolveActivity(requireContext().packageManager) != null) {
            // The file goes through a FileProvider URI so the camera app can write it under the
            // given authority.
            val photoUri = FileProvider.getUriForFile(
                requireContext(),
                "com.order.calculator.fileprovider",
                getPhotoFile()
            )
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // If no camera app resolves the intent, nothing happens: no file, no attachment, no
            // toast.
            // The attachment is added once the camera reports that it wrote the file
            pendingPhotoUri = photoUri
            startActivityForResult(cameraintent, 3)
        }
    }

    private fun getPhotoFile(): File {
        val file = File(Environment.getExternalStorageDirectory(), "calckeepnote")
        file.mkdirs()
        val dateStamp = SimpleDateFormat(
            "dd-MM-yyyy_HH-mm-ss-SSS",
            Locale.getDefault()
        ).format(Date())
        // The name has millisecond resolution, so photos taken one after another map to separate
        // files.
        val photoName = "photo_$dateStamp.png"
        // When the current directory has id 1, the photo goes into a subfolder named after that
        // directory. Otherwise it is saved directly in calckeepnote.
        return if (viewModel.currentDirectory.value?.id == 1L) {
            val file3 = File(file, viewModel.currentDirectory.value!!.name)
            file3.mkdirs()
            val file2 = File(file3, photoName)
            file2
        } else {
            File(file, photoName)
        }
    }

    /**
     * The camera and the shares write to storage; the gallery checks READ_EXTERNAL_STORAGE itself.
     */
    private fun hasWriteExternalStoragePermission(): Boolean =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request code 1 serves both storage flows, so the first requested permission picks the
        // follow-up: READ leads to the gallery picker and WRITE leads to a pending share, or else
        // to the camera. Any denial or other code shows the same toast.
        val share = pendingShare
        // Cleared before branching, so a denial or an unrelated code drops the pending share
        // instead of letting it run after a later grant.
        pendingShare = null
        if (requestCode == 1 &&
            permissions.firstOrNull() == Manifest.permission.READ_EXTERNAL_STORAGE &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            startActivityForResult(getPhotoIntent(), 2)
        } else if (requestCode == 1 &&
            permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            if (share != null) share() else sendCameraIntent()
        } else if (requestCode == 14 &&
            permissions.firstOrNull() == Manifest.permission.WRITE_CALENDAR &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            hasPermissions = true
        } else {
            showToast(requireContext(), R.string.error_required_permissions_denied)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when null; onCreateView restores it only when a URI is present.
        outState.putParcelable(KEY_CAMERA_URI, pendingPhotoUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without data is ignored. Code 3, the camera, is handled on its
        // own because the camera returns no data when it writes to the given file.
        if (requestCode == 3) {
            // The URI is cleared whatever the result, so a cancelled capture leaves nothing
            // pending. With code 3, the when below has no branch, so a non-null data does not
            // attach twice.
            if (resultCode == Activity.RESULT_OK) pendingPhotoUri?.let { applyPhotoUri(it) }
            pendingPhotoUri = null
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Code 2 is the gallery picker; the chosen content URI becomes a new attachment.
                2 -> data.data?.let {
                    applyPhotoUri(it)
                }
                4 -> {
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let {
                        applyTextFromSpeech(it)
                    }
                }
            }
        }
    }

    /**
     * The attachment is added through executeCommand, and the note is saved right away instead of
     * waiting for onPause.
     */
    private fun applyPhotoUri(photoUri: Uri) {
        viewModel.executeCommand {
            viewModel.note.value = viewModel.note.value?.let { value ->
                value.addAttachment(photoUri)
            }
        }
        viewModel.saveNote()
    }

    /**
     * Only the first recognition result is used, appended to the end of the focused element's
     * text. For example, with focus 0 it extends the first attachment block's text.
     */
    private fun applyTextFromSpeech(result: ArrayList<String>) {
        val text = result.first()
        viewModel.executeCommand {
            when (viewModel.lastFocusedElement) {
                TITLE_BLOCK_ID -> {
                    viewModel.note.value!!.title.string =
                        viewModel.note.value!!.title.string + text
                }
                TEXT_BLOCK_ID -> {
                    viewModel.note.value!!.text.string =
                        viewModel.note.value!!.text.string + text
                }
                else -> {
                    viewModel.note.value!!.attachmentBlocks[viewModel.lastFocusedElement].text.string =
                        viewModel.note.value!!.attachmentBlocks[viewModel.lastFocusedElement].text.string + text
                    // Block text is changed in place without a new list, so the adapter is told to
                    // redraw everything.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * Both ids are negative so they never collide with attachment indexes, which start at 0.
         */
        const val TEXT_BLOCK_ID = -1
        const val TITLE_BLOCK_ID = -2
        private const val KEY_CAMERA_URI = "pending_photo_uri"
    }
}
