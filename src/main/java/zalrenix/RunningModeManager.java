package zalrenix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.radio.running.ui.RunningPlayerActivity;

/**
 * Running mode lasts while a running player screen (RunningPlayerActivity) is alive: in it the
 * running show list plays forward only. The count of live running player activities is kept
 * through the application's activity lifecycle callbacks.
 */
public class RunningModeManager implements Application.ActivityLifecycleCallbacks
{
    private static volatile RunningModeManager instance;

    private int runningActivities;

    public static RunningModeManager getInstance()
    {
        if (instance == null)
        {
            synchronized (RunningModeManager.class)
            {
                if (instance == null)
                {
                    RunningModeManager manager = new RunningModeManager();
                    Application app = RadioContext.getInstance() != null ? RadioContext.getInstance().getApplication() : null;
                    if (app != null)
                        app.registerActivityLifecycleCallbacks(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public synchronized boolean isRunningMode()
    {
        return runningActivities > 0;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        if (activity instanceof RunningPlayerActivity)
            runningActivities++;
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity)
    {
        if (activity instanceof RunningPlayerActivity && runningActivities > 0)
            runningActivities--;
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
