/*
 * Binds the progress and max layout attributes directly to the matching ProgressBar setters, one
 * attribute per adapter.
 */
package zalrenix;

import android.widget.ProgressBar;

import androidx.databinding.BindingAdapter;

public class ProgressBarBindings
{
    @BindingAdapter("progress")
    public static void bindProgress(ProgressBar view, int progress)
    {
        view.setProgress(progress);
    }

    @BindingAdapter("max")
    public static void bindMax(ProgressBar view, int max)
    {
        view.setMax(max);
    }
}
