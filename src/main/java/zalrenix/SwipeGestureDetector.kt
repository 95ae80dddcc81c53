/*
 * Recognizes a vertical swipe in one allowed direction from raw touch events and reports its
 * progress to a Listener. A down press records the start point, and each move is tested until one
 * qualifies. After that, every move reports its vertical distance from the recognition point, and
 * up or cancel ends the swipe and resets the state.
 */
package zalrenix

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.abs

internal class SwipeGestureDetector(private val listener: Listener) {
    private val downPoint: PointF = PointF()
    private val lastPoint: PointF = PointF()
    private var pressed: Boolean = false
    private var swiping: Boolean = false
    /**
     * true accepts downward swipes (positive dy), false accepts upward ones.
     */
    private var swipeDown: Boolean = true

    val isSwiping: Boolean
        get() = swiping

    fun setSwipeDownEnabled(b: Boolean) {
        swipeDown = b
        // Abandons any gesture in progress without calling onSwipeEnd.
        reset()
    }

    fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return onActionDown(event)
            }

            MotionEvent.ACTION_MOVE -> {
                return onActionMove(event)
            }

            MotionEvent.ACTION_UP -> {
                return onActionUp(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                return onActionCancel(event)
            }
        }

        // Any other action is left unconsumed.
        return false
    }

    private fun onActionDown(event: MotionEvent): Boolean {
        reset()
        downPoint.x = event.x
        downPoint.y = event.y
        pressed = true

        // The down event is never consumed, so other handlers still receive it.
        return false
    }

    private fun onActionMove(event: MotionEvent): Boolean {
        if (pressed) {
            var consumed = false

            if (swiping) {
                // lastPoint stays fixed after recognition, so dy is measured from where the swipe
                // began: recognized at y=140, moves to 160 then 190 report 20 then 50.
                val dy = event.y - lastPoint.y
                listener.onSwipeMove(dy)
                consumed = true
            } else {
                val dx = event.x - downPoint.x
                val dy = event.y - downPoint.y

                // Tests total movement since the press, e.g. down at y=100, move to y=140 with
                // dx=10 gives dy=40 and starts a downward swipe.
                if (isSwipeGesture(dx, dy)) {
                    swiping = true
                    lastPoint.set(event.x, event.y)
                    consumed = true
                }
            }
            return consumed
        }
        return false
    }

    private fun onActionUp(event: MotionEvent): Boolean {
        return finishSwipe()
    }

    private fun onActionCancel(event: MotionEvent): Boolean {
        return finishSwipe()
    }

    private fun finishSwipe(): Boolean {
        if (pressed) {
            var consumed = false

            // onSwipeEnd fires only if a swipe was recognized; a plain tap just resets.
            if (swiping) {
                listener.onSwipeEnd()
                consumed = true
            }

            reset()
            return consumed
        }

        return false
    }

    private fun isSwipeGesture(dx: Float, dy: Float): Boolean {
        if (!(dy > 0 && swipeDown || dy < 0 && !swipeDown)) {
            return false
        }
        // Both bounds are strict: |dx| must be under 100 and |dy| over 30, so dy=30 does not start
        // a swipe.
        return abs(dx) < MAX_ABS_X && abs(dy) > MIN_ABS_Y
    }

    fun reset() {
        downPoint.set(0f, 0f)
        lastPoint.set(0f, 0f)
        pressed = false
        swiping = false
    }

    interface Listener {
        fun onSwipeMove(dy: Float)

        fun onSwipeEnd()
    }

    companion object {
        private val MAX_ABS_X = 100f
        private val MIN_ABS_Y = 30f
    }
}
