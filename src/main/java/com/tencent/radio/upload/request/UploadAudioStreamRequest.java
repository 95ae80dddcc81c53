/*
 * Uploads an audio file as a single request through the shared upload service, tagging the task
 * with a business type, a file type and extra bytes fixed at construction. upload() builds an
 * AudioStreamUploadTask from the object's path and hash plus the auth data it receives, always
 * attaching its own callback, and submits it with validAndUpload. That callback turns errors and
 * cancellation into fail responses. A CUploadDownstream result becomes an AudioStreamUploadResult
 * paired with the local file path.
 */
package com.tencent.radio.upload.request;

import NS_COMM_UPLOAD_PROTOCOL.CUploadDownstream;

import androidx.annotation.NonNull;

import com.tencent.app.network.upload.UploadRequest;
import com.tencent.radio.R;
import com.tencent.radio.upload.model.AudioStreamUploadResult;
import com.tencent.radio.upload.model.UploadObject;
import com.tencent.upload.uinterface.AbstractUploadTask;

import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.UploadResultCallback;
import zalrenix.UploadTaskFiller;
import zalrenix.AudioStreamUploadTask;

import java.util.HashMap;
import java.util.Map;

public class UploadAudioStreamRequest extends UploadRequest
{
    private static final String cancelMessage = RadioUtil.getString(R.string.upload_canceled);
    private final UploadObject mObjectInfo;
    private final byte[] mExtraData;
    private final int mFileType;
    private final int mBusiType;

    /**
     * mBusinessRefer and mFlowId are inherited fields; mObjectInfo must be non-null because
     * prepareUploadTask reads its path and hash.
     */
    public UploadAudioStreamRequest(@NonNull UploadObject mObjectInfo, int mFlowId, String mBusinessRefer, int mBusiType, int mFileType, byte[] mExtraData)
    {
        this.mBusinessRefer = mBusinessRefer;
        this.mFlowId = mFlowId;
        this.mObjectInfo = mObjectInfo;
        this.mBusiType = mBusiType;
        this.mFileType = mFileType;
        this.mExtraData = mExtraData;
    }

    private void prepareUploadTask(byte[] authInfo, byte[] authKey, byte[] authSig, int authType, byte[] authExtra)
    {
        String uploadFilePath = this.mObjectInfo.getFilePath();
        AudioStreamUploadTask uploadTask = new AudioStreamUploadTask(uploadFilePath, this.mBusiType, this.mFileType, this.mExtraData);
        // Stored in the inherited mUploadTask so that validAndUpload can submit it; the typed
        // local is used to fill the fields.
        this.mUploadTask = uploadTask;
        Map<String, String> params = new HashMap<>();
        // The business type is sent as text, so busiType 3 becomes "3".
        params.put("key_biz_type_sub", String.valueOf(this.mBusiType));
        UploadTaskFiller.fillUploadTaskFields(uploadTask, authInfo, authKey, authSig, authType, authExtra, uploadFilePath, this.mObjectInfo.getFileHash(), "nextradio", subFlowId(this.mFlowId, uploadFilePath), params);
        // There is no way to supply an outside callback, so every upload reports through
        // AudioStreamUploadCallback.
        uploadTask.uploadTaskCallback = new AudioStreamUploadCallback();
    }

    @Override
    public void upload(byte[] authInfo, byte[] authKey, byte[] authSig, int authType, byte[] authExtra)
    {
        prepareUploadTask(authInfo, authKey, authSig, authType, authExtra);
        validAndUpload(this.mUploadTask);
    }

    class AudioStreamUploadCallback extends UploadResultCallback
    {
        public AudioStreamUploadCallback()
        {
            super("RadioService.UploadAudioStream");
        }

        @Override
        public void onUploadError(AbstractUploadTask task, int errorCode, String errorMsg)
        {
            super.onUploadError(task, errorCode, errorMsg);
            Logger3.error("UploadAudioStreamRequest", "onUploadError errorCode=" + errorCode + " errorMsg=" + errorMsg + " busiType=" + UploadAudioStreamRequest.this.mBusiType + "fileType=" + UploadAudioStreamRequest.this.mFileType);
            UploadAudioStreamRequest.this.sendFailResponse(errorCode, errorMsg);
        }

        /**
         * Progress is ignored; no event or log is produced.
         */
        @Override
        public void onUploadProgress(AbstractUploadTask task, long totalSize, long recvDataSize)
        {
        }

        @Override
        public void onUploadStateChange(AbstractUploadTask task, int state)
        {
            // The base-class handling runs before the cancellation check.
            super.onUploadStateChange(task, state);
            // state 5: the task was canceled
            if (state == 5)
                UploadAudioStreamRequest.this.sendFailResponse(-1, UploadAudioStreamRequest.cancelMessage);
        }

        @Override
        public void onUploadSucceed(AbstractUploadTask task, Object result)
        {
            // The base success handling runs only for a CUploadDownstream result; anything else,
            // including null, is logged and gets no response.
            if ((result != null) && ((result instanceof CUploadDownstream)))
            {
                super.onUploadSucceed(task, result);
                // The path comes from the upload object, not from the task, so it matches what was
                // passed at construction.
                UploadAudioStreamRequest.this.sendSuccessResponse(new AudioStreamUploadResult((CUploadDownstream)result, UploadAudioStreamRequest.this.mObjectInfo.getFilePath()), null);
            }
            else
            {
                Logger3.error("UploadAudioStreamRequest", "onUploadSucceed return invalid result " + result);
            }
        }
    }
}
