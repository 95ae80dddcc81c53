/*
 * Static helpers for repeated-apostrophe strings, array concatenation, animator end callbacks and
 * dp-to-pixel conversion.
 */
package zalrenix;

import android.animation.Animator;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Arrays;
import android.animation.AnimatorListenerAdapter;

public class TextUtils2 {

    /**
     * A negative count throws NegativeArraySizeException; zero gives an empty string.
     */
    public static String genString(int count) {
        char[] ac = new char[count];
        Arrays.fill(ac, '\'');
        return String.valueOf(ac);
    }

    /**
     * Arrays.copyOf keeps the runtime component type of first, so an element of second that does
     * not fit it throws ArrayStoreException.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static void addEndListener(final SurfaceAnimation animation, Animator animator, final AnimationEndListener listener) {
        if (listener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(animation);
                }
            });
        }
    }

    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT): at 480 dpi, 10 dp gives 30 px.
     */
    public static float dpToPx(float dp) {
        return ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * dp;
    }
}
