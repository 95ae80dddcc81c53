/*
 * Process-wide singleton that follows activity lifecycle events and rebroadcasts them. Every event
 * goes to ActivityListener implementations, and start and stop events also drive a
 * started-activity counter that raises foreground and background callbacks to AppStateListener
 * implementations. attach() must be called with the Application before any listener method or
 * isAppInForeground, which otherwise throw IllegalStateException. It hooks the platform lifecycle
 * callbacks on API 14+ and ActivityLifecycleMonitor below that. Before each dispatch the listener
 * list is copied into an array under its lock, so callbacks run without holding it.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityTracker
{

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private volatile static ActivityTracker instance;

    private Application application;
    /**
     * 当前执行的Activity
     */
    private WeakReference<Activity> currentActivityRef;
    /**
     * Started but not yet stopped activities; the app counts as foreground while this is above
     * zero. It is updated without locking, from lifecycle callbacks.
     */
    private int               startedCount = 0;
    /**
     * Set by the stopping activity and consumed by the next start, so a stop/start pair caused by
     * a configuration change fires neither background nor foreground.
     */
    private boolean           configChanging = false;
    private final ArrayList<AppStateListener> appStateListeners = new ArrayList();

    /**
     * Cached array that copyAppStateListeners reuses while the list size stays the same.
     */
    private AppStateListener[] appStateListenerArray;

    private final ArrayList<ActivityListener> activityListeners = new ArrayList();
    private ActivityListener[] activityListenerArray;

    public static abstract interface AppStateListener
    {
        public abstract void onAppForeground(Application paramApplication);

        public abstract void onAppBackground(Application paramApplication);
    }

    public static abstract interface ActivityListener
    {
        public abstract void onActivityCreated2(Activity paramActivity, Bundle paramBundle);

        public abstract void onActivityStarted2(Activity paramActivity);

        public abstract void onActivityResumed2(Activity paramActivity);

        public abstract void onActivitySaveInstanceState2(Activity paramActivity, Bundle paramBundle);

        public abstract void onActivityPaused2(Activity paramActivity);

        public abstract void onActivityStopped2(Activity paramActivity);

        public abstract void onActivityDestroyed2(Activity paramActivity);
    }

    private ActivityTracker()
    {
    }

    /**
     * Throws IllegalArgumentException for a null app. Below API 14 it can also throw
     * UnsupportedOperationException when ActivityLifecycleMonitor refuses the listener.
     */
    public void attach(Application app)
            throws UnsupportedOperationException
    {
        validateApplication(app);
        // Assigned before registering, since registerLegacyCallbacks reads this.application.
        this.application = app;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerLifecycleCallbacks();
        } else {
            registerLegacyCallbacks();
        }
    }

    @TargetApi(14)
    private void registerLifecycleCallbacks()
    {
        this.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                ActivityTracker.this.dispatchActivityCreated(activity, savedInstanceState);
            }

            public void onActivityStarted(Activity activity)
            {
                ActivityTracker.this.dispatchActivityStarted(activity);
            }

            public void onActivityResumed(Activity activity)
            {
                ActivityTracker.this.dispatchActivityResumed(activity);
            }

            public void onActivityPaused(Activity activity)
            {
                ActivityTracker.this.dispatchActivityPaused(activity);
            }

            public void onActivityStopped(Activity activity)
            {
                ActivityTracker.this.dispatchActivityStopped(activity);
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
                ActivityTracker.this.dispatchActivitySaveInstanceState(activity, outState);
            }

            public void onActivityDestroyed(Activity activity)
            {
                ActivityTracker.this.dispatchActivityDestroyed(activity);
            }
        });
    }

    private void registerLegacyCallbacks()
            throws UnsupportedOperationException
    {
        // The monitor is attached to the application before a listener is added to it.
        ActivityLifecycleMonitor.getInstance().attach(this.application);
        boolean success = ActivityLifecycleMonitor.getInstance().addListener(new ActivityLifecycleMonitor.ActivityLifecycleListener()
        {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                ActivityTracker.this.dispatchActivityCreated(activity, savedInstanceState);
            }

            public void onActivityStarted(Activity activity)
            {
                ActivityTracker.this.dispatchActivityStarted(activity);
            }

            public void onActivityResumed(Activity activity)
            {
                ActivityTracker.this.dispatchActivityResumed(activity);
            }

            public void onActivityPaused(Activity activity)
            {
                ActivityTracker.this.dispatchActivityPaused(activity);
            }

            public void onActivityStopped(Activity activity)
            {
                ActivityTracker.this.dispatchActivityStopped(activity);
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
                ActivityTracker.this.dispatchActivitySaveInstanceState(activity, outState);
            }

            public void onActivityDestroyed(Activity activity)
            {
                ActivityTracker.this.dispatchActivityDestroyed(activity);
            }
        });
        // A false result means no events would arrive, so attach fails with an exception.
        if (!success) {
            throw new UnsupportedOperationException("Cannot attach application to this manager.");
        }
    }

    @Nullable
    public Activity getCurrentActivity()
    {
        // Null before any activity has resumed or after the referenced activity is collected. A
        // paused or finishing activity is still returned, because nothing clears the reference on
        // pause or destroy.
        return this.currentActivityRef != null ? this.currentActivityRef.get() : null;
    }

    private void setCurrentActivity(@NonNull Activity activity)
    {
        this.currentActivityRef = new WeakReference(activity);
    }

    public boolean isAppInForeground()
            throws IllegalStateException
    {
        ensureAttached();
        // During a configuration change this can briefly be false between the old activity's stop
        // and the new one's start, even though no background event is sent.
        return this.startedCount > 0;
    }

    public void addAppStateListener(ActivityTracker.AppStateListener listener)
            throws IllegalStateException
    {
        ensureAttached();
        // The list itself is the lock used by the copy methods, so an add or remove cannot
        // interleave with a snapshot.
        synchronized (this.appStateListeners)
        {
            this.appStateListeners.add(listener);
        }
    }
    public void removeAppStateListener(ActivityTracker.AppStateListener listener)
            throws IllegalStateException
    {
        ensureAttached();
        synchronized (this.appStateListeners)
        {
            this.appStateListeners.remove(listener);
        }
    }

    /**
     * Returns null rather than an empty array when there are no listeners, and callers check for
     * it. toArray fills the cached array because its length equals the size.
     */
    private ActivityTracker.AppStateListener[] copyAppStateListeners()
    {
        synchronized (this.appStateListeners)
        {
            int size = this.appStateListeners.size();
            if (size > 0)
            {
                if ((this.appStateListenerArray == null) || (this.appStateListenerArray.length != size)) {
                    this.appStateListenerArray = new ActivityTracker.AppStateListener[size];
                }
                return this.appStateListeners.toArray(this.appStateListenerArray);
            }
            return null;
        }
    }

    public void addActivityListener(ActivityTracker.ActivityListener listener)
            throws IllegalStateException
    {
        ensureAttached();
        synchronized (this.activityListeners)
        {
            this.activityListeners.add(listener);
        }
    }

    public void removeActivityListener(ActivityTracker.ActivityListener listener)
            throws IllegalStateException
    {
        ensureAttached();
        synchronized (this.activityListeners)
        {
            this.activityListeners.remove(listener);
        }
    }

    /**
     * Same snapshot scheme as copyAppStateListeners, with its own cached array.
     */
    private ActivityTracker.ActivityListener[] copyActivityListeners()
    {
        synchronized (this.activityListeners)
        {
            int size = this.activityListeners.size();
            if (size > 0)
            {
                if ((this.activityListenerArray == null) || (this.activityListenerArray.length != size)) {
                    this.activityListenerArray = new ActivityTracker.ActivityListener[size];
                }
                return this.activityListeners.toArray(this.activityListenerArray);
            }
            return null;
        }
    }

    private void notifyAppForeground()
    {
        AppStateListener[] listeners = copyAppStateListeners();
        if (listeners != null) {
            // Listeners are called in registration order, outside the lock.
            for (AppStateListener l : listeners) {
                l.onAppForeground(this.application);
            }
        }
    }

    private void notifyAppBackground()
    {
        AppStateListener[] listeners = copyAppStateListeners();
        if (listeners != null) {
            for (AppStateListener l : listeners) {
                l.onAppBackground(this.application);
            }
        }
    }

    private void dispatchActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        ActivityListener[] listeners = copyActivityListeners();
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onActivityCreated2(activity, savedInstanceState);
            }
        }
    }

    private void dispatchActivityStarted(Activity activity)
    {
        // The app-state update runs before activity listeners receive onActivityStarted2, so they
        // already see isAppInForeground() as true.
        dispatchAppStateChanged(true, this.configChanging);
        // Consumed by this one start only.
        this.configChanging = false;

        ActivityListener[] listeners = copyActivityListeners();
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onActivityStarted2(activity);
            }
        }
    }

    private void dispatchActivityResumed(Activity activity)
    {
        // The resumed activity becomes current before listeners run.
        setCurrentActivity(activity);

        ActivityListener[] listeners = copyActivityListeners();
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onActivityResumed2(activity);
            }
        }
    }

    private void dispatchActivityPaused(Activity activity)
    {
        ActivityListener[] listeners = copyActivityListeners();
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onActivityPaused2(activity);
            }
        }
    }

    private void dispatchActivityStopped(Activity activity)
    {
        // Must be read before the stop is counted, so a stop caused by a configuration change does
        // not report background.
        this.configChanging = isActivityChangingConfigurations(activity);
        dispatchAppStateChanged(false, this.configChanging);

        ActivityListener[] listeners = copyActivityListeners();
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onActivityStopped2(activity);
            }
        }
    }

    private void dispatchActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        ActivityListener[] listeners = copyActivityListeners();
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onActivitySaveInstanceState2(activity, outState);
            }
        }
    }

    private void dispatchActivityDestroyed(Activity activity)
    {
        ActivityListener[] listeners = copyActivityListeners();
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onActivityDestroyed2(activity);
            }
        }
    }

    // counts started activities; a configuration change does not count as entering foreground/background
    private void dispatchAppStateChanged(boolean isStartState, boolean isConfigChanging)
    {
        if (isStartState)
        {
            // Post-increment, so count is the value before this start and only a 0 to 1 step
            // reports foreground. Example: on rotation, the stop sets configChanging and drops 1
            // to 0 without background; the new activity's start sees count 0 with configChanging
            // true, so no foreground either.
            int count = this.startedCount++;
            if ((count == 0) && (!isConfigChanging)) {
                notifyAppForeground();
            }
        }
        else
        {
            this.startedCount -= 1;
            // Starts that happened before attach are not counted, so a stop for such an activity
            // takes the count below zero and reports nothing.
            if ((this.startedCount == 0) && (!isConfigChanging)) {
                notifyAppBackground();
            }
        }
    }

    private void validateApplication(Application app)
            throws IllegalArgumentException, IllegalStateException
    {
        if (app == null) {
            throw new IllegalArgumentException("Cannot attach to null application.");
        }
    }

    private void ensureAttached()
            throws IllegalStateException
    {
        if (this.application == null) {
            throw new IllegalStateException("Application not attach to this manager.");
        }
    }

    @SuppressLint({"NewApi"})
    private static boolean isActivityChangingConfigurations(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // API 11+ asks the activity directly; older versions check for a non-zero
            // changing-configurations mask.
            return activity.isChangingConfigurations();
        }
        return activity.getChangingConfigurations() != 0;
    }

    /**
     * Lazily creates the single instance, which is never replaced.
     */
    public static ActivityTracker getInstance(){
        if(instance == null){
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
                return instance;
            }
        }else{
            return instance;
        }
    }
}
