/*
 * Lays out one or two RoundTextMark labels in a horizontal row, choosing each label's background
 * gradient and text colour from an integer background type. Every constructor reads the styled
 * attributes and passes them to setMarks. Callers can call setMarks again later, and each call
 * discards the previous children and builds a new inner row. When both texts are empty, the view
 * is set to GONE instead.
 */
package com.tencent.radio.common.widget.roundtextmark

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.tencent.radio.R
import zalrenix.RadioUtil
import kotlin.jvm.JvmStatic

class CombinationRoundTextMark : LinearLayout {

    /**
     * The one- and two-argument constructors fall back to R.attr.RoundTextMarkStyle as the default
     * style attribute; the three-argument one uses the caller's.
     */
    constructor(context: Context) : super(context) {
        applyAttributes(context, null, R.attr.RoundTextMarkStyle)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs, R.attr.RoundTextMarkStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.CombinationRoundTextMark, defStyleAttr,
                0).run {
            // Values are read by styleable index. Both background types default to 2, which takes
            // the else branch of getGradientColors.
            val backgroundType1 = getInt(1, 2)
            val text1 = getString(2)
            val backgroundType2 = getInt(3, 2)
            val text2 = getString(4)
            val outlined = getBoolean(0, false)
            // Every value is copied out before recycle, because the TypedArray must not be read
            // after it is recycled.
            recycle()
            setMarks(backgroundType1, text1, backgroundType2, text2, outlined)
        }
    }

    fun setMarks(backgroundType1: Int, text1: String?, backgroundType2: Int, text2: String?, outlined: Boolean) {
        // This early return comes before removeAllViews, so any previous children stay attached
        // and are only hidden.
        if (text1.isNullOrEmpty() && text2.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // Clearing first makes repeated calls replace the marks instead of stacking new rows.
        removeAllViews()
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.setBackgroundColor(Color.TRANSPARENT)
        val hLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        hLayoutParams.gravity = Gravity.CENTER

        // createMark adds each mark to the inner row as it is built, so the first mark is always
        // placed to the left of the second.
        val roundTextMark1 = linearLayout.createMark(outlined)
        roundTextMark1.setGradient(0, GradientDrawable.Orientation.LEFT_RIGHT, getGradientColors(backgroundType1))
        roundTextMark1.text = text1
        roundTextMark1.applyColor(backgroundType1)
        if (text2.isNullOrEmpty()) {
            // A lone mark gets a radius. With two marks, the first gets DEFAULT_SPACING in the
            // first and third margin arguments and the second gets it in the second and fourth.
            roundTextMark1.setRadius(RoundTextMark.DEFAULT_SPACING)
        } else {
            roundTextMark1.setOuterMargins(RoundTextMark.DEFAULT_SPACING, 0, RoundTextMark.DEFAULT_SPACING, 0)
            val roundTextMark2 = linearLayout.createMark(outlined)
            roundTextMark2.setGradient(0, GradientDrawable.Orientation.LEFT_RIGHT, getGradientColors(backgroundType2))
            roundTextMark2.text = text2
            roundTextMark2.applyColor(backgroundType2)
            roundTextMark2.setOuterMargins(0, RoundTextMark.DEFAULT_SPACING, 0, RoundTextMark.DEFAULT_SPACING)
        }

        this.addView(linearLayout, hLayoutParams)
    }

    private fun RoundTextMark.applyColor(backgroundType: Int) {
        // Only type 0 gets gradient text; every other type gets white text.
        if (backgroundType == 0) {
            setTextGradient(RadioUtil.getColor(R.color.mark_text_gradient_start_color),
                    RadioUtil.getColor(R.color.mark_text_gradient_end_color))
        } else {
            setTextColor(RadioUtil.getColor(R.color.white))
        }
    }

    private fun LinearLayout.createMark(outlined: Boolean): RoundTextMark {
        return RoundTextMark(context).apply {
            if (outlined) {
                enableOutline()
            }
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
                // this@createMark is the receiving LinearLayout, while a plain this inside apply
                // is the new mark.
                this@createMark.addView(this, it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getGradientColors(backgroundType: Int): IntArray {
            // Type 0 gives a yellow two-stop gradient, type 1 gives a solid red (the same colour
            // twice), and any other value gives the black gradient.
            return when (backgroundType) {
                0 ->
                    intArrayOf(RadioUtil.getColor(R.color.mark_bg_yellow_start_color),
                            RadioUtil.getColor(R.color.mark_bg_yellow_end_color))
                1 ->
                    intArrayOf(RadioUtil.getColor(R.color.mark_bg_red_color),
                            RadioUtil.getColor(R.color.mark_bg_red_color))
                else ->
                    intArrayOf(RadioUtil.getColor(R.color.mark_bg_black_start_color),
                            RadioUtil.getColor(R.color.mark_bg_black_end_color))

            }
        }
    }
}
