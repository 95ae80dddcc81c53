/*
 * Uploads a user's avatar image as a single request through the shared upload service. upload()
 * first builds a HeadUploadTask from the image's path and hash plus the auth data it receives,
 * then submits it with validAndUpload. Until that happens mUploadTask stays null, so cancel() has
 * nothing to cancel. Results go either to a callback supplied through setCallback before upload(),
 * or to a built-in one that turns errors and cancellation into fail responses and an UploadHeadRsp
 * result into a success response.
 */
package com.tencent.radio.upload.request;

import FileUpload.UploadHeadRsp;

import android.os.SystemClock;

import com.tencent.app.network.upload.UploadRequest;
import com.tencent.radio.R;
import com.tencent.radio.upload.model.UploadImageObject;
import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadService;
import com.tencent.upload.uinterface.IUploadTaskCallback;

import zalrenix.LegacyLogger;
import zalrenix.RadioUtil;
import zalrenix.UploadResultCallback;
import zalrenix.UploadTaskFiller;
import zalrenix.HeadUploadTask;

public class RadioUploadPersonHeadRequest extends UploadRequest
{
    /**
     * Resolved once, when the class loads, from string resources; sent as the fail message on
     * cancellation.
     */
    private static final String cancelMessage = RadioUtil.getString(R.string.av_live_image_upload_cancel);
    public IUploadTaskCallback callback;
    /**
     * -1 means no progress event has arrived yet; the first progress callback stores the clock
     * here so the completion log can report elapsed seconds.
     */
    private long mStartTime = -1L;
    HeadUploadTask mUploadTask;
    private String mId;
    private UploadImageObject imageInfo;

    /**
     * mBusinessRefer, mTaskState and mFlowId are inherited fields, not declared in this class.
     */
    public RadioUploadPersonHeadRequest(String mId, UploadImageObject imageInfo, int mFlowId, String mBusinessRefer, String mTaskState)
    {
        this.imageInfo = imageInfo;
        this.mBusinessRefer = mBusinessRefer;
        this.mTaskState = mTaskState;
        this.mFlowId = mFlowId;
        this.mId = mId;
    }

    /**
     * Builds a new task on each call and replaces any earlier one, so cancel() acts only on the
     * latest task.
     */
    private void prepareUploadTask(byte[] authInfo, byte[] authKey, byte[] authSig, int authType, byte[] authExtra)
    {
        final String uploadFilePath = this.imageInfo.getFilePath();
        this.mUploadTask = new HeadUploadTask(uploadFilePath);
        this.mUploadTask.uploadId = this.mId;
        // The sub-flow id is derived from the flow id and the file path; no extra parameter map is
        // passed (null).
        UploadTaskFiller.fillUploadTaskFields(this.mUploadTask, authInfo, authKey, authSig, authType, authExtra, uploadFilePath, this.imageInfo.getFileHash(), "nextradio", subFlowId(this.mFlowId, uploadFilePath), null);
        // The callback is chosen when the task is built, so a setCallback made after upload() does
        // not reach the current task.
        if (this.callback != null)
        {
            this.mUploadTask.uploadTaskCallback = this.callback;
        }
        else
        {
            this.mUploadTask.uploadTaskCallback = new UploadResultCallback("RadioService.UploadAvatar")
            {
                @Override
                public void onUploadError(AbstractUploadTask task, int errorCode, String errorMsg)
                {
                    super.onUploadError(task, errorCode, errorMsg);
                    LegacyLogger.error("OutboxManager", "OnUploadCallback.onUploadError errorCode=" + errorCode + " errorMsg=" + errorMsg);
                    RadioUploadPersonHeadRequest.this.sendFailResponse(errorCode, errorMsg);
                }

                @Override
                public void onUploadProgress(AbstractUploadTask task, long totalSize, long recvDataSize)
                {
                    // The start time is captured on the first progress callback, not when the task
                    // is submitted.
                    if (-1L == RadioUploadPersonHeadRequest.this.mStartTime)
                        RadioUploadPersonHeadRequest.this.mStartTime = SystemClock.elapsedRealtime();
                    LegacyLogger.info("OutboxManager", "uploading pic {" + uploadFilePath + "} recvDataSize : " + recvDataSize + " totalSize : " + totalSize);
                    // Completion is logged only when every byte has been sent and the size is
                    // non-zero; for example, a start at 10000 ms and a finish at 12500 ms logs
                    // 2.5s.
                    if ((recvDataSize == totalSize) && (totalSize != 0L))
                    {
                        float f = (float)(SystemClock.elapsedRealtime() - RadioUploadPersonHeadRequest.this.mStartTime) / 1000.0F;
                        LegacyLogger.info("OutboxManager", "upload file: {" + uploadFilePath + "} succeed use time : " + f + "s");
                    }
                }

                @Override
                public void onUploadStateChange(AbstractUploadTask task, int state)
                {
                    // state 5: the task was canceled
                    if (state == 5)
                        RadioUploadPersonHeadRequest.this.sendFailResponse(-1, RadioUploadPersonHeadRequest.cancelMessage);
                }

                @Override
                public void onUploadSucceed(AbstractUploadTask task, Object result)
                {
                    super.onUploadSucceed(task, result);
                    // Any other result, including null, is only logged, and this path sends
                    // neither a success nor a fail response.
                    if ((result != null) && ((result instanceof UploadHeadRsp)))
                    {
                        LegacyLogger.info("OutboxManager", "OnUploadCallback.onUploadSucceed(" + result.toString() + ')');
                        RadioUploadPersonHeadRequest.this.sendSuccessResponse(result, null);
                        return;
                    }
                    LegacyLogger.error("OutboxManager", "OnUploadCallback.onUploadSucceed no result returned !!!!");
                }
            };
        }
    }

    @Override
    public boolean cancel()
    {
        // Returns false when upload() has not yet been called, because no task exists to cancel.
        return this.mUploadTask != null ? IUploadService.UploadServiceCreator.getInstance().cancel(this.mUploadTask) : false;
    }

    public void setCallback(IUploadTaskCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void upload(byte[] authInfo, byte[] authKey, byte[] authSig, int authType, byte[] authExtra)
    {
        // The task must be built before validAndUpload reads mUploadTask.
        prepareUploadTask(authInfo, authKey, authSig, authType, authExtra);
        validAndUpload(this.mUploadTask);
    }
}
