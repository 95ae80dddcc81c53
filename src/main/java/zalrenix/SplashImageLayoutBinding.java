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
 * Holds the views of radio_splash_image_layout, the image splash screen.
 */
public abstract class SplashImageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView splashImage;
    @NonNull
    public final TextView skipButton;
    @Bindable
    protected SplashViewModel viewModel;

    protected SplashImageLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView splashImage, TextView skipButton) {
        super(bindingComponent, root, localFieldCount);
        this.splashImage = splashImage;
        this.skipButton = skipButton;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SplashImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_splash_image_layout, root, attachToRoot);
    }

    @NonNull
    public static SplashImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_splash_image_layout, null, false);
    }

    public static SplashImageLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
