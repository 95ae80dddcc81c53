/*
 * Starts playback automatically when a Bluetooth connection is established. register attaches a
 * new receiver for connection-state broadcasts, and onReceive reacts only to the connected state
 * by scheduling autoPlayProgram on the main thread two seconds later. That task first asks
 * isAutoPlayBlocked, which combines the user setting with checks for other active audio and an
 * ongoing call. If nothing blocks it, the task resumes the current or last loaded program through
 * PlayerManager2. The receiver keeps no state, so every decision is made from the services at the
 * moment the delayed task runs.
 */
package com.tencent.radio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.ui.controller.IPlayController;

import zalrenix.BroadcastUtils;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PlayerManager2;
import zalrenix.RadioContext;
import zalrenix.SettingService;

public class BluetoothStateReceiver extends BroadcastReceiver
{
    /**
     * Each call registers a separate instance, so calling it twice makes every connection event
     * schedule two auto-play attempts.
     */
    public static void register(Context context)
    {
        BluetoothStateReceiver receiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra yields -1, which matches no case and is only logged by the default
            // branch.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            switch (state) {
                case BluetoothProfile.STATE_CONNECTED:
                    Logger3.debug("BluetoothStateReceiver", "bluetooth connected");
                    // The blocking checks run when this task fires, so the audio and call state
                    // used are those two seconds after the event, not at receipt.
                    MainThreadUtils.postDelayedToMain(() -> autoPlayProgram(), 2000L);
                    break;
                default:
                    Logger3.info("BluetoothStateReceiver", "don't handle state:" + state);
                    break;
            }
        }
    }

    private static void autoPlayProgram()
    {
        if (isAutoPlayBlocked()) {
            return;
        }

        // The program currently playing wins; the loaded program is only a fallback when nothing
        // is set as playing, and if both are null just a warning is logged.
        IProgram program = PlayerManager2.getInstance().getPlayProgram();
        if (program == null) {
            program = PlayerManager2.getInstance().getLoadedProgram();
        }

        if (program != null) {
            // Relies on every program that passes this check being a ProgramBroadcast; any other
            // type makes the cast below throw ClassCastException.
            if (BroadcastUtils.isLiveProgram(program)) {
                ProgramBroadcast broadcast = (ProgramBroadcast) program;
                PlayerManager2.getInstance().playBroadcast(broadcast.getBroadcastInfo(), broadcast.getBroadcastType(), IPlayController.PlaySource.BLUETOOTH_AUTO_PLAY);
            } else {
                PlayerManager2.getInstance().playProgram(program, IPlayController.PlaySource.BLUETOOTH_AUTO_PLAY);
            }
        } else {
            Logger3.warn("BluetoothStateReceiver", "program is null");
        }
    }

    private static boolean isAutoPlayBlocked()
    {
        boolean enable = SettingService.isBluetoothAutoPlayEnabled();
        boolean isMusicActive = isOtherMusicActive();
        boolean isCalling = isCallActive();
        // All three conditions are read before being combined, so the audio and telephony services
        // are queried even when the setting is off. For example enable=true, isMusicActive=false,
        // isCalling=true gives blocked=true.
        boolean blocked = !enable || isMusicActive || isCalling;
        if (blocked) {
            Logger3.debug("BluetoothStateReceiver", "autoPlay enable=" + enable + "isMusicActive=" + isMusicActive + "isCalling" + isCalling);
        }

        return blocked;
    }

    private static boolean isOtherMusicActive()
    {
        Context context = RadioContext.getInstance().getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns false whenever PlayerManager2 reports play state 1, even while the system says
        // music is active; only the combination of active music and any other state blocks
        // auto-play.
        return audioManager.isMusicActive() && PlayerManager2.getInstance().getPlayState((String) null) != 1;
    }

    private static boolean isCallActive()
    {
        Context context = RadioContext.getInstance().getApplication();
        TelephonyManager telecomManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = telecomManager.getCallState();
        // Ringing and off-hook both block; only CALL_STATE_IDLE lets auto-play proceed.
        return state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING;
    }
}
