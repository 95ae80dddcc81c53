/*
 * Base for upload requests. A subclass builds an AbstractUploadTask and passes it to
 * validAndUpload, which writes the queue state and business scene into the task's transferData. It
 * then rejects the task through the task's own callback when the account manager is not ready or
 * checkValidValue returns a nonzero code, and otherwise marks the task running and hands it to the
 * shared upload service. Results reach the NetworkListener from getCallback through
 * sendSuccessResponse or sendFailResponse, each wrapping the outcome in an UploadResponse.
 */
package com.tencent.app.network.upload;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.network.NetworkRequest;
import com.tencent.app.network.NetworkResponse;
import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadService;
import com.tencent.upload.uinterface.IUploadTaskCallback;

import zalrenix.AppContext;
import zalrenix.NetworkListener;
import zalrenix.UploadErrors;
import zalrenix.Logger3;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 上传请求基类
 */
public abstract class UploadRequest extends NetworkRequest implements Serializable
{
    private static final long serialVersionUID = -3246527036288136284L;

    /**
     * 标识
     */
    protected int mFlowId;
    protected IUploadTaskCallback mCallback;
    protected AbstractUploadTask mUploadTask;

    // 该任务在队列中的状态
    public String mTaskState;
    // 该任务对应的业务场景
    public String mBusinessRefer;

    /**
     * checkValidValue later requires the task's vLoginData, vLoginKey and b2Gt to be non-empty and
     * its iUin to be at least 10000.
     */
    public abstract void upload(byte[] sLoginData,
            byte[] vLoginKey,
            byte[] vxB2Gt,
            int iUin,
            byte[] vKey);

    /**
     * The base implementation cancels nothing and returns false.
     */
    public boolean cancel()
    {
        return false;
    }

    protected void validAndUpload(AbstractUploadTask task)
    {
        // The account check runs first, so an account manager that is not ready fails with code
        // 1705 through the task's uploadTaskCallback before transferData is touched or the task is
        // validated.
        if(!AppContext.getInstance().createAccountManager().isReady())
        {
            task.uploadTaskCallback.onUploadError(task, 1705,
                    UploadErrors.errorMessage(1705));
            return;
        }
        // transferData is created here when missing, so the puts below and the final running_task
        // put never hit null.
        if (task.transferData == null)
        {
            task.transferData = new HashMap<String, String>();
        }
        // put the task state in the data
        if (!TextUtils.isEmpty(mTaskState))
        {
            task.transferData.put("task_state", mTaskState);
        }
        // put the business refer in the data
        if (!TextUtils.isEmpty(mBusinessRefer))
        {
            task.transferData.put("business_refer", mBusinessRefer);
        }
        // check the task has retried
        if ("add_task".equals(mTaskState))
        {
            task.hasRetried = false;
        }
        else if ("retry_task".equals(mTaskState))
        {
            task.hasRetried = true;
        }

        // 0 means valid. For example, an empty uploadFilePath yields 1700, which goes first to the
        // report hook and then to onUploadError, and the task is never submitted.
        int checkValidResult = checkValidValue(task);
        if (checkValidResult != 0)
        {
            String errorMsg = UploadErrors.errorMessage(checkValidResult);
            // report the error code and error msg
            reportWhenCheckInvalid(checkValidResult, errorMsg, task);
            task.uploadTaskCallback.onUploadError(task, checkValidResult, errorMsg);
            return;
        }
        // need set the running state
        task.transferData.put("task_state", "running_task");
        IUploadService.UploadServiceCreator.getInstance().upload(task);
    }

    /**
     * Called just before onUploadError when validation fails; the base version does nothing.
     */
    protected void reportWhenCheckInvalid(int checkValidResult, String errorMsg, AbstractUploadTask task)
    {
        // for subclasses to override
    }
    
    /**
     * Returns only the first failure found: a missing file path gives 1700, then any null or empty
     * login array gives 1702, then a uin below 10000 gives 1703. For example, a set path, three
     * non-empty arrays and iUin 9999 return 1703.
     */
    protected int checkValidValue(AbstractUploadTask task)
    {
        int result = 0;
        if (TextUtils.isEmpty(task.uploadFilePath))
        {
            result = 1700;
        }
        else
        {
            byte[] loginData = task.vLoginData;
            byte[] loginKey = task.vLoginKey;
            byte[] gt = task.b2Gt;
            boolean hasLoginData = loginData != null && loginData.length != 0;
            boolean hasLoginKey = loginKey != null && loginKey.length != 0;
            boolean hasGt = gt != null && gt.length != 0;

            if (!hasLoginData || !hasLoginKey || !hasGt)
                result = 1702;
            else if (task.iUin < 10000L)
                result = 1703;

        }
        return result;
    }

    /**
     * Does nothing without a listener. A null jceObj counts as a failure with code -1 even though
     * the upload finished. Otherwise an unchunked code-0 response is sent, carrying jceObj as its
     * data only when it is a JceStruct.
     */
    public void sendSuccessResponse(Object jceObj, Object compressReset)
    {
        NetworkListener callback = getCallback();
        if (callback != null)
        {
            if (jceObj == null)
            {
                // 上传成功，但Jce应答为空，认为是一个异常。
                callback.onNetworkFailed(UploadRequest.this, new UploadResponse(-1, "上传失败"));
            }
            else
            {
                NetworkResponse response = new UploadResponse(0, "");
                response.setChunked(false);

                if (jceObj instanceof JceStruct)
                {
                    response.setData((JceStruct) jceObj);
                }

                callback.onNetworkSucceed(UploadRequest.this, response);
            }
        }
    }

    public void sendFailResponse(int errorCode, String errorMsg)
    {
        NetworkListener callback = getCallback();
        if (callback != null)
        {
            callback.onNetworkFailed(UploadRequest.this, new UploadResponse(errorCode, errorMsg));
        }
    }

    /**
     * Adds to id the hash of flowKey (null treated as empty) joined with the decimal id. For
     * example, id 5 with a null key adds "5".hashCode(), which is 53, giving 58. The int sum can
     * wrap on overflow, so results may be negative.
     */
    protected static int subFlowId(int id, String flowKey)
    {
        int flowId = id;
        String key = (flowKey == null) ? "" : flowKey;
        flowId += (key + String.valueOf(id)).hashCode();
        Logger3.debug("UploadRequest", "mFlowId-->flowid." + id + "," + flowId);
        return flowId;
    }

    /**
     * 设置上传回调
     */
    public void setUploadCallback(IUploadTaskCallback callback)
    {
        mCallback = callback;
    }
}
