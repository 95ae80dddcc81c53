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
 * Holds the views of new_user_activity_welfare1_layout for its binding WelfareBindingImpl.
 */
public abstract class WelfareBinding extends ViewDataBinding {
    @NonNull
    public final TextView mCaptionText;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final View welfare1ContentBg;
    @NonNull
    public final TextView mBodyText;
    @NonNull
    public final AsyncImageView mIconImage;
    @Bindable
    protected NewUserActivityWelfare1ViewModel item;

    protected WelfareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView mCaptionText, TextView mTitleText, View welfare1ContentBg, TextView mBodyText,
            AsyncImageView mIconImage) {
        super(bindingComponent, root, localFieldCount);
        this.mCaptionText = mCaptionText;
        this.mTitleText = mTitleText;
        this.welfare1ContentBg = welfare1ContentBg;
        this.mBodyText = mBodyText;
        this.mIconImage = mIconImage;
    }

    public abstract void setItem(@Nullable NewUserActivityWelfare1ViewModel item);

    @Nullable
    public NewUserActivityWelfare1ViewModel getItem() {
        return item;
    }

    @NonNull
    public static WelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.new_user_activity_welfare1_layout, root, attachToRoot);
    }

    @NonNull
    public static WelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.new_user_activity_welfare1_layout, null, false);
    }

    public static WelfareBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
