/*
 * Single-method callback that receives an ObjectAnimator through onAnimatorReady.
 */
package zalrenix;

import android.animation.ObjectAnimator;

public interface AnimatorCallback {

    void onAnimatorReady(ObjectAnimator animator);

}
