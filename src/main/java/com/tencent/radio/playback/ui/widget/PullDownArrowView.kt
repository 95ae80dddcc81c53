/*
 * Draws a stroked two-segment arrow centred in the view's padded area. Its middle vertex drops
 * from the top line toward the bottom as progress goes from 0 to 1. Size, colour and stroke width
 * are read from styled attributes once in init. setProgress() stores a clamped value and schedules
 * a redraw, and onDraw() rebuilds the path from the current view size each time.
 */
package com.tencent.radio.playback.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import zalrenix.AsmrResIds

class PullDownArrowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var arrowHeight = 0.0f
    private var arrowWidth = 0.0f
    private var progress = 1.0f

    init {
        this.paint.setStyle(Paint.Style.STROKE)
        this.paint.setStrokeCap(Paint.Cap.ROUND)
        this.path.setFillType(Path.FillType.WINDING)
        if (attrs != null) {
            // Attributes are read by index: 0 colour (defaulting to View.MEASURED_STATE_MASK), 1
            // arrow height, 2 stroke width and 3 arrow width; without attrs the arrow size stays
            // 0.
            val ta = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.PullDownArrowView)
            try {
                this.arrowHeight = ta.getDimension(1, 0.0f)
                this.arrowWidth = ta.getDimension(3, 0.0f)
                this.paint.setColor(ta.getColor(0, View.MEASURED_STATE_MASK))
                this.paint.setStrokeWidth(ta.getDimension(2, 0.0f))
            } finally {
                ta.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arrow is capped to the content box so it shrinks to fit a small view.
        val aw = this.arrowWidth.coerceAtMost((width - paddingLeft - paddingRight).toFloat())
        val ah = this.arrowHeight.coerceAtMost((height - paddingTop - paddingBottom).toFloat())
        // Centre the arrow inside the padded content area
        val tx = (paddingLeft + width - paddingRight - aw) / 2
        // Example for tx: with width 100, left and right padding 10 and aw 40, tx = (10 + 100 - 10
        // - 40) / 2 = 30, so the arrow spans 30 to 70 around the content centre at 50.
        val ty = (paddingTop + height - paddingBottom - ah) / 2
        // Half the stroke width insets the end points so the round caps are not clipped. With aw
        // 40, ah 20, stroke 4 and progress 0.5, the middle point is (20, 8). At progress 0 the
        // clamp holds y at 2, which leaves a flat line.
        val offset = this.paint.strokeWidth / 2
        this.path.reset()
        this.path.moveTo(offset, offset)
        this.path.lineTo(aw / 2, (ah * this.progress - offset).coerceAtLeast(offset))
        this.path.lineTo(aw - offset, offset)
        canvas.translate(tx, ty)
        canvas.drawPath(this.path, this.paint)
    }

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0.0f, 1.0f)
        // postInvalidate() may also be called off the UI thread.
        postInvalidate()
    }
}
