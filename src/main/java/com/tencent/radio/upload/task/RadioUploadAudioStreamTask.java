/*
 * Wraps an audio file upload in a retryable task. It hashes the file with MD5, builds an
 * UploadAudioStreamRequest that carries the business type, file type and extra bytes, and stores
 * that request in mRequest. The constructor builds the request unless the outbox flag is set, in
 * which case onPrepare builds it. Only the request's inputs are externalized, after the superclass
 * state, so readExternal and writeExternal must keep the same field order.
 */
package com.tencent.radio.upload.task;

import android.text.TextUtils;

import com.tencent.app.base.business.request.RequestTask;
import com.tencent.radio.upload.model.UploadObject;
import com.tencent.radio.upload.request.RadioUploadUGCRequest;
import com.tencent.radio.upload.request.UploadAudioStreamRequest;

import zalrenix.BizResultListener;
import zalrenix.DigestUtils;
import zalrenix.FlowIdGenerator;
import zalrenix.Logger3;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RadioUploadAudioStreamTask extends RequestTask {

    private static final long serialVersionUID = -852137660075154449L;
    private String mFilePath;
    private int mBusiType ;
    private int mFileType;
    private boolean mUseOutbox;
    private byte[] mExtraData;

    public RadioUploadAudioStreamTask()
    {

    }

    public RadioUploadAudioStreamTask(int taskID, String filePath, int busiType, int fileType, byte[] extraData, boolean useOutbox, BizResultListener resultListener, boolean autoDispatchResult)
    {
        super(taskID, null, resultListener, autoDispatchResult);
        mFilePath = filePath;
        mBusiType = busiType ;
        mFileType = fileType;
        mExtraData = extraData;
        mUseOutbox = useOutbox;
        // Without the outbox flag the request exists as soon as the task is constructed. With the
        // flag, building the request, and so hashing the file, waits until onPrepare.
        if (!mUseOutbox)
        {
            buildRequest();
        }
    }

    @Override
    public boolean cancel()
    {
        // mRequest stays null until buildRequest runs, so cancel reports false instead of failing
        // when no request has been built yet.
        UploadAudioStreamRequest request = (UploadAudioStreamRequest) mRequest;
        return request != null && request.cancel();
    }

    @Override
    public void onPrepare()
    {
        if (mUseOutbox)
        {
            buildRequest();
        }
    }

    @Override
    public String getCategory() {
        return "upload_ugc";
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        // Superclass state is read first to mirror writeExternal, and the reads that follow must
        // match its write order field for field.
        super.readExternal(objectInput);
        mFilePath = (String) objectInput.readObject();
        mBusiType = objectInput.readInt();
        mFileType = objectInput.readInt();
        mUseOutbox = objectInput.readBoolean();
        mExtraData = readExtraData(objectInput);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        super.writeExternal(objectOutput);
        objectOutput.writeObject(mFilePath);
        objectOutput.writeInt(mBusiType);
        objectOutput.writeInt(mFileType);
        objectOutput.writeBoolean(mUseOutbox);
        writeExtraData(objectOutput, mExtraData);
    }


    public String getFilePath() {
        return mFilePath;
    }

    private void buildRequest() {
        // The MD5 may be null when the path is empty or hashing failed, and the upload object is
        // still built with that value.
        UploadObject uploadObject = new UploadObject(mFilePath, computeFileMd5(mFilePath));
        UploadAudioStreamRequest request = new UploadAudioStreamRequest(uploadObject, FlowIdGenerator.createFlowId(), "upp", mBusiType, mFileType, mExtraData);
        request.setRetryEnabled(true);
        mRequest = request;
    }

    /**
     * Returns null instead of throwing when the path is empty or any exception occurs while
     * hashing; it logs only the exception case.
     */
    private static String computeFileMd5(final String filePath)
    {
        String md5 = null;
        if (!TextUtils.isEmpty(filePath))
        {
            try
            {
                File file = new File(filePath);
                md5 = DigestUtils.md5(file);
            } catch (Exception ex)
            {
                Logger3.error("RadioUploadAudioStreamTask", "createFileMD5 fail:" + filePath, ex);
            }
        }
        return md5;
    }

    /**
     * Reads the length-prefixed format written by writeExtraData. A negative length restores null,
     * 0 restores an empty array, and a length n reads exactly n bytes; for example, 3 followed by
     * three bytes yields a 3-byte array.
     */
    private static byte[] readExtraData(ObjectInput in) throws IOException
    {
        int data_len = in.readInt();
        byte[] data = null;
        if (data_len < 0)
        {
            data = null;
        } else
        {
            data = new byte[data_len];
            in.readFully(data);
        }
        return data;
    }

    /**
     * A null array is written as length -1 so that it comes back as null rather than as an empty
     * array.
     */
    private static void writeExtraData(ObjectOutput out, byte[] extra) throws IOException
    {
        if (extra != null)
        {
            out.writeInt(extra.length);
            out.write(extra);
        } else
        {
            out.writeInt(-1);
        }
    }
}
