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

/**
 * Holds the views of radio_buy_item_bottom_purchase_panel for its binding RadioBuyItemBinding.
 */
public abstract class BottomPanelBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final TextView nameView;
    @Bindable
    protected BottomPanelData viewModel;

    protected BottomPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView labelView, TextView subtitleView, TextView descriptionView, TextView countView,
            TextView extraView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.countView = countView;
        this.extraView = extraView;
        this.nameView = nameView;
    }

    public abstract void setViewModel(@Nullable BottomPanelData viewModel);

    @Nullable
    public BottomPanelData getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_buy_item_bottom_purchase_panel, root, attachToRoot);
    }

    @NonNull
    public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_buy_item_bottom_purchase_panel, null, false);
    }

    public static BottomPanelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
