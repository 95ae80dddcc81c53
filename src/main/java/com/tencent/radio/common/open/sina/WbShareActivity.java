/*
 * Receives a BizOutShare parcel from its launching intent, builds a Weibo message from it and
 * passes it to the Weibo SDK share handler, then closes itself once a result arrives. onCreate
 * validates the intent, installs the SDK, registers the handler and reads the share data. On a
 * fresh start, sendShareByType picks a text-only or a text-plus-local-image message according to
 * shareOperation. The SDK reports back through onActivityResult, which forwards the data to the
 * handler, and through the WbShareCallback methods, which post a delayed toast, send an event or a
 * report, and finish. Every error path shows the share_not_support warning and finishes.
 */
package com.tencent.radio.common.open.sina;

import EVBEBEX.DoReportV2Record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.radio.R;
import com.tencent.radio.share.BizOutShare;

import zalrenix.IntentValidator;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.EventBus;
import zalrenix.RadioEventModels;
import zalrenix.RadioShareHelper;
import zalrenix.ReportUtils;
import zalrenix.ShareReportUtil;
import zalrenix.ToastUtils;

/**
 * 新浪微博分享页
 */
public class WbShareActivity extends AppCompatActivity implements WbShareCallback
{
    /**
     * Intent extra key under which the caller must put the BizOutShare parcelable; onCreate reads
     * it with getParcelableExtra.
     */
    public static final String KEY_SHAREDATA = "WbShareActivity_key_shareData";
    private static final String TAG = "WbShareActivity";
    /**
     * Each toast here is posted with this delay and built with the RadioContext context rather
     * than this activity, because finish() is called right after posting.
     */
    private static final Long toastDelayMillis = 500L;
    /** sdk 结构 */
    private WbShareHandler shareHandler;
    /** 分享数据 */
    private BizOutShare shareData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the intent fails validation, the activity finishes without reading extras or
        // installing the SDK.
        if (!IntentValidator.validateIntent(getIntent()))
        {
            try
            {
                super.onCreate(savedInstanceState);
            } catch (Throwable t)
            {
                Logger3.warn(TAG, t);
            }
            finish();
            return;
        }
        // WbSdk.install has to run before the WbShareHandler below is created and registered; the
        // AuthInfo carries the app key, the redirect URL and the requested scope list.
        WbSdk.install(this,new AuthInfo(this,"YOUR_WEIBO_APP_KEY","https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        // ARGB color with full alpha for the SDK's progress indicator.
        shareHandler.setProgressColor(0xff33b5e5);
        // If unmarshalling the parcel throws, the exception is logged and shareData stays null,
        // and the null check below turns that into the not-supported path.
        try
        {
            shareData = getIntent().getParcelableExtra(KEY_SHAREDATA);
        } catch (Exception e)
        {
            Logger3.error(TAG, "validateIntent fail. ", e);
        }
        // Both the parcel and its outShare must be present, because both send methods read
        // outShare fields without any further null check.
        if (shareData == null || shareData.outShare == null)
        {
            MainThreadUtils.postDelayedToMain(() -> ToastUtils
                    .showWarningTip(RadioContext.getInstance().getContext(), R.string.share_not_support),
                    toastDelayMillis);
            Logger3.error(TAG, "initData invalid");
            finish();
            return;
        }
        // A non-null savedInstanceState means the activity is being recreated after a share was
        // already sent, so only a fresh start sends; sending again would post a second message.
        if (savedInstanceState == null)
        {
            sendShareByType();
        }
    }

    /**
     * Dispatches on shareOperation: 1111 sends text with a link, 2222 sends text with a local
     * image, and any other value is logged, shows the not-supported warning and finishes.
     */
    private void sendShareByType()
    {
        int type = shareData.shareOperation;
        if (type == 1111)
        {
            sendTextMessage();
        } else if (type == 2222)
        {
            sendLocalImageMessage();
        } else
        {
            Logger3.error(TAG, "sendWeiBoMsg type=" + type);
            MainThreadUtils.postDelayedToMain(() -> ToastUtils
                    .showWarningTip(RadioContext.getInstance().getContext(), R.string.share_not_support),
                    toastDelayMillis);
            finish();
        }
    }

    /**
     * Hands the result to shareHandler together with this activity as the WbShareCallback. It then
     * reads "_weibo_resp_errcode" from the extras; a null intent, missing extras or a missing key
     * all give -1. In that case the activity finishes unless it is already finishing, so that it
     * does not stay open. For example, data == null gives stat -1 and finish().
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        shareHandler.doResultIntent(data,this);
        Bundle bundle = data == null ? null : data.getExtras();
        int stat = bundle == null ? -1 : bundle.getInt("_weibo_resp_errcode", -1);
        if(stat == -1 && !isFinishing() )
        {
            finish();
        }
    }

    /**
     * Sends a text-only message built from weiboSummary and qqURL; both must be non-empty, or the
     * warning is shown and the activity finishes.
     */
    private void sendTextMessage()
    {
        String url = shareData.outShare.qqURL;
        String summary = shareData.outShare.weiboSummary;
        if (TextUtils.isEmpty(summary) || TextUtils.isEmpty(url))
        {
            Logger3.error(TAG, "sendTextMsg summary=" + summary + " url=" + url);
            MainThreadUtils.postDelayedToMain(() -> ToastUtils
                    .showWarningTip(RadioContext.getInstance().getContext(), R.string.share_not_support),
                    toastDelayMillis);
            finish();
            return;
        }
        // The text appended after the link comes from the "RadioConfig"/"ShareWeiboText" config
        // entry and falls back to the default given here.
        String postfix = RadioContext.getInstance().getConfigManager()
                .getString("RadioConfig", "ShareWeiboText", "（分享自@ExampleRadio）");
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // Joins the summary, a space, the URL and then the postfix with no separator; summary "A",
        // url "u" and postfix "(x)" give "A u(x)".
        textObject.text = summary+" "+url+postfix;
        weiboMessage.textObject = textObject;
        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An invalid new intent closes the activity. A valid one is passed to super but starts no
        // new share, since sending happens only in onCreate.
        if (!IntentValidator.validateIntent(intent)) {
            finish();
            return;
        }
        super.onNewIntent(intent);
    }

    /**
     * Every finish path, including the SDK callbacks, replaces the closing animation with none.
     */
    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Sends weiboSummary as text and the cover field as a local image path; both must be
     * non-empty. The path is passed as given.
     */
    private void sendLocalImageMessage()
    {
        String summary = shareData.outShare.weiboSummary;
        String localImagePath = shareData.outShare.cover;
        if (TextUtils.isEmpty(localImagePath) || TextUtils.isEmpty(summary))
        {
            Logger3.error(TAG, "sendLocalImage localImagePath=" + localImagePath + " summary=" + summary);
            MainThreadUtils.postDelayedToMain(() -> ToastUtils
                    .showWarningTip(RadioContext.getInstance().getContext(), R.string.share_not_support),
                    toastDelayMillis);
            finish();
            return;
        }
        WeiboMultiMessage weiboMessage=new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text=summary;
        weiboMessage.textObject=textObject;
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = localImagePath;
        weiboMessage.imageObject = imageObject;
        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    public void onWbShareSuccess()
    {
        // reportShareDefault is always called when shareData is set. Channel 21 then posts
        // State.one() instead of reporting the record, channel 23 does neither, and any other
        // channel reports the record only when it is non-null.
        MainThreadUtils.postDelayedToMain(() -> ToastUtils
                .showPlainTip(RadioContext.getInstance().getContext(), R.string.share_succeed), toastDelayMillis);
        if (shareData != null)
        {
            DoReportV2Record record = ShareReportUtil.reportShareDefault(shareData);
            if (21 == shareData.shareChannel)
            {
                EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.one());
            } else if (23 != shareData.shareChannel && null != record)
            {
                RadioShareHelper.reportRecord(record,shareData.shareChannel);
            }

        }
        finish();
    }



    @Override
    public void onWbShareFail()
    {
        // Failure posts State.zero() on the EventBus and cancel posts State.two(); neither sends
        // the share report that success sends.
        MainThreadUtils.postDelayedToMain(() -> ToastUtils
                .showPlainTip(RadioContext.getInstance().getContext(), R.string.share_fail), toastDelayMillis);
        EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.zero());
        finish();
    }

    @Override
    public void onWbShareCancel()
    {
        MainThreadUtils.postDelayedToMain(() -> ToastUtils
                .showPlainTip(RadioContext.getInstance().getContext(), R.string.share_cancel), toastDelayMillis);
        EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.two());
        finish();
    }
}
