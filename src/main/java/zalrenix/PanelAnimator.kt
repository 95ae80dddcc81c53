/*
 * Supplies show and hide animators for a panel, with animation switchable.
 */
package zalrenix

import android.animation.Animator

interface PanelAnimator {
    fun setAnimationEnabled(enabled: Boolean)

    fun createShowAnimator(): Animator

    fun createHideAnimator(): Animator
}
