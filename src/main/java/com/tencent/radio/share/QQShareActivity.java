/*
 * Runs a QQ or Qzone share for a BizOutShare passed in its intent, on a transparent window with no
 * transition animations. onCreate reads the share type, the payload and a cross-process flag,
 * binds the shared ShareCallback to itself and, only on first creation, dispatches: type 1 goes to
 * initExtensions and type 2 to onAutoLoginFailed. Each of those checks that QQ is installed and
 * that the payload exists, then picks a request builder by shareOperation, 1111 or 2222. The SDK's
 * result comes back through onActivityResult to ShareCallback, whose completion, error and cancel
 * handlers post an event and finish the activity.
 */
package com.tencent.radio.share;

import EVBEBEX.DoReportV2Record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import zalrenix.AppContext;
import zalrenix.QqAuthHelper;
import zalrenix.ServiceFactory2;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.RadioShareHelper;
import zalrenix.ShareReportUtil;
import zalrenix.ShareLauncher;
import zalrenix.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class QQShareActivity extends AppBaseActivity
{
    public static final String EXTRA_SHARE_TYPE = "_extra_share_type";
    public static final String EXTRA_BIZOUTSHARE = "_extra_bizOutShare";
    public static final String EXTRA_ISCROSSPROCESS = "_extra_isCrossProcess";

    private static final String TAG = "QQShareActivity";

    private int shareType;
    private BizOutShare outShareData;
    private boolean isCrossProcess;
    private ShareCallback shareListener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Called before super.onCreate so no enter animation plays; finish() does the same for the
        // exit.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final Intent intent = getIntent();
        if (intent == null)
        {
            finish();
            return;
        }

        shareType = intent.getIntExtra(EXTRA_SHARE_TYPE, 0);
        // A missing share type reads as 0, and nothing can be shared without one.
        if (shareType == 0)
        {
            finish();
            return;
        }

        // May be null; initExtensions and onAutoLoginFailed check it before any builder
        // dereferences outShare.
        outShareData = intent.getParcelableExtra(EXTRA_BIZOUTSHARE);
        isCrossProcess = intent.getBooleanExtra(EXTRA_ISCROSSPROCESS, false);

        shareListener = ShareCallback.getInstance();
        // The callback is a single shared instance, and binding replaces its weak reference, so
        // results go to the most recently created activity. Binding also runs on re-creation, so a
        // result that arrives afterwards reaches the new instance.
        shareListener.bindActivity(this);

        // On re-creation the share is not launched again; a restored instance only waits for the
        // SDK result.
        if (savedInstanceState == null)
        {
            switch (shareType)
            {
                case 1:
                    initExtensions();
                    break;
                case 2:
                    onAutoLoginFailed();
                    break;
            }
        }
    }

    private void initExtensions()
    {
        if (!isQQInstalled())
        {
            Logger3.debug(TAG, "shareToQQ() QQ isn't installed");
            ShareLauncher.showShareWarningToast(RadioUtil.getString3(R.string.share_tips_qq_not_install), isCrossProcess);
            finish();
            return;
        }

        if (outShareData == null || outShareData.outShare == null)
        {
            Logger3.debug(TAG, "shareToQQ() outShare is null");
            ShareLauncher.showShareWarningToast(RadioUtil.getString3(R.string.share_detail_unsupport), isCrossProcess);
            finish();
            return;
        }

        switch (outShareData.shareOperation)
        {
            case 1111:
                unregisterLoginReceiver();
                break;
            case 2222:
                onAutoLoginSucceed();
                break;
            default:
                Logger3.error(TAG, "shareOperation is null");
                break;
        }
    }

    private void unregisterLoginReceiver()
    {
        final Bundle params = new Bundle();
        // Type 1 sends req_type 2 with the audio URL; every other type sends req_type 1 with no
        // audio URL. Title, summary and qqURL are added in both cases.
        if (1 == outShareData.outShare.type)  // 分享音频
        {
            params.putInt("req_type", 2);
            params.putString("audio_url", outShareData.outShare.dataUrl);
        }
        else
        {
            params.putInt("req_type", 1);
        }

        params.putString("title", outShareData.outShare.title);
        params.putString("summary", outShareData.outShare.summary);
        params.putString("targetUrl", outShareData.outShare.qqURL);

        // The image is optional here: an empty cover is only logged, and the imageUrl key is left
        // out.
        if (!TextUtils.isEmpty(outShareData.outShare.cover))
        {
            params.putString("imageUrl", outShareData.outShare.cover);
        }
        else
        {
            Logger3.debug(TAG, "shareToQQ cover is null");
        }
        Logger3.info(TAG, "title:" + outShareData.outShare.title + "\t summary:" + outShareData.outShare.summary
                + "\t qqurl:" + outShareData.outShare.qqURL);

        // & 设置应用自定义的名称
        params.putString("appName", getString(R.string.app_name));

        // & QQ的分享
        Tencent tencent = QqAuthHelper.getInstance(this).getTencent();
        tencent.shareToQQ(this, params, shareListener);
    }

    private void onAutoLoginSucceed()
    {
        final Bundle params = new Bundle();
        // This request carries only the title, the cover as a local image path and the app name,
        // with no summary or target URL. The cover is passed without an emptiness check.
        params.putInt("req_type", 5);
        params.putString("title", outShareData.outShare.title);
        params.putString("imageLocalUrl", outShareData.outShare.cover);
        Logger3.info(TAG, "title:" + outShareData.outShare.title + "\t cover:" + outShareData.outShare.cover);
        // & 设置应用自定义的名称
        params.putString("appName", getString(R.string.app_name));

        // & QQ的分享
        Tencent tencent = QqAuthHelper.getInstance(this).getTencent();
        tencent.shareToQQ(this, params, shareListener);
    }

    private void onAutoLoginFailed()
    {
        if (!isQQInstalled())
        {
            Logger3.debug(TAG, "shareToQzoneInner() QQ isn't installed");
            ShareLauncher.showShareWarningToast(RadioUtil.getString3(R.string.share_tips_qq_not_install), isCrossProcess);
            finish();
            return;
        }

        if (outShareData == null || outShareData.outShare == null)
        {
            Logger3.debug(TAG, "shareToQzone() outShare is null");
            ShareLauncher.showShareWarningToast(RadioUtil.getString3(R.string.share_detail_unsupport), isCrossProcess);
            finish();
            return;
        }

        switch (outShareData.shareOperation)
        {
            case 1111:
                broadcastNeedLogin();
                break;
            case 2222:
                disablePermanentMenuKey();
                break;
        }
    }

    private void broadcastNeedLogin()
    {
        final Bundle params = new Bundle();
        if (!TextUtils.isEmpty(outShareData.outShare.cover))
        {
            // The Qzone request takes images as a list, so the single cover becomes a one-element
            // list; with no cover the key is omitted.
            final ArrayList<String> arrImgList = new ArrayList<>();
            arrImgList.add(outShareData.outShare.cover);
            params.putStringArrayList("imageUrl", arrImgList);
        }
        else
        {
            Logger3.debug(TAG, "shareToQzone cover is null");
        }

        params.putInt("req_type", 1);

        // & 分享时QQ客户端显示的title
        params.putString("title", outShareData.outShare.title);

        // & 分享时QQ客户端显示的summary
        params.putString("summary", outShareData.outShare.summary);

        // & 目标Url，点击后转向的地址
        params.putString("targetUrl", outShareData.outShare.qqURL);

        // & qzoneShare
        final Tencent tencent = QqAuthHelper.getInstance(this).getTencent();
        tencent.shareToQzone(this, params, shareListener);
    }

    private void disablePermanentMenuKey()
    {
        final Bundle params = new Bundle();
        params.putInt("req_type", 3);

        // & 分享的标题
        params.putString("title", outShareData.outShare.title);

        // & 分享的摘要
        params.putString("summary", outShareData.outShare.summary);

        // & 分享的图片地址
        final ArrayList<String> arrImgList = new ArrayList<>();
        // Unlike broadcastNeedLogin, the cover goes into the list even when it is empty or null.
        arrImgList.add(outShareData.outShare.cover);
        params.putStringArrayList("imageUrl", arrImgList);

        // & qzoneShare
        final Tencent tencent = QqAuthHelper.getInstance(this).getTencent();
        // Uses publishToQzone rather than shareToQzone; both are given the same shareListener.
        tencent.publishToQzone(this, params, shareListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only these two request codes are passed to the SDK, which parses the result data and
        // calls shareListener; other codes go to super alone.
        if ((requestCode == 10103 || requestCode == 10104))
        {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Called after super.finish so the exit transition is suppressed on every close path,
        // including the callback's finish calls.
        overridePendingTransition(0, 0);
    }

    private boolean isQQInstalled()
    {
        return QqAuthHelper.getInstance(AppContext.getInstance().getApplication()).isQqInstalled();
    }

    private int getQQShareType()
    {
        // Maps the activity's share type to the code sent with result reports: 1 gives 3, 2 gives
        // 4, and anything else gives -1.
        switch (shareType)
        {
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Single IUiListener handed to every SDK call. It reaches the current activity only through a
     * weak reference, so a result arriving after that activity is gone is dropped.
     */
    static class ShareCallback implements IUiListener
    {

        private static final ServiceFactory2<ShareCallback> holder = new ServiceFactory2<ShareCallback>()
        {
            @Override
            public ShareCallback create()
            {
                // The private constructor leaves the holder's create as the only source of
                // instances; getInstance returns whatever holder.get() supplies.
                return new ShareCallback();
            }
        };

        public static ShareCallback getInstance()
        {
            return holder.get();
        }

        private WeakReference<QQShareActivity> activityRef;

        private ShareCallback()
        {
        }

        @MainThread
        public void bindActivity(QQShareActivity from)
        {
            activityRef = new WeakReference<>(from);
        }

        @Override
        public void onComplete(Object response)
        {
            final QQShareActivity from = getActivity();

            // A result that arrives after the activity was collected or destroyed is ignored, so
            // no toast or report is made for it.
            if (from == null || from.isActivityDestroyed())
            {
                Logger3.debug(TAG, "onComplete, but activity destroyed");
                return;
            }

            ShareLauncher.showShareToast(RadioUtil.getString3(R.string.share_succeed), from.isCrossProcess);

            final BizOutShare outShare = from.outShareData;
            if (outShare != null)
            {
                // Success is reported with code 0. Channel 21 then posts the state-one event, and
                // channel 23, the constructors' default, stops after this report. Any other
                // channel also records reportV2Record when the report util returned one.
                DoReportV2Record reportV2Record = ShareReportUtil.reportShareResult(0, from.getQQShareType(), outShare);
                if (21 == outShare.shareChannel)
                {
                    EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.one());
                }
                else if (23 != outShare.shareChannel && reportV2Record != null)
                {
                    RadioShareHelper.reportRecord(reportV2Record, outShare.shareChannel);
                }
            }

            Logger3.debug(TAG, "onComplete, shareType = " + from.shareType);
            from.finish();
        }

        @Override
        public void onError(UiError error)
        {
            final QQShareActivity from = getActivity();
            if (from == null || from.isActivityDestroyed())
            {
                Logger3.debug(TAG, "onError, but activity destroyed");
                return;
            }

            String errorInfo;
            String toast;
            int errorCode;

            if (error != null)
            {
                // A non-null error keeps the SDK's code and uses its message, falling back to the
                // share_fail string when the message is empty. A null error reports code 777 with
                // that same string.
                toast = TextUtils.isEmpty(error.errorMessage) ? AppContext.getInstance().getResources().getString(R.string.share_fail) :
                        error.errorMessage;
                errorCode = error.errorCode;
                errorInfo = toast;
            }
            else
            {
                errorInfo = "error null";
                toast = RadioContext.getInstance().getContext().getString(R.string.share_fail);
                errorCode = 777;
            }

            Logger3.debug(TAG, "onError, shareType = " + from.shareType + ", " + errorInfo);
            ShareLauncher.showShareErrorToast(toast, from.isCrossProcess);
            // Unlike onComplete, this report is made without a null check on outShareData, and the
            // zero-state event is posted for every error.
            ShareReportUtil.reportShareResult(errorCode, from.getQQShareType(), from.outShareData);
            EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.zero());
            from.finish();
        }

        @Override
        public void onCancel()
        {
            final QQShareActivity from = getActivity();
            if (from == null || from.isActivityDestroyed())
            {
                Logger3.debug(TAG, "onCancel, but activity destroyed");
                return;
            }

            // Cancelling shows no toast and sends no report; only the state-two event is posted
            // before closing.
            EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.two());
            from.finish();
        }

        @Override
        public void onWarning(int code)
        {
            // Warnings are only logged; the activity stays open.
            Logger3.debug(TAG, "onWarning: " + code);
        }

        private QQShareActivity getActivity()
        {
            // Null before bindActivity is first called, or once the bound activity has been
            // collected.
            return activityRef != null ? activityRef.get() : null;
        }
    }
}
