package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of radio_player_effect_setting_layout for its binding AudioEffectSettingBinding.
 */
public abstract class AudioEffectSettingBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView audioEffectDev;
    @NonNull
    public final View diver2;
    @NonNull
    public final View diver3;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView iconSuperSound;
    @NonNull
    public final LinearLayout mBassLayout;
    @NonNull
    public final LinearLayout mVocalLayout;
    @NonNull
    public final LinearLayout mLiveLayout;
    @NonNull
    public final LinearLayout mSurroundLayout;
    @Bindable
    protected AudioEffectViewModel mViewModel;

    protected AudioEffectSettingBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView audioEffectDev, View diver2, View diver3, View dividerLine, ImageView iconSuperSound,
            LinearLayout mBassLayout, LinearLayout mVocalLayout, LinearLayout mLiveLayout,
            LinearLayout mSurroundLayout) {
        super(bindingComponent, root, localFieldCount);
        this.audioEffectDev = audioEffectDev;
        this.diver2 = diver2;
        this.diver3 = diver3;
        this.dividerLine = dividerLine;
        this.iconSuperSound = iconSuperSound;
        this.mBassLayout = mBassLayout;
        this.mVocalLayout = mVocalLayout;
        this.mLiveLayout = mLiveLayout;
        this.mSurroundLayout = mSurroundLayout;
    }

    public abstract void setViewModel(@Nullable AudioEffectViewModel viewModel);

    @Nullable
    public AudioEffectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AudioEffectSettingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_player_effect_setting_layout, root, attachToRoot);
    }

    @NonNull
    public static AudioEffectSettingBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_player_effect_setting_layout, null, false);
    }

    public static AudioEffectSettingBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
