/*
 * Animates the press feedback of a panel item by driving two observable values, scale from 0.8 to
 * 1.0 and alpha from 0 to 1, that a bound view can read. Every show or hide request builds a fresh
 * AnimatorSet, and setAnimationEnabled resets the values to the hidden state before a show
 * animation starts.
 */
package zalrenix

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

class ItemPressAnimator : PanelAnimator {
    companion object {
        /**
         * Set on the whole AnimatorSet, which applies the same 80 ms to each child animator.
         */
        private const val ANIM_DURATION: Long = 80
    }

    val pressed: ObservableBoolean = ObservableBoolean(false)
    /**
     * The starting values match the start of the show animation, so the first show does not jump.
     */
    val pressScale: ObservableFloat = ObservableFloat(0.8F)
    val pressAlpha: ObservableFloat = ObservableFloat(0.0F)

    /**
     * Turning animation on snaps back to the hidden values 0.8 and 0; turning it off leaves the
     * current values in place.
     */
    override fun setAnimationEnabled(enabled: Boolean) {
        pressed.set(enabled)
        if (enabled) {
            pressScale.set(0.8F)
            pressAlpha.set(0.0F)
        }
    }

    override fun createShowAnimator(): Animator {
        val animScale =
            ValueAnimator.ofFloat(0.8F, 1.0F).apply {
                addUpdateListener { animation -> pressScale.set(animation.animatedValue as Float) }
            }
        val animAlpha =
            ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                addUpdateListener { animation -> pressAlpha.set(animation.animatedValue as Float) }
            }
        return AnimatorSet().apply {
            duration = ANIM_DURATION
            // with() runs the scale and alpha changes together rather than one after the other.
            play(animScale).with(animAlpha)
        }
    }

    override fun createHideAnimator(): Animator {
        val animScale =
            ValueAnimator.ofFloat(1.0F, 0.8F).apply {
                addUpdateListener { animation -> pressScale.set(animation.animatedValue as Float) }
            }
        val animAlpha =
            ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                addUpdateListener { animation -> pressAlpha.set(animation.animatedValue as Float) }
            }
        return AnimatorSet().apply {
            duration = ANIM_DURATION
            play(animScale).with(animAlpha)
        }
    }
}
