package zalrenix;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

/**
 * Builds view animations.
 */
public final class AnimationHelper
{
    private AnimationHelper()
    {
    }

    public static Animation createAlphaAnimation(float fromAlpha, float toAlpha, long durationMs, Interpolator interpolator)
    {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(durationMs);
        animation.setInterpolator(interpolator);
        return animation;
    }
}
