/*
 * Declares the base for a running-card item binding. It holds ten child views and the binding of
 * an included bottom control bar, plus a bindable RunningCardItemViewModel with a getter. setModel
 * is left abstract for a subclass to implement.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class RunningItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView nameView;
    /**
     * This is the binding of the included bottom control layout. The subclass pushes the control
     * model into it and runs its bindings within its own pass.
     */
    @NonNull
    public final RunningBottomControlBinding controlBinding;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AsyncImageView coverView;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final ImageView itemView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final RatingBar ratingBar;
    @Bindable
    protected RunningCardItemViewModel model;

    protected RunningItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView subtitleView, TextView nameView, RunningBottomControlBinding controlBinding, TextView timeView,
            CardView cardView, AsyncImageView coverView, ImageView playIcon, TextView durationView, ImageView itemView,
            TextView tagView, RatingBar ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.controlBinding = controlBinding;
        // Registers controlBinding as contained by this binding, so rebind requests from the
        // included bar are routed through this one.
        setContainedBinding(this.controlBinding);
        this.timeView = timeView;
        this.cardView = cardView;
        this.coverView = coverView;
        this.playIcon = playIcon;
        this.durationView = durationView;
        this.itemView = itemView;
        this.tagView = tagView;
        this.ratingBar = ratingBar;
    }

    @Nullable
    public RunningCardItemViewModel getModel() {
        // Returns the model last passed to setModel, or null before any has been set.
        return model;
    }

    public abstract void setModel(@Nullable RunningCardItemViewModel model);
}
