/*
 * Callback that receives the animation that finished, as wired up by TextUtils2.addEndListener.
 */
package zalrenix;

public interface AnimationEndListener {
    void onAnimationEnd(SurfaceAnimation animation);
}
