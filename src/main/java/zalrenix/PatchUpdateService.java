/*
 * Drives hotfix patch updates. When the app goes to background, a delayed task asks
 * AppUpdateService for the hotfix version, and the server response arrives in
 * onCheckPatchUpdateRsp. That method parses the response into a PatchConfig and, on the shared
 * executor, compares it with mPatchConfig. It then clears patch state, keeps a valid local file,
 * or downloads the patch. A verified download whose md5 still matches mPatchConfig is handed to
 * Tinker through runPatchServiceLocked and persisted through PatchUtils.savePatchInfo.
 * mPatchConfig is read and written under this instance's monitor, and getLocalPatchFile later
 * trusts the saved path and checksum.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAppVersionRsp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.update.AppUpdateService;

import java.io.File;

/**
 * 热修复服务，负责检查升级信息，这里我们搭载点升级的服务，同时检查下补丁列表
 */

public class PatchUpdateService {

    /**
     * 自动检查更新间隔
     */
    private static final long UPDATE_INTERVAL = AppConfig.getInstance().getApp().isDebug() ? 10 * 1000L : 1 *
            60 * 1000L; // 调试版本加快更新频率

    /**
     * Latest config accepted from the server. A null value lets the next response pass the
     * equality check in onCheckPatchUpdateRsp.
     */
    @GuardedBy("this")
    private PatchConfig mPatchConfig;

    /**
     * Creates the single instance lazily on the first getInstance call; the ObjectUtils.Null
     * parameter carries nothing.
     */
    private static LazySingleton<PatchUpdateService, ObjectUtils.Null> instanceHolder = new LazySingleton
            <PatchUpdateService, ObjectUtils.Null>() {
        @Override
        protected PatchUpdateService create(ObjectUtils.Null param) {
            return new PatchUpdateService();
        }
    };

    /**
     * Volatile so that the double-checked creation in getDownloader publishes a fully set-up
     * downloader to other threads.
     */
    private volatile Downloader mDownloader = null;

    /**
     * Goes through getInstance rather than this; the lifecycle listener below posts and removes
     * this same Runnable.
     */
    private final Runnable mCheckUpdateTask = () -> getInstance().runUpdateCheck();

    /**
     * Schedules one check UPDATE_INTERVAL after the app goes to background (10 s in debug builds,
     * 60 s otherwise). Returning to foreground first cancels it, so a brief switch sends no
     * request.
     */
    private ActivityTracker.AppStateListener mLifecycleCallback = new ActivityTracker.AppStateListener() {
        @Override
        public void onAppForeground(Application context) {
            MainThreadUtils.removeFromMain(mCheckUpdateTask);
        }

        @Override
        public void onAppBackground(Application context) {
            MainThreadUtils.postDelayedToMain(mCheckUpdateTask, UPDATE_INTERVAL);
        }
    };

    /**
     * Until this is called, this class schedules no background check.
     */
    public void registerLifecycle() {
        RadioContext.getInstance().getActivityTracker().addAppStateListener(mLifecycleCallback);
    }

    @Nullable
    public Downloader getDownloader() {
        // Double-checked creation on the class lock. If the factory returns null nothing is
        // cached, so each later call tries again and callers must handle null.
        if (mDownloader == null) {
            synchronized (PatchUpdateService.class) {
                if (mDownloader == null) {
                    final Downloader downloader = DownloaderFactory.createDownloader("patch_downloader");
                    if (downloader != null) {
                        downloader.setSecondaryCallback(new DownloadReporter(100));
                        mDownloader = downloader;
                    }

                }
            }
        }

        return mDownloader;
    }

    private void runUpdateCheck() {
        // If the service is not registered, the check is skipped; nothing in this method handles
        // the reply.
        final AppUpdateService service = RadioContext.getInstance().getService(AppUpdateService.class);
        if (service == null) {
            return;
        }
        service.requestHotfixPatchVersion(new CommonInfo(), null);
    }

