/*
 * Abstract data binding base for a list row that shows an avatar image, two text views and a
 * spacer inside a relative layout, bound to a nullable BroadcastItemViewModel. A subclass passes
 * the inflated views to the constructor. The constructor hands the component, root and local field
 * count to ViewDataBinding and keeps the views as final fields. The subclass supplies setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AbstractSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView avatarImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Space spacer;

    @Bindable
    protected BroadcastItemViewModel item;

    protected AbstractSearchItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        AsyncImageView avatarImage, 
                                        RelativeLayout contentLayout, 
                                        TextView titleText, 
                                        TextView subtitleText, 
                                        Space spacer) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.spacer = spacer;
    }
    
    @Nullable
    public BroadcastItemViewModel getItem() {
        return item;
    }

    /**
     * SearchTextItemBinding implements this by storing the model in item, which getItem returns,
     * then setting its dirty bit and requesting a rebind.
     */
    public abstract void setItem(@Nullable BroadcastItemViewModel item);

}
