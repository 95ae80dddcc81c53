// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.ResultReceiver;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;
import com.tencent.qqmini.sdk.launcher.ui.OnMoreItemSelectedListener;
import com.tencent.qqmini.sdk.ui.OnAppCloseAction;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The host's side of the mini-program SDK. Each call has a plain default; the host overrides what it supports. */
public abstract class MiniAppProxy {
    public interface SenderListener {
        boolean onReply(int code, byte[] data, String message);
    }

    public interface IDrawableLoadedCallBack {
        void onLoadSuccessed(Drawable drawable);
    }

    public interface IChoosePhotoListner {
        void onResult(List<String> paths);
    }

    public int getLoginType() { return 0; }
    public String getAppId() { return null; }
    public String getPlatformId() { return null; }
    public String getAccount() { return null; }
    public String getNickName() { return null; }
    public String getPlatformQUA() { return null; }
    public String getPayOpenId() { return null; }
    public String getPayOpenKey() { return null; }
    public String getPayAccessToken() { return null; }
    public String getAppVersion() { return null; }
    public String getAppName() { return null; }
    public boolean isDebugVersion() { return false; }
    public byte[] getLoginSig() { return null; }
    public String getA2() { return null; }
    public String getImei() { return null; }
    public int getTbsVersion() { return 0; }
    public String getAmsAppId() { return null; }
    public int getPayMode() { return 0; }
    public String getSoPath() { return null; }
    public boolean isABI64() { return false; }
    public Map<String, String> getGameUserInfo() { return null; }
    public void sendData(byte[] data, SenderListener listener) { }
    public void notifyMiniAppInfo(int type, MiniAppInfo appInfo) { }
    public void log(int level, String tag, String message, Throwable tr) { }
    public Drawable getDrawable(Context context, String url, int maxWidth, int maxHeight, Drawable defaultDrawable) { return defaultDrawable; }
    public void setDrawableCallback(Drawable drawable, IDrawableLoadedCallBack callback) { }
    public boolean openChoosePhotoActivity(Context context, int maxCount, IChoosePhotoListner listener) { return false; }
    public boolean openImagePreview(Context context, int position, List<String> imageUrls) { return false; }
    public boolean onCapsuleButtonMoreClick(IMiniAppContext context) { return false; }
    public boolean onCapsuleButtonCloseClick(IMiniAppContext context) { return false; }
    public ArrayList<MoreItem> getMoreItems(MoreItemList.Builder builder) { return null; }
    public OnMoreItemSelectedListener getMoreItemSelectedListener() { return null; }
    public boolean downloadApp(Context context, MiniAppInfo appInfo, String url, String packageName, String obbName, String referrer) { return false; }
    public boolean startBrowserActivity(Context context, Intent intent) { return false; }
    public boolean addShortcut(Context context, MiniAppInfo appInfo, AsyncResult result) { return false; }
    public boolean getLocation(Context context, String coordinateType, boolean showToast, AsyncResult result) { return false; }
    public boolean openLocation(Context context, double latitude, double longitude, int scale, String name, String address) { return false; }
    public boolean chooseLocation(Context context, AsyncResult result) { return false; }
    public boolean verifyFile(int fileType, String filePath) { return false; }
    public boolean openSchema(Context context, String schema, ResultReceiver receiver) { return false; }
    public void muteAudioFocus(Context context, boolean mute) { }
    public boolean enterQRCode(Context context, boolean isScan, AsyncResult result) { return false; }
    public void onAppStateChange(Context context, MiniAppInfo appInfo, int appState) { }
    public OnAppCloseAction onAppClose(MiniAppInfo appInfo, Closeable closeable) { return null; }
    public boolean needLogin(Context context, MiniAppInfo appInfo, int reason, AsyncResult result) { return false; }
}
