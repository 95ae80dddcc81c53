/*
 * Starts activities from the application context at once when the app is in the foreground, and
 * otherwise keeps them in a queue until the foreground callback fires. The singleton registers its
 * app-state listener with the activity tracker when the class is first loaded, so queued launches
 * replay only once getInstance has been touched. startActivityOrQueue and flushPendingLaunches
 * both go through launchNow, which lets an optional interceptor stop each launch. A tag lets a
 * caller replace or cancel a queued launch.
 */
package zalrenix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityLaunchHelper
{
    /**
     * One queued launch: the intent plus the tag and interceptor that launchNow receives when the
     * app returns to the foreground.
     */
    static final class PendingLaunch
    {
        @NonNull
        private Intent intent;

        @Nullable
        private String tag;

        @Nullable
        private LaunchInterceptor interceptor;

        PendingLaunch(@NonNull Intent intent, @Nullable String tag, @Nullable LaunchInterceptor interceptor)
        {
            this.intent = intent;
            this.tag = tag;
            this.interceptor = interceptor;
        }

        @Override
        public String toString()
        {
            return "Record{" +
                    "tag='" + tag + '\'' +
                    '}';
        }
    }

    private static final ActivityLaunchHelper instance = new ActivityLaunchHelper();

    /**
     * Only the foreground transition matters; going to the background leaves the queue as it is.
     */
    private final ActivityTracker.AppStateListener lifecycleListener = new ActivityTracker.AppStateListener()
    {
        @Override
        public void onAppForeground(Application app)
        {
            flushPendingLaunches();
        }

        @Override
        public void onAppBackground(Application app)
        {
        }
    };

    private final ArrayList<PendingLaunch> pendingLaunches = new ArrayList<>();

    public static ActivityLaunchHelper getInstance()
    {
        return instance;
    }

    private ActivityLaunchHelper()
    {
        AppContext.getInstance().getActivityTracker().addAppStateListener(lifecycleListener);
    }

    public interface LaunchInterceptor
    {
        boolean intercept(@NonNull Context context, @NonNull Intent intent, @Nullable String tag);
    }

    /**
     * Returns true when the launch was attempted at once and false when it was queued. In the
     * background the optional message is toasted. A non-null tag first drops a queued launch with
     * the same tag, so only the newest one per tag survives. Untagged launches, and those with an
     * empty tag that removePendingByTag ignores, all stay queued.
     */
    public boolean startActivityOrQueue(@NonNull Intent intent, @Nullable String tag, @Nullable String msg,
            @Nullable LaunchInterceptor interceptor)
    {
        boolean ready = false;
        if (AppContext.getInstance().getActivityTracker().isAppInForeground())
        {
            launchNow(intent, tag, interceptor);
            ready = true;
        }
        else
        {
            if (!TextUtils.isEmpty(msg))
            {
                ToastUtils.showToast(RadioContext.getInstance().getApplication(), msg);
            }

            if (tag != null)
            {
                removePendingByTag(tag);
            }
            pendingLaunches.add(new PendingLaunch(intent, tag, interceptor));
        }
        return ready;
    }

    /**
     * Removes only the first queued launch whose tag matches, and an empty tag does nothing. One
     * removal is enough because startActivityOrQueue keeps at most one queued launch per non-empty
     * tag.
     */
    public void removePendingByTag(@NonNull String tag)
    {
        if (!TextUtils.isEmpty(tag))
        {
            Iterator<PendingLaunch> iterator = pendingLaunches.iterator();
            while (iterator.hasNext())
            {
                PendingLaunch launchRecord = iterator.next();
                if (TextUtils.equals(launchRecord.tag, tag))
                {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private void launchNow(@NonNull Intent intent, @Nullable String tag, @Nullable LaunchInterceptor interceptor)
    {
        Application app = RadioContext.getInstance().getApplication();
        // The interceptor acts as a gate: the activity starts only when there is no interceptor or
        // it returns true, so returning false suppresses the launch.
        if ((interceptor == null) || interceptor.intercept(app, intent, tag))
        {
            // The application context is not an activity, so the platform requires a new-task flag
            // to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RadioContext.getInstance().getApplication().startActivity(intent);
        }
    }

    private void flushPendingLaunches()
    {
        // Replays queued launches in the order they were added, then empties the queue; each one
        // still passes through its own interceptor.
        Logger3.info("ActivityLaunchHelper", "onEnterForeground: start activity, records:" + pendingLaunches);
        for (PendingLaunch launchRecord : pendingLaunches)
        {
            launchNow(launchRecord.intent, launchRecord.tag, launchRecord.interceptor);
        }
        pendingLaunches.clear();
    }
}
