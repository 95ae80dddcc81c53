/*
 * Connects the mini-app ad interfaces to the Tangram ad SDK while sending the SDK's network
 * fetches through ChannelProxy.getGdtAd. Each create*AdView method records posId→appid,
 * posId→adType and appid→refer/via in shared maps. It installs mCustomAdDataGenerator globally,
 * then builds a view class that wraps an SDK ad object and passes its callbacks on. When the SDK
 * loads an ad it calls the generator's loadAD, which looks those maps up by posid, so the entries
 * must be recorded before loading starts. requestAdInfo and selectLoadingAd fetch loading ads
 * directly, and handleLoadingAdResult and downloadRealTimeAdPic turn the result into an ad id and
 * a cached image file. The process name decides which activity class names are given to
 * GlobalSetting.
 */
package com.tencent.qqmini.ad.proxyImpl;

import NS_MINI_AD.MiniAppAd;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.qq.tangram.comm.constants.LoadAdParams;
import com.qq.tangram.comm.constants.LoginType;
import com.qq.tangram.comm.managers.setting.GlobalSetting;
import com.qq.tangram.comm.pi.ICustomAdDataGenerator;
import com.qq.tangram.comm.util.AdError;
import com.qq.tangram.tg.banner2.UnifiedBannerADListener;
import com.qq.tangram.tg.banner2.UnifiedBannerView;
import com.qq.tangram.tg.cfg.MultiProcessFlag;
import com.qq.tangram.tg.interstitial2.UnifiedInterstitialAD;
import com.qq.tangram.tg.interstitial2.UnifiedInterstitialADListener;
import com.qq.tangram.tg.rewardAD.RewardResult;
import com.qq.tangram.tg.rewardAD.TangramRewardAD;
import com.qq.tangram.tg.rewardAD.TangramRewardADData;
import com.qq.tangram.tg.rewardAD.TangramRewardADListener;
import com.qq.tangram.tg.tangram.TangramAdManager;
import com.tencent.qqmini.ad.AdXQUtils;
import com.tencent.qqmini.ad.CachedAdInfo;
import com.tencent.qqmini.ad.MiniLoadingAdLayout;
import com.tencent.qqmini.ad.XQAdItem;
import com.tencent.qqmini.sdk.annotation.ProxyService;
import com.tencent.qqmini.sdk.core.manager.ThreadManager;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.core.proxy.AdProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult;
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.DownloaderProxy;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.manager.LoginManager;
import com.tencent.qqmini.sdk.utils.ProcessUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接入广告sdk
 */
@ProxyService(proxy = AdProxy.class)
public class AdProxyDefault extends AdProxy {
    private static final String TAG = "AdProxyDefault";
    /**
     * SDK-side type codes passed to getAdRequestCgi and getAdRequestParams; mAdTypeMapping targets
     * only the loading-ad code (12) and the unified-banner code (13).
     */
    final private int GDT_ADTYPE_BANNER = 1;
    final private int GDT_ADTYPE_INTERSTITIAL = 2;
    final private int GDT_ADTYPE_REWARDVIDEOAD = 11;
    final private int GDT_ADTYPE_LOADING_AD = 12;
    private final int GDT_ADTYPE_UNIFIED_BANNER = 13;

    /**
     * Translates the caller's adType into an SDK type code; it is filled once in the constructor,
     * and requestAdInfo rejects any adType that has no key here.
     */
    private HashMap<Integer, Integer> mAdTypeMapping;
    /**
     * Empty means no host-wide ams appid, so each ad object falls back to the appid passed in by
     * its caller.
     */
    private String mAmsAppId = "";

    /**
     * Sets the SDK's multi-process flag before this instance creates any SDK object, then fills
     * the type mapping, which in turn reads the ams appid through init().
     */
    public AdProxyDefault() {
        MultiProcessFlag.setMultiProcess(true);
        mAdTypeMapping = new HashMap<>();
        initAdTypeMapping();
    }

