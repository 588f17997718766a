/*
 * Lets the user draw on a DoodleView, optionally over an image attachment of a note, and saves the
 * drawing as a PNG each time the screen pauses. The view model is built from the navigation
 * arguments noteId and mediaIndex. Its note LiveData starts a Glide load that paints the chosen
 * attachment into the DoodleView. Each of the six tool buttons first clears every highlight and
 * DoodleView mode through clearAllBackgrounds, then sets its own mode and tints itself gray.
 * Saving depends on the write-storage permission, which is requested in onCreateView and recorded
 * in hasPermissions.
 */
package com.order.keepnote.fragments

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.order.keepnote.R
import com.order.keepnote.databinding.FragmentDoodleBinding
import com.order.keepnote.dialogs.ColorPickerDialog
import com.order.keepnote.dialogs.InsertTextDialog
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.utils.filesArrayList
import com.order.keepnote.utils.hasPermission
import com.order.keepnote.utils.showToast
import com.order.keepnote.viewmodels.DoodleViewModel
import com.order.keepnote.views.DoodleView

import java.io.File

class DoodleFragment : Fragment() {

    /**
     * Set true only when write permission is known to be granted, either at view creation or in
     * the permission result; onPause saves only while it is true.
     */
    private var hasPermissions = false

    /**
     * Assigned in onCreateView; the lazy dialogs and onPause read it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentDoodleBinding

    /**
     * mediaIndex -1 means there is no attachment to draw over.
     */
    internal val args: DoodleFragmentArgs by navArgs()

    /**
     * Created on first access, which happens when onCreateView observes the note; the factory
     * receives the context, note id and media index.
     */
    private val doodleViewModel: DoodleViewModel by viewModels {
        InjectorUtils.provideDoodleViewModelFactory(
            requireContext(),
            args.noteId,
            args.mediaIndex
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentDoodleBinding.inflate(inflater, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

        // Every tool handler keeps the same order: clear all highlights and modes, set the new
        // mode, then tint its own button gray, so only one button looks active.
        binding.selectButton.setOnClickListener {
            clearAllBackgrounds()
            binding.doodleView.revertSelect()
            binding.doodleView.setDefaultPaint()
            binding.selectButton.backgroundTintList =
                ColorStateList.valueOf(Color.GRAY)
        }

        binding.eraseButton.setOnClickListener {
            clearAllBackgrounds()
            actionErase()
            binding.eraseButton.backgroundTintList =
                ColorStateList.valueOf(Color.GRAY)
        }

        binding.drawButton.setOnClickListener {
            clearAllBackgrounds()
            // show() does not block, so setDefaultPaint runs before the user picks a width; the
            // width is applied later by the dialog's OK button.
            lineWidthDialog.show()
            binding.doodleView.setDefaultPaint()
            binding.drawButton.backgroundTintList =
                ColorStateList.valueOf(Color.GRAY)
        }

        binding.chooseColorButton.setOnClickListener {
            clearAllBackgrounds()
            // Shows the lazily built flower-wheel picker; its OK button sets the drawing color.
            colorPickerDialog.show()
            ColorPickerDialog.create(
                requireContext(), binding.doodleView.getDrawingColor()){ color ->
                binding.doodleView.setDrawingColor(color)
            }
            binding.doodleView.setDefaultPaint()
            binding.chooseColorButton.backgroundTintList =
                ColorStateList.valueOf(Color.GRAY)
        }

        binding.scaleButton.setOnClickListener {
            clearAllBackgrounds()
            binding.doodleView.revertScale()
            binding.doodleView.setDefaultPaint()
            binding.scaleButton.backgroundTintList =
                ColorStateList.valueOf(Color.GRAY)
        }

        binding.textButton.setOnClickListener {
            clearAllBackgrounds()
            binding.doodleView.setDefaultPaint()
            binding.doodleView.setTexting()
            binding.textButton.backgroundTintList =
                ColorStateList.valueOf(Color.GRAY)

            // The dialog returns text, size and position, which go straight to insertText; texting
            // mode is already set by this point.
            InsertTextDialog.create(requireContext(), layoutInflater) { text, size, position ->
                binding.doodleView.insertText(text, size, position)
            }.show()
        }

        // The draw tool starts out highlighted.
        binding.drawButton.backgroundTintList = ColorStateList.valueOf(Color.GRAY)

        // Without the permission a request is made and hasPermissions stays false until
        // onRequestPermissionsResult confirms the grant.
        if (!hasWriteExternalStoragePermission()) {
            requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE
            )
        } else {
            hasPermissions = true
        }

        // Observe the LiveData so it stays updated
        doodleViewModel.note.observe(viewLifecycleOwner, Observer { note ->
            if (args.mediaIndex != -1) {
                // mediaIndex indexes note.attachmentBlocks; the observer runs on every note
                // emission, so the image is loaded again each time.
                note.attachmentBlocks[args.mediaIndex].let {
                    // Loads the attachment as a bitmap and skips both the memory and the disk
                    // cache, so the file is read fresh; preload() uses no target view, and the
                    // listener hands the result to the DoodleView.
                    Glide.with(binding.root)
                        .asBitmap()
                        .load(it.uri)
                        .listener(object : RequestListener<Bitmap> {
                            // Returning true marks the failure as handled, and the canvas stays
                            // without a background image.
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?,
                                target: Target<Bitmap>?, isFirstResource: Boolean
                            ): Boolean = true

                            override fun onResourceReady(
                                resource: Bitmap?, model: Any?,
                                target: Target<Bitmap>?, dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                resource?.let {
                                    binding.doodleView.drawBitmap(resource)
                                }
                                // Returning true tells Glide the resource was consumed here rather
                                // than delivered to a target.
                                return true
                            }
                        })
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).preload()
                }
            }
        })

        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Built once, on first use; the initial color is read only at build time, so later openings do
     * not start from a color changed elsewhere.
     */
    internal val colorPickerDialog by lazy {
        ColorPickerDialogBuilder
            .with(requireContext())
            .setTitle(R.string.color_picker_dialog_title)
            .initialColor(binding.doodleView.getDrawingColor())
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton(R.string.ok, object : ColorPickerClickListener {
                override fun onClick(dialog: DialogInterface?, selectedColor: Int, allColors: Array<out Int>?) {
                    binding.doodleView.setDrawingColor(selectedColor)
                }
            })
            .setNegativeButton(R.string.cancel, null) // do nothing
            .build()
    }


