/*
 * Holds the views and the view-model variable of a subscribe settings layout binding. A subclass
 * finds the relative layout, title text and icon during mapping and passes them to the
 * constructor, then implements setViewModel to store and bind a ShareLevelViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSettingSubscribeBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout mRootLayout;
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final android.widget.ImageView mIcon;
    // variables
    @Bindable
    protected ShareLevelViewModel mViewModel;

    /**
     * localFieldCount sizes the base class's table of observable slots; the subscribe binding
     * passes 0 because it observes no fields itself.
     */
    protected RadioSettingSubscribeBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.RelativeLayout mRootLayout
            , android.widget.TextView mTitle
            , android.widget.ImageView mIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mTitle = mTitle;
        this.mIcon = mIcon;
    }

    public abstract void setViewModel(@Nullable ShareLevelViewModel viewModel);

}
