/*
 * Drives the entry item's appear and disappear effect by animating observable scale and alpha
 * values that a bound view can read. setAnimationEnabled(true) resets every value to 0, so a
 * following show animation starts from hidden. The show set fades in while scaling past full size
 * and then settling back. The hide set fades the item out.
 */
package zalrenix

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

/**
 * 小游戏入口动画
 *
 */
class ItemAnimator : PanelAnimator {
    private val isVisible = ObservableBoolean()

    val scale = ObservableFloat()
    private val progress = ObservableFloat()
    val alpha = ObservableFloat()

    /**
     * The reset only happens on enable; disabling leaves scale and alpha at whatever the last
     * animation produced.
     */
    override fun setAnimationEnabled(enabled: Boolean) {
        isVisible.set(enabled)
        if (enabled) {
            scale.set(0f)
            progress.set(0f)
            alpha.set(0f)
        }
    }

    override fun createShowAnimator(): Animator {
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 40
            addUpdateListener { animator -> alpha.set(animator.animatedValue as Float) }
        }

        val s1Animator = ValueAnimator.ofFloat(0f, 1.1f).apply {
            duration = 40
            addUpdateListener { animator -> scale.set(animator.animatedValue as Float) }
        }
        val s2Animator = ValueAnimator.ofFloat(1.1f, 1.0f).apply {
            duration = 30
            addUpdateListener { animator -> scale.set(animator.animatedValue as Float) }
        }

        return AnimatorSet().apply {
            // Alpha and the first scale step run together for 40 ms, then the 1.1 to 1.0 step runs
            // for 30 ms, so the whole show takes 70 ms.
            play(alphaAnimator).with(s1Animator).before(s2Animator)
        }
    }


    override fun createHideAnimator(): Animator {
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animator -> alpha.set(animator.animatedValue as Float) }
        }

        val progressAnimator = ValueAnimator.ofInt(0, 500).apply {
            addUpdateListener { animator -> progress.set((animator.animatedValue as Int).toFloat()) }
        }

        return AnimatorSet().apply {
            startDelay = 20
            // A duration set on the AnimatorSet applies to every child, so alpha and progress each
            // run 25 ms after the 20 ms delay.
            duration = 25
            play(alphaAnimator).with(progressAnimator)
        }
    }

    companion object
}
