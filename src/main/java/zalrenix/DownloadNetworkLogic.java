/*
 * Reacts to connectivity changes by pausing and resuming the download tasks held by
 * DownloadTaskManager, and holds back user-started downloads behind a confirmation dialog on
 * metered networks. registerNetworkListener must run first: it seeds networkType and registers the
 * receiver. On a switch from Wi-Fi to mobile, the receiver calls pauseTasks and then resumeTasks;
 * on a switch from mobile to Wi-Fi, it calls resumeTasks alone. executeOrDefer either runs an
 * action or stores it in pendingAction and shows a dialog, and runPendingAction later runs that
 * stored action or resumes tasks if none is stored.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.download.LocalDownloadTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DownloadNetworkLogic
{
    private static final LazySingleton<DownloadNetworkLogic, ObjectUtils.Null> instanceHolder = new LazySingleton<DownloadNetworkLogic, ObjectUtils.Null>()
    {
        @Override
        protected DownloadNetworkLogic create(ObjectUtils.Null argument)
        {
            return new DownloadNetworkLogic();
        }
    };

    /**
     * Starts at -2 until registerNetworkListener sets it. The receiver ignores readings of -2 and
     * -1, so the field keeps the last other value; 0 is treated as Wi-Fi in executeOrDefer, and 1
     * to 4 as mobile in isMobileNetwork.
     */
    private int networkType = -2;
    /**
     * Set by executeOrDefer while the dialog is shown, then run and cleared by runPendingAction; a
     * second deferred action overwrites one that has not yet run.
     */
    private Runnable pendingAction;
    private BroadcastReceiver networkReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            int newNetworkType = NetworkUtils2.getNetworkType(RadioContext.getInstance().getContext());

            Logger3.info("Local-DownloadNetworkLogic",
                    "Network change old = " + networkType + " ; new = " + newNetworkType);
            // These readings return before networkType is updated, so a sequence such as 0, then
            // -1, then 3 is still handled as a switch from 0 to 3.
            if (newNetworkType == -2 || newNetworkType == -1)
            {
                return;
            }

            int oldNetworkType = networkType;
            networkType = newNetworkType;
            // Only direct switches between 0 and a mobile type act; a change between mobile types,
            // such as 3 to 4, only updates networkType.
            if (oldNetworkType == 0 && isMobileNetwork(newNetworkType))//断开WIFI，连接4G/3G/2G等流量网络
            {
                Logger3.info("Local-DownloadNetworkLogic",
                        "Network change to 2/3/4G from WIFI, pause and notify user now!");
                pauseTasks(); //先把所有流量任务停止
                resumeTasks(false, true);//然后恢复部分任务
                return;
            } else if (isMobileNetwork(oldNetworkType) && newNetworkType == 0)//断开流量网络，连接WIFI
            {
                Logger3.info("Local-DownloadNetworkLogic", "Network change to WIFI from 2/3/4G, resume now!");
                resumeTasks(true, false);//恢复WIFI任务
                //收起使用流量下载弹窗
                GlobalDialogHelper.dismissConfirmDialog();
            }
        }
    };

    public static DownloadNetworkLogic getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    public void registerNetworkListener()
    {
        // Seeds the current type so that the first broadcast is compared against a real reading
        // rather than -2.
        networkType = NetworkUtils2.getNetworkType(RadioContext.getInstance().getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppContext.getInstance().getApplication().registerReceiver(networkReceiver, filter);
    }

    private boolean isMobileNetwork(int type)
    {
        // Type 0 is not in this set, so isMobileNetwork(0) is false and the two branches of
        // onReceive cannot both match.
        return (type == 2) || (type == 3) || (type == 4) || (type == 1);
    }

    /**
     * Collects the ids of tasks whose status is neither 1 nor 2 and starts them in one
     * ShowObserverManager call. With includeZeroWifi false, Wi-Fi-only tasks are skipped, and when
     * notice is enabled the first other task shows the dialog and returns without starting
     * anything. With includeZeroWifi true, every such task is started whatever its Wi-Fi-only
     * flag.
     */
    private void resumeTasks(boolean includeZeroWifi, boolean needCheckNotice) {
        Collection<LocalDownloadTask> localDownloadTasks = DownloadTaskManager.getInstance().getDownloadTasks();
        if (localDownloadTasks != null)
        {
            ArrayList<String> taskIds = new ArrayList<>();
            boolean settingNoticeEnable = SettingService.isDownloadNoticeEnabled();
            Logger3.info("Local-DownloadNetworkLogic",
                    "resumeTask, settingNoticeEnable = " + settingNoticeEnable + ", needCheckNotice = " + needCheckNotice);
            // Notice applies only when both the user setting and the caller's needCheckNotice are
            // true.
            boolean enableNotice = settingNoticeEnable & needCheckNotice;
            for (LocalDownloadTask task : localDownloadTasks)
            {
                if (task != null)
                {
                    if ((task.getStatus() != 2) && (task.getStatus() != 1))
                    {
                        if (!includeZeroWifi)
                        {
                            if (task.isRunInWifiOnly()) {
                                continue;
                            } else if (enableNotice)
                            {
                                GlobalDialogHelper.showEmptyDialog();
                                return;
                            }
                        }
                        taskIds.add(task.getTaskId());
                    }
                }
            }
            ShowObserverManager.getInstance().startTaskIds(taskIds, false, null);
        }
    }

    /**
     * Drops from the list every task whose priority is not 2 and which either has status 2 or
     * belongs to a free-flow user, then pauses the rest. The list is a fresh copy built by
     * getDownloadTasks, so removing from it leaves the manager's tasks untouched.
     */
    public void pauseTasks()
    {
        Collection<LocalDownloadTask> localDownloadTasks = DownloadTaskManager.getInstance().getDownloadTasks();
        if (localDownloadTasks != null)
        {
            Iterator<LocalDownloadTask> iterator = localDownloadTasks.iterator();
            while (iterator.hasNext())
            {
                LocalDownloadTask task = iterator.next();
                if ((task != null)) {
                    if (task.getPriority() != 2) {
                        if (task.getStatus() == 2 || FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser()) {
                            iterator.remove();
                        }
                    }
                }
            }
            ShowObserverManager.getInstance().setTasksPaused(localDownloadTasks, false, null);
        }
    }

    /**
     * Runs the action at once on Wi-Fi, when the notice setting is off, or for free-flow users;
     * otherwise it stores the action and shows the dialog. It reads the cached networkType, so
     * before registration the value -2 counts as not Wi-Fi.
     */
    public void executeOrDefer(Runnable action) {
        boolean showDialog = SettingService.isDownloadNoticeEnabled();
        boolean isWifi = networkType == 0;
        if (showDialog && !isWifi && !FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser()) {
            pendingAction = action;
            GlobalDialogHelper.showEmptyDialog();
        } else {
            action.run();
        }
    }

    /**
     * Runs the stored action and clears it only after the action returns, so an action that throws
     * stays stored. With nothing stored, it resumes non-Wi-Fi-only tasks without checking the
     * notice setting.
     */
    public void runPendingAction()
    {
        if (pendingAction != null)
        {
            pendingAction.run();
            pendingAction = null;
        } else {
            resumeTasks(false, false);
        }
    }
}
