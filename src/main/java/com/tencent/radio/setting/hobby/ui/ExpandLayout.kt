/*
 * A FrameLayout that animates its height open and closed over 300 ms to show or hide its first
 * child. expand measures that child without limits and animates a height that onMeasure enforces
 * while expanding is set. collapse instead animates layoutParams.height down to 0. It then
 * restores the original params, and collapsed makes onMeasure report zero height. isAnimating is
 * public so callers can ignore toggles while an animation runs.
 */
package com.tencent.radio.setting.hobby.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandLayout : FrameLayout {
    /**
     * With collapsed set, onMeasure forces height 0; with expanding set, it forces currentHeight;
     * with neither, the normal measured height stands.
     */
    private var collapsed = false
    private var expanding = false
    private var currentHeight = 0
    var isAnimating = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures the children first, so measuredWidth is real and only the height is
        // replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (collapsed) {

            setMeasuredDimension(measuredWidth, 0)
        } else if (expanding) {
            setMeasuredDimension(measuredWidth, currentHeight)
        }
    }

    fun expand() {
        // 这里先把GONE去掉，然后单独对ExpandView进行测量，在没有得到实际高度前，ExpandView的状态是不会显示在界面的
        visibility = View.VISIBLE
        // Only the first child is measured, so the layout needs at least one child.
        val view = getChildAt(0)
        //对ExpandView的第一个child进行测量
        measureChild(view, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        //动画的执行过程，先得到初始状态的高度、最终状态的高度
        val animator = ValueAnimator.ofInt(0, view.measuredHeight)
        // For a child measuring 240 px, currentHeight steps from 0 to 240 over 300 ms, and each
        // step triggers a new measure and layout.
        animator.addUpdateListener { animation ->
            currentHeight = animation.animatedValue as Int
            // 强制ExpandView的measure和layout过程
            requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Clearing expanding lets later measures use the content's own height.
                expanding = false
                requestLayout()
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                // Clearing collapsed stops the zero-height rule left by an earlier collapse.
                collapsed = false
                expanding = true
                isAnimating = true
            }

        })
        //执行时间的单位是毫秒
        animator.duration = 300
        animator.start()
    }

    fun collapse() {
        //动画的执行过程，先得到初始状态的高度、最终状态的高度
        val animator = ValueAnimator.ofInt(height, 0)
        // Saved so the params can be restored after the collapse; after that, the zero height
        // comes from collapsed in onMeasure.
        val originalHeight = layoutParams.height
        animator.addUpdateListener { animation ->
            val l = animation.animatedValue as Int
            val layoutParams = layoutParams
            layoutParams.height = l
            setLayoutParams(layoutParams)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                collapsed = true
                val params = layoutParams
                params.height = originalHeight
                setLayoutParams(params)
                requestLayout()
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                // collapsed stays false while shrinking, so onMeasure does not snap to 0 before
                // the animated params reach it.
                collapsed = false
                isAnimating = true
            }

        })
        //执行时间的单位是毫秒
        animator.duration = 300
        animator.start()
    }
}
