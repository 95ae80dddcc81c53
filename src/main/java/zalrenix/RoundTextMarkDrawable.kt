/*
 * GradientDrawable used as a rounded mark that holds a fill color, corner radii and a stroke. It
 * is built either from RoundTextMark styled attributes or from explicit values, and both paths end
 * in create. It remembers its stroke width so that setStrokeColor can change only the color.
 */
package zalrenix

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.tencent.radio.R

class RoundTextMarkDrawable : GradientDrawable() {
    /**
     * Holds the last width passed to setStrokeStyle and stays 0 until then, so calling
     * setStrokeColor first gives a zero-width stroke.
     */
    private var strokeWidth = 0

    fun setStrokeStyle(strokeWidth: Int, strokeColor: Int) {
        this@RoundTextMarkDrawable.strokeWidth = strokeWidth
        setStroke(strokeWidth, strokeColor)
    }

    fun setStrokeColor(strokeColor: Int) {
        setStrokeStyle(strokeWidth, strokeColor)
    }

    companion object {

        @JvmStatic
        fun fromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int): RoundTextMarkDrawable {
            // Any attribute that is absent from both attrs and the style falls back to a
            // transparent color or a size of 0.
            val ta = context.obtainStyledAttributes(attrs,
                    CommonR.styleable.RoundTextMark, defStyleAttr, 0)
            val backgroundColor = ta.getColor(0, RadioUtil.getColor2(R.color.transparent))
            val cornerRadius = ta.getDimensionPixelSize(3, 0)
            val cornerRadiusTopLeft = ta.getDimensionPixelSize(6, 0)
            val cornerRadiusTopRight = ta.getDimensionPixelSize(7, 0)
            val cornerRadiusBottomLeft = ta.getDimensionPixelSize(1, 0)
            val cornerRadiusBottomRight = ta.getDimensionPixelSize(2, 0)
            val strokeColor = ta.getColor(4, RadioUtil.getColor2(R.color.transparent))
            val strokeWidth = ta.getDimensionPixelSize(5, 0)
            // The TypedArray is recycled only after every value has been read; it must not be
            // touched after this.
            ta.recycle()

            return create(backgroundColor, cornerRadius,
                    cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomLeft, cornerRadiusBottomRight,
                    strokeColor, strokeWidth)
        }

        @JvmStatic
        fun create(backgroundColor: Int, cornerRadius: Int,
                   cornerRadiusTopLeft: Int, cornerRadiusTopRight: Int,
                   cornerRadiusBottomLeft: Int, cornerRadiusBottomRight: Int,
                   strokeColor: Int, strokeWidth: Int): RoundTextMarkDrawable {
            val textMarkDrawable = RoundTextMarkDrawable()
            textMarkDrawable.setColor(backgroundColor)

            // Any positive per-corner radius overrides the uniform cornerRadius. For example,
            // top-left 8 with the other corners at 0 gives radii 8,8,0,0,0,0,0,0, and cornerRadius
            // is ignored.
            if (cornerRadiusTopLeft > 0 || cornerRadiusTopRight > 0
                    || cornerRadiusBottomLeft > 0 || cornerRadiusBottomRight > 0) {
                // cornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left.
                textMarkDrawable.cornerRadii = floatArrayOf(
                        cornerRadiusTopLeft.toFloat(), cornerRadiusTopLeft.toFloat(),
                        cornerRadiusTopRight.toFloat(), cornerRadiusTopRight.toFloat(),
                        cornerRadiusBottomRight.toFloat(), cornerRadiusBottomRight.toFloat(),
                        cornerRadiusBottomLeft.toFloat(), cornerRadiusBottomLeft.toFloat())
            } else {
                textMarkDrawable.cornerRadius = cornerRadius.toFloat()
            }

            // Going through setStrokeStyle stores the width for later setStrokeColor calls.
            textMarkDrawable.setStrokeStyle(strokeWidth, strokeColor)
            return textMarkDrawable
        }
    }
}
