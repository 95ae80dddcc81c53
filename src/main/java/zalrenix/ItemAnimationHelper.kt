/*
 * Animates a panel item through observable alpha, scale and overshootScale values.
 * setAnimationEnabled(true) makes it visible and resets all three to 0 so showing starts from
 * nothing, while false only hides it. Showing fades in over 80 ms while scaling to 1.1, then
 * settles to 1 over 60 ms.
 */
package zalrenix

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

class ItemAnimationHelper : PanelAnimator {

    companion object {
    }

    val visible = ObservableBoolean(false)
    val scale = ObservableFloat()
    val overshootScale = ObservableFloat()
    val alpha = ObservableFloat()

    override fun setAnimationEnabled(enabled: Boolean) {
        visible.set(enabled)
        if (enabled) {
            scale.set(0f)
            overshootScale.set(0f)
            alpha.set(0f)
        }
    }

    override fun createShowAnimator(): Animator {
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 80L
            addUpdateListener { alpha.set(it.animatedValue as Float) }
        }

        val overshootAnimator = ValueAnimator.ofFloat(0f, 1.1f).apply {
            duration = 80L
            addUpdateListener { scale.set(it.animatedValue as Float) }
        }
        val settleAnimator = ValueAnimator.ofFloat(1.1f, 1f).apply {
            duration = 60L
            addUpdateListener { scale.set(it.animatedValue as Float) }
        }

        return AnimatorSet().apply {
            play(alphaAnimator).with(overshootAnimator).before(settleAnimator)
        }
    }

    override fun createHideAnimator(): Animator {
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply { addUpdateListener { alpha.set(it.animatedValue as Float) } }

        val scaleOver = ValueAnimator.ofInt(0, 500).apply { addUpdateListener { overshootScale.set((it.animatedValue as Int).toFloat()) } }

        return AnimatorSet().apply {
            // Set on the AnimatorSet, the 20 ms delay and 60 ms duration apply to both children,
            // which set no duration of their own.
            startDelay = 20L
            duration = 60L
            play(alphaAnimator).with(scaleOver)
        }
    }

}
