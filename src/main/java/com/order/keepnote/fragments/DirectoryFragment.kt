/*
 * Lists the notes of one directory, chosen by the navigation argument id, and lets the user select
 * them to delete or move, or create new notes by drawing, typing, speech, gallery or camera. The
 * view model's LiveData (notes, selectedElements, currentDirectory) feed updateList, which filters
 * notes by directory and builds NoteListItem rows for the adapter. Drawing and typing create a
 * note in the view model and then navigate to it once its id arrives. Speech, gallery and camera
 * launch other activities, and their results come back through onActivityResult into
 * applyTextFromSpeech or applyPhotoUri. For the camera, cameraPhotoUri must be set before the
 * capture starts, and it is saved in the instance state so the result can still be matched after
 * the fragment is recreated.
 */
package com.order.keepnote.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.order.keepnote.R
import com.order.keepnote.adapters.NotesListAdapter
import com.order.keepnote.databinding.FragmentDirectoryBinding
import com.order.keepnote.model.NoteListItem
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.utils.getPhotoIntent
import com.order.keepnote.utils.getSpeechIntent
import com.order.keepnote.utils.hasPermission
import com.order.keepnote.utils.newNoteTitle
import com.order.keepnote.utils.showToast
import com.order.keepnote.viewmodels.DirectoryViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DirectoryFragment : Fragment() {

    /**
     * args.id decides both which notes updateList keeps and which directory the view model factory
     * is built for.
     */
    private val args: DirectoryFragmentArgs by navArgs()

    /**
     * The factory is keyed on args.id, and the view model is created lazily on first access, which
     * happens in onCreateView once a context is attached.
     */
    internal val directoryViewModel by viewModels<DirectoryViewModel> {
        InjectorUtils.provideDirectoryViewModelFactory(requireContext(), args.id)
    }

    /**
     * Resolved on first use, which comes from a click or a result callback after the view exists.
     */
    private val navController by lazy {
        findNavController()
    }

    /**
     * Shared with the adapter, so tapping a row opens the note editor for that note's id.
     */
    private val directoryClickedAction: (Long) -> Unit = { noteId ->
        val args = NoteFragmentArgs(noteId)
        navController.navigate(R.id.nav_new_note, args.toBundle())
    }

    private lateinit var adapter: NotesListAdapter
    private lateinit var binding: FragmentDirectoryBinding
    /**
     * Content URI handed to the camera as its output target; it stays null while no capture is
     * pending.
     */
    private var cameraPhotoUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restores a pending capture URI after recreation so onActivityResult can still find the
        // photo file.
        savedInstanceState?.getParcelable<Uri>(KEY_CAMERA_URI)?.let { cameraPhotoUri = it }
        binding = FragmentDirectoryBinding.inflate(inflater, container, false)
        // The binding needs a lifecycle owner for its expressions to observe LiveData exposed by
        // vm.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = directoryViewModel

        adapter = NotesListAdapter().apply {
            noteClickedAction = directoryClickedAction
            // Only forwards the toggle to the view model; the row redraw comes later from the
            // selectedElements observer.
            selectAction = {
                directoryViewModel.elementChecked(it)
            }
        } // create adapter

        binding.recyclerView.adapter = adapter // bind adapter

        // Creation buttons are not wired for default directories, and INVISIBLE hides the menu
        // while keeping its layout space.
        if (NotesDirectory.defaultDirectoriesIds.contains(args.id)) {
            binding.bottomMenu.visibility = View.INVISIBLE
        } else {
            binding.drawButton.setOnClickListener { actionDraw() }
            binding.keyboardButton.setOnClickListener { actionKeyboard() }
            binding.micButton.setOnClickListener { actionMic() }
            binding.galleryButton.setOnClickListener { actionGallery() }
            binding.cameraButton.setOnClickListener { actionCamera() }
        }

        // Delete and move are wired for every directory, default or not.
        binding.deleteButton.setOnClickListener { directoryViewModel.deleteChecked() }
        binding.moveButton.setOnClickListener { showDialog() }


        subscribeUI()

        return binding.root
    }

    private fun showDialog() {
        val dlg = AlertDialog.Builder(requireContext())
        dlg.setTitle("Выберите папку")
        dlg.setNeutralButton("Отмена", null)
        // Default directories are excluded as move targets, and directories must already hold a
        // value here.
        val directories = directoryViewModel.directories.value!!
            .filter { !NotesDirectory.defaultDirectoriesIds.contains(it.id) }
        // The names keep the filtered order, so the index "which" maps back into directories; with
        // [Default, B, C], the list shows [B, C], and which = 1 moves the checked notes to C.
        val dArray = directories.map { it.name }.toTypedArray()
        dlg.setItems(dArray) { dialog, which ->
            directoryViewModel.moveChecked(directories[which].id)
            dialog.dismiss()
        }
        dlg.show()
    }

    private fun subscribeUI() { // subscribe on view models
        // Every change to the notes list rebuilds the displayed rows.
        directoryViewModel.notes.observe(viewLifecycleOwner) {
            updateList(it)
        }
        // The action bar title follows the current directory and is left unchanged while the value
        // is null.
        directoryViewModel.currentDirectory.observe(viewLifecycleOwner) {
            if (it != null) {
                val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
                actionBar?.title = it.name
            }
        }
        directoryViewModel.directories.observe(viewLifecycleOwner) {

        }
        // A selection change rebuilds the rows from the current notes so each isSelected flag is
        // recomputed.
        directoryViewModel.selectedElements.observe(viewLifecycleOwner) {
            updateList(directoryViewModel.notes.value)
        }
        directoryViewModel.hasSelected.observe(viewLifecycleOwner) {

        }
    }

    /**
     * A null list gives an empty list, and each row's image is the URI of the note's first
     * attachment or null. For example, notes in directories 5, 5 and 7 shown in directory 5 give
     * two rows and hasNotes = true.
     */
    private fun updateList(notes: List<Note>?) {
        val notesListItems = mutableListOf<NoteListItem>()
        notes?.forEach {
            if (it.directoryId == args.id) { // check if it belongs to this directory
                val firstAttachment = it.attachmentBlocks.firstOrNull()
                val noteListItem = NoteListItem(
                    id = it.id,
                    title = it.title,
                    text = it.text,
                    image = firstAttachment?.uri,
                    isSelected = directoryViewModel.isChecked(it.id)
                )
                notesListItems.add(noteListItem)
            }
        }
        adapter.submitList(notesListItems)
        // hasNotes drives the empty-state part of the layout through data binding.
        binding.hasNotes = notesListItems.isNotEmpty()
    }

    private fun actionDraw() {
        // addNewNote returns LiveData of the new id, and navigation happens only once a non-null
        // id is emitted; each click attaches another observer.
        directoryViewModel.addNewNote().observe(viewLifecycleOwner) { noteId ->
            noteId?.let {
                val args = DoodleFragmentArgs(it)
                navController.navigate(R.id.nav_doodle, args.toBundle())
            }
        }
    }

    private fun actionKeyboard() {
        directoryViewModel.addNewNote().observe(viewLifecycleOwner) { noteId ->
            noteId?.let {
                val args = NoteFragmentArgs(it)
                navController.navigate(R.id.nav_new_note, args.toBundle())
            }
        }
    }

    /**
     * A device with no speech recognizer throws ActivityNotFoundException, which becomes a toast.
     */
    private fun actionMic() {
        try { startActivityForResult(getSpeechIntent(), REQUEST_CODE_SPEECH) }
        catch (e: ActivityNotFoundException) {
            showToast(requireContext(), R.string.you_device_not_supported)
        }
    }

    private fun actionGallery() {
        // Without the permission, the request is made first, and the gallery is opened later from
        // onRequestPermissionsResult.
        if (hasPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE))
            startActivityForResult(getPhotoIntent(), REQUEST_CODE_GET_PHOTO)
        else requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            REQUEST_CODE_READ_EXTERNAL_STORAGE_REQUIRED_FOR_PHOTO
        )
    }

    private fun actionCamera() {
        // With no camera, only a toast is shown; otherwise WRITE_EXTERNAL_STORAGE is requested
        // under the same request code as the gallery, and onRequestPermissionsResult tells the two
        // apart by the permission string.
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            if (hasWriteExternalStoragePermission()) {
                sendCameraIntent()
            }
            else requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE_READ_EXTERNAL_STORAGE_REQUIRED_FOR_PHOTO
            )
        else
            showToast(requireContext(), R.string.phone_without_camera)
    }

    /**
     * Builds the target file, turns it into a content URI through FileProvider with this
     * authority, and launches the capture with that URI as output; it returns the launched intent.
     */
    private fun sendCameraIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.resolveActivity(requireContext().packageManager)
        val photoURI = FileProvider.getUriForFile(
            requireContext(),
            "com.order.calculator.fileprovider",
            getPhotoFile()
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // The URI is kept until onActivityResult, where the note is created once the capture succeeds.
        cameraPhotoUri = photoURI
        startActivityForResult(intent, REQUEST_CODE_GET_CAMERA_PHOTO)
        return intent
    }

    /**
     * The path is external storage root / calckeepnote / current directory name /
     * photo_<timestamp>.png, and mkdirs does nothing when the folders already exist.
     */
    private fun getPhotoFile(): File {
        val sdCard = Environment.getExternalStorageDirectory()
        val calcDirectory = File(sdCard, "calckeepnote")
        calcDirectory.mkdirs()
        // The name has millisecond resolution, so separate captures resolve to separate files.
        val time = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss-SSS", Locale.getDefault()).format(Date())
        val photoFileName = "photo_$time.png"

        // currentDirectory must already hold a value because its name becomes a folder name.
        val directoryName = directoryViewModel.currentDirectory.value!!
        val directory = File(calcDirectory, directoryName.name)
        directory.mkdirs()
        return File(directory, photoFileName)
    }

    private fun hasWriteExternalStoragePermission() =
        ActivityCompat.checkSelfPermission( // check permission
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Only the first permission and its first result are checked; any other request code or any
     * denial ends in the error toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_READ_EXTERNAL_STORAGE_REQUIRED_FOR_PHOTO) {
            if (permissions.firstOrNull() == Manifest.permission.READ_EXTERNAL_STORAGE
                && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(getPhotoIntent(), REQUEST_CODE_GET_PHOTO) // if permission is granted start photo intent
                return
            }
            if (permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE
                && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                sendCameraIntent()
                return
            }
        }
        showToast(requireContext(), R.string.error_required_permissions_denied) // if user denied permission print error
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null URI is stored as well, so nothing is restored when no capture is pending.
        outState.putParcelable(KEY_CAMERA_URI, cameraPhotoUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera writes to EXTRA_OUTPUT and may return no data, so its result is handled first.
        if (requestCode == REQUEST_CODE_GET_CAMERA_PHOTO) {
            // The URI is cleared before use so a repeated result cannot create a second note from
            // the same file.
            val photoUri = cameraPhotoUri
            cameraPhotoUri = null
            if (resultCode == Activity.RESULT_OK && photoUri != null) applyPhotoUri(photoUri)
            return
        }
        // Cancelled results and results without data are ignored for the other request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CODE_GET_PHOTO -> {
                val imageUri = data.data
                if (imageUri != null) applyPhotoUri(imageUri)
            }
            REQUEST_CODE_SPEECH -> {
                // EXTRA_RESULTS holds the recognizer's alternatives, ordered from most to least
                // likely.
                val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (results != null) applyTextFromSpeech(results)
            }
        }
    }

    /**
     * The photo note is created without navigation and appears in the list through the notes
     * observer.
     */
    private fun applyPhotoUri(uri: Uri) {
        directoryViewModel.addNewNoteWith(uri, getNewNoteTitle()) // add new note with photo
    }

    private fun applyTextFromSpeech(text: ArrayList<String>) {
        // first() takes the top-ranked alternative and throws if the list is empty; unlike photos,
        // speech notes open in the editor once their id arrives.
        val firstVariant = text.first()
        directoryViewModel.addNewNoteWith(firstVariant, getNewNoteTitle()).observe(viewLifecycleOwner) { noteId ->
            noteId?.let {
                val args = NoteFragmentArgs(it)
                navController.navigate(R.id.nav_new_note, args.toBundle())
            }
        }
    }

    // Numbers after the titles of every note in the LiveData, not only this directory.
    private fun getNewNoteTitle() : String = directoryViewModel.notes.value.newNoteTitle()

    /**
     * The request codes tell the results apart in onActivityResult and onRequestPermissionsResult,
     * and KEY_CAMERA_URI is the bundle key for the pending capture URI.
     */
    companion object {
        private const val REQUEST_CODE_READ_EXTERNAL_STORAGE_REQUIRED_FOR_PHOTO = 1
        private const val REQUEST_CODE_GET_PHOTO = 2
        private const val REQUEST_CODE_GET_CAMERA_PHOTO = 3
        private const val REQUEST_CODE_SPEECH = 4
        private const val KEY_CAMERA_URI = "camera_photo_uri"
    }

}