    /**
     * @param rsp 应用升级返回信息
     */
    public void onCheckPatchUpdateRsp(@NonNull GetAppVersionRsp rsp) {
        Logger.i("hotfix.PatchUpdateService", "onCheckPatchUpdateRsp: rsp.url=" + rsp.url);
        // In debug builds with the flag from PatchUtils.setLoadSdcard set, server responses are
        // ignored so they cannot replace the sdcard patch setup.
        if (AppConfig.getInstance().getApp().isDebug() && PatchUtils.isLoadSdcard()) {
            Logger.i("hotfix.PatchUpdateService", "onCheckPatchUpdateRsp: LoadSdcardPatch, ignore " +
                    "server rsp:" + rsp.HotPatchUrl);
            return;
        }

        // A response that cannot be parsed is dropped without touching the current config or saved
        // info.
        final PatchConfig config;
        try {
            config = PatchConfig.fromRsp(rsp);
        } catch (Exception e) {
            Logger.e("hotfix.PatchUpdateService", "PatchConfig parseFromJce fail");
            return;
        }

        Logger.d("hotfix.PatchUpdateService", "onCheckPatchUpdateRsp" + config.toString());

        // The comparison, file hashing and download start run on the executor, off the caller's
        // thread.
        RadioContext.getInstance().getExecutor().submit(() -> {
            synchronized (PatchUpdateService.this) {
                // An identical config stops here, so repeated checks do not download again. The
                // new config is stored before the work below, so a duplicate response arriving
                // meanwhile is also dropped.
                if (config.equals(mPatchConfig)) {
                    Logger.i("hotfix.PatchUpdateService", "onCheckPatchUpdateRsp: " +
                            "config equal");
                    return;
                }
                mPatchConfig = config;
            }

            // Report patch config
            TinkerReport.reportGetPatch(config.enabled, config.url);
            // A disabled config removes the saved patch info and Tinker's patch info file through
            // doPatchUpdate(false).
            if (!config.enabled) {
                Logger.i("hotfix.PatchUpdateService", "onCheckPatchUpdateRsp: disable patch");
                doPatchUpdate(false, null);
            } else {
                File localPatchFile = getLocalPatchFile(config.md5);
                // A saved file with this md5 that still hashes to it means the patch is already in
                // place.
                if (localPatchFile != null) {
                    Logger.d("hotfix.PatchUpdateService", "local is the same, not need update");
                    return;
                }

                // Blanking the saved path and checksum before downloading makes getLocalPatchFile
                // return null until a new patch is recorded, so the outdated record is not trusted
                // in the meantime.
                PatchUtils.savePatchInfo("", "");
                downloadPatch(config);
            }

        });
    }

    /**
     * Returns the saved file only when three conditions hold: preferences have a path and checksum
     * for the current app version, the checksum equals md5, and the file's MD5 matches. For
     * example, if the saved checksum is "abc" and md5 is "abc" but the file hashes differently,
     * the file is deleted and null is returned. A different saved checksum returns null and leaves
     * the file alone.
     */
    @Nullable
    @WorkerThread
    private File getLocalPatchFile(@NonNull String md5) {
        Pair<String, String> patchSaveInfo = PatchUtils.getPatchInfo();
        File localFile = null;
        if (!TextUtils.isEmpty(patchSaveInfo.first) && !TextUtils.isEmpty(patchSaveInfo.second)) {
            // 本地记录的md5一致时，再校验文件本身的md5
            if (TextUtils.equals(md5, patchSaveInfo.second)) {
                localFile = new File(patchSaveInfo.first);
                if (!TextUtils.equals(DigestUtils.digestFileOrNull(localFile, "MD5"),
                        md5)) {
                    FileUtils2.delete(localFile);
                    localFile = null;
                }
            }

        }

        return localFile;
    }

    /**
     * 运行补丁合并算法service
     *
     * @param patchFilePath
     * @param config 用于savePatchInfo
     */
    private void runPatchServiceLocked(@NonNull String patchFilePath, @NonNull PatchConfig config) {
        // Called from onDownloadSucceed while that method holds this instance's monitor; the
        // nested synchronized block below re-enters that monitor.
        final Context context = RadioContext.getInstance().getContext();
        final TinkerManagerHelper tinkerHelper = TinkerManagerHelper.prepare(context);
        // If the retry file cannot be prepared, nothing is handed to Tinker and neither
        // mPatchConfig nor the preferences change.
        final boolean prepareOk = tinkerHelper.prepareRetryFile(patchFilePath, false);
        if (prepareOk) {
            Logger.i("hotfix.PatchUpdateService", "runPatchServiceLocked: prepareRetryFile " +
                    "success!");
            doPatchUpdate(true, patchFilePath);
            Logger.i("hotfix.PatchUpdateService", "runPatchServiceLocked: run PatchService");

            // The path and md5 are recorded only after the patch is handed over. Later responses
            // with the same md5 then find the file through getLocalPatchFile and skip the
            // download.
            synchronized (this) {
                mPatchConfig = config;
                PatchUtils.savePatchInfo(patchFilePath, config.md5);
            }
            Logger.i("hotfix.PatchUpdateService", "runPatchServiceLocked: save tinker info to " +
                    "local");
        } else {
            Logger.w("hotfix.PatchUpdateService", "runPatchServiceLocked: prepareRetryFile " +
                    "failed!");
        }
    }

