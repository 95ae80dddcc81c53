/*
 * Binds the progress layout attribute directly to the numbered progress bar's setProgress, with
 * the value unchanged.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.common.widget.NumberProgressBar;

public class NumberProgressBarBindings
{
    @BindingAdapter("progress")
    public static void bindProgress(NumberProgressBar view, int progress)
    {
        view.setProgress(progress);
    }
}
