/*
 * Declares the binding for one recommendation row with an icon, a title and an arrow. It holds
 * those three views and a bindable MineRecommendItem. Callers inflate it through either static
 * inflate, which hands the row layout to DataBindingUtil, then call setItem. The concrete subclass
 * decides how the item reaches the views.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * The "我的更多推荐" item binding.
 */
public abstract class RadioNewMineItemRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView title;

    @Bindable
    protected MineRecommendItem item;

    /**
     * Subclasses pass the root and their count of observed local fields through to
     * ViewDataBinding, and supply the three views they have already located in the inflated
     * layout.
     */
    protected RadioNewMineItemRecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ImageView arrow, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
    }

    public abstract void setItem(@Nullable MineRecommendItem item);

    @NonNull
    public static RadioNewMineItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent, so this is the usual entry point when no
        // custom component is needed.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioNewMineItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_new_mine_item_recommend_more, parent, attachToParent,
                component);
    }
}
