package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_style_new_user_benefit_entrance for its binding NewUserCouponBindingImpl.
 */
public abstract class CouponBindingBase extends ViewDataBinding {
    @NonNull
    public final Guideline applyTextVertGuideline;
    @NonNull
    public final ImageView detailImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView limitedTimeText;
    @NonNull
    public final TextView applyText;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected NewUserBenefitViewModel viewModel;

    protected CouponBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Guideline applyTextVertGuideline, ImageView detailImage, ImageView backgroundImage,
            TextView limitedTimeText, TextView applyText, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.applyTextVertGuideline = applyTextVertGuideline;
        this.detailImage = detailImage;
        this.backgroundImage = backgroundImage;
        this.limitedTimeText = limitedTimeText;
        this.applyText = applyText;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable NewUserBenefitViewModel viewModel);

    @Nullable
    public NewUserBenefitViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CouponBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_new_user_benefit_entrance, root, attachToRoot);
    }

    @NonNull
    public static CouponBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_new_user_benefit_entrance, null, false);
    }

    public static CouponBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
