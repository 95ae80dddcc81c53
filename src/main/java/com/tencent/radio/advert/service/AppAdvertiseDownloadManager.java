/*
 * Drives the download and install of an advertised app's APK, with one manager per package name
 * kept in a static map. addToDownload creates a download task, registers the manager as its
 * listener and shows an ongoing notification. Task callbacks set a numeric status, forward it to
 * an optional DownloadStatusListener and rebuild the notification. A finished download reports,
 * then hands the file to an install bridge activity with serializable callbacks that find the
 * manager again by package name. A manager is removed from the map and its file deleted only once
 * it has ended and no listener is attached.
 */
package com.tencent.radio.advert.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.tencent.radio.R;
import com.tencent.radio.advert.ui.AppDownloadAdNotificationActionReceiver;
import com.tencent.radio.advert.ui.AppInstallBridgeActivity;
import com.tencent.radio.common.downloader.DownloadTask;
import com.tencent.radio.common.downloader.TaskErrorCode;
import com.tencent.radio.common.downloader.TaskPauseReason;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.os.RadioFileProvider;

import zalrenix.GdtReporter;
import zalrenix.AdvertUtil;
import zalrenix.AppRuntime;
import zalrenix.DownloadManager;
import zalrenix.Logger3;
import zalrenix.ResourceUtils;
import zalrenix.ThrottledProgressListener;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppAdvertiseDownloadManager extends ThrottledProgressListener
{
    /**
     * Returns the existing manager for the package unless it was cancelled, in which case a new
     * one replaces it. If no cache file can be obtained, the new manager is returned with no task,
     * status 0 and no map entry.
     */
    @NonNull
    public static AppAdvertiseDownloadManager addToDownload(AppInfo appInfo, boolean canMetered)
    {
        AppAdvertiseDownloadManager manager = getManager(appInfo.packageName);
        if ((manager != null) && (!manager.isCancelled()))
        {
            return manager;
        }
        manager = new AppAdvertiseDownloadManager(appInfo);
        // The timestamp in the name gives every new attempt for the same package its own file
        // path.
        File file = RadioFileProvider.getCachedFile("AppAdvertiseDownloadManager_" + appInfo.packageName + "_" + System.currentTimeMillis());
        if (file != null)
        {
            DownloadTask task = DownloadManager.getInstance().createTaskBuilder().setTaskName("AppAdvertiseDownloadManager.package").setDownloadUrl(appInfo.apkUrl).setAllowMeteredNetwork(canMetered).setTargetPath(file.getAbsolutePath()).putExtra("EXTRA_MANAGER", manager).build();
            manager.downloadTask = task;
            manager.status = 8;
            task.addTaskListener(manager, true);
            DownloadManager.getInstance().addTask(task);
            // Registration by package name lets notification actions and install callbacks find
            // this manager later.
            managers.put(appInfo.packageName, manager);
            GdtReporter.requestUrlAsync(appInfo.reportDownloadStart, "AppDownloadStart");
            manager.updateNotification(manager.status, 0.0F);
            Logger3.info("AppAdvertiseDownloadManager", "addToDownload: " + appInfo);
            return manager;
        }
        else
        {
            Logger3.warn("AppAdvertiseDownloadManager", "addToDownload: failed to get download path");
        }
        return manager;
    }

    /**
     * Returns true only when the app actually launched; the app-link report is sent only if a
     * schema was supplied.
     */
    public static boolean launchApp(AppInfo info)
    {
        Logger3.info("AppAdvertiseDownloadManager", "launchApp: " + info);
        boolean launched = false;
        if (AdvertUtil.launchApp(AppRuntime.getInstance().getAppContext(), info.schema, info.packageName))
        {
            if (!TextUtils.isEmpty(info.schema)) {
                GdtReporter.requestUrlAsync(info.reportAppLink, "downloadAppLink");
            }
            launched = true;
        }
        return launched;
    }

    @Nullable
    public static AppAdvertiseDownloadManager getManager(String pkgName)
    {
        return managers.get(pkgName);
    }

    /**
     * Each manager takes its own request code as notification id, so downloads of different
     * packages show separate notifications.
     */
    private AppAdvertiseDownloadManager(AppInfo info)
    {
        super(500L, 0.01F);
        this.ended = false;
        this.notificationShown = false;
        this.cancelled = false;
        this.info = info;
        this.notificationId = RadioNotificationManager.getInstance().nextRequestCode();
    }

    private PendingIntent createActionIntent(Context context, int action)
    {
        return AppDownloadAdNotificationActionReceiver.createPendingIntent(context, this.info.packageName, action);
    }

    /**
     * A manager stays alive while it has not ended or while a listener is still attached; clear
     * runs only when both conditions are gone.
     */
    private boolean isActive()
    {
        return (!this.ended) || (this.listener != null);
    }

    private void notifyProgress(float progress)
    {
        if (this.listener != null) {
            this.listener.onProgress(progress);
        }
        updateNotification(1, progress);
    }

    /**
     * Status 1 is not passed to the listener here, because progress callbacks already carry the
     * downloading state to it.
     */
    private void notifyStatusChange(int newStatus)
    {
        if (newStatus != 1)
        {
            if (this.listener != null) {
                this.listener.onStatusChange(newStatus);
            }
            Logger3.debug("AppAdvertiseDownloadManager", "notifyStatusChange() called with: newStatus = [" + newStatus + "]");
        }
        updateNotification(newStatus, 0.0F);
    }

    /**
     * Rebuilds the whole notification on each call; posting with the same tag and id replaces the
     * previous one. Once the manager has ended, it only removes a notification that is showing.
     */
    private void updateNotification(int status, float progress)
    {
        Context context = AppRuntime.getInstance().getAppContext();
        if (ended)
        {
           if (notificationShown){
               ((NotificationManager)context.getSystemService("notification")).cancel("AppAdvertiseDownloadManager", this.notificationId);
               this.notificationShown = false;
           }
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "other").setSmallIcon(R.drawable.logo_small_36).setContentTitle(this.info.appName).setDefaults(0).setOngoing(true);
        // The cancel action is attached for most statuses; case 2 and case 1 reuse the variable
        // for their own intents after this action is built.
        PendingIntent intent = createActionIntent(context, 3);
        NotificationCompat.Action cancelAction = new NotificationCompat.Action(android.R.drawable.ic_menu_delete, ResourceUtils.getString(R.string.cancel),intent);
        switch (status)
        {
            // The resume intent is also the content intent, so tapping the notification body
            // resumes the download.
            case 2:
                intent = createActionIntent(context, 2);
                builder.addAction(cancelAction).addAction(new NotificationCompat.Action(android.R.drawable.ic_media_play, ResourceUtils.getString(R.string.resume), intent)).setContentIntent(intent).setContentText(ResourceUtils.getString(R.string.advert_click_to_resume));
                break;

            case 3:
                PendingIntent installIntent = createActionIntent(context, 4);
                // NotificationCompat.DEFAULT_VIBRATE is 2, so the downloaded state vibrates once;
                // install is offered as an action and no content intent is set.
                builder.addAction(cancelAction).addAction(new NotificationCompat.Action(android.R.drawable.arrow_down_float, ResourceUtils.getString(R.string.install),installIntent)).setDefaults(2).setContentText(ResourceUtils.getString(R.string.advert_click_to_install));
                break;
            case 4:
                // No longer ongoing, so the user can swipe the notification away while installing.
                builder.setContentText(ResourceUtils.getString(R.string.installing)).setOngoing(false);
                break;
            case 5:
            case 6:
                // Returns before the notify call below, so nothing is posted again after the
                // manager ends.
                this.ended = true;
               if (notificationShown) {
                   ((NotificationManager) context.getSystemService("notification")).cancel("AppAdvertiseDownloadManager", this.notificationId);
                   notificationShown = false;
               }
               if (!isActive()){
                   clear();
               }
                return;
            case 8:
                builder.addAction(cancelAction).setContentText(ResourceUtils.getString(R.string.advert_wait_to_download));
                break;
            case 1:
                intent = createActionIntent(context, 1);
                // The fraction is scaled to a whole percent, e.g. 0.437 becomes 43; the pause
                // intent doubles as the content intent.
                builder.setProgress(100, (int)(100.0F * progress), false).setContentText(ResourceUtils.getString(R.string.advert_downloading)).addAction(cancelAction).addAction(new NotificationCompat.Action(android.R.drawable.ic_media_pause, ResourceUtils.getString(R.string.pause), intent)).setContentIntent(intent);
                break;

        }
        ((NotificationManager)context.getSystemService("notification")).notify("AppAdvertiseDownloadManager", this.notificationId, builder.build());
        // Recorded so a later end knows it has a notification to cancel.
        this.notificationShown = true;
    }


    /**
     * Only managers with a task were ever put in the map, so nothing is done without one. File
     * deletion runs on the IO executor, off the calling thread.
     */
    public void clear()
    {
        if (this.downloadTask != null)
        {
            managers.remove(this.info.packageName);
            Logger3.info("AppAdvertiseDownloadManager", "clear: " + this.info);
            AppRuntime.getInstance().getIoExecutor().submit(new Runnable()
            {
                public void run() {
                    RadioFileProvider.deleteCachedFile(new File(AppAdvertiseDownloadManager.this.downloadTask.getTargetPath()));
                }
            });
        }
    }

    /**
     * Does nothing without a package name or a task. Status 4 is set only after the bridge
     * activity has been started.
     */
    public void install()
    {
        Logger3.info("AppAdvertiseDownloadManager", "installApp: " + this.info);
        final String packageName = this.info.packageName;
        if ((!TextUtils.isEmpty(packageName)) && (this.downloadTask != null))
        {
            Context context = AppRuntime.getInstance().getAppContext();
            Intent intent = new Intent(context, AppInstallBridgeActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra("APK_SOURCE_PATH_URI", RadioFileProvider.getUriForFile(new File(this.downloadTask.getTargetPath())));
            } else{
                intent.putExtra("APK_SOURCE_PATH_URI", Uri.fromFile(new File(this.downloadTask.getTargetPath())));
            }
            intent.putExtra("APK_PACKAGE_NAME", packageName);
            // Callbacks travel in the intent extras, so they must be serializable lambdas
            intent.putExtra("ON_INSTALL_SUCCESS_CALLBACK", (Serializable)(Runnable & Serializable) () ->
            {
                Logger3.info("AppAdvertiseDownloadManager", "install success");
                AppAdvertiseDownloadManager manager = AppAdvertiseDownloadManager.getManager(packageName);
                if (manager != null)
                {
                    manager.status = 5;
                    manager.notifyStatusChange(manager.status);
                    GdtReporter.requestUrlAsync(manager.info.reportInstallFinish, "AppInstallFinished");
                    manager.launch();
                    manager.clear();
                }
            });
            // cancel ends the manager through finish, which maps status 4 back to 3.
            intent.putExtra("ON_INSTALL_CANCEL_CALLBACK", (Serializable)(Runnable & Serializable) () ->
            {
                Logger3.info("AppAdvertiseDownloadManager", "install canceled packageName:" + packageName);
                AppAdvertiseDownloadManager manager = AppAdvertiseDownloadManager.getManager(packageName);
                if (manager != null) {
                    manager.cancel();
                }
            });
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            this.status = 4;
            notifyStatusChange(this.status);
        }
    }

    public boolean isCancelled()
    {
        return this.cancelled;
    }

    public boolean launch()
    {
        return launchApp(this.info);
    }

    /**
     * Cancellation and failure both end the manager the same way through finish.
     */
    @Override
    public void onCanceled(@NonNull DownloadTask task)
    {
        finish();
    }

    @Override
    public void onFailed(@NonNull DownloadTask task, @NonNull TaskErrorCode errorCode)
    {
        Logger3.error("AppAdvertiseDownloadManager", "onDownloadFailed: " + this.info);
        finish();
    }

    @Override
    public void onPaused(@NonNull DownloadTask task, @NonNull TaskPauseReason reason)
    {
        super.onPaused(task, reason);
        this.status = 2;
        notifyStatusChange(this.status);
    }

    /**
     * Pushes the task's current progress at once instead of waiting for the next throttled sample.
     */
    @Override
    public void onResumed(@NonNull DownloadTask task)
    {
        this.status = 1;
        notifyProgress(task.getDownloadProgress());
    }

    @Override
    public void onStarted(@NonNull DownloadTask task)
    {
        this.status = 1;
        notifyProgress(task.getDownloadProgress());
    }

    @Override
    public void onSuccess(@NonNull DownloadTask task)
    {
        this.status = 3;
        notifyStatusChange(this.status);
        GdtReporter.requestUrlAsync(this.info.reportDownloadFinish, "AppDownloadFinish");
        Logger3.verbose("AppAdvertiseDownloadManager", "onDownloadSuccess: " + this.info);
        install();
    }

    /**
     * Called by the base listener at the throttled rate set in the constructor.
     */
    @Override
    public void onThrottledProgress(@NonNull DownloadTask task, long bytes, float progress)
    {
        Logger3.debug("AppAdvertiseDownloadManager", "onDownloadProgressSampled() called with:  bytes = [" + bytes + "], progress = [" + progress + "], task = [" + task + "]");
        notifyProgress(progress);
    }

    /**
     * The status change arrives later through onPaused.
     */
    public void pauseDownload()
    {
        Logger3.info("AppAdvertiseDownloadManager", "pauseDownload: " + this.info);
        DownloadManager.getInstance().pauseTask(this.downloadTask);
    }

    /**
     * The only difference for allowMetered is the extra scheduleTask call before resuming.
     */
    public void resumeDownload(boolean allowMetered)
    {
        Logger3.debug("AppAdvertiseDownloadManager", "resumeDownload() called with: allowMeteredNetwork = [" + allowMetered + "] " + this.info);
        if (allowMetered) {
            DownloadManager.getInstance().scheduleTask(this.downloadTask);
        }
        DownloadManager.getInstance().resumeTask(this.downloadTask);
    }

    /**
     * When removeTask returns false, finish runs here so the manager still ends.
     */
    public void cancel()
    {
        Logger3.info("AppAdvertiseDownloadManager", "cancel: " + this.info);
        if (!DownloadManager.getInstance().removeTask(this.downloadTask)) {
            finish();
        }
    }

    /**
     * Maps the status to an end state: 0, 1 and 8 become 0; 3, 4 and 6 become 3; any other value
     * is kept, e.g. cancelling while installing (4) yields 3. The listener's onFinish runs before
     * ended is set; the status change then only cancels the notification.
     */
    private void finish()
    {
        switch (this.status)
        {
        case 0:
        case 1:
        case 8:
            this.status = 0;
            break;
        case 3:
        case 4:
        case 6:
            this.status = 3;
            break;
        case 2:
        case 5:
        case 7:
        default:
            break;
        }
        this.cancelled = true;
        if (this.listener != null) {
            this.listener.onFinish();
        }
        this.ended = true;
        notifyStatusChange(this.status);
        if (!isActive()){
            clear();
        }
    }

    /**
     * Detaching the listener (null) after the manager has ended triggers clear; an attached
     * listener keeps the manager and its file alive.
     */
    public void setListener(DownloadStatusListener listener)
    {
        this.listener = listener;
        if (!isActive()){
            clear();
        }
    }

    public int getStatus()
    {
        return this.status;
    }

    /**
     * Returns 0 when addToDownload could not create a task.
     */
    public float getProgress()
    {
        if (this.downloadTask != null) {
            return this.downloadTask.getDownloadProgress();
        }
        return 0.0F;
    }

    /**
     * Keyed by package name, holding at most one manager per package; entries are removed only by
     * clear.
     */
    private static Map<String, AppAdvertiseDownloadManager> managers = new HashMap<>();
    private final AppInfo info;
    private final int notificationId;
    private DownloadStatusListener listener;
    private DownloadTask downloadTask;
    /**
     * Shared with the listener and the notification switch: 8 after enqueue, 1 on start, resume or
     * progress, 2 paused, 3 downloaded, 4 install started, 5 install succeeded; finish may reset
     * it to 0 or 3.
     */
    private int status;
    /**
     * Set by finish or by statuses 5 and 6; after that, notifications are only removed.
     */
    private boolean ended;
    private boolean notificationShown;
    /**
     * Set on every end, failure included, so addToDownload builds a fresh manager next time.
     */
    private boolean cancelled;

    /**
     * Serializable ad app data; the report fields are URLs sent through GdtReporter at download
     * start, download finish, install finish and app-link launch, and toString leaves them out.
     */
    public static final class AppInfo
            implements Serializable
    {
        private static final long serialVersionUID = 3963252339342442145L;
        public String apkUrl;
        public String appName;
        public String logoUrl;
        public String packageName;
        public String reportAppLink;
        public String reportDownloadFinish;
        public String reportDownloadStart;
        public String reportInstallFinish;
        public String schema;

        @Override
        public String toString()
        {
            return "AppInfo{packageName='" + this.packageName + '\'' + ", appName='" + this.appName + '\'' + ", schema='" + this.schema + '\'' + '}';
        }
    }

    /**
     * onProgress receives the same fraction the notification scales by 100, onStatusChange gets
     * every status except 1, and onFinish runs on each call to finish.
     */
    public static  interface DownloadStatusListener
    {
        public abstract void onFinish();

        public abstract void onProgress(float paramFloat);

        public abstract void onStatusChange(int paramInt);
    }
}
