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
 * Holds the views of radio_open_notification_dialog for its binding ItemHeaderBinding.
 */
public abstract class ItemHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final View horizontalDivider;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final View verticalDivider;
    @Bindable
    protected NextTimeCountdownVM item;

    protected ItemHeaderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View horizontalDivider, ImageView pic, TextView subtitle, TextView title, View verticalDivider) {
        super(bindingComponent, root, localFieldCount);
        this.horizontalDivider = horizontalDivider;
        this.pic = pic;
        this.subtitle = subtitle;
        this.title = title;
        this.verticalDivider = verticalDivider;
    }

    public abstract void setItem(@Nullable NextTimeCountdownVM item);

    @Nullable
    public NextTimeCountdownVM getItem() {
        return item;
    }

    @NonNull
    public static ItemHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_open_notification_dialog, root, attachToRoot);
    }

    @NonNull
    public static ItemHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_open_notification_dialog, null, false);
    }

    public static ItemHeaderBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
