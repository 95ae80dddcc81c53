// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.qqmini.ad.proxyImpl.AbsBannerAdView;
import com.tencent.qqmini.ad.proxyImpl.AbsInterstitialAdView;
import com.tencent.qqmini.ad.proxyImpl.AbsRewardVideoAdView;
import com.tencent.qqmini.ad.proxyImpl.IBannerAdListener;
import com.tencent.qqmini.ad.proxyImpl.ICmdListener;
import com.tencent.qqmini.ad.proxyImpl.ILoadingAdListener;
import com.tencent.qqmini.ad.proxyImpl.IRewardVideoAdListener;
import com.tencent.qqmini.ad.proxyImpl.InterstitialADLisener;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;

/** Ad proxy the host implements for mini programs; the Bundle keys name the ad request's extras. */
public abstract class AdProxy {
    public static final String KEY_AD_TYPE = "key_ad_type";
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_SHARE_RATE = "key_share_rate";
    public static final String KEY_POSID = "key_posid";
    public static final String KEY_ACCOUNT = "key_account";
    public static final String KEY_ORIENTATION = "key_orientation";
    public static final String KEY_GDT_COOKIE = "key_gdt_cookie";
    public static final String KEY_ENTRY_PATH = "key_entry_path";
    public static final String KEY_REPORT_DATA = "key_report_data";
    public static final String KEY_REFER = "key_refer";
    public static final String KEY_VIA = "key_via";
    public static final String KEY_APPID = "key_appid";

    public abstract boolean adClick(Context context, String data, String posId);

    public abstract boolean adExposure(Context context, String data, String posId);

    public abstract void requestAdInfo(Context context, String account, String posID, String appID, int shareRate, int adType, int orientation, String amsCookie, String entryPath, String reportData, String refer, String via, int label, ICmdListener listener);

    public abstract void destroy(Activity activity);

    public abstract AbsBannerAdView createBannerAdView(Activity activity, String appid, String posId, int width, int height, IBannerAdListener listener, Bundle data, IMiniAppContext miniAppContext);

    public abstract AbsInterstitialAdView createInterstitialAdView(Activity activity, String appid, String posId, InterstitialADLisener listener, Bundle data);

    public abstract AbsRewardVideoAdView createRewardVideoAdView(Context context, String appid, String posId, IRewardVideoAdListener listener, Bundle data);

    public abstract void selectLoadingAd(Context context, Bundle data, String via, ILoadingAdListener listener);

    public abstract void updateLoadingAdLayoutAndShow(Context context, boolean isRealTimeAd, String adJson, String appId, String posId, String reportData, String filePath, ILoadingAdListener listener);

    public abstract void downloadRealTimeAdPic(String adJson, String appId, String posId, ILoadingAdListener listener);
}
