/*
 * Abstract holder for the hobby choosing screen's binding. It keeps the scroll view, three text
 * views and an included item binding as public fields. It also holds the activity, category
 * fragment and view model as bindable variables, which a subclass stores through the three
 * abstract setters.
 */
package zalrenix;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.hobby.HobbyChooseActivity;
import com.tencent.radio.setting.hobby.ui.CategorySelectFragment;

public abstract class HobbyChooseBaseBinding extends ViewDataBinding {
    @Bindable
    protected HobbyChooseActivity mActivity;
    @Bindable
    protected CategorySelectFragment mCategoryFragment;
    @Bindable
    protected HobbyViewModel mHobbyViewModel;
    @NonNull
    public final HobbyItemsBaseBinding includedItem;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView identityView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleView;

    public abstract void setActivity(@Nullable HobbyChooseActivity hobbyChooseActivity);

    public abstract void setCategoryFragment(@Nullable CategorySelectFragment categorySelectFragment);

    public abstract void setViewModel(@Nullable HobbyViewModel hobbyViewModel);

    /**
     * Registers the included binding as contained in this one, so this binding acts as its
     * container; the other views are only stored, and the local field count is passed on
     * unchanged.
     */
    protected HobbyChooseBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, HobbyItemsBaseBinding includedItem, ScrollView scrollView, TextView descView, TextView identityView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedItem = includedItem;
        setContainedBinding(this.includedItem);
        this.scrollView = scrollView;
        this.descView = descView;
        this.identityView = identityView;
        this.titleView = titleView;
    }
}
