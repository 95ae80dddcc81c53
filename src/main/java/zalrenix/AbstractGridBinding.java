/*
 * Holds the views and the page model for a grid layout's binding: a title, a CustomGridView and a
 * container. The subclass finds these views and passes them in. Its setData stores the model and
 * schedules a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

public abstract class AbstractGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final CustomGridView gridView;
    @NonNull
    public final RelativeLayout containerLayout;
        /**
         * Model read on each rebind. Null is accepted; the subclass then binds default values and
         * removes its click listeners.
         */
        @Bindable
        protected NewsCustomPageViewModel data;

    protected AbstractGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , CustomGridView gridView
        , RelativeLayout containerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.gridView = gridView;
        this.containerLayout = containerLayout;
    }
    public abstract void setData(@Nullable NewsCustomPageViewModel data);

}
