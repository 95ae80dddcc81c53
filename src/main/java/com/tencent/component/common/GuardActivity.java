/*
 * Activity meant to stay up while the screen is off. It finishes itself if the screen is already
 * on or when it resumes a second time. If it is destroyed with the screen off and not told to
 * stop, it schedules its own restart, spaced by at least a configured interval measured from a
 * timestamp kept in shared preferences. stopGuardActivity sends a finish broadcast guarded by a
 * package-specific permission, and the receiver marks that as a user finish so no restart follows.
 * A static counter of live instances backs isRunning.
 */
package com.tencent.component.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.ServiceAccessHelper;

public class GuardActivity extends Activity {
    private final static String FINISH_ACTION = GuardActivity.class.getName() + "_ACTION_FINISH_GUARD";
    /**
     * Both sender and receiver of the finish broadcast must hold this permission, which is built
     * from the package name.
     */
    private static final String PERMISSION_GUARD = AppContext.getInstance().getApplication().getPackageName() + ".permission.guard";

    private int resumeCount = 0;
    private boolean finishedByUser = false;
    private long restartInterval;

    /**
     * Static count shared across instances: it goes up in onCreate and down in onDestroy.
     */
    private static int runningCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the count means a recreated activity that has already resumed once finishes on
        // its next resume.
        if (savedInstanceState != null) {
            resumeCount = savedInstanceState.getInt("mResumeCount");
        } else {
            resumeCount = 0;
        }
        Logger3.debug("GuardActivity", "onCreate");
        IntentFilter filter = new IntentFilter(FINISH_ACTION);
        // Registered before any early finish, so the unregister in onDestroy always has a matching
        // registration.
        registerReceiver(finishReceiver, filter, PERMISSION_GUARD, null);
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm.isScreenOn()) {
            Logger3.warn("GuardActivity", "GuardActivity onCreate but screen already on, finish self...");
            finish();
        }
        // Minimum spacing between self-restarts in milliseconds, taken from config with a default
        // of 60000.
        restartInterval = ServiceAccessHelper.getInstance().getConfigLong3("RadioPlay", "guardRestartInterval", 60000);
        runningCount++;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putInt("mResumeCount", resumeCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger3.debug("GuardActivity", "onResume mResumeCount=" + resumeCount);
        // The first resume sees 0 and passes; any later resume, such as the user coming back,
        // finishes the activity.
        if (resumeCount++ > 0 && !isFinishing()) {
            Logger3.debug("GuardActivity", "second time onResume finish self");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
        Logger3.debug("GuardActivity", "onDestroy");
        long now = SystemClock.elapsedRealtime();
        final SharedPreferences sp = AppContext.getInstance().getPreferenceProvider().getPreferences();
        long lastRestartTime = sp.getLong("com.tencent.component.common.PreferenceName.Appguard_activity_restart_time", 0);
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (!finishedByUser && !pm.isScreenOn()) {
            // For example, with an interval of 60000 and the last restart 20000 ms ago, the delay
            // is 40000. If the last restart is older than the interval, or lies in the future
            // because elapsedRealtime restarts at boot, the restart happens at once.
            long delay = (now - lastRestartTime > restartInterval || lastRestartTime > now) ? 0 : restartInterval - now + lastRestartTime;
            MainThreadUtils.postDelayedToMain(() -> {
                Logger3.warn("GuardActivity", "finished when background, restart self again...");
                // The restart time is stored when the restart actually fires, so the next delay is
                // measured from that moment.
                sp.edit().putLong("com.tencent.component.common.PreferenceName.Appguard_activity_restart_time", SystemClock.elapsedRealtime()).apply();
                startGuardActivity(GuardActivity.this);
            }, delay);
        }
        runningCount--;
    }

    public static void startGuardActivity(Context context) {
        Intent intent = new Intent(context, GuardActivity.class);
        // NEW_TASK lets a non-activity context start this activity, and EXCLUDE_FROM_RECENTS keeps
        // it out of the recent tasks list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger3.error("GuardActivity", "System does not allow to start GuardActivity.");
        }
    }

    public static void stopGuardActivity(Context context) {
        Intent intent = new Intent(FINISH_ACTION);
        context.sendBroadcast(intent, PERMISSION_GUARD);
    }


    public static boolean isRunning() {
        return runningCount > 0;
    }


    /**
     * Sets finishedByUser before finishing, so onDestroy skips the self-restart.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (FINISH_ACTION.equals(intent.getAction())) {
                Logger3.debug("GuardActivity", "ACTION_FINISH_GUARD triggered, finish self");
                finishedByUser = true;
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    };
}
