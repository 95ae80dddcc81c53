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
 * Holds the views of radio_player_stub_new_timer for its binding RadioPlayerStubNewTimerBinding.
 */
public abstract class PlayTimerPanelBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout timerPanel;
    @NonNull
    public final TextView mainTextView;
    @NonNull
    public final TextView currentShowText;
    @NonNull
    public final TextView fifteenMinText;
    @NonNull
    public final TextView thirtyMinText;
    @NonNull
    public final TextView sixtyMinText;
    @NonNull
    public final TextView ninetyMinText;
    @NonNull
    public final TextView customText;
    @NonNull
    public final TextView toggleText;
    @Bindable
    protected TimerPanelViewModel viewModel;

    protected PlayTimerPanelBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout timerPanel, TextView mainTextView, TextView currentShowText, TextView fifteenMinText,
            TextView thirtyMinText, TextView sixtyMinText, TextView ninetyMinText, TextView customText,
            TextView toggleText) {
        super(bindingComponent, root, localFieldCount);
        this.timerPanel = timerPanel;
        this.mainTextView = mainTextView;
        this.currentShowText = currentShowText;
        this.fifteenMinText = fifteenMinText;
        this.thirtyMinText = thirtyMinText;
        this.sixtyMinText = sixtyMinText;
        this.ninetyMinText = ninetyMinText;
        this.customText = customText;
        this.toggleText = toggleText;
    }

    public abstract void setViewModel(@Nullable TimerPanelViewModel viewModel);

    @Nullable
    public TimerPanelViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PlayTimerPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_player_stub_new_timer, root, attachToRoot);
    }

    @NonNull
    public static PlayTimerPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_player_stub_new_timer, null, false);
    }

    public static PlayTimerPanelBinding2 bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
