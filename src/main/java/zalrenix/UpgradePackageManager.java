/*
 * Downloads, verifies and hands off the upgrade APK, acting as its own downloader listener. A
 * pending task is built from url, md5 and version, and its url and md5 are saved to preferences
 * when it is created. That lets the constructor and any network-available broadcast restore and
 * restart it through resumeDownload. The single pendingTask field is the shared state: non-null
 * means downloading, and each completion callback clears it. On success the file's MD5 is checked
 * on the IO executor, and a matching file is stored in the cache under the MD5 of the version,
 * where getApkState and getDownloadedApkFile look it up.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.radio.R;
import com.tencent.radio.update.AppUpdateService;

import java.io.File;

public class UpgradePackageManager implements Downloader.a
{
    private final AppUpdateService updateService;
    /**
     * Non-null while a download is in flight; getApkState reports DOWNLOADING for any version
     * while it is set.
     */
    private PendingApkTask pendingTask;
    private FileCacheService cacheService;
    private BroadcastReceiver networkReceiver;
    /**
     * Prevents registering the same receiver twice; only the success callback b unregisters it.
     */
    private boolean receiverRegistered = false;
    /**
     * Last logged progress in tenths, reset to 0 whenever a task starts.
     */
    private int lastProgress;

    public UpgradePackageManager(@NonNull AppUpdateService service)
    {
        updateService = service;

        // Restarts any task saved in preferences as soon as the manager exists.
        resumeDownload();
    }

    /**
     * Created lazily with a fixed configuration under the name update_package. Synchronized
     * because it is also reached from the IO-executor task in b.
     */
    private synchronized FileCacheService getCacheService()
    {
        if (cacheService == null)
        {
            cacheService = FileCacheManager.getCache(RadioContext.getInstance().getApplicationContext(),
                    "update_package", new FileCacheService.c_2().a(1L, 1L)
                            .a(FileCacheService.Unit.NUMBER).a(true));
        }
        return cacheService;
    }

    private Downloader getDownloader()
    {
        return DownloaderFactory.getInstance(RadioContext.getInstance().getApplicationContext()).getDownloader();
    }

    /**
     * A pending task takes precedence over the cache lookup, so while one runs the answer is
     * DOWNLOADING even for a different version.
     */
    public AppUpdateService.UpdateApkState getApkState(String version)
    {
        if (pendingTask != null)
        {
            return AppUpdateService.UpdateApkState.DOWNLOADING;
        }

        return getDownloadedApkFile(version) != null ? AppUpdateService.UpdateApkState.DOWNLOADED : AppUpdateService.UpdateApkState.NOT_BEGIN_DOWNLOAD;
    }

    /**
     * Only url and md5 are written. Passing null for both makes restorePendingTask return null,
     * since createPendingTask rejects empty inputs.
     */
    private static void writeApkPrefs(String url, String md5)
    {
        AppUpdateService.getPreferences().edit()
                .putString("upgrade_apk_url", url)
                .putString("upgrade_apk_md5", md5)
                .apply();
    }

    /**
     * 从保存的升级包信息恢复下载任务并开始下载。
     */
    public void resumeDownload()
    {
        // An existing task is kept and simply restarted; otherwise one is rebuilt from
        // preferences.
        if (pendingTask == null)
        {
            pendingTask = restorePendingTask();
        }

        if (pendingTask != null)
        {
            startPendingTask(pendingTask);

            RadioLogger.verbose("AppUpdateService_UpgradePackageManager", "resumeDownload: ");
        }
    }

    @Nullable
    private PendingApkTask restorePendingTask()
    {
        // The version name key is read here but never written by this class.
        return createPendingTask(
                AppUpdateService.getPreferences().getString("upgrade_apk_url", null),
                AppUpdateService.getPreferences().getString("upgrade_apk_md5", null),
                AppUpdateService.getPreferences().getString("upgrade_new_version_name", null)
        );
    }

    private void registerNetworkReceiver()
    {
        // 注册 boardcastr 监听器
        if (networkReceiver == null)
        {
            networkReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    onNetworkChanged();
                }
            };
        }

        // Creating the receiver and registering it are separate steps, so a receiver kept after
        // unregistering is reused on the next registration.
        if (!receiverRegistered)
        {
            RadioContext.getInstance().getBroadcastManager()
                    .registerReceiver(networkReceiver,
                            new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed"));

            receiverRegistered = true;
        }
    }

    private void unregisterNetworkReceiver()
    {
        if (receiverRegistered)
        {
            RadioContext.getInstance().getBroadcastManager().unregisterReceiver(networkReceiver);
            receiverRegistered = false;
        }
    }

    private void onNetworkChanged()
    {
        // Only an available network triggers a resume; losing the network does nothing here.
        if (NetworkUtils.isNetworkAvailable(RadioContext.getInstance().getApplicationContext()))
        {
            resumeDownload();
            RadioLogger.verbose("AppUpdateService_UpgradePackageManager", "onNetWorkChanged: network available");
        }
    }

    /**
     * Calls the cache service's a(), passes any pending task's url and this listener to the
     * downloader's b, and drops the task. It then nulls the saved url and md5 so nothing is
     * restored later.
     */
    public void cancelDownload()
    {
        getCacheService().a();

        if (pendingTask != null)
        {
            getDownloader().b(pendingTask.getUrl(), this);
            pendingTask = null;
        }
        writeApkPrefs(null, null);
    }

    public void startDownload(String url, String md5, String version)
    {
        // An identical pending request (same url, md5 and version) is left running; a different
        // one is cancelled and replaced.
        if (pendingTask != null)
        {
            if (TextUtils.equals(pendingTask.getUrl(), url)
                    && TextUtils.equals(pendingTask.getMd5(), md5)
                    && TextUtils.equals(pendingTask.getVersion(), version))
            {
                RadioLogger.info("AppUpdateService_UpgradePackageManager", "继续下载升级包apk");
                return;
            }

            cancelDownload();
            RadioLogger.info("AppUpdateService_UpgradePackageManager", "删除老apk，下载新的 url:" + url);
        }
        else
        {
            // With no task running, a version already in the cache goes straight to installApk
            // instead of downloading again.
            if (isApkDownloaded(version))
            {
                RadioLogger.info("AppUpdateService_UpgradePackageManager", "apk已经下载成功，直接通知");
                installApk(version);
                return;
            }

            // Cancelling must come before createPendingTask. The new task writes its url and md5
            // to preferences in its constructor, and cancelling afterwards would wipe them.
            cancelDownload();
        }

        // A null task, from empty inputs or an empty cache path, means nothing starts.
        PendingApkTask task = createPendingTask(url, md5, version);
        if (task != null)
        {
            RadioLogger.info("AppUpdateService_UpgradePackageManager", "下载升级包apk");
            startPendingTask(task);
        }
    }

    private boolean isApkDownloaded(String version)
    {
        return getApkState(version) == AppUpdateService.UpdateApkState.DOWNLOADED;
    }

    /**
     * Registers the network receiver so a lost connection can later resume this task, and resets
     * progress logging before handing the task to the downloader.
     */
    private void startPendingTask(@NonNull PendingApkTask task)
    {
        pendingTask = task;

        registerNetworkReceiver();

        lastProgress = 0;

        getDownloader().a(task, false);
    }

    public File getDownloadedApkFile(String version)
    {
        // Looked up by the same MD5-of-version key that cacheDownloadedApk stores under.
        return getCacheService().b(md5Of(version), false);
    }

    @Override
    public void a(String url)
    {
        // Clears the task and shows the failure tip. Preferences and the network receiver stay in
        // place, so the next available-network broadcast restores and restarts the download.
        pendingTask = null;
        BannerTips.showWarningTip(RadioContext.getInstance().getApplicationContext(), R.string.update_apk_fail);
    }

    @Override
    public void a(String url, DownloadResult downloadResult)
    {
        // Same handling as a(String), with a debug log of the result added.
        pendingTask = null;
        RadioLogger.debug("AppUpdateService_UpgradePackageManager", "onDownloadFailed() called with: str = [" + url + "], downloadResult = [" + downloadResult + "]");
        BannerTips.showWarningTip(RadioContext.getInstance().getApplicationContext(), R.string.update_apk_fail);
    }

    @Override
    public void b(String url, DownloadResult downloadResult)
    {
        // The receiver and the saved url and md5 are cleared before verification, so a failed MD5
        // check does not lead to an automatic retry.
        unregisterNetworkReceiver();

        writeApkPrefs(null, null);

        // The task is copied to a final local before pendingTask is nulled, because the IO lambda
        // still needs it after the field is cleared.
        final PendingApkTask task = pendingTask;
        pendingTask = null;
        String path = task != null ? task.getSavePath() : null;
        if (path == null || TextUtils.isEmpty(path))
        {
            getCacheService().a();
            RadioLogger.error("AppUpdateService_UpgradePackageManager", "onDownloadSucceed: but path is null");
            return;
        }


        final File file = new File(path);

        RadioLogger.info("AppUpdateService_UpgradePackageManager", "onDownloadSucceed: path=" + file + " exists=" + file.exists());

        // The MD5 of the file is computed on the IO executor. A match stores the file under the
        // version key and installs it; a mismatch calls the cache's a() and logs both digests.
        RadioContext.getInstance().getIoExecutor().execute(() ->
        {
            String md5Downloaded = DigestUtils.digestFileOrNull(file, "MD5");
            if (TextUtils.equals(task.getMd5(), md5Downloaded))
            {
                RadioLogger.info("AppUpdateService_UpgradePackageManager", "onDownloadSucceed: md5 check success");
                cacheDownloadedApk(task, file);
                installApk(task.getVersion());
            }
            else
            {
                getCacheService().a();
                RadioLogger.error("AppUpdateService_UpgradePackageManager", "onDownloadSucceed: md5CheckFailed\n" +
                        "required   = [" + task.getMd5() + "]\n" +
                        "downloaded = [" + md5Downloaded + "]");
            }
        });
    }

    private void cacheDownloadedApk(PendingApkTask task, File file)
    {
        getCacheService().a(task.getCacheKey(), file);
    }

    private void installApk(@NonNull String version)
    {
        // Logged-in users get the installer at once. Otherwise a notification for the version is
        // posted to the main thread, since this can run on the IO executor.
        if (RadioContext.getInstance().getAccountManager().isLoggedIn())
        {
            AppUpdateService.installApkFromPath(RadioContext.getInstance().getApplicationContext(), updateService.getUpdateApkPath());
        }
        else
        {
            MainThreadUtils.runOnMain(() -> updateService.showUpdateNotification(version));
        }
    }

    @Override
    public void a(String downloadTaskUrl, long totalBytesCount, float progress)
    {
        // Treats progress as a fraction and logs in tenths. For example, 0.37 gives 3 and logs
        // 30%, then 0.39 gives 3 again and logs nothing.
        int currentProgress = (int) (progress * 10);
        if (currentProgress > lastProgress)
        {
            lastProgress = currentProgress;
            RadioLogger.debug("AppUpdateService_UpgradePackageManager", "onDownloadProgress " + lastProgress * 10 + "%");
        }
    }

    @Nullable
    private String getCachedApkPath(@NonNull String version)
    {
        return getCacheService().a(md5Of(version));
    }

    @NonNull
    private String md5Of(@NonNull String version)
    {
        return DigestUtils.digestOrNull(version, "MD5");
    }

    @Nullable
    private PendingApkTask createPendingTask(@Nullable String url, @Nullable String md5, @Nullable String version)
    {
        // Any empty input, or an empty cache path, yields null, which callers treat as nothing to
        // start.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(version) || TextUtils.isEmpty(md5))
        {
            return null;
        }

        String locBase = getCachedApkPath(version);
        if (TextUtils.isEmpty(locBase))
        {
            return null;
        }

        return new PendingApkTask(url, locBase, md5, version);
    }

    final class PendingApkTask extends DownloadJob
    {
        private final String version;
        private final String md5;
        private final String cacheKey;

        /**
         * Creating a task saves its url and md5 as a side effect, so even restoring from
         * preferences rewrites them.
         */
        PendingApkTask(@NonNull String url, @NonNull String savePath, @NonNull String md5, @NonNull String version)
        {
            super(url, new String[]{savePath}, false, UpgradePackageManager.this);
            this.md5 = md5;
            this.version = version;
            // Same key that getDownloadedApkFile uses, so a cached APK is found by version alone.
            this.cacheKey = md5Of(version);

            saveApkInfo(url, md5);
        }

        String getCacheKey()
        {
            return cacheKey;
        }

        String getMd5()
        {
            return md5;
        }

        String getVersion()
        {
            return version;
        }
    }

    static void saveApkInfo(String url, String md5)
    {
        writeApkPrefs(url, md5);
    }
}
