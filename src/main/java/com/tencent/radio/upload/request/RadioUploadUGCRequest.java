/*
 * Uploads a file for a content operation whose kind is chosen by mUploadType. That code selects
 * the command name, whether progress is reported, and which response class the server's wrapped
 * payload is decoded into. For types 0 and 1 the request also tracks a locally stored placeholder
 * show keyed by mFakeID. It posts progress events for it, updates its status and cover id, and on
 * success removes both the placeholder and the local file. Callers set the fake id, and optionally
 * a callback, before upload(). upload() then builds a UgcUploadTask with the auth data and submits
 * it.
 */
package com.tencent.radio.upload.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoAddAlbumRsp;
import EVBEBEX.DoAddShowRsp;
import EVBEBEX.DoEditAlbumRsp;
import EVBEBEX.DoEditShowRsp;
import EVBEBEX.UploadWrapDownstream;
import EVBEBEX.User;

import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.network.upload.UploadRequest;
import com.tencent.radio.R;
import com.tencent.radio.ugc.model.FakeShow;
import com.tencent.radio.upload.model.UploadObject;
import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadService;
import com.tencent.upload.uinterface.IUploadTaskCallback;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioAccountManager;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.AlbumSelector;
import zalrenix.UploadResultCallback;
import zalrenix.UploadTaskFiller;
import zalrenix.UgcUploadTask;
import zalrenix.WupCodec;
import zalrenix.EventBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RadioUploadUGCRequest extends UploadRequest
{
    public static final int CODE_SUCCESS = 0;
    public static final int ERROR_CODE_NEED_RELOGIN_MAX = -100;
    public static final int ERROR_CODE_NEED_RELOGIN_MIN = -105;
    public static final int ERROR_CODE_TEXT_SENSITIVE = -40001;
    /**
     * Same value as the -1 that updateUploadProgress passes for the progress slot it leaves
     * unchanged.
     */
    public static final int NO_NEED_UPDATE_PROGRESS = -1;

    private static final String cancelMessage = RadioUtil.getString(R.string.upload_canceled);
    private static final long serialVersionUID = 9127948587184964893L;
    /**
     * Handed to the task unchanged through setBondedData.
     */
    private byte[] mBondedData;
    public IUploadTaskCallback callback;
    private String mFakeID;
    private UgcUploadTask mUploadTask;
    /**
     * -1 means no progress event has arrived yet; the first one stores the clock here for the
     * completion log.
     */
    private long mStartTime = -1L;

    private UploadObject mObjectInfo;
    private int mUploadType;
    /**
     * Time of the last forwarded progress update. It starts at 0, so the first event with a known
     * size always passes the throttle. transient keeps it out of Java serialization.
     */
    private transient long mUploadTypeSubStartTime;

    public RadioUploadUGCRequest(UploadObject mObjectInfo, int mFlowId, String mBusinessRefer, String mTaskState, int mUploadType, byte[] mBondedData)
    {
        this.mObjectInfo = mObjectInfo;
        this.mBusinessRefer = mBusinessRefer;
        this.mTaskState = mTaskState;
        this.mFlowId = mFlowId;
        this.mUploadType = mUploadType;
        this.mBondedData = mBondedData;
    }

    /**
     * Does nothing when the placeholder manager is unavailable.
     */
    private void updateFakeShowState(int status)
    {
        AlbumSelector showManager = RadioContext.getInstance().getManager(AlbumSelector.class);
        if (showManager != null)
            showManager.updateFakeShowStatus(this.mFakeID, status, 0);
    }

    /**
     * Reports the same percentage in two places: as an event on the bus for listeners, and into
     * the stored placeholder through updateUploadProgress.
     */
    private void onUploadProgressChanged(int percent, int uploadType)
    {
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.IdCountPosition(this.mFakeID, percent, uploadType));
        Logger3.debug("RadioUploadUGCRequest", "percent: " + percent + " uploadType: " + uploadType);
        updateUploadProgress(RadioContext.getInstance().getManager(AlbumSelector.class), uploadType, percent);
    }

    /**
     * Announces success, shows a tip, and for registered users sets a preference flag. It then
     * loads the placeholder from the database asynchronously and finally deletes the local file;
     * the file deletion does not wait for the database lookup.
     */
    private void onAddFakeShowSucceed(DoAddShowRsp rsp)
    {
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.ShowEvent(this.mFakeID, true, rsp, 0, null, this.mUploadType));
        BannerTips.broadcastTip(0, R.string.radio_ugc_upload_success, 1000, null, null);
        User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
        if ((user != null) && (RadioAccountManager.isRegisteredUser(user)))
            RadioContext.getInstance().getPreferenceManager().getUserPreferences(user.uid).edit().putBoolean("mine_show_list_is_show_ugc_quick_share", true).apply();
        AlbumSelector showManager = RadioContext.getInstance().getManager(AlbumSelector.class);
        if (showManager != null)
        {
            showManager.getFakeShowFromDB(this.mFakeID, result -> {
                FakeShow fakeShow = (FakeShow)result.getData();
                // Background music is changed only if the placeholder asked for it, the response
                // carries a url, and the placeholder's QQ number matches the logged-in user.
                if ((fakeShow != null) && (fakeShow.needChangeBgMusicForQzone) && (rsp != null) && (rsp.url != null) && (isCurrentQQUser(fakeShow.passedInQQUin)))
                {
                    showManager.setQzoneBgMusic(rsp.showID, fakeShow.passedInQQUin, musicResult -> {
                        boolean succeed = musicResult.getSucceed();
                        if (succeed)
                            BannerTips.broadcastTip(0, String.format(RadioUtil.getString(R.string.radio_ugc_set_qzone_bg_music_success), fakeShow.name), 1000, null, null);
                        Logger3.debug("RadioUploadUGCRequest", "setQzoneBGMusic() success = " + succeed);
                    });
                }
                // The placeholder is deleted whether or not the music was changed.
                showManager.deleteFakeShow(this.mFakeID, false);
            });
        }
        if (this.mObjectInfo != null)
        {
            // Deleting the source file after success means the upload cannot be retried from this
            // path.
            File file = new File(this.mObjectInfo.getFilePath());
            if (file.exists())
            {
                Logger3.debug("RadioUploadUGCRequest", "deleting file " + file.getAbsolutePath() + " after fake show upload success");
                file.delete();
            }
        }
    }

    /**
     * A missing manager or a null info leaves the stored placeholder unchanged.
     */
    private void updateCommonInfo(CommonInfo info)
    {
        AlbumSelector showManager = RadioContext.getInstance().getManager(AlbumSelector.class);
        if ((showManager != null) && (info != null))
            showManager.saveCommonInfo(this.mFakeID, info);
    }

    private void updateCoverId(String fakeId, String coverId)
    {
        AlbumSelector showManager = RadioContext.getInstance().getManager(AlbumSelector.class);
        if (showManager != null)
            showManager.updateFakeShowCoverId(fakeId, coverId);
    }

    /**
     * Upload types other than 0 and 1 leave both progress slots unchanged.
     */
    private void updateUploadProgress(AlbumSelector showManager, int uploadType, int percent)
    {
        if (showManager != null)
        {
            // type 0 reports the first progress slot, type 1 the second
            if (uploadType == 0)
            {
                showManager.updateUploadProgress(this.mFakeID, percent, -1);
            }
            else if (uploadType == 1)
            {
                showManager.updateUploadProgress(this.mFakeID, -1, percent);
            }
        }
    }

    private static boolean isCurrentQQUser(long qqUin)
    {
        boolean result = true;
        User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
        // Returns false when no user is logged in.
        if ((user == null) || (user.uQQ != qqUin))
            result = false;
        return result;
    }

    /**
     * Writes status 2 and the error code to the placeholder; the tip falls back to a generic
     * failure text when errorMsg is null or empty.
     */
    private void onAddFakeShowFailed(int errorCode, String errorMsg)
    {
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.ShowEvent(this.mFakeID, false, null, errorCode, errorMsg, this.mUploadType));
        AlbumSelector showManager = RadioContext.getInstance().getManager(AlbumSelector.class);
        if (showManager != null)
            showManager.updateFakeShowStatus(this.mFakeID, 2, errorCode);
        BannerTips.broadcastTip(2, TextUtils.isEmpty(errorMsg) ? RadioUtil.getString(R.string.radio_ugc_upload_fail) : errorMsg, 2000, null, null);
    }

    @Override
    public boolean cancel()
    {
        // Returns false when upload() has not yet been called.
        return this.mUploadTask != null ? IUploadService.UploadServiceCreator.getInstance().cancel(this.mUploadTask) : false;
    }

    public void setCallback(IUploadTaskCallback callback)
    {
        this.callback = callback;
    }

    public void setFakeID(String mFakeID)
    {
        this.mFakeID = mFakeID;
    }

    /**
     * Builds a fresh task each call; the type goes into the params as text (type 1 becomes "1")
     * and also onto the task itself.
     */
    private void prepareUploadTask(byte[] authInfo, byte[] authKey, byte[] authSig, int authType, byte[] authExtra)
    {
        String uploadFilePath = this.mObjectInfo.getFilePath();
        this.mUploadTask = new UgcUploadTask(uploadFilePath);
        Map<String, String> params = new HashMap<>();
        params.put("key_biz_type_sub", String.valueOf(this.mUploadType));
        this.mUploadTask.setUploadType(this.mUploadType);
        this.mUploadTask.setBondedData(this.mBondedData);
        UploadTaskFiller.fillUploadTaskFields(this.mUploadTask, authInfo, authKey, authSig, authType, authExtra, uploadFilePath, this.mObjectInfo.getFileHash(), "nextradio", subFlowId(this.mFlowId, uploadFilePath), params);
        // The callback is fixed when the task is built, so setCallback must come before upload().
        if (this.callback != null)
        {
            this.mUploadTask.uploadTaskCallback = this.callback;
        }
        else
        {
            // Type 5 gets one command name; every other type gets the other.
            this.mUploadTask.uploadTaskCallback = new UgcUploadCallback(this.mUploadType == 5 ? "RadioService.UploadUGCImage" : "RadioService.UploadUGCAudio");
        }
    }

    @Override
    public void upload(byte[] authInfo, byte[] authKey, byte[] authSig, int authType, byte[] authExtra)
    {
        prepareUploadTask(authInfo, authKey, authSig, authType, authExtra);
        validAndUpload(this.mUploadTask);
    }

    /**
     * An inner class: it reads and writes the outer request's fields, such as mFakeID, mUploadType
     * and both timers.
     */
    class UgcUploadCallback extends UploadResultCallback
    {
        public UgcUploadCallback(String command)
        {
            super(command);
        }

        @Override
        public void onUploadError(AbstractUploadTask task, int errorCode, String errorMsg)
        {
            super.onUploadError(task, errorCode, errorMsg);
            Logger3.error("RadioUploadUGCRequest", "onUploadError errorCode=" + errorCode + " errorMsg=" + errorMsg + " fakeID： " + RadioUploadUGCRequest.this.mFakeID + " mUploadType： " + RadioUploadUGCRequest.this.mUploadType);
            // A fail response is sent for every type; types 0 and 1 also mark the placeholder
            // failed, using a generic text rather than the server's message.
            RadioUploadUGCRequest.this.sendFailResponse(errorCode, errorMsg);
            switch (RadioUploadUGCRequest.this.mUploadType)
            {
            case 0:
            case 1:
                RadioUploadUGCRequest.this.onAddFakeShowFailed(errorCode, RadioUtil.getString(R.string.radio_ugc_upload_fail));
                break;
            default:
                break;
            }
        }

        @Override
        public void onUploadProgress(AbstractUploadTask task, long totalSize, long recvDataSize)
        {
            long now = SystemClock.elapsedRealtime();
            // throttle progress updates to one every 500 ms, except for the final one
            if (((now - RadioUploadUGCRequest.this.mUploadTypeSubStartTime > 500L) && (totalSize > 0L)) || (totalSize == recvDataSize))
            {
                RadioUploadUGCRequest.this.mUploadTypeSubStartTime = now;
                switch (RadioUploadUGCRequest.this.mUploadType)
                {
                case 0:
                case 1:
                    // For example, 300 of 1200 bytes gives round(25.0) = 25. When both sizes are 0
                    // the final-update branch still runs, the float division gives NaN, and
                    // Math.round returns 0.
                    RadioUploadUGCRequest.this.onUploadProgressChanged(Math.round(recvDataSize * 100.0F / totalSize), RadioUploadUGCRequest.this.mUploadType);
                    break;
                default:
                    break;
                }
            }
            // Timing is independent of the throttle above; it starts at the first progress event.
            if (-1L == RadioUploadUGCRequest.this.mStartTime)
                RadioUploadUGCRequest.this.mStartTime = SystemClock.elapsedRealtime();
            String uploadFilePath;
            // A null task logs an empty path instead of throwing.
            if (task != null)
                uploadFilePath = task.uploadFilePath;
            else
                uploadFilePath = "";
            Logger3.verbose("RadioUploadUGCRequest", "uploading ugc " + RadioUploadUGCRequest.this.mUploadType + " {" + uploadFilePath + "} recvDataSize : " + recvDataSize + " totalSize : " + totalSize);
            if ((recvDataSize == totalSize) && (totalSize != 0L))
            {
                Logger3.info("RadioUploadUGCRequest", "upload file: {" + uploadFilePath + "} succeed use time : " + (SystemClock.elapsedRealtime() - RadioUploadUGCRequest.this.mStartTime) / 1000.0F + "s");
            }
        }

        @Override
        public void onUploadStateChange(AbstractUploadTask task, int state)
        {
            // state 5: the task was canceled
            if (state == 5)
            {
                RadioUploadUGCRequest.this.sendFailResponse(-1, RadioUploadUGCRequest.cancelMessage);
            }
            else if (state == 1)
            {
                // Only types 0 and 1 change the placeholder's status; other types ignore state 1.
                switch (RadioUploadUGCRequest.this.mUploadType)
                {
                case 0:
                case 1:
                    RadioUploadUGCRequest.this.updateFakeShowState(1);
                    break;
                default:
                    break;
                }
            }
        }

        @Override
        public void onUploadSucceed(AbstractUploadTask task, Object result)
        {
            super.onUploadSucceed(task, result);
            // Any other result, including null, is only logged, and no response is sent.
            if ((result != null) && ((result instanceof UploadWrapDownstream)))
            {
                UploadWrapDownstream downstream = (UploadWrapDownstream)result;
                Logger3.info("RadioUploadUGCRequest", "onUploadSucceed(" + result.toString() + ')');
                JceStruct response;
                switch (RadioUploadUGCRequest.this.mUploadType)
                {
                case 0:
                {
                    // For type 0 the payload is not a struct: the bytes are read as a UTF-8 cover
                    // id, saved on the placeholder and wrapped in AddShowPicResponse.
                    String coverId = new String(downstream.wrapInfo, StandardCharsets.UTF_8);
                    response = new AddShowPicResponse(coverId);
                    RadioUploadUGCRequest.this.updateCoverId(RadioUploadUGCRequest.this.mFakeID, coverId);
                    break;
                }
                case 1:
                {
                    response = WupCodec.decode(DoAddShowRsp.class, downstream.wrapInfo);
                    DoAddShowRsp addShowRsp = (DoAddShowRsp)response;
                    // A non-zero retcode saves the server's common info and fails the placeholder.
                    // A null response or a missing retInfo falls through to the success path,
                    // which copes with a null rsp.
                    if ((addShowRsp != null) && (addShowRsp.retInfo != null) && (addShowRsp.retInfo.retcode != CODE_SUCCESS))
                    {
                        RadioUploadUGCRequest.this.updateCommonInfo(addShowRsp.commonInfo);
                        Logger3.warn("RadioUploadUGCRequest", "upload Fake Show Failed, code = " + addShowRsp.retInfo.retcode + "; msg = " + addShowRsp.retInfo.retmsg + "; mFakeID " + RadioUploadUGCRequest.this.mFakeID + "; mUploadType: " + RadioUploadUGCRequest.this.mUploadType);
                        RadioUploadUGCRequest.this.onAddFakeShowFailed(addShowRsp.retInfo.retcode, addShowRsp.retInfo.retmsg);
                        break;
                    }
                    RadioUploadUGCRequest.this.onAddFakeShowSucceed(addShowRsp);
                    break;
                }
                case 2:
                {
                    response = WupCodec.decode(DoAddAlbumRsp.class, downstream.wrapInfo);
                    DoAddAlbumRsp addAlbumRsp = (DoAddAlbumRsp)response;
                    // For albums a non-zero retcode only saves common info; there is no
                    // placeholder to update.
                    if ((addAlbumRsp != null) && (addAlbumRsp.retInfo != null) && (addAlbumRsp.retInfo.retcode != CODE_SUCCESS))
                        RadioUploadUGCRequest.this.updateCommonInfo(addAlbumRsp.commonInfo);
                    break;
                }
                case 3:
                    response = WupCodec.decode(DoEditShowRsp.class, downstream.wrapInfo);
                    break;
                case 5:
                    response = WupCodec.decode(DoEditAlbumRsp.class, downstream.wrapInfo);
                    break;
                // Types with no case here, such as 4, still send a success response, with a null
                // body.
                default:
                    response = null;
                    break;
                }
                // Reached from every branch, including the type 1 server-failure branch, so
                // callers must check the decoded retInfo themselves.
                RadioUploadUGCRequest.this.sendSuccessResponse(response, null);
            }
            else
            {
                Logger3.error("RadioUploadUGCRequest", "onUploadSucceed return invalid result " + result);
            }
        }
    }
}
