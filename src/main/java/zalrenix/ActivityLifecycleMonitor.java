package zalrenix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the activity lifecycle events of an application to the listeners added here. attach
 * registers with the application once; later calls are ignored.
 */
public class ActivityLifecycleMonitor
{
    public interface ActivityLifecycleListener
    {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivitySaveInstanceState(Activity activity, Bundle outState);

        void onActivityDestroyed(Activity activity);
    }

    public interface ActivityLifecycleCallbacks extends ActivityLifecycleListener
    {
    }

    private static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

    private final CopyOnWriteArrayList<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private Application application;

    public static ActivityLifecycleMonitor getInstance()
    {
        return INSTANCE;
    }

    public synchronized void attach(Application app)
    {
        if (application != null || app == null)
        {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                for (ActivityLifecycleListener l : listeners)
                {
                    l.onActivityCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity)
            {
                for (ActivityLifecycleListener l : listeners)
                {
                    l.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity)
            {
                for (ActivityLifecycleListener l : listeners)
                {
                    l.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity)
            {
                for (ActivityLifecycleListener l : listeners)
                {
                    l.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                for (ActivityLifecycleListener l : listeners)
                {
                    l.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
                for (ActivityLifecycleListener l : listeners)
                {
                    l.onActivitySaveInstanceState(activity, outState);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                for (ActivityLifecycleListener l : listeners)
                {
                    l.onActivityDestroyed(activity);
                }
            }
        });
    }

    /** False when nothing is attached, so no event could reach the listener. */
    public boolean addListener(ActivityLifecycleListener listener)
    {
        if (application == null || listener == null)
        {
            return false;
        }
        listeners.addIfAbsent(listener);
        return true;
    }

    public void removeListener(ActivityLifecycleListener listener)
    {
        listeners.remove(listener);
    }
}
