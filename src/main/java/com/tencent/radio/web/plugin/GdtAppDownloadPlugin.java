/*
 * Serves a web page's ad-app download API. handleJsRequest routes a method name to a handler. Most
 * handlers parse the JSON arguments into an AppInfo, act on that app's download manager, then
 * report the app's status twice: as a broadcast event, and to a named JS callback when one is
 * given. One cached download manager is shared by the handlers and the listener callbacks.
 * getDownloadManager moves the plugin's listener onto whichever manager it returns, and the
 * callbacks push progress and status changes to the page as the same event.
 */
package com.tencent.radio.web.plugin;

import android.app.Activity;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.advert.service.AppAdvertiseDownloadManager;
import com.tencent.radio.common.ui.RadioAlertDialog;

import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.PackageUtils;
import zalrenix.PluginInfo;
import zalrenix.DownloadManager;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.JsRequestUtils;
import zalrenix.PermissionAwarePlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电台广告JS插件
 * 作用：提供广告应用的下载、安装与启动接口
 */
public class GdtAppDownloadPlugin extends PermissionAwarePlugin implements AppAdvertiseDownloadManager
        .DownloadStatusListener {
    private static final String TAG = "GdtAppDownloadPlugin";
    /**
     * Descriptor that ties this class to the "nextradio_gdt" namespace, the API pattern it answers
     * and its version string.
     */
    public static final PluginInfo pluginInfo =
            new PluginInfo(GdtAppDownloadPlugin.class, "nextradio_gdt", "mqq.nextradio_gdt.* API", "1.0");

    /**
     * Built on the first non-WiFi download request and reused after that; onDestroy dismisses it.
     */
    private RadioAlertDialog alertDialog;
    /**
     * The one manager this plugin listens to. getDownloadProgress, buildAppStatus and the listener
     * callbacks all read it; onFinish and buildAppStatus reset it to null.
     */
    private AppAdvertiseDownloadManager downloadManager;

    @Keep
    public GdtAppDownloadPlugin() {
    }

    @Override
    public boolean handleJsRequest(String url, String p_pkgname, String method, String... args) {
        boolean r = true;
        Logger3.debug(TAG, "handleJsRequest() called with: method = [" + method + "]");

        switch (method) {
            case "getNetworkType":
                this.getNetworkType(args);
                break;

            case "checkAppStatus":
                this.checkAppStatus(args);
                break;

            case "downloadApp":
                this.downloadApp(args);
                break;

            case "installApp":
                this.installApp(args);
                break;

            case "launchApp":
                this.launchApp(args);
                break;

            // Any other method name returns false, reporting the request as unhandled.
            default:
                r = false;
                break;
        }

        return r;
    }

    @NonNull
    private JSONObject buildStatusJson(int status, int progress) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", status);
            jsonObject.put("progress", progress);
            return jsonObject;

        } catch (JSONException e) {
            // The keys are non-null literals and the values are ints, so put cannot fail here; the
            // checked exception is turned into an AssertionError instead of being declared.
            throw new AssertionError(e);
        }
    }

    @Nullable
    private AppAdvertiseDownloadManager getDownloadManager(String pkgName) {
        // A non-null package name always triggers a fresh lookup. A null name reuses the cached
        // manager and only looks one up when nothing is cached.
        if (downloadManager == null || pkgName != null) {
            AppAdvertiseDownloadManager manager = AppAdvertiseDownloadManager.getManager(pkgName);
            // The listener moves from the old manager to the new one, so only the current
            // manager's events reach this plugin.
            if (manager != downloadManager) {
                if (downloadManager != null) {
                    downloadManager.setListener(null);
                }
                downloadManager = manager;
                if (downloadManager != null) {
                    downloadManager.setListener(this);
                }
            }
        }
        return downloadManager;
    }

    private static AppAdvertiseDownloadManager.AppInfo parseAppInfo(JSONObject json) {
        if (json != null) {
            try {
                AppAdvertiseDownloadManager.AppInfo info = new AppAdvertiseDownloadManager.AppInfo();
                // packageName, apkUrl and appName are required: if any is missing, getString
                // throws, the error is logged and null is returned, and the calling handler then
                // does nothing.
                info.packageName = json.getString("packageName");
                info.apkUrl = json.getString("apkUrl");
                info.appName = json.getString("appName");
                info.schema = json.optString("schema", null);
                info.logoUrl = json.optString("logoUrl", null);

                JSONArray jsonArray = json.optJSONArray("reportParam");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.optJSONObject(i);
                        if (item != null) {
                            // Entries with no type (-1) or no URL are skipped. For example,
                            // {"type":1,"reportUrl":"u"} sets reportDownloadFinish to "u", while a
                            // type of 7 matches no case and is ignored.
                            int type = item.optInt("type", -1);
                            String url = item.optString("reportUrl", null);
                            if (type == -1 || TextUtils.isEmpty(url)) {
                                continue;
                            }
                            switch (type) {
                                case 0:
                                    info.reportDownloadStart = url;
                                    break;
                                case 1:
                                    info.reportDownloadFinish = url;
                                    break;
                                case 2:
                                    info.reportInstallFinish = url;
                                    break;
                                case 3:
                                    info.reportAppLink = url;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                return info;

            } catch (JSONException e) {
                Logger3.error(TAG, "parseInfo: failed", e);
            }
        }

        return null;
    }

    private static int getActionCode(JSONObject json) {
        // Returns -1 when absent, which downloadApp treats as an invalid action.
        return json.optInt("actionCode", -1);
    }

    private void checkAppStatus(String... args) {
        JSONObject json = JsRequestUtils.parseArgs(args);
        AppAdvertiseDownloadManager.AppInfo info = parseAppInfo(json);
        if (info != null) {
            JSONObject status = buildAppStatus(info);
            notifyDownloadStatus(status);
            // optString gives an empty string when the key is absent, so the callback is skipped;
            // the event was already dispatched.
            String jsCallback = json.optString("callback");
            if (!TextUtils.isEmpty(jsCallback)) {
                callJs(jsCallback, status);
            }
        }
    }

    private JSONObject buildAppStatus(@NonNull AppAdvertiseDownloadManager.AppInfo info) {
        JSONObject result;
        // Reports status 5 as soon as the package is installed, whatever any download task says.
        // The progress still comes from the cached manager.
        if (PackageUtils.isPackageInstalled(runtime.getActivity(), info.packageName)) {
            // 5: 应用已安装
            result = buildStatusJson(5, getDownloadProgress());

        } else {
            AppAdvertiseDownloadManager downloadManager = getDownloadManager(info.packageName);
            // A task whose status is 5 is cleared and dropped from both the local variable and the
            // field. That way the next lookup starts clean, and this call reports 0.
            if (downloadManager != null && downloadManager.getStatus() == 5) {
                // 已安装的下载任务不再保留
                downloadManager.clear();
                this.downloadManager = null;
                downloadManager = null;
            }

            if (downloadManager != null) {
                result = buildStatusJson(downloadManager.getStatus(), getDownloadProgress());
            } else {
                // 0 is reported when no download manager exists for the package.
                result = buildStatusJson(0, getDownloadProgress());
            }
        }
        return result;
    }

    private int getDownloadProgress() {
        // Converts the manager's fractional progress to a whole percent, truncating. For example,
        // 0.456 becomes (int) 45.6 = 45; with no manager it is 0.
        return downloadManager != null ? (int) (downloadManager.getProgress() * 100) : 0;
    }

    private void getNetworkType(String... args) {
        // Stays -1 when there is no activity, or when the type code matches none of the cases
        // below (for example 1); the callback is still called with it.
        int status = -1;
        JSONObject json = JsRequestUtils.parseArgs(args);

        if (json != null) {
            try {
                // getString throws when "callback" is missing; the exception is caught below and
                // logged, and no reply is sent.
                String callBack = json.getString("callback");
                if (!TextUtils.isEmpty(callBack)) {
                    Activity activity = runtime.getActivity();
                    if (activity != null) {
                        NetworkInfo networkInfo = NetworkUtils2.getNetworkInfo(activity);
                        if (networkInfo != null) {
                            // 将网络类型映射为JS端的状态码，无网络时为0
                            switch (NetworkUtils2.getNetworkTypeCode(activity, networkInfo)) {
                                case 0:
                                    status = 1;
                                    break;

                                case 2:
                                    status = 2;
                                    break;

                                case 3:
                                    status = 3;
                                    break;

                                case 4:
                                    status = 4;
                                    break;

                                default:
                                    break;
                            }

                        } else {
                            status = 0;
                        }
                    }

                    JSONObject result = new JSONObject();
                    result.put("status", status);

                    callJs(callBack, result);
                }

            } catch (JSONException e) {
                Logger3.error(TAG, "getNetworkType: ", e);
            }
        }
    }

    private void downloadApp(String... args) {
        JSONObject json = JsRequestUtils.parseArgs(args);
        AppAdvertiseDownloadManager.AppInfo info = parseAppInfo(json);
        if (info != null) {
            // Looked up before the action runs, so pause and cancel act on the manager registered
            // for this package, if there is one.
            AppAdvertiseDownloadManager downloadManager = getDownloadManager(info.packageName);
            int actionCode = getActionCode(json);

            switch (actionCode) {
                case 1:
                    // Network status 0 only shows a tip and starts nothing. Status 1 asks for
                    // confirmation first. Any other status starts the download at once without the
                    // WiFi override.
                    if (DownloadManager.getInstance().getNetworkStatus() == 0) {
                        BannerTips.showTip(runtime.getActivity(), 2, RadioUtil
                                .getString3(R.string.common_network_unavailable), 1000, null, null);

                    } else if (DownloadManager.getInstance().getNetworkStatus() == 1) {
                        // 非WiFi网络下先征得用户同意再下载
                        if (alertDialog == null) {
                            alertDialog = new RadioAlertDialog(runtime.getActivity());
                            alertDialog.setTitle(R.string.network_change_hint_title);
                            alertDialog.setMessage(R.string.advert_download_no_wifi_notice);
                            alertDialog.setBottomButton(R.string.cancel, null);
                        }
                        // The button listener is set again on every request, so the reused dialog
                        // starts the download for the current info and manager with the WiFi check
                        // overridden.
                        alertDialog.setTopButton(R.string.allow, v -> this.startDownload(info, downloadManager,
                                                                                         true));

                        alertDialog.show();

                    } else {
                        startDownload(info, downloadManager, false);
                    }
                    break;

                case 2:
                    if (downloadManager != null) {
                        downloadManager.pauseDownload();
                    }
                    break;

                case 3:
                    if (downloadManager != null) {
                        downloadManager.cancel();
                    }
                    break;

                default:
                    Logger3.warn(TAG, "downloadApp: action code invalid ");
                    break;
            }

            // The status is built right after the action, before any confirmation or download
            // progress; later changes reach the page through the listener callbacks.
            JSONObject status = buildAppStatus(info);
            notifyDownloadStatus(status);
            String jsCallback = json.optString("callback");
            if (!TextUtils.isEmpty(jsCallback)) {
                callJs(jsCallback, status);
            }
        }
    }

    private void startDownload(AppAdvertiseDownloadManager.AppInfo info, AppAdvertiseDownloadManager downloadManager,
                               boolean p_ignoreWifi) {
        // A missing or cancelled task is replaced by a new one, which becomes the cached manager
        // with this plugin as listener. An existing task is resumed instead, keeping its progress.
        if (downloadManager == null || downloadManager.isCancelled()) {
            downloadManager = AppAdvertiseDownloadManager.addToDownload(info, p_ignoreWifi);
            downloadManager.setListener(this);
            this.downloadManager = downloadManager;

        } else {
            downloadManager.resumeDownload(p_ignoreWifi);
        }
    }

    private void installApp(String... args) {
        JSONObject json = JsRequestUtils.parseArgs(args);
        AppAdvertiseDownloadManager.AppInfo info = parseAppInfo(json);
        if (info != null) {
            AppAdvertiseDownloadManager downloadManager = getDownloadManager(info.packageName);
            if (downloadManager != null) {
                // With no manager for the package, nothing is installed; the status is still
                // reported.
                downloadManager.install();
            }
            JSONObject status = buildAppStatus(info);
            notifyDownloadStatus(status);
            String jsCallback = json.optString("callback");
            if (!TextUtils.isEmpty(jsCallback)) {
                callJs(jsCallback, status);
            }
        }
    }

    private void launchApp(String... args) {
        JSONObject json = JsRequestUtils.parseArgs(args);
        AppAdvertiseDownloadManager.AppInfo info = parseAppInfo(json);
        if (info != null) {
            AppAdvertiseDownloadManager downloadManager = getDownloadManager(info.packageName);
            if (downloadManager != null) {
                downloadManager.launch();
            } else {
                // Without a manager, the app is launched directly from the parsed info.
                AppAdvertiseDownloadManager.launchApp(info);
            }
            JSONObject status = buildAppStatus(info);
            notifyDownloadStatus(status);
            String jsCallback = json.optString("callback");
            if (!TextUtils.isEmpty(jsCallback)) {
                callJs(jsCallback, status);
            }
        }
    }

    private void notifyDownloadStatus(@NonNull JSONObject status) {
        // Every status report, whether from a handler or a listener callback, goes out under this
        // one event name with an empty extra object.
        dispatchEvent("GdtAppDownload_DownloadStatusListener", status, new JSONObject());
    }

    @Override
    public void onProgress(float progress) {
        // Progress updates are always sent with status 1; for example, 0.25 becomes progress 25.
        notifyDownloadStatus(buildStatusJson(1, (int) (progress * 100)));
    }

    @Override
    public void onStatusChange(int status) {
        // The new status is paired with the progress last read from the cached manager.
        notifyDownloadStatus(buildStatusJson(status, getDownloadProgress()));
    }

    @Override
    public void onFinish() {
        // Dropping the reference makes the next getDownloadManager call look the manager up again.
        this.downloadManager = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A null name returns the cached manager without a new lookup when one is cached. Its
        // listener is then cleared so the finished plugin gets no more callbacks.
        AppAdvertiseDownloadManager downloadManager = getDownloadManager((String) null);
        if (downloadManager != null) {
            downloadManager.setListener(null);
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
