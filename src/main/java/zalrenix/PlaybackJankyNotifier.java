/*
 * Reacts to a playback stutter ratio by offering, through a global dialog activity, to switch off
 * audio effects, reset the playback speed, or both. handlePlayJankyRatio filters by threshold and
 * foreground state, then picks the message and stuck type from the current PlayLogic settings. It
 * shows the dialog at most once per three hours and keeps the last show time in the default
 * SharedPreferences.
 */
package zalrenix;

import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.radio.R;
import com.tencent.radio.playback.ui.controller.PlayLogic;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.util.concurrent.TimeUnit;

public class PlaybackJankyNotifier
{
    private static final long JANKY_NOTICE_INTERVAL = TimeUnit.HOURS.toMillis(3);

    public static void handlePlayJankyRatio(float jankyRatio)
    {
        // Ratios below 0.1, meaning under 10 percent stutter, are ignored. A ratio of 0.25 is
        // logged as 25.0%.
        if (jankyRatio < 0.1f)
        {
            return;
        }
        if (!RadioContext.getInstance().getAppStateManager().isAppInForeground())
        {
            Logger.info("AudioPlayJnakyNotifier", "handlePlayJanky: app not in foreground ratio=" + jankyRatio);
            return;
        }

        Logger.info("AudioPlayJnakyNotifier", "handlePlayJanky: jankyRatio=" + jankyRatio * 100 + "%");

        PlayLogic playLogic = PlayerManager2.getInstance().getPlayLogic();
        boolean isAudioEffect = playLogic.isAudioEffectEnabled();
        // This is an exact float comparison, so any speed other than exactly 1.0, such as 1.25,
        // counts as changed.
        boolean isPlaySpeed = playLogic.getAudioSpeed() != 1.0f;

        String toastMessage;
        String toastButton;
        int expectValue;
        // Stuck type 3 is sent when both settings are active, 1 for only the effect and 2 for only
        // the speed. It reaches the dialog as extra_play_stuck_type.
        if (isAudioEffect && isPlaySpeed)
        {
            expectValue = 3;
            toastMessage = RadioUtil.getString(R.string.playing_stuck_close_audio_speed_and_audio_effect);
            toastButton = RadioUtil.getString(R.string.close);
        }
        else if (isAudioEffect)
        {
            expectValue = 1;
            toastMessage = RadioUtil.getString(R.string.playing_stuck_close_audio_effect);
            toastButton = RadioUtil.getString(R.string.close);
        }
        else if (isPlaySpeed)
        {
            expectValue = 2;
            toastMessage = RadioUtil.getString(R.string.playing_stuck_recovery_audio_speed);
            toastButton = RadioUtil.getString(R.string.recovery);
        }
        else
        {
            Logger.error("AudioPlayJnakyNotifier", "audio effect or audio speed is not set.");
            return;
        }

        // The rate limit is checked only after a case was found, so the no-setting branch never
        // writes a timestamp.
        if (!shouldNotifyJanky())
        {
            return;
        }

        showJankyDialog(toastMessage, toastButton, expectValue);
        recordJankyNoticeTime();
    }

    private static void showJankyDialog(String message, String positiveText, int playStuckType)
    {
        Intent intent = new Intent(RadioContext.getInstance().getContext().getApplicationContext(), GlobalActivityDialog.class);
        // Android requires this flag when an activity is started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", 30);
        intent.putExtra("extra_dialog_msg", message);
        intent.putExtra("extra_positive_button_text", positiveText);
        intent.putExtra("extra_play_stuck_type", playStuckType);
        RadioContext.getInstance().getContext().startActivity(intent);

    }

    private static void recordJankyNoticeTime()
    {
        getJankyPrefs().edit().putLong("playback_janky_notice", System.currentTimeMillis()).apply();
    }

    private static SharedPreferences getJankyPrefs()
    {
        return RadioContext.getInstance().getPreferenceManager().getDefaultPreferences();
    }

    private static long getLastJankyNoticeTime()
    {
        return getJankyPrefs().getLong("playback_janky_notice", 0L);
    }

    private static boolean shouldNotifyJanky()
    {
        // Three hours is 10,800,000 ms. With no stored time, the default of 0 makes the difference
        // huge, so the first qualifying stutter shows the dialog.
        return System.currentTimeMillis() - getLastJankyNoticeTime() > JANKY_NOTICE_INTERVAL;
    }
}
