/*
 * Abstract binding for the rotating selector layout. The constructor takes the play button, the
 * start, end and title labels, the FrameLayout container and the RotateSelectView, and keeps them
 * as final public fields. A subclass stores the bindable ReverbSelectViewModel in setViewModel;
 * RecordRotateSelectBindingImpl does this by marking a dirty bit and scheduling a rebind that
 * pushes the model's texts, offsets and icon ids into these views.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.ugc.record.widget.RotateSelectView;

public abstract class RecordRotateSelectBinding extends ViewDataBinding {
    @Bindable
    protected ReverbSelectViewModel viewModel;
    @NonNull
    public final Button playButton;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RotateSelectView rotateSelectView;

    protected RecordRotateSelectBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final Button playButton, final TextView startLabel, final TextView endLabel, final TextView titleLabel, final FrameLayout container, final RotateSelectView rotateSelectView) {
        super(dataBindingComponent, view, n);
        this.playButton = playButton;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.titleLabel = titleLabel;
        this.container = container;
        this.rotateSelectView = rotateSelectView;
    }

    public abstract void setViewModel(@Nullable final ReverbSelectViewModel p0);
}
