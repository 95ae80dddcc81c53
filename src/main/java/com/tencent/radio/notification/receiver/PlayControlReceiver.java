/*
 * Handles taps on the audio notification's cancel, previous, play and next buttons by driving the
 * shared player engine and play list. Previous, next, play and resume are posted to the UI handler
 * with a 500 ms delay after PlaybackHelper.reset(). Play and resume use fixed Runnable fields, so
 * a new tap removes the pending one first. Each action, handled or not, ends with a report flush
 * when an account is logged in.
 */
package com.tencent.radio.notification.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.ui.controller.IPlayController;

import zalrenix.AccountManager;
import zalrenix.AdvertMediaPlayer;
import zalrenix.AudioNotifier;
import zalrenix.Logger;
import zalrenix.PlayListManager;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayerEngine;
import zalrenix.RadioContext;
import zalrenix.PlayerService;
import zalrenix.PlaybackHelper;
import zalrenix.RadioLogger;
import zalrenix.BizReportManager;
import zalrenix.UiHandler;

public class PlayControlReceiver extends BroadcastReceiver {

    /**
     * Held as fields so UiHandler.remove gets the same instance that was posted; a fresh lambda
     * per tap could not be removed.
     */
    private Runnable playRunnable = PlayControlReceiver::playCurrentProgram;
    private Runnable resumeRunnable = PlayControlReceiver::resumeCurrentPlayback;

    /**
     * Falls back to the last program when nothing is current. A live ProgramBroadcast restarts
     * through playBroadcast with its info and type, and any other program through play, both
     * tagged as started from the notification bar. If both lookups give null, nothing happens.
     */
    private static void playCurrentProgram() {
        IProgram program = PlayerEngine.getInstance().getPlayProgram();
        if(null == program) {
            program = PlayerEngine.getInstance().getLastProgram();
        }
        if(null != program) {
            if (program instanceof ProgramBroadcast && ((ProgramBroadcast) program).isLive()) {
                ProgramBroadcast broadcast = (ProgramBroadcast) program;
                PlayerEngine.getInstance().playBroadcast(broadcast.getBroadcastInfo(),
                                                         broadcast.getBroadcastType(),
                                                         IPlayController.PlaySource.NOTIFICATION_BAR);

            } else {
                PlayerEngine.getInstance().play(program, IPlayController.PlaySource.NOTIFICATION_BAR);
            }
        }
    }

    private static void resumeCurrentPlayback() {
        // Resumes through the play list when one exists, otherwise through the engine directly.
        if(PlayListManager.getInstance().hasPlayList()) {
            PlayListManager.getInstance().resume();
        } else {
            PlayerEngine.getInstance().resume();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        PlayControllerImpl player = PlayerEngine.getInstance();
        switch (intent.getAction()) {
            case "com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_cancel":
                AudioNotifier.getInstance().setSuppressed(true);
                AudioNotifier.getInstance().refresh();
                // When an advert is playing, only the advert player is stopped and the main player
                // is left alone; otherwise the main player stops.
                if (AdvertMediaPlayer.getInstance().isPlaying()) {
                    RadioLogger.info("notification.AudioNotificationManager",
                            "Advert video is playing, cancel");
                    AdvertMediaPlayer.getInstance().stop();
                } else {
                    player.stop();
                }
                // After either stop, the player service is released and notification id 1 is
                // cancelled, the same id the log line reports.
                PlayerService.getInstance().release();
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
                Logger.info("notification.AudioNotificationManager", "Notification onClick cancel, notificationID=1");
                break;
            case "com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_previous":
                PlaybackHelper.reset();
                // Unlike play and resume, these posts are not removed first, so two quick taps
                // queue two skips.
                UiHandler.post(() -> player.playPrevious(false), 500);
                RadioLogger.info("notification.AudioNotificationManager", "Notification onClick prev");
                break;
            case "com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_play":
                // While an advert plays the button is ignored, and the early return also skips the
                // report flush below.
                if(AdvertMediaPlayer.getInstance().isPlaying()) {
                    RadioLogger.info("notification.AudioNotificationManager",
                            "Advert video is playing, the play btn not enable");
                    return;
                }
                int playState = PlayerEngine.getInstance().getPlayState((String) null);
                // State 1 pauses at once, 3 schedules a resume, 2 schedules a play; any other
                // state does nothing.
                if (playState == 1) {
                    player.pause();
                    RadioLogger.info("notification.AudioNotificationManager", "Notification onClick pause");
                } else if (playState == 3) {
                    PlaybackHelper.reset();

                    // Removing before posting collapses taps within the 500 ms window into one
                    // resume; e.g. two taps 200 ms apart run resumeCurrentPlayback once, 500 ms
                    // after the second.
                    UiHandler.remove(resumeRunnable);
                    UiHandler.post(resumeRunnable, 500);
                    RadioLogger.info("notification.AudioNotificationManager", "Notification onClick resume");
                } else if (playState == 2) {
                    PlaybackHelper.reset();

                    UiHandler.remove(playRunnable);
                    UiHandler.post(playRunnable, 500);
                    RadioLogger.info("notification.AudioNotificationManager", "Notification onClick play");
                }
                break;
            case "com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_next":
                PlaybackHelper.reset();
                UiHandler.post(() -> player.playNext(false), 500);
                RadioLogger.info("notification.AudioNotificationManager", "Notification onClick next");
                break;
        }
        if(RadioContext.getInstance().getAccountServices().isLoggedIn()) {
            BizReportManager.getInstance().flush();
        }
    }
}
