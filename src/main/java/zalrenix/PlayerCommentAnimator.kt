/*
 * Animates a panel in and out by driving observable scale and alpha values that bound views can
 * read through the getters. setAnimationEnabled records visibility and, when turning on, resets
 * scale to 0.8 and alpha to 0, so the next show animator starts from those values.
 */
package zalrenix

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

class PlayerCommentAnimator : PanelAnimator {

    private val visible = ObservableBoolean(false)
    private val scale = ObservableFloat(0.8f)
    private val alpha = ObservableFloat(0f)

    fun getVisible(): ObservableBoolean {
        return visible
    }

    fun getScale(): ObservableFloat {
        return scale
    }

    fun getAlpha(): ObservableFloat {
        return alpha
    }

    override fun setAnimationEnabled(visible: Boolean) {
        this.visible.set(visible)
        if (visible) {
            scale.set(0.8f)
            alpha.set(0f)
        }
    }

    override fun createShowAnimator(): Animator {
        val largeAnim = ValueAnimator.ofFloat(0.8f, 1f)
        largeAnim.addUpdateListener { animation -> scale.set(animation.animatedValue as Float) }

        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.addUpdateListener { animation -> alpha.set(animation.animatedValue as Float) }

        val set = AnimatorSet()
        // The duration is set on the set, so both child animators run together for 80 ms.
        set.duration = 80
        set.play(largeAnim).with(alphaAnim)
        return set
    }

    /**
     * Mirrors the show animator, ending at scale 0.8 and alpha 0, the same values
     * setAnimationEnabled(true) restores.
     */
    override fun createHideAnimator(): Animator {
        val smallAnim = ValueAnimator.ofFloat(1f, 0.8f)
        smallAnim.addUpdateListener { valueAnimator -> scale.set(valueAnimator.animatedValue as Float) }

        val alphaAnim = ValueAnimator.ofFloat(1f, 0f)
        alphaAnim.addUpdateListener { valueAnimator -> alpha.set(valueAnimator.animatedValue as Float) }

        val set = AnimatorSet()
        set.duration = 80
        set.play(smallAnim).with(alphaAnim)
        return set
    }

    companion object
}
