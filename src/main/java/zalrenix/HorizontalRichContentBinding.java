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

import com.tencent.radio.R;

/**
 * Holds the three included pictures of radio_style_horizontal_rich_content.
 */
public abstract class HorizontalRichContentBinding extends ViewDataBinding {
    @NonNull
    public final CoverItemBinding7 includedFirst;
    @NonNull
    public final CoverItemBinding7 includedSecond;
    @NonNull
    public final CoverItemBinding7 includedThird;
    @Bindable
    protected RecommendTabHorizontalRichContentViewModel item;

    protected HorizontalRichContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CoverItemBinding7 includedFirst, CoverItemBinding7 includedSecond, CoverItemBinding7 includedThird) {
        super(bindingComponent, root, localFieldCount);
        this.includedFirst = includedFirst;
        this.includedSecond = includedSecond;
        this.includedThird = includedThird;
    }

    public abstract void setItem(@Nullable RecommendTabHorizontalRichContentViewModel item);

    @Nullable
    public RecommendTabHorizontalRichContentViewModel getItem() {
        return item;
    }

    @NonNull
    public static HorizontalRichContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_horizontal_rich_content, root, attachToRoot);
    }

    @NonNull
    public static HorizontalRichContentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_horizontal_rich_content, null, false);
    }

    public static HorizontalRichContentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
