/*
 * Renders a DataRepresentation into a JPEG file in the app's cache. generateImage runs three steps
 * in fixed order: inflate and fill a layout, then draw it onto a bitmap, then compress that bitmap
 * into a newly created file. The layout is never attached to a window, so it is measured and laid
 * out by hand before drawing. The image width is fixed, and its height follows the measured
 * content. The returned File is the only output; nothing here deletes it.
 */
package com.jalverio.organizer.listimage.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.common.atDefaultZone
import com.jalverio.organizer.listimage.R
import com.jalverio.organizer.listimage.ui.NumberedDataItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import dagger.Reusable
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

/**
 * Bitmap width in pixels; used both as the exact measure width and as the createBitmap width.
 */
private const val IMAGE_WIDTH = 1080
/**
 * Serves only as the AT_MOST bound, so the height is effectively limited by the content alone.
 */
private const val MAX_HEIGHT = 1000000000
/**
 * JPEG quality on the 0 to 100 scale, so the highest setting.
 */
private const val IMAGE_QUALITY = 100

const val LISTS_IMAGES_PATH = "lists_images"
private const val LIST_IMAGE_FILE_PREFIX = "list_image"
/**
 * Day is not padded, the month is written as text, and hour and minute are padded to two digits.
 * For example, day 5 at hour 9 minute 7 gives "5 <month> / <year> / 09:07" in 24-hour time.
 */
private val DATE_TIME_FORMATTER = DateTimeFormatterBuilder()
    .appendValue(ChronoField.DAY_OF_MONTH)
    .appendLiteral(' ')
    .appendText(ChronoField.MONTH_OF_YEAR)
    .appendLiteral(" / ")
    .appendValue(ChronoField.YEAR)
    .appendLiteral(" / ")
    .appendValue(ChronoField.HOUR_OF_DAY, 2)
    .appendLiteral(':')
    .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
    .toFormatter()

@Reusable
class ListImageGenerator @Inject constructor(
    context: Context
) {

    // Inflating through this wrapper applies AppTheme to the layout whatever theme the injected
    // context has.
    private val context = ContextThemeWrapper(context, R.style.AppTheme)

    fun generateImage(dataRepresentation: DataRepresentation) =
        dataRepresentation
            .prepareImagePreviewLayout()
            .generateBitmap()
            .saveImage()

    private fun DataRepresentation.prepareImagePreviewLayout(): View {
        val listPreviewLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_numbered_data_list, null, false)

        (listPreviewLayout.findViewById<TextView>(R.id.titleTV) as TextView).text = title

        // The reporter view is made visible only when a name is present. Its text from the layout
        // is kept, and the name is appended after a space in bold white.
        reporterName?.run {
            val reporterTV = listPreviewLayout.findViewById<TextView>(R.id.reporterTV) as TextView
            with(reporterTV) {
                visibility = View.VISIBLE
                text = TextUtils.concat(
                    text,
                    " ",
                    buildSpannedString {
                        inSpans(StyleSpan(Typeface.BOLD)) {
                            inSpans(ForegroundColorSpan(Color.WHITE)) {
                                append(reporterName)
                            }
                        }
                    }
                )
            }
        }

        (listPreviewLayout.findViewById<TextView>(R.id.dateTV) as TextView).text =
            DATE_TIME_FORMATTER.format(date.atDefaultZone())

        val listAdapter = GroupAdapter<GroupieViewHolder>()
        (listPreviewLayout.findViewById<RecyclerView>(R.id.recyclerView) as RecyclerView).adapter = listAdapter
        // Entries are numbered from 1, so a list of three shows 1, 2 and 3.
        listAdapter.addAll(
            list.mapIndexed { index, dataText ->
                NumberedDataItem(index + 1, dataText)
            }
        )

        // EXACTLY pins the width to IMAGE_WIDTH, and AT_MOST lets the height grow to fit the
        // content.
        listPreviewLayout.measure(
            View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(MAX_HEIGHT, View.MeasureSpec.AT_MOST)
        )
        // Without this layout pass the views have no positions, and draw would render nothing
        // useful.
        listPreviewLayout.layout(0, 0, listPreviewLayout.measuredWidth, listPreviewLayout.measuredHeight)

        return listPreviewLayout
    }

    private fun View.generateBitmap(): Bitmap {
        // A measured height of zero makes Bitmap.createBitmap throw.
        val bitmap = Bitmap.createBitmap(IMAGE_WIDTH, measuredHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    private fun Bitmap.saveImage(): File {
        // mkdir's result is ignored because it returns false when the folder already exists, which
        // is the normal case after the first image.
        val imagesDir = File(context.cacheDir, LISTS_IMAGES_PATH)
            .also { it.mkdir() }
        // Each call creates a new file named from the prefix, a generated part and ".jpg", so
        // earlier images are not overwritten.
        val listImageFile = createTempFile(
            LIST_IMAGE_FILE_PREFIX, ".jpg", imagesDir
        )
        // use closes the stream even if compress throws.
        FileOutputStream(listImageFile).use { out ->
            compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out)
        }
        return listImageFile
    }

}
