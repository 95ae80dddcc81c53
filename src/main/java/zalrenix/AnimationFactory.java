package zalrenix;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

/**
 * View animations: a fade between two alphas, and the slide of an action sheet up from the bottom
 * edge (show) or back down (hide).
 */
public class AnimationFactory
{
    private static final long SHEET_DURATION = 200L;

    public static Animation createAnimation(float fromAlpha, float toAlpha, long duration, Interpolator interpolator)
    {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        animation.setFillAfter(true);
        return animation;
    }

    public static Animation createShowAnimation()
    {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(SHEET_DURATION);
        return animation;
    }

    public static Animation createHideAnimation()
    {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(SHEET_DURATION);
        animation.setFillAfter(true);
        return animation;
    }
}
