package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of asmr_timer_action_sheet_layout: the off option, the 15, 30, 60 and 90 minute
 * options, the custom option and the dispatch view, bound to an AsmrTimerViewModel by
 * PlayTimerOptionsBinding.
 */
public abstract class PlayTimerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView offLabelView;
    @NonNull
    public final TextView label15MinView;
    @NonNull
    public final TextView label30MinView;
    @NonNull
    public final TextView label60MinView;
    @NonNull
    public final TextView label90MinView;
    @NonNull
    public final TextView labelCustomView;
    @NonNull
    public final TextView dispatchView;
    @Bindable
    protected AsmrTimerViewModel mViewModel;

    protected PlayTimerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, TextView offLabelView, TextView label15MinView, TextView label30MinView,
            TextView label60MinView, TextView label90MinView, TextView labelCustomView, TextView dispatchView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.offLabelView = offLabelView;
        this.label15MinView = label15MinView;
        this.label30MinView = label30MinView;
        this.label60MinView = label60MinView;
        this.label90MinView = label90MinView;
        this.labelCustomView = labelCustomView;
        this.dispatchView = dispatchView;
    }

    public abstract void setViewModel(@Nullable AsmrTimerViewModel viewModel);

    @Nullable
    public AsmrTimerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PlayTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.asmr_timer_action_sheet_layout, root, attachToRoot);
    }

    public static PlayTimerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
