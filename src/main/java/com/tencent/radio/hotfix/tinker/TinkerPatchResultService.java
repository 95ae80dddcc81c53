/*
 * Handles the result of a Tinker patch install. It logs the result, reports it to
 * TinkerServiceUtils, shows a dialog or toast in debug builds and, on success, arranges for the
 * process to be killed so the patch can take effect. If the app is idle the kill happens at once.
 * Otherwise it registers an app-state listener and a playback listener that each schedule
 * killProcessTask ten seconds later, and coming back to the foreground cancels that pending kill.
 * killProcessTask checks idleness again when it runs, so a delayed kill is skipped if the app has
 * become busy in the meantime.
 */
package com.tencent.radio.hotfix.tinker;

import android.app.Application;
import android.widget.Toast;

import com.tencent.radio.R;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

import zalrenix.ActivityTracker;
import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.AppRuntime;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PatchUtils;
import zalrenix.PlayerManager2;
import zalrenix.ProgramChangeListener;
import zalrenix.ResourceUtils;
import zalrenix.TinkerServiceUtils;

public class TinkerPatchResultService extends DefaultTinkerResultService {

    /**
     * Both listeners post this one Runnable instance, so removeFromMain can cancel a delay posted
     * by either of them. It checks isIdle when it runs, not when it is posted.
     */
    private final Runnable killProcessTask = () ->
    {
        if (AppRuntime.getInstance().isIdle())
        {
            Logger3.warn("Tinker.PatchResult", "kill process to enable patch.");
            AppRuntime.getInstance().killProcess();
        }
        else
        {
            Logger3.debug("Tinker.PatchResult", "is not in safe state, cannot kill process to enable patch.");
        }
    };

    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result is only logged; nothing is shown and no kill is scheduled.
        if (result == null) {
            Logger3.error("Tinker.PatchResult", "SampleResultService received null result!!!!");
            return;
        }
        Logger3.info("Tinker.PatchResult", "SampleResultService receive result:" + result.toString());
        TinkerServiceUtils.onPatchResultReceived(getApplicationContext());

        // The dialog and toast are UI work, so they are posted to the main thread.
        if (AppConfig.getInstance().getApp().isDebug())
        {
            MainThreadUtils.postToMain(() -> {
                if (result.isSuccess)
                    PatchUtils.showDialog(TinkerPatchResultService.this, ResourceUtils.getString3(R.string.hotfix_update_msg));
                else
                    Toast.makeText(getApplicationContext(), "patch fail, please check reason", Toast.LENGTH_LONG).show();
            });
        }

        if (result.isSuccess) {
            // checkIfNeedKill comes from DefaultTinkerResultService. When it returns false,
            // nothing is scheduled.
            if (checkIfNeedKill(result))
            {
                if (AppRuntime.getInstance().isIdle())
                {
                    Logger3.info("Tinker.PatchResult", "app in background, killProcess");
                    // 如果当前App处于后台, 立即杀掉进程
                    AppRuntime.getInstance().killProcess();
                }
                else
                {
                    AppContext.getInstance().getActivityTracker().addAppStateListener(new ActivityTracker.AppStateListener() {
                        @Override
                        public void onAppForeground(Application app) {
                            Logger3.debug("Tinker.PatchResult", "application enter foreground, recount the time");
                            // Going back to the background within ten seconds keeps the process
                            // alive. The next background event posts a fresh full delay.
                            MainThreadUtils.removeFromMain(killProcessTask);
                        }

                        @Override
                        public void onAppBackground(Application app) {
                            Logger3.debug("Tinker.PatchResult", "application enter background, waiting for suicide");
                            // 10 * (1 * 1000) = 10000 ms, so the kill is attempted ten seconds
                            // after entering the background.
                            MainThreadUtils.postDelayedToMain(killProcessTask, 10 * (1 *
                                    1000));
                        }
                    });

                    PlayerManager2.getInstance().addProgramChangeListener(new ProgramChangeListener() {
                        @Override
                        public void onPlayingChanged(boolean isNormalPlaying) {
                            Logger3.info("Tinker.PatchResult", "app onPlayStop, try to killProcess");
                            // Any change of the playing state schedules the attempt, whatever
                            // isNormalPlaying is. The task itself still refuses to kill unless the
                            // app is idle.
                            MainThreadUtils.postDelayedToMain(killProcessTask, 10 * (1 * 1000));
                        }
                    });
                }
            }
            else
            {
                Logger3.info("Tinker.PatchResult", "I have already install the newly patch version!");
            }
        }
    }
}
