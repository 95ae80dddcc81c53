/*
 * Handles volume up and down presses. Each press is dispatched as command 3 with an up/down flag.
 * When the music stream is at its maximum, the press also steps playback speed by 0.2, and the
 * return value says whether it was consumed.
 */
package zalrenix;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

public class VolumeKeyHandler {
    public static boolean onVolumeKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            boolean isUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
            Bundle data = new Bundle();
            data.putBoolean("KEY_IS_VOLUME_UP", isUp);
            CommandDispatcher.getInstance().dispatchCommand(3, data);
            // at full system volume the volume keys change the playback speed instead
            if (getMusicVolumeRatio() == 1.0f) {
                float speed = PlayControllerImpl.getInstance().getPlaybackSpeed();
                int playType = PlayControllerImpl.getInstance().getPlayState((String) null);
                // Speed changes only in play states 1 and 4; other states leave the key
                // unconsumed.
                if (playType == 1 || playType == 4) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        PlayControllerImpl.getInstance().setPlaybackSpeed(0.2f + speed);
                        isConsumed = true;
                    } else {
                        PlayControllerImpl.getInstance().setPlaybackSpeed(speed - 0.2f);
                        // Down is consumed only while the new speed stays at or above 1.0. From
                        // 1.5 it sets 1.3 and returns true. From 1.0 it still sets 0.8 but returns
                        // false and cancels banner tips.
                        isConsumed = speed - 0.2f >= 1.0f;
                        if (!isConsumed) {
                            BannerTips.cancelTips();
                        }
                    }
                }
            }
        }
        return isConsumed;
    }

    /**
     * Current over maximum STREAM_MUSIC volume: 15 of 15 gives 1.0, 14 of 15 about 0.93, and a
     * maximum of 0 gives 0. A missing AudioManager gives 0.25. Only exactly 1.0 enables the speed
     * change.
     */
    public static float getMusicVolumeRatio() {
        float ratio = 0.0f;
        AudioManager audioManager = (AudioManager) RadioContext.getInstance().getContext().getSystemService("audio");
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (maxVolume != 0) {
                ratio = (((float) currentVolume) * 1.0f) / ((float) maxVolume);
            }
        } else {
            ratio = 0.25f;
            Logger3.warn("RadioVolumeControl", "getSystemMusicStreamVolume() fail since AudioManager==null, return " + 0.25f + " as fallback");
        }
        return ratio;
    }
}
