/*
 * Recreates the owning activity when a recreate broadcast arrives, but only while that activity is
 * resumed; otherwise it remembers the request. The receiver marks the request pending and posts
 * recreateIfResumed to the front of the main queue. If the activity was not resumed, a later
 * flushPendingRecreate call retries. The registered flag keeps register and unregister from acting
 * twice.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.app.base.ui.AppBaseActivity;

public class ActivityRecreateHelper
{
    private AppBaseActivity activity;
    private boolean recreatePending;
    private boolean registered = false;

    public ActivityRecreateHelper(AppBaseActivity activity)
    {
        this.activity = activity;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            recreatePending = true;
            MainThreadUtils.getMainHandler().postAtFrontOfQueue(() -> recreateIfResumed());
        }
    };

    /**
     * The pending flag is cleared only after recreate returns normally, so a skipped or failed
     * attempt leaves it set for flushPendingRecreate.
     */
    private void recreateIfResumed()
    {
        if (activity.isActivityResumed())
        {
            try
            {
                activity.recreate();
                recreatePending = false;
                Logger3.info("ActivityRecreateHelper", "recreateIfActivityResumed: " + activity.getClass().getName());
            }
            catch (Exception e)
            {
                Logger3.error("ActivityRecreateHelper", "recreateIfActivityResumed " + e.getMessage());
            }
        }
    }

    public void register()
    {
        if (!registered)
        {
            RadioContext.getInstance().getAppContext().registerReceiver(receiver,
                    new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.Radio_recreate_on_resume"));
            registered = true;
        }
    }

    public void unregister()
    {
        if (registered)
        {
            RadioContext.getInstance().getAppContext().unregisterReceiver(receiver);
            registered = false;
        }
    }

    /**
     * Does nothing unless a broadcast has arrived that has not yet led to a successful recreate.
     */
    public void flushPendingRecreate() {
        if (recreatePending) {
            MainThreadUtils.getMainHandler().postAtFrontOfQueue(() -> recreateIfResumed());
        }
    }
}
