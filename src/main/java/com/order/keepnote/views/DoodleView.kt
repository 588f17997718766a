package com.order.keepnote.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * A drawing surface: strokes and texts lie on a transparent layer over an optional base image.
 * Modes: draw (the default; with the erase paint it erases the layer), select (drag a stroke or
 * text), scale (pinch to zoom, drag to pan the view) and texting (drag the last inserted text).
 * Undo and redo take back and bring back whole strokes and texts.
 */
class DoodleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private abstract class Element(val paint: Paint) {
        var dx = 0f
        var dy = 0f
        abstract fun draw(canvas: Canvas)
        abstract fun bounds(): RectF
    }

    private class Stroke(val path: Path, paint: Paint) : Element(paint) {
        override fun draw(canvas: Canvas) {
            canvas.save()
            canvas.translate(dx, dy)
            canvas.drawPath(path, paint)
            canvas.restore()
        }

        override fun bounds(): RectF {
            val rect = RectF()
            path.computeBounds(rect, true)
            val half = paint.strokeWidth / 2
            rect.inset(-half, -half)
            rect.offset(dx, dy)
            return rect
        }
    }

    private class TextElement(val text: String, val x: Float, val y: Float, paint: Paint) : Element(paint) {
        override fun draw(canvas: Canvas) {
            canvas.drawText(text, x + dx, y + dy, paint)
        }

        override fun bounds(): RectF {
            val width = paint.measureText(text)
            return RectF(x + dx, y + dy + paint.ascent(), x + dx + width, y + dy + paint.descent())
        }
    }

    private val elements = ArrayList<Element>()
    private val undone = ArrayList<Element>()

    private val drawPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DEFAULT_LINE_WIDTH
    }

    /**
     * Clears the drawing layer where it passes; the base image under it stays.
     */
    val erasePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DEFAULT_LINE_WIDTH
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var currentPaint = drawPaint

    private var baseImage: Bitmap? = null
    private var layer: Bitmap? = null

    private var selecting = false
    private var scaling = false
    private var texting = false

    private var currentStroke: Stroke? = null
    private var moved: Element? = null
    private var lastX = 0f
    private var lastY = 0f

    // View zoom and pan of scale mode; the saved drawing does not depend on them.
    private val viewMatrix = Matrix()
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            viewMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            invalidate()
            return true
        }
    })

    /**
     * Stroke width in pixels of the current paint (drawing or erasing).
     */
    var lineWidth: Int
        get() = currentPaint.strokeWidth.toInt()
        set(value) {
            currentPaint.strokeWidth = value.toFloat()
        }

    fun getDrawingColor(): Int = drawPaint.color

    fun setDrawingColor(color: Int) {
        drawPaint.color = color
    }

    fun setDefaultPaint() {
        currentPaint = drawPaint
    }

    fun setCurrentPaint(paint: Paint) {
        currentPaint = paint
    }

    fun revertSelect() {
        selecting = !selecting
    }

    fun clearSelect() {
        selecting = false
    }

    fun revertScale() {
        scaling = !scaling
    }

    fun clearScale() {
        scaling = false
    }

    fun setTexting() {
        texting = true
    }

    fun clearTexting() {
        texting = false
    }

    /**
     * Puts the text in the middle of the view, in the given colour and size (sp). In texting mode
     * it can then be dragged into place.
     */
    fun insertText(text: String, color: Int, size: Float) {
        val paint = Paint().apply {
            isAntiAlias = true
            this.color = color
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
        }
        val x = (width - paint.measureText(text)) / 2
        val y = height / 2f
        addElement(TextElement(text, x, y, paint))
    }

    fun actionUndo() {
        if (elements.isNotEmpty()) {
            undone.add(elements.removeAt(elements.lastIndex))
            redrawLayer()
        }
    }

    fun actionRedo() {
        if (undone.isNotEmpty()) {
            elements.add(undone.removeAt(undone.lastIndex))
            redrawLayer()
        }
    }

    /**
     * Sets the image drawn under the drawing, fitted into the view.
     */
    fun drawBitmap(bitmap: Bitmap) {
        baseImage = bitmap
        invalidate()
    }

    /**
     * The drawing as it would be saved: white, the base image, then the strokes and texts, at the
     * view's size and without the zoom of scale mode.
     */
    fun drawBitmap(): Bitmap? {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawContent(Canvas(bitmap))
        return bitmap
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        redrawLayer()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.concat(viewMatrix)
        drawContent(canvas)
        canvas.restore()
    }

    private fun drawContent(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        baseImage?.let { image ->
            val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
            val left = (width - image.width * scale) / 2
            val top = (height - image.height * scale) / 2
            canvas.drawBitmap(image, null, RectF(left, top, left + image.width * scale, top + image.height * scale), null)
        }
        layer?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    private fun redrawLayer() {
        if (width > 0 && height > 0) {
            val bitmap = layer?.takeIf { it.width == width && it.height == height }
                ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { layer = it }
            bitmap.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(bitmap)
            elements.forEach { it.draw(canvas) }
            // The stroke being drawn goes on the layer too, so an eraser stroke clears as it goes.
            currentStroke?.draw(canvas)
        }
        invalidate()
    }

    private fun addElement(element: Element) {
        elements.add(element)
        undone.clear()
        redrawLayer()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scaling) {
            scaleDetector.onTouchEvent(event)
            if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
                    MotionEvent.ACTION_MOVE -> {
                        viewMatrix.postTranslate(event.x - lastX, event.y - lastY)
                        lastX = event.x; lastY = event.y
                        invalidate()
                    }
                }
            }
            return true
        }
        // Touches are taken into drawing coordinates, undoing the zoom of scale mode.
        val point = floatArrayOf(event.x, event.y)
        Matrix().also { viewMatrix.invert(it) }.mapPoints(point)
        val x = point[0]
        val y = point[1]
        if (selecting || texting) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    moved = if (texting) elements.lastOrNull { it is TextElement }
                    else elements.lastOrNull { it.bounds().contains(x, y) }
                    lastX = x; lastY = y
                }
                MotionEvent.ACTION_MOVE -> moved?.let {
                    it.dx += x - lastX
                    it.dy += y - lastY
                    lastX = x; lastY = y
                    redrawLayer()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> moved = null
            }
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentStroke = Stroke(Path().apply { moveTo(x, y) }, Paint(currentPaint))
                lastX = x; lastY = y
            }
            MotionEvent.ACTION_MOVE -> currentStroke?.let {
                it.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x; lastY = y
                redrawLayer()
            }
            MotionEvent.ACTION_UP -> currentStroke?.let {
                it.path.lineTo(x, y)
                currentStroke = null
                addElement(it)
            }
            MotionEvent.ACTION_CANCEL -> {
                currentStroke = null
                redrawLayer()
            }
        }
        return true
    }

    companion object {
        private const val DEFAULT_LINE_WIDTH = 8f
    }
}
