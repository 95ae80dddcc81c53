/*
 * Lets a text view color its glyphs with a shader on its own paint. setGradientColors builds a
 * vertical two-color gradient that is one text line tall and passes it on to
 * setTextViewGradientColor, which can also take any other shader.
 */
package com.tencent.radio.common.widget.textview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可显示文本的渐变色 View
 */
open class GradientTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 从上到下，渐变色
     */
    fun setGradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        // The gradient runs from y=0 to lineHeight with CLAMP, so everything below that height
        // keeps endColor. lineHeight is read at call time, so call this after any text size
        // change.
        val linearGradient = LinearGradient(
                0f,
                0f,
                0f,
                lineHeight.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP)
        setTextViewGradientColor(linearGradient)
    }

    fun setTextViewGradientColor(shader: Shader) {
        val paint = paint
        paint.shader = shader
    }
}
