/*
 * Abstract binding for a layout with one image view and two text views, holding one bindable
 * CategorySecondaryViewModel item. setItem is abstract, and getItem returns only what an
 * implementation stores in mItem, so it is null until then.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CategorySecondaryViewModel mItem;
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView primaryTextView;
    @NonNull
    public final TextView secondaryTextView;
    // variable values
    @Nullable
    public CategorySecondaryViewModel getItem() {
        return mItem; }
    public abstract void setItem(@Nullable CategorySecondaryViewModel item) ;
    /**
     * localFieldCount is handed straight to ViewDataBinding as the number of observed fields; the
     * three views are stored once and never reassigned.
     */
    protected IconTextsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconView 
        , TextView primaryTextView 
        , TextView secondaryTextView 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
}
