/*
 * Declares the state of a labelled volume seek bar: six bindable values in protected fields and
 * two plain views, a Space anchor and an ImageView scale. Subclasses implement each setter to
 * store its value and schedule a rebind that applies it to the views.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public abstract class UgcVolumeSeekBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final Space anchor;
    @NonNull
    public final ImageView scaleLeft;
    @Bindable
    protected CharSequence contentDescription;
    @Bindable
    protected Drawable thumb;
    @Bindable
    protected int progress;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected CharSequence text;
    /**
     * Only progress changes reach this listener; UgcVolumeSeekBarBinding leaves the start and stop
     * tracking callbacks null.
     */
    @Bindable
    protected SeekBarBindingAdapter.OnProgressChanged progressListener;

    protected UgcVolumeSeekBarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          Space anchor, ImageView scaleLeft) {
        // UgcVolumeSeekBarBinding supplies both views from its id map, at slots 4 and 3.
        super(bindingComponent, root, localFieldCount);
        this.anchor = anchor;
        this.scaleLeft = scaleLeft;
    }

    public abstract void setThumb(@Nullable Drawable thumb);

    public abstract void setProgressListener(@Nullable SeekBarBindingAdapter.OnProgressChanged progressListener);

    public abstract void setText(@Nullable CharSequence text);

    public abstract void setEnabled(boolean enabled);

    public abstract void setProgress(int progress);

    public abstract void setContentDescription(@Nullable CharSequence contentDescription);
}
