/*
 * Abstract data-binding holder for a sub-category list item. It keeps the title TextView and the
 * bindable view model, and leaves setViewModel to the concrete subclass. Its static inflate
 * methods build that subclass through DataBindingUtil from the radio_ranklist_sub_category_item
 * layout, so callers never construct it directly.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public abstract class RadioRanklistSubCategoryItemBinding extends ViewDataBinding{

    // views
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    protected SubCategoryItemViewModel viewModel;

    protected RadioRanklistSubCategoryItemBinding(DataBindingComponent bindingComponent, View root,
                                                  int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable SubCategoryItemViewModel model);

    @Nullable
    public SubCategoryItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RadioRanklistSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload passes the process-wide default binding component, so the two inflate
        // paths differ only in which component the new binding receives.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioRanklistSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot,
                                                              @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the generated binding class registered for this layout id and
        // returns it typed as this abstract class. With attachToRoot false, the view is inflated
        // with root only used for layout parameters.
        return DataBindingUtil.<RadioRanklistSubCategoryItemBinding>inflate(inflater, R.layout.radio_ranklist_sub_category_item,
                root, attachToRoot, bindingComponent);
    }
}
