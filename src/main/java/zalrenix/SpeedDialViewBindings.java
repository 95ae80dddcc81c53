/*
 * Binds the current value, the maximum and target pair, and an optional font loaded from assets to
 * the speed dial view.
 */
package zalrenix;

import android.graphics.Typeface;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.running.ui.SpeedDialView;

public class SpeedDialViewBindings
{
    @BindingAdapter("value")
    public static void bindValue(SpeedDialView view, int value)
    {
        view.setCurrentValue(value);
    }

    /**
     * Maximum and target are set in one call, and only when both attributes are present.
     */
    @BindingAdapter({"maxValue","targetValue"})
    public static void bindMaxAndTarget(SpeedDialView view, int maxValue, int targetValue)
    {
        view.setMaxAndTargetValue(maxValue, targetValue);
    }

    @BindingAdapter("typefaceEnable")
    public static void bindTypefaceEnable(SpeedDialView view, boolean typefaceEnable)
    {
        if (typefaceEnable)
        {
            // With true, the font file is loaded from the app assets on each binding; false resets
            // the typeface to null.
            view.setTypeface(Typeface.createFromAsset(view.getContext()
                    .getAssets(), "fonts/DINCondensed-bold.ttf"));
        }
        else
        {
            view.setTypeface(null);
        }
    }
}
