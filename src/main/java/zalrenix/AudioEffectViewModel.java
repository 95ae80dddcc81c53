/*
 * Keeps the audio effect panel in step with the play controller. Observable fields mirror the
 * controller's current effect and on/off state for data binding, and user choices are pushed back
 * to the controller. Effect buttons all go through one selection method, while the header switch
 * writes its state to the controller and then re-reads the effect the controller reports.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.component.media.IAudioPlayer;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 音效控制的数据层。
 */
public class AudioEffectViewModel extends FragmentViewModel
{
    // 当前效果
    public ObservableField<IAudioPlayer.AudioEffect> currentEffect = new ObservableField<>();

    // 选中状态
    public ObservableBoolean effectEnabled = new ObservableBoolean();

    // 效果开关
    private SettingItemViewModel effectSwitch;

    public AudioEffectViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);

        // 初始化当前数据
        IAudioPlayer.AudioEffect ef = PlayControllerImpl.getInstance().getAudioEffect();
        // Both observables are seeded before initSwitch runs, because the switch takes its
        // starting checked state from effectEnabled.
        currentEffect.set(ef);
        effectEnabled.set(PlayControllerImpl.getInstance().hasAudioEffect());

        // 初始化控件
        initSwitch();
    }

    /**
     * 初始化头部控件
     */
    private void initSwitch()
    {
        effectSwitch = new SettingItemViewModel(fragment);
        effectSwitch.setTitle(RadioUtil.getString(R.string.audio_effect_short_none))
                .setRightIcon((Drawable) null)
                .setMarginLeft(15)
                .setMarginRight(15)
                .setTextSize(DisplayUtils.spToPx(17f))
                .setItemEnabled(false)
                .setClickable(true)
                .setSwitchChecked(effectEnabled.get())
                .setOnCheckedChangeListener((buttonView, checked) -> {
                    // The checked value goes to the controller through setPlayRestricted and then
                    // into effectEnabled. The effect is re-read instead of kept, so the panel
                    // shows whatever effect the controller reports after the toggle.
                    PlayControllerImpl.getInstance().setPlayRestricted(checked);
                    effectEnabled.set(checked);

                    // 开关切换后重新读取当前音效
                    IAudioPlayer.AudioEffect effect = PlayControllerImpl.getInstance().getAudioEffect();
                    currentEffect.set(effect);
                });
    }

    /* 事件处理 */
    public void onSurroundClicked(View view)
    {
        selectEffect(IAudioPlayer.AudioEffect.SURROUND);
    }

    public void onBassClicked(View view)
    {
        selectEffect(IAudioPlayer.AudioEffect.BASS);
    }

    public void onVocalClicked(View view)
    {
        selectEffect(IAudioPlayer.AudioEffect.VOCAL);
    }

    public void onStudioClicked(View view)
    {
        selectEffect(IAudioPlayer.AudioEffect.STUDIO);
    }

    /* 数据接口 */
    public SettingItemViewModel getEffectSwitch()
    {
        return effectSwitch;
    }

    /* Inner Method */
    private void selectEffect(IAudioPlayer.AudioEffect effect)
    {
        // The requested effect is compared with both the controller's effect and the bound field.
        // A match on either ends the call, so tapping the effect that is already selected neither
        // re-applies it nor sends a click report.
        IAudioPlayer.AudioEffect current = PlayControllerImpl.getInstance().getAudioEffect();
        if (current == effect)
        {
            return;
        }
        if (currentEffect.get() == effect)
        {
            return;
        }
        PlayControllerImpl.getInstance().setAudioEffect(effect);
        currentEffect.set(effect);

        // 上报数据
        ReportUtil.reportClick("18", (String) null, (String) null);
    }
}
