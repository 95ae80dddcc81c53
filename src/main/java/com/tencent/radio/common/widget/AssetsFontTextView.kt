/*
 * Text view that draws its own text with a font loaded from the asset path a subclass supplies. It
 * sizes itself to the text's tight ink bounds. A private Paint follows the view's text size and
 * color. measureText fills the shared textBounds rect, which both onMeasure and onDraw read.
 */
package com.tencent.radio.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

abstract class AssetsFontTextView : AppCompatTextView {
    private val textBounds = Rect()
    private val paint = Paint()

    abstract val typeFacePath: String

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initPaint()
    }

    private fun initPaint() {
        // Runs during construction, before a subclass's property initializers. typeFacePath must
        // therefore already be available, for example as a getter returning a constant.
        val typeFace = Typeface.createFromAsset(context.assets, typeFacePath)
        paint.typeface = typeFace
        paint.isAntiAlias = true
        paint.textSize = textSize
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        // textSize reads back in pixels after unit conversion, so the paint matches the view.
        paint.textSize = textSize
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        paint.textSize = textSize
    }

    override fun onDraw(canvas: Canvas) {
        val text = measureText()
        val oldLeft = textBounds.left
        val oldBottom = textBounds.bottom
        // Moves the bounds to start at 0,0 and draws shifted back. For left 2, top -20, bottom 5:
        // bottom becomes 25, x is -2 and the baseline y is 20, so the ink's top lands at 0.
        textBounds.offset(-textBounds.left, -textBounds.top)
        paint.color = currentTextColor
        canvas.drawText(text, (-oldLeft).toFloat(), (textBounds.bottom - oldBottom).toFloat(), paint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureText()

        val w = textBounds.width()
        // Height runs from the top of the ink to the baseline, which is where onDraw places the
        // baseline.
        val h = -textBounds.top
        setMeasuredDimension(w + 1, h + 1)
    }

    private fun measureText(): String {
        val text = text.toString()
        val textLength = text.length
        paint.getTextBounds(text, 0, textLength, textBounds)
        if (textLength == 0) {
            // Empty text is forced to zero width, so the view measures 1 px wide.
            textBounds.right = textBounds.left
        }
        return text
    }
}
