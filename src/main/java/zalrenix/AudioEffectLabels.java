/*
 * Maps each audio effect value to a short localized label read from string resources through
 * RadioUtil, so callers need no instance and always get a non-null string back.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.component.media.IAudioPlayer;
import com.tencent.radio.R;

/**
 * Convenience class for getting audio effect labels.
 */
public class AudioEffectLabels
{
    /**
     * Get short name of audio effect.
     * @param effect audio effect.
     * @return short name.
     */
    @NonNull
    public static String getEffectShortName(@NonNull IAudioPlayer.AudioEffect effect)
    {
        String text;
        // Four effects get their own short label, and any other enum value falls to the default
        // 'none' setting string; a null argument would make the switch throw a
        // NullPointerException.
        switch (effect)
        {
            case SURROUND:
                text = RadioUtil.getString(R.string.audio_effect_short_surround);
                break;
            case BASS:
                text = RadioUtil.getString(R.string.audio_effect_short_bass);
                break;
            case VOCAL:
                text = RadioUtil.getString(R.string.audio_effect_short_vocal);
                break;
            case STUDIO:
                text = RadioUtil.getString(R.string.audio_effect_short_studio);
                break;
            default:
                text = RadioUtil.getString(R.string.setting_effect_non);
                break;
        }
        return text;
    }
}
