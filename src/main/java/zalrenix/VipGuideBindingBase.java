package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_album_vip_pay_layout for its binding VipBuyGuideBinding.
 */
public abstract class VipGuideBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivVipQq;
    @NonNull
    public final View openedSubscribedView;
    @NonNull
    public final LinearLayout countDownContainer;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final RelativeLayout guideLayout;
    @NonNull
    public final TextView openedTextView;
    @NonNull
    public final TextView subscribedTextView;
    @NonNull
    public final TextView guideOpenTextView;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final TextView bracketTextView;
    @NonNull
    public final TextView secondLabelTextView;
    @NonNull
    public final TextView buttonTextView;
    @NonNull
    public final TextView subtitleTextView;
    @Bindable
    protected AlbumVipPayViewModel mViewModel;

    protected VipGuideBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivVipQq, View openedSubscribedView, LinearLayout countDownContainer,
            RelativeLayout statusLayout, RelativeLayout guideLayout, TextView openedTextView,
            TextView subscribedTextView, TextView guideOpenTextView, TextView countTextView,
            TextView bracketTextView, TextView secondLabelTextView, TextView buttonTextView,
            TextView subtitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.ivVipQq = ivVipQq;
        this.openedSubscribedView = openedSubscribedView;
        this.countDownContainer = countDownContainer;
        this.statusLayout = statusLayout;
        this.guideLayout = guideLayout;
        this.openedTextView = openedTextView;
        this.subscribedTextView = subscribedTextView;
        this.guideOpenTextView = guideOpenTextView;
        this.countTextView = countTextView;
        this.bracketTextView = bracketTextView;
        this.secondLabelTextView = secondLabelTextView;
        this.buttonTextView = buttonTextView;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setViewModel(@Nullable AlbumVipPayViewModel viewModel);

    @Nullable
    public AlbumVipPayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VipGuideBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_vip_pay_layout, root, attachToRoot);
    }

    @NonNull
    public static VipGuideBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_vip_pay_layout, null, false);
    }

    public static VipGuideBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
