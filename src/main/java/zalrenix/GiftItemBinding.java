package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the gift image of danmaku_gift_item_view, the gift row that GiftDanmuView slides in and
 * out; the image follows the view model's picture url.
 */
public abstract class GiftItemBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView giftView;
    @Bindable
    protected GiftItemViewModel viewModel;

    protected GiftItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView giftView) {
        super(bindingComponent, root, localFieldCount);
        this.giftView = giftView;
    }

    public abstract void setViewModel(@Nullable GiftItemViewModel viewModel);

    @Nullable
    public GiftItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.danmaku_gift_item_view, root, attachToRoot);
    }

    public static GiftItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