    private void downloadPatch(@NonNull final PatchConfig config) {
        final String url = config.url;
        final String md5 = config.md5;
        // Patches are saved in the app-private "patchs" directory under their md5, so each version
        // gets its own file and deleteOldPatches can keep just the current one.
        final File docsPath = AppContext.getInstance().getContext().getDir("patchs", Context.MODE_PRIVATE);
        final String name = md5 + ".apk";
        Logger.i("hotfix.PatchUpdateService", "downloadPatch: patchFileSavePath=" + docsPath);
        if (docsPath == null) {
            return;
        }
        final String path = docsPath.getAbsolutePath() + File.separator + name;
        final Downloader downloader = getDownloader();
        if (downloader == null) {
            Logger.e("hotfix.PatchUpdateService", "downloadPatch: can't obtain downloader");
            return;
        }
        Logger.i("hotfix.PatchUpdateService", "downloadPatch name=" + name + ", url = " + url);

        // Start time for the cost reported with each outcome code: 0 applied, 1 canceled, 2
        // failed, 3 downloaded but rejected.
        final long startTime = System.currentTimeMillis();
        downloader.download(url, path, new Downloader.DownloadListener() {
            @Override
            public void onDownloadProgress(String url, long total, float progress) {

            }

            @Override
            public void onDownloadCanceled(String url) {
                Logger.w("hotfix.PatchUpdateService", "onDownloadCanceled: ");
                handleDownloadFail();
                final long costTime = System.currentTimeMillis() - startTime;
                TinkerReport.reportDownload(1, costTime, url);
            }

            @Override
            public void onDownloadFailed(String url, DownloadResult result) {
                Logger.w("hotfix.PatchUpdateService", "onDownloadFailed: ");
                handleDownloadFail();
                final long costTime = System.currentTimeMillis() - startTime;
                TinkerReport.reportDownload(2, costTime, url);
            }

            @Override
            public void onDownloadSucceed(String url, DownloadResult result) {
                // verifyPatchFile deletes a file whose MD5 differs from md5.
                final boolean verifyOk = PatchUtils.verifyPatchFile(path, md5);
                boolean match = false;
                if (verifyOk) {
                    // A newer response may have replaced mPatchConfig during the download, so only
                    // a file whose md5 still matches is applied. It is applied under the lock, so
                    // the config cannot change in between.
                    synchronized (PatchUpdateService.this) {
                        if (mPatchConfig != null && TextUtils.equals(mPatchConfig.md5, md5)) {
                            match = true;
                            runPatchServiceLocked(path, config);
                        }
                    }

                    if (match) {
                        // clear old patches
                        deleteOldPatches(name, docsPath);

                        final long costTime = System.currentTimeMillis() - startTime;
                        TinkerReport.reportDownload(0, costTime, url);
                        Logger.i("hotfix.PatchUpdateService", "Download patch succeed!");
                        return;
                    } else {
                        Logger.i("hotfix.PatchUpdateService", "Download patch succeed! but request" +
                                " doesn't match current config.");
                    }
                } else {
                    Logger.i("hotfix.PatchUpdateService", "Download patch succeed! verifyPatch fail!");
                }
                // Reached when verification failed or the config has moved on; handled like a
                // failed download.
                handleDownloadFail();
                final long costTime = System.currentTimeMillis() - startTime;
                TinkerReport.reportDownload(3, costTime, url);
            }


            // Clears mPatchConfig only when no valid local file exists for md5 and the config
            // still has that md5. The next identical response then passes the equality check and
            // retries the download, while a config already replaced by a newer one is left alone.
            private void handleDownloadFail() {
                File localPatchFile = getLocalPatchFile(md5);
                if (localPatchFile == null) { // 本地没有有效补丁时清除当前配置

                    synchronized (PatchUpdateService.this) {
                        if (mPatchConfig != null && TextUtils.equals(mPatchConfig.md5, md5)) {
                            mPatchConfig = null;
                        }
                    }
                    Logger.w("hotfix.PatchUpdateService", "handleDownloadFail: download failed " +
                            "clear patch config info");
                }
            }
        });
    }

    /**
     * 删除旧缓存文件
     */
    private void deleteOldPatches(String curName, File patchesDir) {
        // clear old patches
        if (patchesDir == null || !patchesDir.isDirectory()) {
            return;
        }

        // Lists every entry except the current patch file; if listFiles returns null, deletion is
        // skipped.
        File[] childFiles = patchesDir.listFiles(
                (dir, name) ->
                        !TextUtils.equals(name, curName)
        );

        if (childFiles != null && childFiles.length > 0) {
            for (File childFile : childFiles) {
                if (childFile != null) {
                    //noinspection ResultOfMethodCallIgnored
                    childFile.delete();
                }
            }
        }
    }

    /**
     * When enable is true, the saved path goes to TinkerLoadReporter.onReceiveUpgradePatch;
     * otherwise PatchUtils.clearPatchInfo removes the saved info and Tinker's patch info file.
     */
    private void doPatchUpdate(boolean enable, String savePath) {
        Logger.i("hotfix.PatchUpdateService", "doPatchUpdate-->enable:" + enable + "; patch: " + savePath + " start PatchService");
        if (enable) {
            TinkerLoadReporter.onReceiveUpgradePatch(RadioContext.getInstance().getContext(), savePath);
        } else {
            PatchUtils.clearPatchInfo();
        }
    }

    public static PatchUpdateService getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Read under the same monitor as the writers. It is null before any config is accepted or
     * after handleDownloadFail cleared it.
     */
    public PatchConfig getPatchConfig() {
        synchronized (this) {
            return mPatchConfig;
        }
    }
}
