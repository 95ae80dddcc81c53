package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

/**
 * Base for a layout whose root is a CustomGridView bound to a StyleCategoryViewModel. Subclasses
 * implement setModel, flag their dirty state and schedule the rebind.
 */
public abstract class GridBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomGridView gridView;

    /**
     * Set through the subclass setModel and returned by getModel. It may be null.
     */
    @Bindable
    protected StyleCategoryViewModel model;

    protected GridBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           CustomGridView gridView) {
        super(bindingComponent, root, localFieldCount);
        this.gridView = gridView;
    }

    public abstract void setModel(@Nullable StyleCategoryViewModel model);

    @Nullable
    public StyleCategoryViewModel getModel() {
        return model;
    }
}
