/*
 * Abstract data-binding base for a layout with exactly ten hobby item views, exposed as final
 * public fields in fixed slots 0 to 9. It also holds two bindable variables, a view model and a
 * fragment. A concrete subclass maps the views and passes them to the constructor. It also
 * implements the two setters so that each one records the change and requests a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.hobby.ui.CategorySelectFragment;
import com.tencent.radio.setting.hobby.ui.HobbyItemView;

public abstract class HobbyItemsBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final HobbyItemView hobbyItem0;
    @NonNull
    public final HobbyItemView hobbyItem1;
    @NonNull
    public final HobbyItemView hobbyItem2;
    @NonNull
    public final HobbyItemView hobbyItem3;
    @NonNull
    public final HobbyItemView hobbyItem4;
    @NonNull
    public final HobbyItemView hobbyItem5;
    @NonNull
    public final HobbyItemView hobbyItem6;
    @NonNull
    public final HobbyItemView hobbyItem7;
    @NonNull
    public final HobbyItemView hobbyItem8;
    @NonNull
    public final HobbyItemView hobbyItem9;
    // variables
    @Bindable
    protected HobbyViewModel viewModel;
    @Bindable
    protected CategorySelectFragment fragment;

    /**
     * The binding component, root and observed-field count go unchanged to ViewDataBinding. The
     * ten views are then stored in the order given, so slot N holds the view passed as argument N.
     */
    protected HobbyItemsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    HobbyItemView hobbyItem0,
                                    HobbyItemView hobbyItem1,
                                    HobbyItemView hobbyItem2,
                                    HobbyItemView hobbyItem3,
                                    HobbyItemView hobbyItem4,
                                    HobbyItemView hobbyItem5,
                                    HobbyItemView hobbyItem6,
                                    HobbyItemView hobbyItem7,
                                    HobbyItemView hobbyItem8,
                                    HobbyItemView hobbyItem9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hobbyItem0 = hobbyItem0;
        this.hobbyItem1 = hobbyItem1;
        this.hobbyItem2 = hobbyItem2;
        this.hobbyItem3 = hobbyItem3;
        this.hobbyItem4 = hobbyItem4;
        this.hobbyItem5 = hobbyItem5;
        this.hobbyItem6 = hobbyItem6;
        this.hobbyItem7 = hobbyItem7;
        this.hobbyItem8 = hobbyItem8;
        this.hobbyItem9 = hobbyItem9;
    }

    public abstract void setViewModel(@Nullable HobbyViewModel ViewModel);

    public abstract void setFragment(@Nullable CategorySelectFragment Fragment);

}
