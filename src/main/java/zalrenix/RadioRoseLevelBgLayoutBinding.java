package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.pay.widget.LevelBoldenItalicTextView;

/**
 * Holds the views of radio_rose_level_bg_layout for its binding RoseLevelBinding.
 */
public abstract class RadioRoseLevelBgLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LevelBoldenItalicTextView label;
    @NonNull
    public final ImageView levelRoseIcLevel;
    @Bindable
    protected LevelBadgeViewModel2 mViewModel;

    protected RadioRoseLevelBgLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LevelBoldenItalicTextView label, ImageView levelRoseIcLevel) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.levelRoseIcLevel = levelRoseIcLevel;
    }

    public abstract void setViewModel(@Nullable LevelBadgeViewModel2 viewModel);

    @Nullable
    public LevelBadgeViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RadioRoseLevelBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_rose_level_bg_layout, root, attachToRoot);
    }

    @NonNull
    public static RadioRoseLevelBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_rose_level_bg_layout, null, false);
    }

    public static RadioRoseLevelBgLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
