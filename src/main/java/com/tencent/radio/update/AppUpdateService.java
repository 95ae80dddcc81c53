/*
 * Drives the in-app upgrade flow: requestAppVersion, also reached from the throttled passive
 * check, sends a version request, onTaskDone routes the reply by task id, and onGetAppVersion2
 * updates stored state, starts the apk download and opens the upgrade dialog on the main thread.
 * Most state lives in shared preferences under "upgrade_*" keys: the announced version name, the
 * version the user skipped, the notification time and count, the last check time, the server
 * attach info and the settings red-point flags. A newly announced version resets the skip and
 * notification-limit keys before that reply reads them. Downloading goes through apkDownloader,
 * and installApkFromPath moves a finished apk to a provider file and launches the system
 * installer.
 */
package com.tencent.radio.update;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAppVersionRsp;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.os.RadioFileProvider;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.setting.service.request.GetAppVersionRequest;

import zalrenix.AccountBizService;
import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.BizResultListener;
import zalrenix.FileUtils2;
import zalrenix.MainThreadUtils;
import zalrenix.NetworkUtils2;
import zalrenix.PatchUpdateService;
import zalrenix.RadioContext;
import zalrenix.RadioLogger;
import zalrenix.RedPointManager;
import zalrenix.RequestTaskListener;
import zalrenix.TimeCheckManager;
import zalrenix.UpgradePackageManager;
import zalrenix.WupCodec;

import java.io.File;

