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

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of new_user_benefit_splash_dialog for its binding AudioCardBinding.
 */
public abstract class AudioBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView shareText;
    @Bindable
    protected NewUserBenefitSplashController viewModel;

    protected AudioBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText, AsyncImageView coverImage, TextView shareText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.shareText = shareText;
    }

    public abstract void setViewModel(@Nullable NewUserBenefitSplashController viewModel);

    @Nullable
    public NewUserBenefitSplashController getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AudioBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.new_user_benefit_splash_dialog, root, attachToRoot);
    }

    @NonNull
    public static AudioBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.new_user_benefit_splash_dialog, null, false);
    }

    public static AudioBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
