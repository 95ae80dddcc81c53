/*
 * Abstract data-binding base for a live start screen. A subclass constructor passes in seven
 * already-inflated views, which are kept as final public fields. The subclass implements
 * setViewModel to store the bindable view model and schedule a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class AbstractLiveStartBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final LinearLayout bookLayout;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RelativeLayout startButtonLayout;
    @NonNull
    public final RelativeLayout cameraLayout;
    @NonNull
    public final TextView titleEdit;
    @NonNull
    public final TextView statusLabel;
    @Bindable
    protected AVLiveRoomInfoViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and is the number of observable slots the subclass
     * may register. Each view argument is stored exactly as given.
     */
    protected AbstractLiveStartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout startLayout, LinearLayout bookLayout, FrameLoading loadingView, RelativeLayout startButtonLayout, RelativeLayout cameraLayout, TextView titleEdit, TextView statusLabel) {


        super(bindingComponent, root, localFieldCount);


        this.startLayout = startLayout;
        this.bookLayout = bookLayout;
        this.loadingView = loadingView;
        this.startButtonLayout = startButtonLayout;
        this.cameraLayout = cameraLayout;
        this.titleEdit = titleEdit;
        this.statusLabel = statusLabel;


    }

    /**
     * Implementations store the model in viewModel and request a rebind; the annotation allows
     * null.
     */
    public abstract void setViewModel(@Nullable AVLiveRoomInfoViewModel viewModel);


}