    /**
     * Shared by the draw and erase tools; the seek bar takes its progress from lineWidth only
     * once, when the dialog is first built, and OK copies the progress back to lineWidth.
     */
    internal val lineWidthDialog by lazy {
        val mBuilder = AlertDialog.Builder(requireContext())
        val mView = layoutInflater.inflate(R.layout.dialog_line_width, null)

        mBuilder.setView(mView)
        mBuilder.setTitle(R.string.line_width_dialog_title)
        // Back and outside taps do not dismiss it; only OK or Cancel close it.
        mBuilder.setCancelable(false)
        val widthImageView = mView.findViewById<ImageView>(R.id.widthImageView)
        val widthSeekBar = mView.findViewById<SeekBar>(R.id.widthSeekBar)
        widthSeekBar.progress = binding.doodleView.lineWidth
        widthSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // A single 400x100 preview bitmap is reused for every progress change.
            val bitmap: Bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)

            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                val paint = Paint()
                paint.color = binding.doodleView.getDrawingColor()
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeWidth = p1.toFloat()// in pixels
                bitmap.eraseColor(resources.getColor(android.R.color.transparent))
                val canvas = Canvas(bitmap)
                canvas.drawLine(30f, 50f, 370f, 50f, paint)
                widthImageView.setImageBitmap(bitmap)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })
        mBuilder.setPositiveButton(
            R.string.ok,
            DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                binding.doodleView.lineWidth = widthSeekBar.progress
            }
        )
        mBuilder.setNegativeButton(R.string.cancel, null)  // do nothing

        mBuilder.create()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_doodle, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only undo and redo are handled; the result of super is returned in every case.
        when (item.itemId) {
            R.id.arrow_undo -> {
                actionUndo()
            }
            R.id.arrow_redo -> {
                actionRedo()
            }
            else -> {
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun actionUndo() {
        // Finds the DoodleView by id instead of through binding; view!! throws if there is no
        // view.
        view!!.findViewById<DoodleView>(R.id.doodleView).actionUndo()
    }

    private fun actionRedo() {
        view!!.findViewById<DoodleView>(R.id.doodleView).actionRedo()
    }

    /**
     * Resets all six buttons to white and takes the DoodleView out of scale, select and text
     * modes, so the next tool starts from a neutral state.
     */
    internal fun clearAllBackgrounds() {
        binding.selectButton.backgroundTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.eraseButton.backgroundTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.drawButton.backgroundTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.chooseColorButton.backgroundTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.scaleButton.backgroundTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.textButton.backgroundTintList =
            ColorStateList.valueOf(Color.WHITE)

        binding.doodleView.clearScale()
        binding.doodleView.clearSelect()
        binding.doodleView.clearTexting()
    }

    internal fun actionErase() {
        // Switches to the eraser paint held by the DoodleView, then lets the user choose the
        // width.
        binding.doodleView.setCurrentPaint(binding.doodleView.erasePaint)
        lineWidthDialog.show()
    }

    /**
     * Runs before super.onPause and writes a new numbered file on every pause; drawBitmap() with
     * no argument yields the bitmap, and !! throws if it is null.
     */
    override fun onPause() {
        if (hasPermissions) {
            val targetFile = getNewDoodleFile()
            val bitmap = binding.doodleView.drawBitmap()
            doodleViewModel.writeBitmapToFile(bitmap!!, targetFile, requireContext())
        }
        super.onPause()
    }

    private fun getNewDoodleFile(): File {
        // The folder lies at the root of external storage; mkdirs creates it if missing and leaves
        // it alone if it exists.
        var targetFile = File(Environment.getExternalStorageDirectory(), "calckeepnote")
        targetFile.mkdirs()
        try {
            val files = targetFile.filesArrayList()
            val filesNames = files.map { file -> file.nameWithoutExtension }
            // Next number after the doodles already stored in the folder
            val next = (filesNames
                .mapNotNull { fileName -> fileName.substringAfter("Рисунок ", "").toIntOrNull() }
                .maxOrNull() ?: 0) + 1
            targetFile = File(targetFile, "Рисунок " + next + ".png")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return targetFile
    }

    private fun hasWriteExternalStoragePermission(): Boolean {
        return hasPermission(requireContext(), WRITE_EXTERNAL_STORAGE)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A different request code, a different permission, a denial, or empty arrays from a
        // cancelled request all show the error toast and leave hasPermissions false.
        if (requestCode != PERMISSION_REQUEST_CODE
            || permissions.firstOrNull() != WRITE_EXTERNAL_STORAGE
            || grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED
        ) {
            showToast(requireContext(), R.string.error_required_permissions_denied)
            return
        }
        hasPermissions = true
    }

    companion object {
        /**
         * Sent with the storage request and checked in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_CODE = 1
    }
}