    /**
     * Rebuilds the request as a query string for logging only, without URL encoding; e.g. baseUrl
     * "u" with params {a=1, b=2} logs "u?a=1&b=2", in HashMap iteration order. A null or empty
     * baseUrl or null params logs nothing.
     */
    private void printAdRequestLog(String baseUrl, Map<String, String> params) {
        if (!TextUtils.isEmpty(baseUrl) && params != null) {
            int i = 0;
            StringBuilder adRequestCgiBuilder = new StringBuilder();
            adRequestCgiBuilder.append(baseUrl);
            adRequestCgiBuilder.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    // The counter is incremented only for non-null entries, so "&" goes before
                    // every written pair except the first.
                    if (i++ != 0) {
                        adRequestCgiBuilder.append("&");
                    }
                    adRequestCgiBuilder.append(entry.getKey());
                    adRequestCgiBuilder.append("=");
                    adRequestCgiBuilder.append(entry.getValue());
                }
            }
            QMLog.i(TAG, "ad request url = " + adRequestCgiBuilder.toString());
        }
    }

    /**
     * Installed into GlobalSetting so that ad loads started by the SDK come here instead of the
     * SDK's own request. It always returns true, even when params are null or empty or no
     * ChannelProxy exists; in those cases the callback is never called.
     */
    private ICustomAdDataGenerator mCustomAdDataGenerator = new ICustomAdDataGenerator() {
        @Override
        public boolean loadAD(final String url, final Map<String, String> params, final LoadADCallback callback) {
            if (params != null && params.size() > 0) {
                // appid, adtype, refer and via come from the maps filled by the create*AdView
                // methods; an unknown posid gives a null appid and adtype -1, and a missing refer
                // yields "<appName>_null".
                String posid = params.get("posid");
                final String appid = mPosId2AppId.get(posid);
                // The containsKey check avoids unboxing a null Integer when the posid was never
                // recorded.
                int adtype = mPosId2AdType.containsKey(posid) ? mPosId2AdType.get(posid) : -1;
                final String refer = ProxyManager.get(MiniAppProxy.class).getAppName() + "_" + mAppId2Refer.get(appid);
                final String via = mAppId2Via.get(appid);
                QMLog.i(TAG, "posId = " + posid + ", appid = " + appid + ", adType = " + adtype);

                printAdRequestLog(url, params);

                ChannelProxy proxy = ProxyManager.get(ChannelProxy.class);
                if (proxy != null) {
                    HashMap<String, String> map = new HashMap<>();
                    // getGdtAd takes a HashMap, so the SDK's Map is copied into one rather than
                    // passed on directly.
                    map.putAll(params);
                    proxy.getGdtAd(appid, adtype, refer, via, url, map, new AsyncResult() {
                        @Override
                        public void onReceiveResult(boolean ok, JSONObject jsonObject) {
                            if (ok) {
                                try {
                                    // On success the channel puts a protocol response object under
                                    // "response"; only its strAdRspJson string is handed back to
                                    // the SDK.
                                    MiniAppAd.StGetAdForSdkRsp response = (MiniAppAd.StGetAdForSdkRsp) jsonObject.get("response");
                                    if (callback != null) {
                                        callback.onADLoadSucc(response.strAdRspJson.get());
                                    }
                                    QMLog.i(TAG, "rsp:  " + response.strAdRspJson.get());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (jsonObject != null) {
                                try {
                                    // Defaults of -1 and "" cover replies without these keys; only
                                    // resultCode reaches the SDK, and errMsg is just logged.
                                    int resultCode = -1;
                                    if (jsonObject.has("resultCode")) {
                                        resultCode = jsonObject.getInt("resultCode");
                                    }
                                    String errMsg = "";
                                    if (jsonObject.has("errMsg")) {
                                        errMsg = jsonObject.getString("errMsg");
                                    }
                                    if (callback != null) {
                                        callback.onADLoadErr(resultCode);
                                    }
                                    QMLog.i(TAG, "resultCode:" + resultCode + ", errMsg:" + errMsg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
            return true;
        }
    };

    /**
     * Maps caller types 0 and 2 to GDT_ADTYPE_UNIFIED_BANNER (13) and 14 and 15 to
     * GDT_ADTYPE_LOADING_AD (12); all targets are positive, which requestAdInfo relies on to tell
     * a hit from its -1 default.
     */
    private void initAdTypeMapping() {
        //Banner 广告
        mAdTypeMapping.put(0, GDT_ADTYPE_UNIFIED_BANNER);
        mAdTypeMapping.put(2, GDT_ADTYPE_UNIFIED_BANNER);
        //加载广告
        mAdTypeMapping.put(14, GDT_ADTYPE_LOADING_AD);
        mAdTypeMapping.put(15, GDT_ADTYPE_LOADING_AD);

        init();
    }

    /**
     * A null or empty value from MiniAppProxy leaves mAmsAppId as "", which later selects the
     * per-call appid instead; with no MiniAppProxy the field keeps its initial "".
     */
    private void init() {
        MiniAppProxy miniAppProxy = ProxyManager.get(MiniAppProxy.class);
        if (miniAppProxy != null) {
            mAmsAppId = TextUtils.isEmpty(miniAppProxy.getAmsAppId()) ? "" : miniAppProxy.getAmsAppId();
        }
        QMLog.i(TAG, "ams appid = " + mAmsAppId);
    }


    /**
     * Each create*AdView method calls this, so the generator is reinstalled after destroy() has
     * released it.
     */
    private void initDataGenerator() {
        GlobalSetting.setiCustomAdDataGenerator(mCustomAdDataGenerator);
    }

    @Override
    public boolean adClick(Context context, String data, String posId) {
        if (context != null && !TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String adsInfo = "";
                JSONObject dataJson = new JSONObject();
                if (jsonObject.has("data")) {
                    dataJson = jsonObject.optJSONObject("data");
                    if (dataJson != null) {
                        if (dataJson != null && dataJson.has("data")) {
                            dataJson = dataJson.optJSONObject("data");
                            if (dataJson != null) {
                                if (dataJson.has("ads_info")) {
                                    adsInfo = dataJson.optString("ads_info");
                                }
                                if (dataJson.has("pos_id")) {
                                    posId = dataJson.optString("pos_id");
                                }
                            }
                        }
                    }
                }

                // The custom activity class is set before the click is triggered; a new throwaway
                // View stands in as the clicked view.
                initCustomAdActivity(context);
                TangramAdManager.getInstance().getAdActionTrigger().doClick(adsInfo, posId, new View(context), null);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean adExposure(Context context, String data, String posId) {
        if (context != null && !TextUtils.isEmpty(data)) {
            TangramAdManager.getInstance().getAdActionTrigger().onExposure(data, posId, new View(context), 0L);
            return true;
        }
        return false;
    }

    @Override
    public void requestAdInfo(Context context, String account, String posID, final String appID, int shareRate, int adType, int orientation, String ams_cookie, String entryPath, String reportData, final String refer, final String via, int label, final ICmdListener listener) {

        TangramAdManager.getInstance().init(context, TextUtils.isEmpty(mAmsAppId) ? appID : mAmsAppId, null);
        initCustomAdActivity(context);

        int gdtType = -1;
        if (mAdTypeMapping.containsKey(adType)) {
            gdtType = mAdTypeMapping.get(adType);
        }

        if (gdtType > 0) {
            String adRequestCgi = TangramAdManager.getInstance().getAdActionTrigger().getAdRequestCgi(gdtType);
            LoadAdParams params = getAdParams();

            Map<String, String> adRequestParams = TangramAdManager.getInstance().getAdActionTrigger().getAdRequestParams(1, gdtType, posID, params);
            final ChannelProxy proxy = ProxyManager.get(ChannelProxy.class);
            // Without a registered ChannelProxy nothing is sent and the listener is never called.
            if (proxy != null) {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(adRequestParams);

                // The caller's adType, not gdtType, goes to the channel, matching what loadAD
                // sends from mPosId2AdType.
                proxy.getGdtAd(appID, adType, refer, via, adRequestCgi, map, new AsyncResult() {
                    @Override
                    public void onReceiveResult(boolean ok, JSONObject jsonObject) {
                        if (ok) {
                            try {
                                MiniAppAd.StGetAdForSdkRsp response = (MiniAppAd.StGetAdForSdkRsp) jsonObject.get("response");
                                if (listener != null) {
                                    JSONObject json = new JSONObject();
                                    json.put("retCode", 0);
                                    json.put("errMsg", "ok");
                                    json.put("response", response.strAdRspJson.get());
                                    json.put("fromSDK", "1");
                                    listener.onCmdListener(true, json);
                                }
                                QMLog.i(TAG, "rsp:  " + response.strAdRspJson.get());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (jsonObject != null) {
                            try {
                                int resultCode = -1;
                                if (jsonObject.has("resultCode")) {
                                    resultCode = jsonObject.getInt("resultCode");
                                }
                                String errMsg = "";
                                if (jsonObject.has("errMsg")) {
                                    errMsg = jsonObject.getString("errMsg");
                                }

                                JSONObject json = new JSONObject();
                                json.put("retCode", resultCode);
                                json.put("errMsg", errMsg);
                                if (listener != null) {
                                    listener.onCmdListener(false, json);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });


                // Logged after the request has been handed off, using the copied map.
                printAdRequestLog(adRequestCgi, map);


            }
        } else {
            // An unmapped type is reported synchronously with retCode -1 before any network work.
            if (listener != null) {
                JSONObject json = new JSONObject();
                try {
                    json.put("retCode", -1);
                    json.put("errMsg", "ad not support, adType : " + adType);
                    listener.onCmdListener(false, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Login type 1 becomes LoginType.WeiXin, 2 or 3 becomes LoginType.QQ, and any other value
     * stays Unknow; the app id, pay openid and account (as uin) come from LoginManager at call
     * time.
     */
    private LoadAdParams getAdParams() {
        LoadAdParams params = new LoadAdParams();
        LoginType type = LoginType.Unknow;
        switch (LoginManager.getInstance().getLoginType()) {
            case 1:
                type = LoginType.WeiXin;
                break;
            case 2:
            case 3:
                type = LoginType.QQ;
                break;
        }
        params.setLoginType(type);
        params.setLoginAppId(LoginManager.getInstance().getAppId());
        params.setLoginOpenid(LoginManager.getInstance().getPayOpenId());
        params.setUin(LoginManager.getInstance().getAccount());
        return params;
    }

    @Override
    public void destroy(Activity activity) {
        GlobalSetting.releaseCustomAdDataGenerator();
    }

    /**
     * The four maps are shared by the create*AdView methods, which write them, and loadAD, which
     * reads them. A repeated posId or appid overwrites the earlier entry, and no code shown here
     * removes entries.
     */
    private HashMap<String, String> mPosId2AppId = new HashMap<>();
    private HashMap<String, Integer> mPosId2AdType = new HashMap<>();
    private HashMap<String, String> mAppId2Refer = new HashMap<>();
    private HashMap<String, String> mAppId2Via = new HashMap<>();


    /**
     * Once non-empty, initCustomAdActivity returns early, so the custom activity is chosen at most
     * once per instance.
     */
    private String mCurrentAdBannerActivityName = "";

    /**
     * When non-empty, getCurrentProcessName returns this instead of querying ProcessUtil.
     */
    private String mCurrentProcessName = "";

    @Override
    public AbsBannerAdView createBannerAdView(final Activity activity, final String appid, final String posId, final int width, final int height, final IBannerAdListener listener, Bundle data, IMiniAppContext iMiniAppContext) {
        initDataGenerator();
        initWebviewEvn(activity);
        mPosId2AppId.put(posId, appid);
        if (data != null) {
            int ad_type = -1;
            if (data.containsKey(KEY_AD_TYPE)) {
                ad_type = data.getInt(KEY_AD_TYPE);
                mPosId2AdType.put(posId, ad_type);
            }
            if (data.containsKey(KEY_REFER)) {
                mAppId2Refer.put(appid, data.getString(KEY_REFER));
            }
            if (data.containsKey(KEY_VIA)) {
                mAppId2Via.put(appid, data.getString(KEY_VIA));
            }
        }
        initCustomAdActivity(activity);
        // The SDK object gets the ams appid when one exists, but the maps stay keyed by the
        // caller's appid, which loadAD then sends to the channel.
        String ams_aid = TextUtils.isEmpty(mAmsAppId) ? appid : mAmsAppId;

        return new BannerAdView(activity, ams_aid, posId, listener);
    }

    /**
     * Set after the first attempt even if it threw, so the WebView setup is never retried;
     * volatile plus the synchronized method keep the check consistent across threads.
     */
    private volatile boolean mInitWebView = false;

    /**
     * On Android 9 and later, a process whose name differs from the package name gets a WebView
     * data directory suffix equal to that name, e.g. process "pkg:mini2" → suffix "pkg:mini2".
     * Android throws IllegalStateException if a WebView was already created in the process; that
     * case is caught and logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public synchronized void initWebviewEvn(Context context) {
        if (context == null) {
            return;
        }
        if (!mInitWebView) {
            QMLog.i(TAG, "initWebviewEvn begin");
            try {
                // 设置WebView的目录
                // Android 9.0及更高版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String curProName = getCurrentProcessName(context);
                    String packageName = context.getPackageName();
                    if (!packageName.equals(curProName)) {
                        WebView.setDataDirectorySuffix(curProName);
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                QMLog.i(TAG, "initWebviewEvn error", e);
            }
            mInitWebView = true;
        }
    }

    /**
     * Picks the activity class from the process name suffix, e.g. "pkg:mini3" →
     * SDKCustomADActivity3, and hands it to GlobalSetting. A name ending in plain ":mini" or with
     * no suffix matches nothing, so the field stays empty and later calls try again.
     */
    private synchronized void initCustomAdActivity(Context activity) {
        if (activity == null) {
            QMLog.i(TAG, "initCustomAdActivity error, activity is null");
            return;
        }
        String curProName = getCurrentProcessName(activity);
        if (TextUtils.isEmpty(curProName)) {
            QMLog.i(TAG, "initCustomAdActivity error, curProName is null");
            return;
        }

        if (!TextUtils.isEmpty(mCurrentAdBannerActivityName)) {
            return;
        }

        String activityName = "";
        // These checks are mutually exclusive because each suffix ends in a different digit.
        if (curProName.endsWith(":mini1")) {
            activityName = "com.tencent.qqmini.ad.SDKCustomADActivity1";
        } else if (curProName.endsWith(":mini2")) {
            activityName = "com.tencent.qqmini.ad.SDKCustomADActivity2";
        } else if (curProName.endsWith(":mini3")) {
            activityName = "com.tencent.qqmini.ad.SDKCustomADActivity3";
        } else if (curProName.endsWith(":mini4")) {
            activityName = "com.tencent.qqmini.ad.SDKCustomADActivity4";
        } else if (curProName.endsWith(":mini5")) {
            activityName = "com.tencent.qqmini.ad.SDKCustomADActivity5";
        }
        if (!TextUtils.isEmpty(activityName)) {
            GlobalSetting.setCustomADActivityClassName(activityName);
            mCurrentAdBannerActivityName = activityName;
        }
    }

    /**
     * Unlike initCustomAdActivity, this has no run-once guard and also covers plain ":mini", e.g.
     * "pkg:mini" → SDKCustomADActivity and RewardvideoLandscapeADActivity. Both portrait and
     * landscape names are set on every matching call.
     */
    private synchronized void initCustomAdRewardActivity(Context activity, boolean isLandscape) {
        if (activity == null) {
            QMLog.i(TAG, "initCustomAdRewardActivity error, activity is null");
            return;
        }
        String curProName = getCurrentProcessName(activity);
        if (TextUtils.isEmpty(curProName)) {
            QMLog.i(TAG, "initCustomAdRewardActivity error, curProName is null");
            return;
        }

        String activityPortraitName = "";
        String activityLandscapeName = "";
        if (curProName.endsWith(":mini")) {
            activityPortraitName = "com.tencent.qqmini.ad.SDKCustomADActivity";
            activityLandscapeName = "com.tencent.qqmini.ad.RewardvideoLandscapeADActivity";
        } else if (curProName.endsWith(":mini1")) {
            activityPortraitName = "com.tencent.qqmini.ad.SDKCustomADActivity1";
            activityLandscapeName = "com.tencent.qqmini.ad.RewardvideoLandscapeADActivity1";
        } else if (curProName.endsWith(":mini2")) {
            activityPortraitName = "com.tencent.qqmini.ad.SDKCustomADActivity2";
            activityLandscapeName = "com.tencent.qqmini.ad.RewardvideoLandscapeADActivity2";
        } else if (curProName.endsWith(":mini3")) {
            activityPortraitName = "com.tencent.qqmini.ad.SDKCustomADActivity3";
            activityLandscapeName = "com.tencent.qqmini.ad.RewardvideoLandscapeADActivity3";
        } else if (curProName.endsWith(":mini4")) {
            activityPortraitName = "com.tencent.qqmini.ad.SDKCustomADActivity4";
            activityLandscapeName = "com.tencent.qqmini.ad.RewardvideoLandscapeADActivity4";
        } else if (curProName.endsWith(":mini5")) {
            activityPortraitName = "com.tencent.qqmini.ad.SDKCustomADActivity5";
            activityLandscapeName = "com.tencent.qqmini.ad.RewardvideoLandscapeADActivity5";
        }

        if (!TextUtils.isEmpty(activityPortraitName)) {
            GlobalSetting.setCustomRewardvideoPortraitActivityClassName(activityPortraitName);
        }
        if (!TextUtils.isEmpty(activityLandscapeName)) {
            GlobalSetting.setCustomRewardvideoLandscapeActivityClassName(activityLandscapeName);
        }
    }

    /**
     * A null context gives ""; otherwise the cached name is used when set, else the name is asked
     * from ProcessUtil on each call.
     */
    private String getCurrentProcessName(Context activity) {
        if (activity == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mCurrentProcessName)) {
            return mCurrentProcessName;
        }
        return ProcessUtil.getCurrentProcessName(activity);
    }

    @Override
    public AbsInterstitialAdView createInterstitialAdView(Activity activity, String appid, String posId, InterstitialADLisener lisener, Bundle data) {
        initDataGenerator();
        initWebviewEvn(activity);
        mPosId2AppId.put(posId, appid);
        int orientation = 0;
        if (data != null) {
            int ad_type = -1;
            if (data.containsKey(KEY_AD_TYPE)) {
                ad_type = data.getInt(KEY_AD_TYPE);
                mPosId2AdType.put(posId, ad_type);
            }
            if (data.containsKey(KEY_REFER)) {
                mAppId2Refer.put(appid, data.getString(KEY_REFER));
            }
            if (data.containsKey(KEY_VIA)) {
                mAppId2Via.put(appid, data.getString(KEY_VIA));
            }
            if (data.containsKey(KEY_ORIENTATION)) {
                orientation = data.getInt(KEY_ORIENTATION);
            }
        }

        initCustomAdActivity(activity);
        String ams_appid = TextUtils.isEmpty(mAmsAppId) ? appid : mAmsAppId;

        return new SDKInterstitialView(activity, ams_appid, posId, orientation, lisener);
    }

    /**
     * Wraps an SDK interstitial: receive → onLoad, no ad → onError(code, msg), exposure → onShow,
     * close → onDismiss; the other SDK events are not forwarded.
     */
    class SDKInterstitialView extends AbsInterstitialAdView implements UnifiedInterstitialADListener {
        UnifiedInterstitialAD mView;
        InterstitialADLisener mListner;

        public SDKInterstitialView(Activity activity, String appid, String posId, int orietation, InterstitialADLisener mListner) {
            mView = new UnifiedInterstitialAD(activity, appid, posId, this);
            // Login data from getAdParams is attached at construction, so it is in place before
            // loadAD is called.
            mView.setLoadADParams(getAdParams());
            this.mListner = mListner;
        }

        @Override
        public void loadAD() {
            // After destroy() mView is null, so loading does nothing and show returns false.
            if (mView != null) {
                mView.loadAD();
            }
        }

        @Override
        public boolean show(Activity activity) {
            if (mView != null) {
                mView.show();
                return true;
            }
            return false;
        }

        @Override
        public void onADReceive() {
            if (mListner != null) {
                mListner.onLoad();
            }
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onNoAD(AdError adError) {
            if (mListner != null) {
                mListner.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADExposure() {
            if (mListner != null) {
                mListner.onShow();
            }
        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            if (mListner != null) {
                mListner.onDismiss();
            }
        }


        @Override
        public void destroy() {
            if (mView != null) {
                mView.destroy();
                mView = null;
            }
        }
    }

    /**
     * Wraps the SDK unified banner and passes every SDK callback to the same-named
     * IBannerAdListener method, with the error code and message unpacked for onNoAD.
     */
    class BannerAdView extends AbsBannerAdView implements UnifiedBannerADListener {
        UnifiedBannerView mView;
        IBannerAdListener mListner;

        public BannerAdView(Activity activity, String appid, String posId, IBannerAdListener mListner) {
            mView = new UnifiedBannerView(activity, appid, posId, this);
            mView.setRefresh(0);
            this.mListner = mListner;
        }

        @Override
        public View getView() {
            // This is the SDK view the caller embeds; it is null after destroy.
            return mView;
        }

        @Override
        public void loadAD() {
            if (mView != null) {
                mView.loadAD();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            if (mListner != null) {
                mListner.onNoAD(adError.getErrorCode(), adError.getErrorMsg());
            }
        }

        @Override
        public void onADReceive() {
            if (mListner != null) {
                mListner.onADReceive();
            }
        }

        @Override
        public void onADExposure() {
            if (mListner != null) {
                mListner.onADExposure();
            }
        }

        @Override
        public void onADClosed() {
            if (mListner != null) {
                mListner.onADClosed();
            }
        }

        @Override
        public void onADClicked() {
            if (mListner != null) {
                mListner.onADClicked();
            }
        }

        @Override
        public void onADLeftApplication() {
            if (mListner != null) {
                mListner.onADLeftApplication();
            }
        }

        @Override
        public void onADOpenOverlay() {
            if (mListner != null) {
                mListner.onADOpenOverlay();
            }
        }

        @Override
        public void onADCloseOverlay() {
            if (mListner != null) {
                mListner.onADCloseOverlay();
            }
        }

        @Override
        public void destroy(Context context) {
            if (mView != null) {
                mView.destroy();
                mView = null;
            }
        }
    }

    @Override
    public AbsRewardVideoAdView createRewardVideoAdView(Context context, String appid, String posId, IRewardVideoAdListener listener, Bundle data) {
        boolean isLandscape = false;
        initDataGenerator();
        initWebviewEvn(context);
        mPosId2AppId.put(posId, appid);
        if (data != null) {
            if (data.containsKey(KEY_AD_TYPE)) {
                mPosId2AdType.put(posId, data.getInt(KEY_AD_TYPE));
            }
            if (data.containsKey(KEY_REFER)) {
                mAppId2Refer.put(appid, data.getString(KEY_REFER));
            }
            if (data.containsKey(KEY_VIA)) {
                mAppId2Via.put(appid, data.getString(KEY_VIA));
            }
            if (data.containsKey(KEY_ORIENTATION) && data.getInt(KEY_ORIENTATION) == 90){
                isLandscape = true;
            }
        }
        initCustomAdRewardActivity(context, isLandscape);
        initCustomAdActivity(context);
        String ams_appid = TextUtils.isEmpty(mAmsAppId) ? appid : mAmsAppId;

        return new RewardVideoView(context, ams_appid, posId, listener);
    }

    @Override
    public void selectLoadingAd(final Context context, Bundle data, String via, final ILoadingAdListener iLoadingAdListener) {
        if (context == null || data == null) {
            QMLog.i(TAG, "context or bundle is null" + context + data);
            return;
        }
        final int adType = data.getInt(KEY_AD_TYPE);
        data.getInt(KEY_MODE);
        int shareRate = data.getInt(KEY_SHARE_RATE);
        String posid = data.getString(KEY_POSID);
        String account = data.getString(KEY_ACCOUNT);
        int orientation = data.getInt(KEY_ORIENTATION);
        String gdtCookie = data.getString(KEY_GDT_COOKIE);
        String entryPath = data.getString(KEY_ENTRY_PATH);
        String reportData = data.getString(KEY_REPORT_DATA);
        String refer = data.getString(KEY_REFER);
        via = data.getString(KEY_VIA);
        String appId = data.getString(KEY_APPID);
        QMLog.i(TAG, "selectLoadingAd start");
        // The label argument is fixed at 0 for loading ads.
        requestAdInfo(context, account, posid, appId, shareRate, adType, orientation, gdtCookie, entryPath, reportData, refer, via, 0, new ICmdListener() {
            @Override
            public void onCmdListener(boolean ok, JSONObject json) {
                handleLoadingAdResult(ok, json, iLoadingAdListener);
            }
        });
    }

    @Override
    public void updateLoadingAdLayoutAndShow(Context context, boolean isRealTimeAd, final String adJson, String appId, String posId, String reportData, String filePath, final ILoadingAdListener iLoadingAdListener) {
        MiniLoadingAdLayout adView = new MiniLoadingAdLayout(context);
        if (adView.setupUIForSDK(isRealTimeAd, adJson, appId, posId, reportData, filePath, iLoadingAdListener)) {
            adView.show(new MiniLoadingAdLayout.OnDismissListener() {
                @Override
                public void onDismiss(boolean userClick) {
                    if (iLoadingAdListener != null) {
                        iLoadingAdListener.onAdDismiss(userClick);
                    }
                }
            });
            if (iLoadingAdListener != null) {
                iLoadingAdListener.onAdShow(adView);
            }
            QMLog.d(TAG, "getLoadingAdLayout filePath " + filePath);
        } else {
            QMLog.d(TAG, "getLoadingAdLayout setup fail");
        }
    }

    @Override
    public void downloadRealTimeAdPic(String adJson, String appId, String posId, final ILoadingAdListener iLoadingAdListener) {
        if (iLoadingAdListener == null || TextUtils.isEmpty(adJson)) {
            return;
        }
        XQAdItem xqAdItem = AdXQUtils.getAdItemFromData(adJson);
        if (xqAdItem != null) {
            //广告有效
            final long nowAid = xqAdItem.aid;
            final CachedAdInfo newCachedAdInfo = new CachedAdInfo(xqAdItem.img,
                    xqAdItem.aid, appId, posId);
            final DownloaderProxy.DownloadListener listener = new DownloaderProxy.DownloadListener() {
                @Override
                public void onDownloadProgress(float progress, long readLen, long totalLen) {
                }

                @Override
                public void onDownloadFailed(int code, String error) {
                    QMLog.d(TAG, "processSelectAdWithUncachedAd download url= " + newCachedAdInfo.url + " failed");
                    iLoadingAdListener.onDownloadAdEnd(null, -1L, null);
                }

                @Override
                public void onDownloadSucceed(int statusCode, String filePath, DownloaderProxy.DownloadListener.DownloadResult response) {
                    QMLog.d(TAG, "processSelectAdWithUncachedAd download url= " + newCachedAdInfo.url + " succeed");
                    iLoadingAdListener.onDownloadAdEnd(adJson, nowAid, newCachedAdInfo.filePath);
                }

                @Override
                public void onDownloadHeadersReceived(int code, Map<String, List<String>> headers) {
                }
            };

            File file = new File(newCachedAdInfo.filePath);
            // An existing file is reused and the callback fires synchronously on the caller's
            // thread.
            if (file.exists()) {
                // 本地已有图片，直接回调
                QMLog.d(TAG, "processSelectAdWithUncachedAd \u4e4b\u524d\u7684\u5b9e\u65f6\u5e7f\u544a\u4e0b\u8f7d\u8fc7 \u56e0\u5b9e\u65f6\u5e7f\u544a\u4e0d\u843d\u5730 \u5bfc\u81f4\u7684\u672c\u5730\u6709\u56fe\u7247\u4f46\u662f\u6ca1\u4fe1\u606f\u7684\u60c5\u51b5 \u76f4\u63a5\u56de\u8c03");
                iLoadingAdListener.onDownloadAdEnd(adJson, nowAid, newCachedAdInfo.filePath);
            } else {
                //下载 图片
                ThreadManager.executeOnNetworkIOThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        QMLog.d(TAG, "processSelectAdWithUncachedAd download newCachedAdInfo.url= " + newCachedAdInfo.url + " start");
                        DownloaderProxy proxy = ProxyManager.get(DownloaderProxy.class);
                        proxy.download(newCachedAdInfo.url, null, newCachedAdInfo.filePath, 60, listener);
                    }
                });
            }
        }

    }

    /**
     * Turns requestAdInfo's JSON into onSelectAdProcessDone(adJson, aid), or (null, -1L) when the
     * reply failed or holds no parseable ad. The getInt and getString reads throw if a key is
     * missing; the catch then only logs, so the listener is not called. A failed reply with null
     * json is only logged.
     */
    private void handleLoadingAdResult(boolean ok, JSONObject json, ILoadingAdListener listener) {
        try {
            if (ok) {
                // These reads act as presence checks: requestAdInfo always puts retCode, errMsg
                // and response on success, and a reply without them aborts into the catch.
                json.getInt("retCode");
                json.getString("errMsg");
                String adJson = json.getString("response");
                json.optString("adClass");
                json.optString("fromSDK");
                XQAdItem adItem = AdXQUtils.getAdItemFromData(adJson);
                if (listener != null) {
                    if (adItem == null) {
                        listener.onSelectAdProcessDone(null, -1L);
                        QMLog.e(TAG, "adJson is not empty, but no ad in it");
                    } else {
                        listener.onSelectAdProcessDone(adJson, adItem.aid);
                        QMLog.i(TAG, "get ad success");
                    }
                }
                QMLog.i(TAG, "handleLoadingAdResult. adJson = " + adJson);
            } else {
                if (json != null) {
                    int retCode = json.getInt("retCode");
                    String errMsg = json.getString("errMsg");
                    if (listener != null) {
                        listener.onSelectAdProcessDone(null, -1L);
                    }
                    QMLog.e(TAG, "handleLoadingAdResult retCode=" + retCode + ", errMsg=" + errMsg);
                } else {
                    QMLog.e(TAG, "handleLoadingAdResult ret is null");
                }
            }
        } catch (Exception e) {
            QMLog.e(TAG, "", e);
        }
    }

    /**
     * Wraps the SDK reward ad and forwards its events; onADCached maps to onVideoCached and
     * onADComplete to onVideoComplete. The same mCustomAdDataGenerator is set on this ad as well
     * as globally.
     */
    class RewardVideoView extends AbsRewardVideoAdView implements TangramRewardADListener {
        TangramRewardAD mRewardVideoAD;
        IRewardVideoAdListener mListener;
        /**
         * Set by showAD and returned in onADClose, so the caller can match a close to the show
         * call that caused it.
         */
        String mShowCompId;

        RewardVideoView(Context context, String appid, String posId, IRewardVideoAdListener listener) {
            mRewardVideoAD = new TangramRewardAD(context, appid, posId, this);
            mRewardVideoAD.setCustomAdDataGenerator(mCustomAdDataGenerator);
            LoadAdParams params = new LoadAdParams();
            LoginType type = LoginType.Unknow;
            switch (LoginManager.getInstance().getLoginType()) {
                case 1:
                    type = LoginType.WeiXin;
                    break;
                case 2:
                case 3:
                    type = LoginType.QQ;
                    break;
            }
            params.setLoginType(type);
            params.setLoginAppId(LoginManager.getInstance().getAppId());
            params.setLoginOpenid(LoginManager.getInstance().getPayOpenId());
            mListener = listener;
        }

        @Override
        public void loadAD(Context context) {
            mRewardVideoAD.loadAD();
        }

        @Override
        public void showAD(Context context, String showCompId) {
            // Stored before showing so it is already set when the close callback fires.
            mShowCompId = showCompId;
            mRewardVideoAD.showAD();
        }

        @Override
        public void onADLoad() {
            if (mListener != null) {
                mListener.onADLoad();
            }
        }

        @Override
        public void onError(AdError adError) {
            if (mListener != null) {
                mListener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        }

        @Override
        public void onReward(RewardResult extra) {

        }

        @Override
        public void onADShow() {
            if (mListener != null) {
                mListener.onADShow();
            }
        }

        @Override
        public void onADPlay(TangramRewardADData data) {

        }

        @Override
        public void onADExpose() {
            if (mListener != null) {
                mListener.onADExpose();
            }
        }

        @Override
        public void onReward() {
            if (mListener != null) {
                mListener.onReward();
            }
        }

        @Override
        public void onADCached() {
            if (mListener != null) {
                mListener.onVideoCached();
            }
        }

        @Override
        public void onADClick() {
            if (mListener != null) {
                mListener.onADClick();
            }
        }

        @Override
        public void onADComplete() {
            if (mListener != null) {
                mListener.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            if (mListener != null) {
                mListener.onADClose(mShowCompId);
            }
        }
    }
}
