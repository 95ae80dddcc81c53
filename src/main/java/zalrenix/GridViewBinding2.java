/*
 * Abstract holder for a layout whose only bound view is a CustomGridView, plus the
 * MultiFunctionViewModel that subclasses store in setItem and getItem returns.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

public abstract class GridViewBinding2 extends ViewDataBinding {
    @NonNull
    public final CustomGridView gridView;

    /**
     * Stays null until a subclass setItem stores a view model.
     */
    @Bindable
    protected MultiFunctionViewModel item;

    protected GridViewBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomGridView gridView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gridView = gridView;
    }
    public abstract void setItem(@Nullable MultiFunctionViewModel item);

    @Nullable
    public MultiFunctionViewModel getItem() {
        return item;
    }
}
