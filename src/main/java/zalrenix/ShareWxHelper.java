/*
 * Process-wide singleton that sends a share to WeChat, either to a chat (session) or to Moments
 * (timeline). The two public entry points check for a context, an installed WeChat and non-null
 * share data, and tag wxURL with a wxsrcfrom parameter. They then choose the link or image path by
 * shareOperation and record the scene and share in fields. Each send path registers a local
 * broadcast receiver on first use, loads a thumbnail asynchronously, halves it until its JPEG
 * fits, and then sends the request. The receiver reads the scene and share fields when WeChat's
 * result arrives, so it reports the share recorded last.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.OutShare;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.radio.R;
import com.tencent.radio.share.BizOutShare;

import java.io.ByteArrayOutputStream;

public class ShareWxHelper
{
    /**
     * The instance is created on the first get call; the key is ignored, so every caller shares
     * one helper.
     */
    private static final LazySingleton<ShareWxHelper, ObjectUtils.Null> instances = new LazySingleton<ShareWxHelper, ObjectUtils.Null>()
    {
        @Override
        protected ShareWxHelper create(ObjectUtils.Null ignored)
        {
            return new ShareWxHelper();
        }
    };
    /**
     * Last share passed to an entry point; read by the broadcast receiver to report the result.
     */
    private BizOutShare bizOutShare = null;
    /**
     * Set once and never cleared, so the receiver is registered only once and keeps the hideUI
     * value from the first share for all later toasts.
     */
    private boolean isRegister = false;
    /**
     * 1：分享给会话，2：分享给朋友圈
     */
    private int scene;
    /**
     * Log tag for this helper.
     */
    private static final String TAG = "ShareWxHelper";

    public static ShareWxHelper getInstance()
    {
        return instances.get(ObjectUtils.NULL);
    }


    /**
     * Chat-share entry point: after these checks it adds wxsrcfrom=wxmessage and dispatches by
     * shareOperation.
     */
    public void shareToWX2(Activity context, BizOutShare bizOutShare, boolean hideUI)
    {
        if (context == null)
        {
            return;
        }

        if (!isWeChatInstalled(context))
        {
            showNotInstalledTips(hideUI);
            LegacyLogger.warn(TAG, "shareToWX(), WX is unInsatlled");
            return;
        }
        // Both the share and its outShare must exist; otherwise an unsupported-share toast is
        // shown and nothing is sent.
        if (null == bizOutShare || bizOutShare.outShare == null)
        {
            LegacyLogger.warn(TAG, "shareToWX share==null");
            ShareLauncher.showShareWarningToast(RadioUtil.getString3(R.string.share_detail_unsupport), hideUI);
            return;
        }

        //替换微信分享的url
        if (!TextUtils.isEmpty(bizOutShare.outShare.wxURL))
        {
            try
            {
                // Appends the parameter to whatever query exists, for example a=1 becomes
                // a=1&wxsrcfrom=wxmessage. The caller's OutShare is changed in place, so sharing
                // the same object again appends a second copy.
                Uri uri = Uri.parse(bizOutShare.outShare.wxURL).buildUpon().appendQueryParameter(
                        "wxsrcfrom", "wxmessage").build();
                bizOutShare.outShare.wxURL = uri.toString();
            }
            catch (UnsupportedOperationException e)
            {
                // On this exception wxURL stays as it was and the share goes on.
                Logger3.error(TAG, e.getMessage());
            }
        }

        // 1111 sends a link or music card and 2222 sends an image; any other value sends nothing,
        // yet the scene and share are still recorded below.
        switch (bizOutShare.shareOperation)
        {
            case 1111:
                sendLinkToSession(bizOutShare, hideUI);
                break;
            case 2222:
                shareImageToSession(bizOutShare, hideUI);
                break;
            default:
                break;
        }

        // Recorded after dispatch; the receiver reads both fields only when WeChat's result
        // broadcast arrives.
        scene = 1;
        this.bizOutShare = bizOutShare;
    }

    public void shareToWXMoments(Activity context, BizOutShare bizOutShare, boolean hideUI)
    {
        if (context == null)
        {
            return;
        }

        // Same install check as isWeChatInstalled, called directly.
        if (!WeChatAuthHelper.getInstance(context).isWxInstalled())
        {
            showNotInstalledTips(hideUI);
            return;
        }
        if (null == bizOutShare || bizOutShare.outShare == null)
        {
            LegacyLogger.warn(TAG, "shareToWXMoments share==null");
            ShareLauncher.showShareWarningToast(
                    RadioUtil.getString3(R.string.share_detail_unsupport), hideUI);
            return;
        }

        //替换微信分享的url
        if (!TextUtils.isEmpty(bizOutShare.outShare.wxURL))
        {
            try
            {
                // Moments shares are tagged wxmoment instead of wxmessage.
                Uri uri = Uri.parse(bizOutShare.outShare.wxURL).buildUpon().appendQueryParameter(
                        "wxsrcfrom", "wxmoment").build();
                bizOutShare.outShare.wxURL = uri.toString();
            }
            catch (UnsupportedOperationException e)
            {
                Logger3.info(TAG, e.getMessage());
            }
        }

        switch (bizOutShare.shareOperation)
        {
            case 1111:
                sendLinkToTimeline(bizOutShare, hideUI);
                break;
            case 2222:
                shareImageToTimeline(bizOutShare, hideUI);
                break;
            default:
                break;
        }

        // Value 2 marks a Moments share for the result report.
        scene = 2;
        this.bizOutShare = bizOutShare;
    }

    /**
     * The cover string is used as a local image path for the image object and also as the
     * thumbnail source loaded below at 250 pixels.
     */
    private void sendImageMessage(BizOutShare bizOutShare, int scene)
    {
        // 初始化一个 WX+ImageObject 对象
        final String imagePath = bizOutShare.outShare.cover;
        WXMediaMessage.IMediaObject imageMediaObject = new WXImageObject();
        ((WXImageObject) imageMediaObject).imagePath = imagePath;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req(new Bundle());
        req.message.mediaObject = imageMediaObject;
        req.message.title = bizOutShare.outShare.title;
        // The transaction id is the server time in milliseconds, so two sends within one
        // millisecond share an id.
        req.transaction = String.valueOf(TimeCheckManager.getInstance().getServerTimeMillis());
        req.scene = scene;
        Logger3.info(TAG, "cover:" + bizOutShare.outShare.cover + "\t title:"
                + bizOutShare.outShare.title);
        loadThumbnail(250, bizOutShare.outShare, new ResultCallback()
        {

            @Override
            public void onResult(Object image)
            {
                // A null or non-Bitmap result skips the thumbnail, and the request is still sent.
                if (image instanceof Bitmap)
                {
                    Bitmap bitmap = (Bitmap) image;
                    try
                    {
                        // Each pass halves both sides and re-encodes, for example 800x800 to
                        // 400x400 to 200x200, until the JPEG is under 32 KB. If scaling or
                        // encoding throws, the request goes out without a thumbnail.
                        while (!isThumbSizeValid(bitmap))
                        {
                            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                        }
                        req.message.setThumbImage(bitmap);
                    }
                    catch (Exception e)
                    {
                        LegacyLogger.warn(TAG, "shareToWX(); " + e.toString());
                    }
                    catch (OutOfMemoryError e)
                    {
                        LegacyLogger.warn(TAG, "shareToWX(); " + e.toString());
                    }
                }
                // Reached on every path, so a failed thumbnail never stops the share.
                WeChatAuthHelper.getInstance(RadioContext.getInstance().getContext()).getApi().sendReq(req);
            }
        });
    }

    private void shareImageToSession(BizOutShare outShare, boolean hideUI)
    {
        registerShareReceiver(hideUI);
        // Image shares to chat set the session scene explicitly.
        sendImageMessage(outShare, SendMessageToWX.Req.WXSceneSession);
    }

    private void sendLinkToSession(BizOutShare bizOutShare, boolean hideUI)
    {
        // The receiver must be registered before sending so WeChat's result broadcast is not
        // missed.
        registerShareReceiver(hideUI);

        final WXMediaMessage.IMediaObject mediaObj;
        // Type 1 becomes a music card using both wxURL and dataUrl; any other type becomes a web
        // page card with only wxURL.
        if (1 == bizOutShare.outShare.type)
        {
            WXMusicObject musicObj = new WXMusicObject();
            musicObj.musicUrl = bizOutShare.outShare.wxURL;
            musicObj.musicDataUrl = bizOutShare.outShare.dataUrl;
            mediaObj = musicObj;
        }
        else
        {
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = bizOutShare.outShare.wxURL;
            mediaObj = object;
        }

        Logger3.info(TAG, "type:" + bizOutShare.outShare.type + "\t wxURL:" + bizOutShare.outShare.wxURL + "\t dataUrl:" + bizOutShare.outShare.dataUrl + "\t summary:" + bizOutShare.outShare.summary + "\t title:" + bizOutShare.outShare.title);
        WXMediaMessage msg = new WXMediaMessage();
        msg.description = bizOutShare.outShare.summary;
        msg.title = bizOutShare.outShare.title;
        msg.mediaObject = mediaObj;

        // req.scene is not set here, so the SDK's default scene for a new request is used.
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(TimeCheckManager.getInstance().getServerTimeMillis());
        req.message = msg;

        // Link thumbnails are loaded at 200 pixels, smaller than the 250 used for images.
        loadThumbnail(200, bizOutShare.outShare, new ResultCallback()
        {
            @Override
            public void onResult(Object image)
            {

                if (image instanceof Bitmap)
                {
                    Bitmap bitmap = (Bitmap) image;
                    try
                    {
                        while (!isThumbSizeValid(bitmap))
                        {
                            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                        }
                        req.message.setThumbImage(bitmap);
                    }
                    catch (Exception e)
                    {
                        LegacyLogger.warn(TAG, "shareToWX(); " + e.toString());
                    }
                    catch (OutOfMemoryError e)
                    {
                        LegacyLogger.warn(TAG, "shareToWX(); " + e.toString());
                    }
                }
                WeChatAuthHelper.getInstance(RadioContext.getInstance().getContext()).getApi().sendReq(req);

            }
        });
    }

    private void shareImageToTimeline(BizOutShare outShare, boolean hideUI)
    {
        registerShareReceiver(hideUI);
        sendImageMessage(outShare, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void sendLinkToTimeline(BizOutShare bizOutShare, boolean hideUI)
    {
        registerShareReceiver(hideUI);

        WXMediaMessage msg = new WXMediaMessage();
        msg.description = bizOutShare.outShare.summary;
        msg.title = bizOutShare.outShare.title;

        // Same music or web page choice as the chat link path.
        if (1 == bizOutShare.outShare.type)
        {
            WXMusicObject musicObj = new WXMusicObject();
            musicObj.musicUrl = bizOutShare.outShare.wxURL;
            musicObj.musicDataUrl = bizOutShare.outShare.dataUrl;
            msg.mediaObject = musicObj;
        }
        else
        {
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = bizOutShare.outShare.wxURL;
            msg.mediaObject = object;

            // For web page cards with skipDb set, the summary replaces the title already copied
            // above.
            if (bizOutShare.skipDb)
            {
                msg.title = bizOutShare.outShare.summary;
            }
        }
        Logger3.info(TAG, "WXMoment type:" + bizOutShare.outShare.type
                + "\t wxURL:" + bizOutShare.outShare.wxURL + "\t dataUrl:" + bizOutShare.outShare.dataUrl
                + "\t summary:" + bizOutShare.outShare.summary);
        //分享到朋友圈
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(TimeCheckManager.getInstance().getServerTimeMillis());
        req.message = msg;
        // Moments links set the timeline scene explicitly, unlike the chat link path.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        loadThumbnail(200, bizOutShare.outShare, new ResultCallback()
        {

            @Override
            public void onResult(Object image)
            {
                if (image instanceof Bitmap)
                {
                    Bitmap bitmap = (Bitmap) image;
                    try
                    {
                        // Same halving loop as the other send paths; a failure only drops the
                        // thumbnail.
                        while (!isThumbSizeValid(bitmap))
                        {
                            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                        }
                        req.message.setThumbImage(bitmap);
                    }
                    catch (Exception e)
                    {
                        Logger3.warn(TAG, "shareToWXMementForImageAndText e=" + e.toString());
                    }
                    catch (OutOfMemoryError e)
                    {
                        Logger3.warn(TAG, "shareToWXMementForImageAndText OOM");
                    }

                }
                // Sent whether or not a thumbnail was attached.
                WeChatAuthHelper.getInstance(RadioContext.getInstance().getContext()).getApi().sendReq(req);
            }
        });
    }

    private boolean isWeChatInstalled(Context context)
    {
        return WeChatAuthHelper.getInstance(context).isWxInstalled();
    }

    private void showNotInstalledTips(boolean hideUI)
    {
        ShareLauncher.showShareWarningToast(RadioUtil.getString3(R.string.share_tips_wechat_not_install), hideUI);
    }

    /**
     * hideUI is captured by the receiver's toasts, so only the value from the first registration
     * takes effect.
     */
    private void registerShareReceiver(final boolean hideUI)
    {
        if (!isRegister)
        {
            isRegister = true;

            // The filter matches the action that carries WeChat's send result inside the app.
            IntentFilter filter = new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.WeChat_send_msg");
            BroadcastReceiver receiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    // A missing error code reads as 0 and is treated as success; -2 is handled as
                    // a user cancel that posts state two with no toast or report; every other code
                    // is a failure.
                    int err = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.WeChat_send_msg_err_code",
                            0);
                    if (err == 0)
                    {
                        // The success toast is posted to the main thread 500 ms later.
                        MainThreadUtils.postDelayedToMain(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ShareLauncher.showShareToast(RadioUtil.getString3(
                                        R.string.share_succeed), hideUI);
                            }
                        }, 500);
                        if (bizOutShare != null)
                        {

                            // The result is reported first; channel 21 then posts state one,
                            // channel 23 does nothing more, and other channels forward the
                            // returned record when it is not null.
                            DoReportV2Record record = ShareReportUtil.reportShareResult(err, scene, bizOutShare);
                            if (21 == bizOutShare.shareChannel)
                            {
                                EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.one());
                            }
                            else if (23 == bizOutShare.shareChannel)
                            {
                                // 此渠道不上报
                            }
                            else if (record != null)
                            {
                                RadioShareHelper.reportRecord(record, bizOutShare.shareChannel );
                            }
                        }
                    }
                    else if (err == -2)
                    {
                        //用户取消
                        EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.two());
                    }
                    else
                    {
                        // Failure path: logs the code and message, shows an error toast after 500
                        // ms, reports the result, and posts state zero.
                        LegacyLogger.warn(TAG, "share fail. " + err + " "
                                + intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.WeChat_send_msg_err_msg"));
                        MainThreadUtils.postDelayedToMain(new Runnable()
                        {

                            @Override
                            public void run()
                            {
                                ShareLauncher.showShareErrorToast(RadioUtil.getString3(
                                        R.string.share_fail), hideUI);
                            }
                        }, 500);

                        ShareReportUtil.reportShareResult(err, scene, bizOutShare);
                        EventBus.getInstance().postNormal(RadioEventModels.StateFactory.State.zero());
                    }
                }
            };
            // WXEntryActivity sends the result over the app's local broadcaster.
            RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(receiver, filter);
        }
    }

    /**
     * Receives a Bitmap when loading succeeds and null in every other case.
     */
    interface ResultCallback
    {
        void onResult(Object image);
    }

    /**
     * 抽出一些请求图片的操作，代码中多处重复
     */

    private static void loadThumbnail(int pixel, OutShare outShare, final ResultCallback callback)
    {
        // With no share or no cover, the callback runs at once on the calling thread with null, so
        // the request is sent immediately without a thumbnail.
        if (outShare == null || TextUtils.isEmpty(outShare.cover))
        {
            callback.onResult(null);
            return;
        }

        ImageLoader2 imageLoader = AppContext.getInstance().getImageLoader();
        DisplayOptions.Builder optionsBuilder = new DisplayOptions.Builder();
        // Asks for a square of pixel by pixel in RGB_565 without keeping it in the memory cache.
        optionsBuilder.size(pixel, pixel)
                .setCacheInMemory(false)
                .setBitmapConfig(Bitmap.Config.RGB_565);

        // Cancel, failure and load each call the callback once with a Bitmap or null, so the send
        // step always runs.
        imageLoader.load(outShare.cover, new NoOpRequestListener()
        {

            @Override
            public void onRequestCancelled(ImageRequest request)
            {
                callback.onResult(null);
            }

            @Override
            public void onRequestFailed(ImageRequest request)
            {
                callback.onResult(null);
            }

            @Override
            public void onRequestLoaded(ImageRequest request, boolean isImmediate)
            {
                Drawable drawable = request.getDrawable();
                // Only a BitmapDrawable can supply a Bitmap; other drawables count as no
                // thumbnail.
                if (drawable != null && drawable instanceof BitmapDrawable)
                {
                    callback.onResult(((BitmapDrawable) drawable).getBitmap());
                }
                else
                {
                    callback.onResult(null);
                }

            }
        }, optionsBuilder.build());
    }

    /**
     * Encodes the bitmap as JPEG at quality 85 on every call and accepts it when the bytes are
     * fewer than 32 × 1024 = 32768. A 40000-byte result returns false and is logged, and the
     * caller then halves the bitmap.
     */
    private boolean isThumbSizeValid(Bitmap thumb) throws Exception
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        byte[] thumbData = baos.toByteArray();
        baos.close();

        if (thumbData == null)
        {
            throw new Exception("isBitmapEffect(), thumbData is null");
        }

        final int DEFAULT_THUMBSIZE = 32 * 1024;
        if (thumbData.length < DEFAULT_THUMBSIZE)
        {
            return true;
        }

        LegacyLogger.warn(TAG, "isBitmapEffect(); thumbData.length = " + thumbData.length);
        return false;
    }
}
