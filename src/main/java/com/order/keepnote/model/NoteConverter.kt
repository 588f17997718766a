/*
 * Renders a note as plain text, as one PNG image or as a PDF. The two private draw methods turn
 * the title and main text into one bitmap and each attachment block into another, all at the
 * converter's pixel width. toImage stacks these bitmaps vertically, while toPdf gives each its own
 * page sized to fit it. Both export methods run on the IO dispatcher, create the target's parent
 * directory when it is missing, and recycle each returned page bitmap once it is drawn.
 */
package com.order.keepnote.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint

import androidx.core.content.res.ResourcesCompat

import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import com.order.keepnote.utils.dpToPx
import com.order.keepnote.utils.spToPx

import java.io.File

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * width is the pixel width of every rendered page; text wraps at width minus a margin on each
 * side.
 */
class NoteConverter(
    private val note: Note,
    private val width: Int = 1080,
) {
    /**
     * Puts each part on its own line, so a note with two attachment blocks gives four lines.
     */
    fun toText(): String {
        val sb = StringBuilder()
        sb.append(note.title.string)
        sb.appendLine()
        sb.append(note.text.string)
        sb.appendLine()
        note.attachmentBlocks.forEach { block ->
            sb.append(block.text.string)
            sb.appendLine()
        }
        return sb.toString()
    }

    /**
     * Renders every page twice: the first pass only sums heights so the output bitmap can be
     * allocated once, and the second draws each page at the running offset. A 466-pixel first page
     * and a 300-pixel block page give an image 766 pixels tall, with the block starting at y 466.
     * The Boolean result is the one returned by compress.
     */
    suspend fun toImage(context: Context, file: File): Boolean = withContext(IO) {
        val title = note.title
        val firstPageText = note.text
        // Measure the total height of all pages before drawing them into one bitmap
        var height = 0
        drawFirstPageNote(title, firstPageText, context).also { height += it.height }.recycle()
        note.attachmentBlocks.forEach { item ->
            drawPageNote(item, context).also { height += it.height }.recycle()
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Pages are drawn over white, so areas a page leaves unpainted show as white in the PNG.
        bitmap.eraseColor(Color.WHITE)
        var heightPosition = 0f
        drawFirstPageNote(title, firstPageText, context).also {
            Canvas(bitmap).drawBitmap(it, 0f, heightPosition, Paint())
            heightPosition += it.height
        }.recycle()
        note.attachmentBlocks.forEach { item ->
            drawPageNote(item, context).also {
                Canvas(bitmap).drawBitmap(it, 0f, heightPosition, Paint())
                heightPosition += it.height
            }.recycle()
        }

        file.apply {
            if (!parentFile.exists()) parentFile.mkdirs()
        }

        file.outputStream().use { bitmap.compress(CompressFormat.PNG, 100, it) }
    }

    /**
     * The title page is numbered 0, and blocks are numbered 1, 2 and so on, because i takes count
     * before the increment and i + 1 is passed; each page has its bitmap's size, so page heights
     * differ.
     */
    suspend fun toPdf(context: Context, file: File) = withContext(IO) {
        val pdf = PdfDocument()
        val title = note.title
        val firstPageNote = note.text
        var count = 0
        drawFirstPageNote(title, firstPageNote, context).also {
            pdf.startPage(PdfDocument.PageInfo.Builder(it.width, it.height, count).create()).also { page ->
                page.canvas.drawBitmap(it, 0f, 0f, Paint())
                it.recycle()
                pdf.finishPage(page)
            }
        }
        note.attachmentBlocks.forEach { item ->
            val i = count++
            drawPageNote(item, context).also {
                pdf.startPage(PdfDocument.PageInfo.Builder(it.width, it.height, i + 1).create()).also { page ->
                    page.canvas.drawBitmap(it, 0f, 0f, Paint())
                    it.recycle()
                    pdf.finishPage(page)
                }
            }
        }
        file.apply {
            if (!parentFile.exists()) parentFile.mkdirs()
        }
        // close runs in finally, so the document is closed whether or not writing succeeds.
        try {
            file.outputStream().use { os -> pdf.writeTo(os) }
        } finally {
            pdf.close()
        }
    }

    /**
     * Lays out the title and the text, each in its own size, colour and font, with an 8 dp margin.
     * With a 22-pixel margin, a 100-pixel title and a 300-pixel text give a height of 144 + 344 −
     * 22 = 466, leaving 22 pixels above the title, between the title and the text, and below the
     * text.
     */
    private fun drawFirstPageNote(
        title: Text,
        text: Text,
        context: Context
    ): Bitmap {
        val margin = dpToPx(8f, context.resources.displayMetrics)
        val marginPx = (margin * 2).toInt()

        val textPaint = TextPaint()
        textPaint.textSize = spToPx(title.options.size, context.resources.displayMetrics)
        textPaint.color = title.options.color
        textPaint.typeface = ResourcesCompat.getFont(context, title.options.font)
        textPaint.isAntiAlias = true
        val titleLayout = StaticLayout(
            title.string,
            textPaint,
            width - marginPx,
            Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )
        val titleHeight = titleLayout.height + marginPx


        val textPaint2 = TextPaint()
        textPaint2.textSize = spToPx(text.options.size, context.resources.displayMetrics)
        textPaint2.color = text.options.color
        textPaint2.typeface = ResourcesCompat.getFont(context, text.options.font)
        textPaint2.isAntiAlias = true
        val textLayout = StaticLayout(
            text.string,
            textPaint2,
            width - marginPx, // 2 * padding
            Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )
        val textHeight = textLayout.height + marginPx

        val bitmap = Bitmap.createBitmap(width, titleHeight + textHeight - margin.toInt(), Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.save()
        canvas.translate(margin, margin)
        titleLayout.draw(canvas)
        // Moves from the title's top at margin down to titleHeight, one margin below the title's
        // last line.
        canvas.translate(0f, titleHeight - margin)
        textLayout.draw(canvas)
        canvas.restore()

        return bitmap
    }

    /**
     * Draws the image at the top with the block's text under it; a height of textHeight + image
     * height + margin leaves one margin above the image, one between the image and the text, and
     * one below the text.
     */
    private fun drawPageNote(
        block: AttachmentBlock,
        context: Context
    ): Bitmap {
        val displayMetrics = context.resources.displayMetrics
        val text = block.text.string
        val uri = block.uri
        val textOptions = block.text.options

        val margin = dpToPx(8f, displayMetrics)
        val marginPx = (margin * 2).toInt()
        val textPaint = TextPaint()
        textPaint.textSize = spToPx(textOptions.size, displayMetrics)
        textPaint.color = textOptions.color
        textPaint.typeface = ResourcesCompat.getFont(context, textOptions.font)
        textPaint.isAntiAlias = true
        val textLayout = StaticLayout(
            text,
            textPaint,
            width - marginPx,
            Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )
        val textHeight = textLayout.height + marginPx

        // An attachment that is gone or is no image leaves only the block's text on the page.
        var bitmap = runCatching { context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) } }
            .getOrNull() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        // Only images wider than the space between the margins are scaled, keeping their aspect
        // ratio and never going below 1 pixel high: with a 1080 width and a 22-pixel margin, a
        // 2072 by 1000 image gets a ratio of 2 and becomes 1036 by 500, while narrower images keep
        // their size.
        if (bitmap.width > width - 2 * margin) {
            val ratio = bitmap.width.toFloat() / (width - margin * 2)
            val newHeight = (bitmap.height / ratio).toInt().coerceAtLeast(1)
            bitmap = Bitmap.createScaledBitmap(bitmap, width - marginPx, newHeight, true)
        }

        val backgroundBitmap =
            Bitmap.createBitmap(width, textHeight + bitmap.height + margin.toInt(), Bitmap.Config.ARGB_8888)

        val backgroundCanvas = Canvas(backgroundBitmap)
        backgroundCanvas.drawBitmap(bitmap, margin, margin, Paint())
        backgroundCanvas.translate(margin, bitmap.height.toFloat() + margin * 2)
        textLayout.draw(backgroundCanvas)

        return backgroundBitmap
    }
}
