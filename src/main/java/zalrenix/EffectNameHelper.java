/*
 * Maps numeric reverb codes and voice-shift codes to localized display names read from string
 * resources. Both methods fall back to a default resource string for any code not listed, so each
 * returns a resource string for any input.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

public final class EffectNameHelper
{
    @NonNull
    public static String getReverbName(int effect)
    {
        String name;
        switch (effect)
        {
            case 10:
                // Codes 10 through 17 each map to exactly one reverb name.
                name = RadioUtil.getString3(R.string.radio_reverb_original);
                break;
            case 11:
                name = RadioUtil.getString3(R.string.radio_reverb_ktv);
                break;
            case 12:
                name = RadioUtil.getString3(R.string.radio_reverb_warm);
                break;

            case 13:

                name = RadioUtil.getString3(R.string.radio_reverb_magnetic);
                break;

            case 14:

                name = RadioUtil.getString3(R.string.radio_reverb_ethereal);
                break;
            case 15:

                name = RadioUtil.getString3(R.string.radio_reverb_distant);
                break;
            case 16:

                name = RadioUtil.getString3(R.string.radio_reverb_dizzy);
                break;
            case 17:
                name = RadioUtil.getString3(R.string.radio_reverb_phonograph);
                break;
            default:
                // Any other code yields the microphone-selection label instead of a reverb name.
                name = RadioUtil.getString3(R.string.radio_record_select_mic);
        }

        return name;
    }

    @NonNull
    public static String getVoiceShiftName(int voiceShift)
    {
        String result;
        switch (voiceShift)
        {
            // Only codes 2, 3 and 5 have their own names; every other value, including 1 and 4,
            // falls back to the original-voice label.
            case 2:
                result = RadioUtil.getString3(R.string.radio_ugc_voice_shift_basso);
                break;
            case 3:
                result = RadioUtil.getString3(R.string.radio_ugc_voice_shift_baby);
                break;
            case 5:
                result = RadioUtil.getString3(R.string.radio_ugc_voice_shift_metal);
                break;

            default:
                result = RadioUtil.getString3(R.string.radio_ugc_voice_shift_original);
        }
        return result;
    }
}
