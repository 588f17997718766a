/*
 * Shows the notes of one start directory as a checkable list and offers five ways to create a
 * note: drawing, typing, voice, a gallery image or a camera photo. Each creation path goes through
 * the view model's addNewNote or addNewNoteWith, and where a LiveData of the new id is returned,
 * it is observed and navigation follows once an id arrives. Gallery and camera first check a
 * storage permission, ask for it under REQUEST_STORAGE and resume in onRequestPermissionsResult,
 * while every external result comes back through onActivityResult keyed by request code. The
 * camera's target URI lives in pendingCameraUri, which is written to the instance state and
 * restored in onCreateView, so it survives recreation while the camera app is open. Selection
 * changes in the view model redraw the list so checkmarks follow, and the delete, archive and move
 * buttons act on the checked notes.
 */
package com.order.keepnote.fragments

import android.Manifest
import android.annotation.SuppressLint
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
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalverio.organizer.common.ui.AdsLoader
import com.google.android.gms.ads.AdView
import com.order.keepnote.R
import com.order.keepnote.StartKeepnoteActivity
import com.order.keepnote.adapters.NotesListAdapter
import com.order.keepnote.databinding.FragmentHomeBinding
import com.order.keepnote.model.NoteListItem
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.utils.getPhotoIntent
import com.order.keepnote.utils.getSpeechIntent
import com.order.keepnote.utils.hasPermission
import com.order.keepnote.utils.newNoteTitle
import com.order.keepnote.utils.showToast
import com.order.keepnote.viewmodels.HomeViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * viewModels is lazy, so the factory from InjectorUtils runs only on first access, which here
     * is in onCreateView after the fragment is attached and requireContext() can succeed.
     */
    internal val viewModel by viewModels<HomeViewModel> {
        InjectorUtils.provideHomeViewModelFactory(requireContext())
    }
    private lateinit var binding: FragmentHomeBinding
    private lateinit var adapter: NotesListAdapter
    /**
     * Content URI the camera was told to write into; it is set in sendCameraIntent, restored after
     * recreation, and cleared when the REQUEST_CAMERA result arrives.
     */
    private var pendingCameraUri: Uri? = null

    /**
     * Lazy so findNavController runs at the first click or result, when the fragment sits in its
     * navigation host, not at construction.
     */
    private val navController by lazy { findNavController() }

    /**
     * Adapter click callback that opens the note editor on the clicked id; the trailing Unit gives
     * the lambda the type (Long) -> Unit.
     */
    private val openNoteAction = { id: Long ->
        navController.navigate(R.id.nav_new_note, NoteFragmentArgs(id).toBundle())
        Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restored first so that a camera result delivered after the fragment is recreated still
        // finds the file it should attach.
        savedInstanceState?.getParcelable<Uri>(KEY_CAMERA_URI)?.let { pendingCameraUri = it }
        binding = FragmentHomeBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets LiveData expressions bound through vm update only
            // while this view exists.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel

            adapter = NotesListAdapter().apply {
                noteClickedAction = openNoteAction
                // Only forwards the toggle; the redraw comes from the selectedElements observer in
                // subscribeUI.
                selectAction = {
                    viewModel.elementChecked(it)
                }
            }
            recyclerView.adapter = adapter

            drawButton.setOnClickListener { actionDraw() }
            keyboardKeepnoteButton.setOnClickListener { actionKeyboard() }
            micButton.setOnClickListener { actionMic() }
            galleryButton.setOnClickListener { actionGallery() }
            cameraButton.setOnClickListener { actionCamera() }

            keyboardKeepnoteButton.setBackgroundResource(R.drawable.keyboard_keepnote)

            // These act on whatever ids the view model holds as checked at the moment of the
            // click.
            deleteButton.setOnClickListener { viewModel.deleteChecked() }
            archiveButton.setOnClickListener { viewModel.archiveChecked() }
            moveButton.setOnClickListener { showDialog() }
        }

        subscribeUI()

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)

        // The banner is loaded for every user; onActivityCreated hides the view afterwards when
        // the host reports premium.
        AdsLoader.loadAdBannerToView(binding.adView)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val isPremium = (requireActivity() as StartKeepnoteActivity).isPremium
        if (isPremium)
            requireView().findViewById<AdView>(R.id.adView)?.isVisible = false
    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Выберите папку")
        builder.setNeutralButton("Отмена", null)
        // Default directories are left out, so notes can only be moved into other directories; the
        // !! requires directories to have loaded before the move button is pressed. dirs keeps the
        // order of the names array, so with directories [a default one, Work, Home] the list shows
        // Work and Home, and tapping index 1 moves the checked notes to Home's id.
        val dirs = viewModel.directories.value!!.filter {
            !NotesDirectory.defaultDirectoriesIds.contains(it.id)
        }
        builder.setItems(dirs.map { it.name }.toTypedArray()) { di, i ->
            viewModel.moveChecked(dirs[i].id)
            di.dismiss()
        }
        builder.show()
    }

    private fun subscribeUI() {
        // Null results leave the shown list as it is.
        viewModel.notes.observe(viewLifecycleOwner) { res ->
            if (res != null)
                updateList(res)
        }

        viewModel.directories.observe(viewLifecycleOwner) { res ->
        }

        // The notes themselves are unchanged, so the current list is rebuilt only to pick up fresh
        // isChecked flags.
        viewModel.selectedElements.observe(viewLifecycleOwner) { res ->
            // Обновить список если выбрали какую-то
            viewModel.notes.value?.let { updateList(it) }
        }

        viewModel.hasSelected.observe(viewLifecycleOwner) { res ->
        }
    }

    /**
     * Each row's preview is the uri of the note's first attachment block, or null when it has
     * none. hasNotes follows the filtered list, so with three notes of which two are in directory
     * 1, two rows are shown and hasNotes is true, and notes only in other directories still leave
     * the empty state.
     */
    private fun updateList(notes: List<Note>) {
        val list = ArrayList<NoteListItem>()
        notes.forEach {
            if (it.directoryId == startNotesDirectoryId) {
                list.add(
                    NoteListItem(
                        it.id,
                        it.title,
                        it.text,
                        it.attachmentBlocks.firstOrNull()?.uri,
                        viewModel.isChecked(it.id)
                    )
                )
            }
        }
        adapter.submitList(list)
        binding.hasNotes = list.isNotEmpty()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_new_directory)
            newDirectoryAction()
        // The item is passed on to super even after the new-directory action runs, so the return
        // value comes from the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun newDirectoryAction() {
        navController.navigate(R.id.nav_directories)
    }

    private fun actionDraw() {
        // The returned LiveData is observed with the view lifecycle; navigation to the doodle
        // screen happens only once a non-null id is delivered.
        viewModel.addNewNote().observe(viewLifecycleOwner) { id ->
            id?.also {
                navController.navigate(R.id.nav_doodle, DoodleFragmentArgs(it).toBundle())
            }
        }
    }

    private fun actionKeyboard() {
        viewModel.addNewNote().observe(viewLifecycleOwner) { id ->
            id?.also {
                navController.navigate(R.id.nav_new_note, NoteFragmentArgs(it).toBundle())
            }
        }
    }

    private fun actionMic() {
        try {
            // A device with no activity able to handle the speech intent throws
            // ActivityNotFoundException, which is turned into a toast.
            startActivityForResult(getSpeechIntent(), REQUEST_VOICE)
        } catch (e: ActivityNotFoundException) {
            showToast(requireContext(), R.string.you_device_not_supported)
        }
    }

    private fun actionGallery() {
        // With permission the picker opens at once; otherwise the request shares REQUEST_STORAGE
        // with the camera, and onRequestPermissionsResult tells the two apart by the permission
        // name.
        if (hasPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE))
            startActivityForResult(getPhotoIntent(), REQUEST_GALLERY)
        else
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_STORAGE
            )
    }

    private fun actionCamera() {
        // FEATURE_CAMERA_ANY counts front, back and external cameras alike.
        if (!requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            showToast(requireContext(), R.string.phone_without_camera)
        } else {
            if (hasWriteExternalStoragePermission())
                sendCameraIntent()
            else
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_STORAGE
                )
        }
    }

    /**
     * Returns the intent it started; the callers shown here ignore it.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun sendCameraIntent(): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            resolveActivity(requireContext().packageManager)
        }
        // FileProvider turns the file path into a content URI the camera app can write to;
        // getUriForFile throws when the authority does not match a provider declared for the app.
        val uri = FileProvider.getUriForFile(requireContext(),
            "com.order.calculator.fileprovider", getPhotoFile())
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

            // The file URI is kept until the camera returns; the note is added only when a photo
            // was taken.
            pendingCameraUri = uri

        startActivityForResult(takePictureIntent, REQUEST_CAMERA)

        return takePictureIntent
    }

    private fun getPhotoFile(): File {
        val directoryStorage = File(Environment.getExternalStorageDirectory(), "calckeepnote")
        // Runs on every capture; mkdirs returns false without error when the folder already
        // exists.
        directoryStorage.mkdirs()

        // File names have millisecond resolution, so each capture maps to its own file.
        val dataFormat = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss-SSS", Locale.getDefault())
        // The pattern holds only numeric fields, so the default locale adds no month or day names
        // to the file name.
        val dateString = dataFormat.format(Date())

        val photoFile = "photo_$dateString.png"

        return File(directoryStorage, photoFile)
    }

    /**
     * The camera gates on WRITE_EXTERNAL_STORAGE, the permission it requests when it is missing.
     * The gallery checks READ_EXTERNAL_STORAGE itself.
     */
    private fun hasWriteExternalStoragePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first permission and result are read, since each request here asks for one
        // permission. An empty array, a denial or any other request code all fall through to the
        // denial toast.
        if (requestCode == REQUEST_STORAGE) {
            // READ granted means the gallery asked, so the picker opens right away.
            if (permissions.firstOrNull() == Manifest.permission.READ_EXTERNAL_STORAGE
                && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            ) {
                startActivityForResult(getPhotoIntent(), REQUEST_GALLERY)
                return
            } else if (permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE
                && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            ) {
                // WRITE granted resumes the camera flow; the camera-feature check already passed
                // before the request was made.
                sendCameraIntent()
                return
            }
        }
        showToast(requireContext(), R.string.error_required_permissions_denied)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null URI is stored as well; the restore in onCreateView treats null as nothing
        // pending.
        outState.putParcelable(KEY_CAMERA_URI, pendingCameraUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handled before the data check because the photo is in the file at pendingCameraUri, not
        // in data. The URI is cleared whatever the result, so a cancelled capture adds no note and
        // a later result cannot reuse it.
        if (requestCode == REQUEST_CAMERA) {
            pendingCameraUri?.takeIf { resultCode == Activity.RESULT_OK }?.let { applyPhotoUri(it) }
            pendingCameraUri = null
            return
        }
        // Gallery and voice need both RESULT_OK and a data Intent; a cancel or missing data adds
        // nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_GALLERY -> {
                    data.data?.let {
                        applyPhotoUri(it)
                    }
                }
                REQUEST_VOICE -> {
                    // The recognizer returns a list of candidate texts; applyTextFromSpeech takes
                    // the first one.
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let {
                        applyTextFromSpeech(it)
                    }
                }
            }
        }
    }

    /**
     * Adds a note holding the image uri and a generated title; the call's result is not observed,
     * so no navigation follows and the user stays on the home list.
     */
    private fun applyPhotoUri(uri: Uri) {
            viewModel.addNewNoteWith(
                uri,
                getNewNoteTitle()
            )
    }

    private fun applyTextFromSpeech(text: ArrayList<String>) {
        // The title comes first and the first recognizer candidate becomes the body; once the new
        // id arrives, the editor opens on it.
        viewModel.addNewNoteWith(
            getNewNoteTitle(),
            text.first()
        ).observe(viewLifecycleOwner) {
            it?.also {
                navController.navigate(R.id.nav_new_note, NoteFragmentArgs(it).toBundle())
            }
        }
    }

    // Numbers after the titles of the loaded notes.
    private fun getNewNoteTitle(): String = viewModel.notes.value.newNoteTitle()

    /**
     * Request codes must differ from each other so both result callbacks can route by code;
     * KEY_CAMERA_URI is the one bundle key used by both save and restore.
     */
    companion object {
        private const val REQUEST_STORAGE = 1
        private const val REQUEST_GALLERY = 2
        private const val REQUEST_CAMERA = 3
        private const val REQUEST_VOICE = 4
        private const val KEY_CAMERA_URI = "pending_camera_uri"

        // Only notes of this directory are shown on the home screen
        private const val startNotesDirectoryId = 1L
    }
}