public class AppUpdateService
        implements AccountBizService, RequestTaskListener
{
    /**
     * Download progress for one version as reported by apkDownloader.getApkState; DOWNLOADED lets
     * the case-3 dialog in onGetAppVersion2 appear even with no network.
     */
    public enum UpdateApkState
    {
        NOT_BEGIN_DOWNLOAD,
        DOWNLOADING,
        DOWNLOADED
    }

    /**
     * Set only in the constructor and cleared only by startNewVersionDialog, so once an upgrade
     * dialog has been started, checkUpdatePassivelyIfAllowed sends no further passive requests for
     * the life of this instance.
     */
    private boolean passiveCheckEnabled;
    private final UpgradePackageManager apkDownloader;

    public AppUpdateService() {
        this.passiveCheckEnabled  = true;
        // The downloader gets this service as its owner; installApkFromPath later reaches it
        // through the registered service to cancel the download.
        this.apkDownloader = new UpgradePackageManager(this);
    }

    @Override
    public void onLogin(AppAccount paramAppAccount)
    {
    }

    @Override
    public void onLogout()
    {
    }

    public static String getLogFilePath() {
        return RadioLogger.getLog();
    }

    /**
     * The VersionForbid config value is read when the runnable fires, not when it is scheduled, so
     * a config change in the meantime is used. Only the value 1 opens the dialog; any other value,
     * including the default 0, does nothing.
     */
    public void showForbiddenDialogDelayed(long paramLong)
    {
        MainThreadUtils.postDelayedToMain(new Runnable()
        {
            public void run()
            {
                int i = AppUpdateService.this.getVersionForbidValue();
                RadioLogger.info("AppUpdateService", "checkVersionForbidden versionForbid=" + i);
                if (i == 1) {
                    Application localApplication = AppContext.getInstance().getApplication();
                    Intent localIntent = new Intent(localApplication, GlobalActivityDialog.class);
                    localIntent.putExtra("dialog_type", 6);
                    // Required because the activity is started from the application context, which
                    // has no task of its own.
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().getApplication().startActivity(localIntent);
                }
            }
        }
                , paramLong);
    }

    private int getVersionForbidValue()
    {
        return RadioContext.getInstance().getConfigManager().getInt("RadioConfig", "VersionForbid", 0);
    }

    /**
     * Background entry point; it goes through getAppVersionPassive2, which adds time throttling,
     * rather than calling requestAppVersion directly.
     */
    public void checkUpdatePassivelyIfAllowed()
    {
        if (this.passiveCheckEnabled)
            getAppVersionPassive2();
    }

    /**
     * Compares the last check time stored by recordLastCheckTime, 0 when none has been recorded,
     * with the current time. Both values come from TimeCheckManager.getCurrentTime in
     * milliseconds.
     */
    private static boolean isCanCheckUpdateNow()
    {
        SharedPreferences localSharedPreferences = getPreferences();
        long l1 = localSharedPreferences.getLong("upgrade_last_check_upgrade_time", 0L);
        long l2 = TimeCheckManager.getInstance().getCurrentTime();
        boolean bool = l2 - l1 >= -1L;
        RadioLogger.verbose("AppUpdateService", "isCanCheckUpdateNow: " + bool + " lastCheckTime=" + l1 + " now=" + l2);
        return bool;
    }

    /**
     * Allows at most two upgrade notifications per announced version, more than 24 hours (86400000
     * ms) apart, and none for a version the user skipped.
     * resetForbiddenStateIfUpdateVersionChanged removes the count and time when a different
     * version is announced, so each new version gets a fresh budget. Example: count 1 with the
     * last one shown 25 hours ago gives true, while count 2 gives false at any time.
     */
    private boolean isCanShowUpdateNotification(@NonNull String paramString)
    {
        boolean bool2 = false;

        if (isVersionForbidden(paramString)) {
            return bool2;
        }
        SharedPreferences localPreferences = getPreferences();
        long l1 = localPreferences.getLong("upgrade_noti_time", 0L);
        long l2 = localPreferences.getInt("upgrade_noti_count", 0);
        long l3 = TimeCheckManager.getInstance().getCorrectedTime();
        boolean bool1 = l2 < 2L;
        bool2 = l3 - l1 > 86400000L;
        RadioLogger.info("AppUpdateService", "isCanShowUpdateNotification: isCountOk:" + bool1 + " isDurationOk:" + bool2);
        if (!bool1) return false;
        if (!bool2) return false;
        return true;
    }

    /**
     * Returns true only when the notification was actually posted. A permitted notification with
     * no downloaded apk file is logged and is not counted.
     */
    public boolean showUpdateNotification(@NonNull String paramString)
    {
        boolean bool = false;

        if (isCanShowUpdateNotification(paramString)) {
            String path = getUpdateApkPath();
            if (TextUtils.isEmpty(path))
                RadioLogger.error("AppUpdateService", "showUpdateNotification: upgrade apk path is null");
            else {
                RadioNotificationManager.getInstance().showUpgradeNotification(path);

                SharedPreferences localSharedPreferences = getPreferences();
                int i = localSharedPreferences.getInt("upgrade_noti_count", 0);
                // The count is increased and the time stamped only after posting, and these two
                // values are what isCanShowUpdateNotification checks.
                localSharedPreferences.edit().putLong("upgrade_noti_time", TimeCheckManager.getInstance().getCurrentTime()).putInt("upgrade_noti_count", i + 1).apply();
                RadioLogger.verbose("AppUpdateService", "showUpdateNotification: success");

                bool = true;
            }
        } else {
            RadioLogger.warn("AppUpdateService", "showUpdateNotification: 不满足升级通知条件，不予弹出");
        }
        return bool;
    }

    /**
     * Static so the notification receiver can call it without holding the service. The empty-path
     * check runs on the caller's thread, while the file work and the installer launch run on the
     * worker executor. Every failure is only logged, and nothing is reported back to the caller.
     */
    public static void installApkFromPath(@NonNull final Context paramContext, @Nullable final String apkPath)
    {
        if (TextUtils.isEmpty(apkPath))
        {
            RadioLogger.error("AppUpdateService", "freeUpdate: apk path is null");
            return;
        }
        RadioLogger.info("AppUpdateService", "freeUpdate: apk path =" + apkPath);
        RadioContext.getInstance().getWorkerExecutor().submit(new Runnable()
        {
            public void run()
            {
                File localFile2 = new File(apkPath);
                if (!localFile2.exists()) {
                    RadioLogger.error("AppUpdateService", "freeUpdate: apkFile is not exists");
                    return;
                }
                // The apk is moved to a shared location so the installer can read it
                File localFile1 = RadioFileProvider.createTempFile();
                if (localFile1 == null) {
                    RadioLogger.error("AppUpdateService", "freeUpdate: can't get shared file");
                } else if (!FileUtils2.moveFile(localFile2, localFile1)) {
                    RadioLogger.error("AppUpdateService", "freeUpdate: can't move to shared file:" + localFile1.getAbsolutePath());
                } else {
                    // The service lookup may return null, and the install still goes ahead without
                    // cancelling the download.
                    AppUpdateService localAppUpdateService = RadioContext.getInstance().getService(AppUpdateService.class);
                    if (localAppUpdateService != null)
                        localAppUpdateService.apkDownloader.cancelDownload();
                    Intent localIntent = new Intent("android.intent.action.INSTALL_PACKAGE");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        localIntent.setDataAndTypeAndNormalize(RadioFileProvider.getUriForFile(localFile1), MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk"));
                    else
                        localIntent.setDataAndTypeAndNormalize(Uri.fromFile(localFile1), MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk"));
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the installer open
                    // the content URI.
                    localIntent.addFlags(1);
                    try {
                        paramContext.startActivity(localIntent);
                    } catch (ActivityNotFoundException localActivityNotFoundException) {
                        RadioLogger.errorWithThrowable("AppUpdateService", "freeUpdate: startInstallFailed", localActivityNotFoundException);
                    }
                }
            }
        });
    }

    /**
     * A version counts as skipped only on an exact string match with the value stored by
     * forbidUpdateVersion. TextUtils.equals treats two nulls as equal.
     */
    private static boolean isVersionForbidden(String paramString)
    {
        SharedPreferences localSharedPreferences = getPreferences();
        String str = localSharedPreferences.getString("upgrade_new_version_dialog_forbidden_for_version", null);
        boolean bool = TextUtils.equals(paramString, str);
        RadioLogger.verbose("AppUpdateService", "isVersionForbidden: " + paramString + " isForbidden=" + bool);
        return bool;
    }

    private static String getNewVersionName() {
        return getPreferences().getString("upgrade_new_version_name", null);
    }

    /**
     * Suppresses notifications, the download and the non-forced dialog for this version, and
     * cancels any download in progress. The skip lasts until a different version is announced.
     */
    public void forbidUpdateVersion(String version) {
        getPreferences().edit().putString("upgrade_new_version_dialog_forbidden_for_version", version).apply();
        clearUpdateApk();
    }

    private void recordLastCheckTime()
    {
        long l = TimeCheckManager.getInstance().getCurrentTime();
        getPreferences().edit().putLong("upgrade_last_check_upgrade_time", l).apply();
    }

    public static SharedPreferences getPreferences()
    {
        return RadioContext.getInstance().getPreferenceHelper().getPreferences();
    }

    /**
     * Single path into apkDownloader.startDownload. paramString2 carries the md5 and paramString3
     * the version, as passed by startUpgradeDownload and downloadApkIfNotSkipped.
     */
    private void addUpdateApkDownloadTask2(String paramString1, final String paramString2, final String paramString3)
    {
        RadioLogger.debug("AppUpdateService", "addUpdateApkDownloadTask() called with: url = [" + paramString1 + "" + paramString2 + "], version = [" + paramString3 + "]");
        this.apkDownloader.startDownload(paramString1, paramString2, paramString3);
    }

    public void clearUpdateApk() {
        RadioLogger.debug("AppUpdateService", "clearUpdateApk");
        this.apkDownloader.cancelDownload();
    }

    /**
     * Runs before each version request. Once the installed version has reached the announced one,
     * the stale apk, its notification and the stored version name are dropped. If either name is
     * empty, nothing changes.
     */
    private void clearUpdateApkIfVersionReached()
    {
        String str1 = getPreferences().getString("upgrade_new_version_name", null);
        String str2 = getCurrentVersionName();
        if ((TextUtils.isEmpty(str1)) || (TextUtils.isEmpty(str2)))
            return;
        if (isVersionCodeEqualOrNewer2(str2, str1)) {
            clearUpdateApk();
            RadioNotificationManager.getInstance().cancelUpgradeNotification();
            // With the name removed, the next announced version, even the same one, counts as
            // changed in resetForbiddenStateIfUpdateVersionChanged and resets the skip and
            // notification limits.
            getPreferences().edit().remove("upgrade_new_version_name").apply();
        }
    }

    // Compares dot-separated numeric versions; invalid numbers count as not newer
    private static boolean isVersionCodeEqualOrNewer2(@NonNull String newVersionCode, @NonNull String oldVersionCode)
    {
        // Starts true, so equal strings and a full tie both end as equal-or-newer.
        boolean bool = true;

        if (TextUtils.equals(newVersionCode, oldVersionCode)) return bool;

        String[] arrayOfNewVersionCode = newVersionCode.trim().split("\\.");
        String[] arrayOfOldVersionCode = oldVersionCode.trim().split("\\.");
        try {
            int i = 0;
            // Walks the shared prefix numerically. Example: new 1.2.10 against old 1.2.9 gives k =
            // 10 - 9 = 1 at index 2, so the result is true, where a plain string comparison would
            // rank 1.2.10 lower.
            int j = Math.min(arrayOfNewVersionCode.length, arrayOfOldVersionCode.length);
            while (i < j) {
                // Segments are parsed one at a time, so a bad segment after the deciding one is
                // never read: 2.x against 1.0 returns true at index 0.
                int k = Integer.parseInt(arrayOfNewVersionCode[i]) - Integer.parseInt(arrayOfOldVersionCode[i]);
                if (k < 0) return false;
                if (k > 0) return bool;
                i++;
            }
            // Extra segments decide the result only when one of them is above zero. 1.2.1 against
            // 1.2 is newer, 1.2 against 1.2.1 is older, and 1.2.0 against 1.2 ties and returns
            // true.
            if (arrayOfNewVersionCode.length != arrayOfOldVersionCode.length) {
                if (arrayOfNewVersionCode.length > arrayOfOldVersionCode.length) {
                    for (; i < arrayOfNewVersionCode.length; i++) {
                        if (Integer.parseInt(arrayOfNewVersionCode[i]) > 0) return bool;
                    }
                } else {
                    for (; i < arrayOfOldVersionCode.length; i++) {
                        if (Integer.parseInt(arrayOfOldVersionCode[i]) > 0) return false;
                    }
                }
            }
        }
        catch (NumberFormatException localNumberFormatException) {
            RadioLogger.errorWithThrowable("AppUpdateService", "isVersionCodeEqualOrNewer() invalid param : newVersionCode = [" + newVersionCode + "], oldVersionCode = [" + oldVersionCode + "]", localNumberFormatException);
            bool = false;
        }
        return bool;
    }

    private static String getCurrentVersionName() {
        return AppConfig.getInstance().getApp().getVersionName();
    }

    public UpdateApkState getUpdateApkState(String newVersionName) {
        return this.apkDownloader.getApkState(newVersionName);
    }

    @Nullable
    public String getUpdateApkPath()
    {
        // Looks up the file for the announced version name stored in preferences, which may be
        // null, and returns null when the downloader gives no file.
        File localFile = this.apkDownloader.getDownloadedApkFile(getNewVersionName());
        return localFile == null ? null : localFile.getAbsolutePath();
    }

    /**
     * Throttled by isCanCheckUpdateNow. It sends trigger type 2 with an empty string and no
     * listener, so only this service's own handling acts on the reply.
     */
    private void getAppVersionPassive2()
    {
        RadioLogger.debug("AppUpdateService", "getAppVersionPassive()");
        if (!isCanCheckUpdateNow()) {
            return;
        }
        recordLastCheckTime();
        requestAppVersion(null, 2, "", null);
    }

    /**
     * Clears a reached version first, so an apk for the already-installed build is not kept. The
     * trigger type is put in the task extras because onGetAppVersion2 reads it from there to
     * choose between forced and regular dialog behaviour. The check time is recorded after
     * execute, whatever the outcome.
     */
    public void requestAppVersion(CommonInfo paramCommonInfo, int triggerType, String paramString,
                                  BizResultListener paramBizResultListener) {
        RadioLogger.debug("AppUpdateService", "getAppVersion");

        clearUpdateApkIfVersionReached();
        GetAppVersionRequest localGetAppVersionRequest = new GetAppVersionRequest(paramCommonInfo, triggerType, paramString, getAttachInfo());
        RequestTask localRequestTask = new RequestTask(14001, localGetAppVersionRequest, paramBizResultListener);
        localRequestTask.getExtras().putInt("key_trigger_type", triggerType);
        localRequestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        recordLastCheckTime();
    }

    /**
     * Reuses the version request with fixed trigger type 2 and empty attach info. Task id 14002
     * routes the reply to onGetHotfixPatchVersion2, which informs only the patch service and
     * leaves the upgrade preferences alone.
     */
    public void requestHotfixPatchVersion(CommonInfo paramCommonInfo, BizResultListener paramBizResultListener)
    {
        GetAppVersionRequest localGetAppVersionRequest = new GetAppVersionRequest(paramCommonInfo, 2, "", "");
        new RequestTask(14002, localGetAppVersionRequest, paramBizResultListener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * When a new version name is announced, it is stored, and the skip marker and the notification
     * time and count are removed in one apply, so neither a skip nor the notification budget
     * carries over to another version. An empty name leaves the state unchanged.
     */
    private void resetForbiddenStateIfUpdateVersionChanged(@Nullable String paramString)
    {
        if (TextUtils.isEmpty(paramString))
            return;
        SharedPreferences localSharedPreferences = getPreferences();
        String str = localSharedPreferences.getString("upgrade_new_version_name", null);
        if (!TextUtils.equals(str, paramString)) {
            localSharedPreferences.edit().putString("upgrade_new_version_name", paramString).remove("upgrade_new_version_dialog_forbidden_for_version").remove("upgrade_noti_time").remove("upgrade_noti_count").apply();
            RadioLogger.verbose("AppUpdateService", "resetForbiddenStateIfUpdateVersionChanged: updateVersionChanged form " + str + " -> " + paramString);
        }
    }

    /**
     * A failed request or an empty body goes straight to the caller's listener with no state
     * change. On success, the version state is reset on this thread first, then the dialog-related
     * work goes to the main thread, and then the patch service and the caller's listener are
     * notified.
     */
    private void onGetAppVersion2(final RequestTask paramRequestTask, RequestResult paramRequestResult) {
        if (!paramRequestResult.getSucceed()) {
            RadioLogger.error("AppUpdateService", "onGetAppVersion()  failed, code=" + paramRequestResult.getResultCode() + " msg=" + paramRequestResult.getResultMsg());
            paramRequestTask.sendBizResult(paramRequestResult);
            return;
        }
        final GetAppVersionRsp rsp = (GetAppVersionRsp)paramRequestResult.getResponse().getData();
        if (rsp == null) {
            RadioLogger.error("AppUpdateService", "onGetAppVersion() rsp is null");
            paramRequestTask.sendBizResult(paramRequestResult);
            return;
        }
        resetForbiddenStateIfUpdateVersionChanged(rsp.version);

        MainThreadUtils.runOnMain(new Runnable()
        {
            public void run()
            {
                String str2;
                // Falls back to 2, the passive trigger type, when the extra is missing.
                int i = paramRequestTask.getExtras().getInt("key_trigger_type", 2);
                // Saved from every successful reply, so the next request carries the latest attach
                // info through getAttachInfo.
                AppUpdateService.this.saveAttachInfo(rsp.attachInfo);
                String str1 = null;
                switch (rsp.result)
                {
                    // Case 1 clears the settings red-point flag. Case 2 sets it and starts the
                    // download unless the version was skipped. Case 3 sets it and opens the
                    // dialog. Any other result changes nothing here.
                    case 1:
                        str1 = "";
                        setShowNewVersion(false, "");
                        break;
                    case 2:
                        str1 = "";
                        setShowNewVersion(true, rsp.version);
                        AppUpdateService.this.downloadApkIfNotSkipped(rsp);
                        break;
                    case 3:
                        setShowNewVersion(true, rsp.version);
                        // Trigger type 1 opens the dialog with force set, ignoring a skip. Other
                        // triggers need the network, or an apk already downloaded for this
                        // version, plus the app in the foreground, and they respect a skip.
                        if (i == 1) {
                            str1 = "";
                            AppUpdateService.this.showNewVersionDialog(rsp, true);
                        }
                        else if ((NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext())) || (AppUpdateService.this.apkDownloader.getApkState(rsp.version) == AppUpdateService.UpdateApkState.DOWNLOADED)) {
                            if (AppContext.getInstance().getActivityTracker().isAppInForeground()) {
                                str1 = "";
                                AppUpdateService.this.showNewVersionDialog(rsp, false);
                            }
                        }
                        break;
                    default:
                        break;
                }
                switch (i)
                {
                    default:
                        str2 = "";
                        break;
                    case 1:
                        str2 = "";
                }
                String str3 = str1 + rsp.version + "\n\ttriggerType(触发方式)=" + str2 + "\n\tattachInfo=" + rsp.attachInfo;
                RadioLogger.verbose("AppUpdateService", "onGetAppVersion(), " + str3);
                // Scheduled 10000 ms after every successful reply, whatever the result code.
                AppUpdateService.this.showForbiddenDialogDelayed(10000L);
            }
        });
        // Runs for every successful upgrade reply, so the patch service sees these as well as the
        // hotfix replies.
        PatchUpdateService.getInstance().onCheckPatchUpdateRsp(rsp);

        paramRequestResult.setData(rsp);
        paramRequestTask.sendBizResult(paramRequestResult);
    }

    /**
     * Read from the AppContext preference provider, empty when absent. saveAttachInfo writes it
     * from each successful reply, and it is sent with the next GetAppVersionRequest.
     */
    private String getAttachInfo() {
        return AppContext.getInstance().getPreferenceProvider().getSharedPreferences().getString("upgrade_attachinfo", "");
    }

    private void saveAttachInfo(String attachInfo) {
        AppContext.getInstance().getPreferenceProvider().getSharedPreferences().edit().putString("upgrade_attachinfo", attachInfo).apply();
    }

    public void startUpgradeDownload(@NonNull GetAppVersionRsp rsp)
    {
        addUpdateApkDownloadTask2(rsp.url, rsp.md5, rsp.version);
    }

    /**
     * Unlike startUpgradeDownload, checks the skip marker first; a skipped version is only logged.
     */
    public void downloadApkIfNotSkipped(@NonNull GetAppVersionRsp rsp)
    {
        String newVersionName = rsp.version;
        if (!isVersionForbidden(rsp.version)) {
            addUpdateApkDownloadTask2(rsp.url, rsp.md5, rsp.version);
        } else {
            RadioLogger.error("AppUpdateService", "downloadUpgradeApk: version:" + newVersionName + " is skipped by user");
        }
    }

    /**
     * paramBoolean forces the dialog past a skip marker; without it, a skipped version shows
     * nothing.
     */
    private void showNewVersionDialog(@NonNull final GetAppVersionRsp paramGetAppVersionRsp, boolean paramBoolean)
    {
        String str = paramGetAppVersionRsp.version;
        if ((paramBoolean) || (!isVersionForbidden(str)))
            MainThreadUtils.runOnMain(new Runnable()
            {
                public void run()
                {
                    AppUpdateService.this.startNewVersionDialog(paramGetAppVersionRsp);
                }
            });
    }

    /**
     * Starting the dialog turns off further passive checks. The response is encoded with WupCodec
     * so the dialog activity can rebuild it from the intent extra.
     */
    private void startNewVersionDialog(@NonNull GetAppVersionRsp paramGetAppVersionRsp)
    {
        this.passiveCheckEnabled = false;
        Intent localIntent = new Intent(AppContext.getInstance().getApplication(), GlobalActivityDialog.class);
        localIntent.putExtra("dialog_type", 3);
        localIntent.putExtra("extra_new_version_rsp", WupCodec.encode(paramGetAppVersionRsp));
        startDialogActivity(localIntent);
    }

    private void startDialogActivity(final Intent paramIntent) {
        paramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainThreadUtils.postToMain(new Runnable()
        {
            public void run()
            {
                AppContext.getInstance().getApplication().startActivity(paramIntent);
            }
        });
    }

    /**
     * Routes by the ids set in requestAppVersion (14001) and requestHotfixPatchVersion (14002);
     * any other id is ignored.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> paramWorkerTask, RequestResult paramRequestResult)
    {
        switch (paramWorkerTask.getId())
        {
            case 14001:
                onGetAppVersion2((RequestTask)paramWorkerTask, paramRequestResult);
                break;
            case 14002:
                onGetHotfixPatchVersion2((RequestTask)paramWorkerTask, paramRequestResult);
                break;
        }
    }

    /**
     * Reads getBusiRsp rather than getData. The caller's listener is notified after both success
     * and failure.
     */
    private void onGetHotfixPatchVersion2(RequestTask paramRequestTask, RequestResult paramRequestResult)
    {
        if (!paramRequestResult.getSucceed()) {
            RadioLogger.error("AppUpdateService", "onGetHotfixPatchVersion() result failed, code=" + paramRequestResult.getResultCode() + " msg=" + paramRequestResult.getResultMsg());
        }
        else {
            GetAppVersionRsp rsp = (GetAppVersionRsp)paramRequestResult.getResponse().getBusiRsp();
            if (rsp == null) {
                RadioLogger.error("AppUpdateService", "onGetHotfixPatchVersion() rsp is null");
            }
            else
                PatchUpdateService.getInstance().onCheckPatchUpdateRsp(rsp);
        }
        paramRequestTask.sendBizResult(paramRequestResult);
    }

    public static boolean isShowNewUpgrade()
    {
        return AppContext.getInstance().getPreferenceProvider().getSharedPreferences().getBoolean("upgrade_show_new", false);
    }

    public static boolean hasShowNewVersion()
    {
        return !TextUtils.isEmpty(AppContext.getInstance().getPreferenceProvider().getSharedPreferences().getString("upgrade_show_new_version", null));
    }

    /**
     * Writes the flag and version in one apply, then refreshes the settings red point so it
     * reflects them straight away.
     */
    public static void setShowNewVersion(boolean isShow, String newVersion)
    {
        SharedPreferences.Editor editor = AppContext.getInstance().getPreferenceProvider().getSharedPreferences().edit();
        editor.putBoolean("upgrade_show_new", isShow);
        editor.putString("upgrade_show_new_version", newVersion);
        editor.apply();
        RedPointManager.INSTANCE.getSettingCollector().refreshAndNotify();
    }

    /**
     * Stores the currently shown version as seen; hasUnseenNewVersion compares against this value.
     */
    public static void clearNewSettingVersion()
    {
        SharedPreferences localSharedPreferences = AppContext.getInstance().getPreferenceProvider().getSharedPreferences();
        String str = localSharedPreferences.getString("upgrade_show_new_version", "");
        localSharedPreferences.edit().putString("upgrade_clear_new_setting_version", str).apply();
    }

    public static void clearShowNewFlag()
    {
        AppContext.getInstance().getPreferenceProvider().getSharedPreferences().edit().putBoolean("upgrade_show_new", false).apply();
    }

    /**
     * True only when the show flag is set and the shown version differs from the one recorded as
     * seen. Example: flag true, shown 5.1 and seen 5.0 gives true, and it stays true until 5.1 is
     * recorded as seen or clearShowNewFlag clears the flag.
     */
    public static boolean hasUnseenNewVersion()
    {
        SharedPreferences localSharedPreferences = getPreferences();
        boolean bool1 = localSharedPreferences.getBoolean("upgrade_show_new", false);
        String str1 = localSharedPreferences.getString("upgrade_show_new_version", "");
        String str2 = localSharedPreferences.getString("upgrade_clear_new_setting_version", "");
        return bool1 && !str1.equals(str2);
    }
}
