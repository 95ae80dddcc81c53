/*
 * Runs one network request and turns its outcome into a RequestResult, either finishing the task
 * directly or, inside an outbox, driving the outbox listener's retry, cancel and finish
 * notifications. onExecute hands transfer requests to the transfer manager, and upload requests to
 * the uploader after fetching the active account's signature. The network layer then reports back
 * through onNetworkSucceed or onNetworkFailed, which record the last code, message and result and
 * pass through dispatchResult. In outbox mode a failed response reaches onStepFailed, where the
 * stored code chooses between notifyRetry and onErrorNoRetry. State is persisted in a fixed order;
 * the request is included only when it is a transfer request, and the finish callback is written
 * as a string.
 */
package com.tencent.app.base.business.request;

import android.text.TextUtils;

import com.tencent.app.account.login.logic.AppLoginUserSig;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.network.NetworkRequest;
import com.tencent.app.network.NetworkResponse;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.app.network.upload.UploadRequest;
import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.publisher.IOutboxTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadTaskCallback;

import zalrenix.AppContext;
import zalrenix.BizResultListener;
import zalrenix.FlowIdGenerator;
import zalrenix.Logger3;
import zalrenix.NetworkListener;
import zalrenix.OutboxTaskListener;
import zalrenix.RequestTaskListener;
import zalrenix.RequestTaskListenerSerializer;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.ref.WeakReference;

/**
 * 需要进行网络请求的任务
 */
public class RequestTask extends BizTask<RequestResult> implements IOutboxTask,
        NetworkListener {

    public static final int FAIL_TYPE_CAN_RETRY = 0;
    public static final int FAIL_TYPE_CANNOT_RETRY = 1;

    /**
     * Each code here is also in retryableCodes, so it still retries, but the listener is told not
     * to count the retry.
     */
    private static final int[] noIncreaseRetryCodes = {
            513, 516, 514, 518, 519
    };

    /**
     * Checked only in the default branch of onStepFailed. For example, 532 retries and counts,
     * while 513 retries without counting.
     */
    private static final int[] retryableCodes = new int[] {
            513, 516, 514, 518, 519, 532, 517, 515
    };
    private static final long serialVersionUID = 55452125744512L;
    /**
     * 网络请求内容
     */
    protected NetworkRequest mRequest;
    /**
     * 任务最后一次返回的错误码
     */
    private int mRetCode;
    /**
     * 任务最后一次返回的错误信息
     */
    private String mRetMsg;
    /**
     * 任务是否被用户手动中断
     */
    private boolean mIsUserCancel;
    /**
     * Set by the argument constructors and restored by readExternal. The no-argument constructor
     * leaves it 0.
     */
    protected int mFlowId;
    /**
     * Both listeners are weak, so once they are collected the forwarding calls below do nothing.
     */
    private WeakReference<IUploadTaskCallback> mUploadCallback;
    private WeakReference<OutboxTaskListener> mPublisherListener;
    /**
     * 用于使Outbox知道它的分类
     */
    protected String mCategory = "default";
    private String mTitle;
    private boolean mUploadFinished;
    private int mCurImageIndex;

    /**
     * 该Task是否运行在Outbox中
     */
    private boolean mOutboxTask = false;

    private boolean mShowPercentage;

    private RequestResult mLastResult;

    /**
     * Public flag returned as is by needPersist.
     */
    public boolean mIsPersist = true;

    public RequestTask() {
        super();
    }

    public RequestTask(int bizCode, NetworkRequest request, BizResultListener callback) {
        this(bizCode, request, callback, false);
    }

    /**
     * @param bizCode     业务码
     * @param request     请求
     * @param callback    回调
     * @param isStrongRef 回调是否是强引用
     */
    public RequestTask(int bizCode, NetworkRequest request, BizResultListener callback,
            boolean isStrongRef) {
        this(bizCode, null, request, callback, isStrongRef);
    }

    /**
     * @param bizCode     业务码
     * @param category    请求类型
     * @param request     请求
     * @param callback    回调
     * @param isStrongRef 回调是否是强引用
     */
    public RequestTask(int bizCode, String category, NetworkRequest request,
            BizResultListener callback, boolean isStrongRef) {
        super(bizCode, callback, isStrongRef);
        // A chunked request makes the task not one-shot. A null request leaves the base setting
        // untouched.
        if (request != null) {
            // 启用分块的请求不能是一次性的任务
            setOneShot(!request.isChunkEnabled());
        }
        // A null or empty category keeps "default".
        if (!TextUtils.isEmpty(category)) {
            mCategory = category;
        }
        mRequest = request;
        // Each task built through these constructors gets a new flow id.
        mFlowId = FlowIdGenerator.createFlowId();
    }

    @Override
    public String getCategory() {
        return mCategory;
    }

    @Override
    public int getFlowId() {
        return mFlowId;
    }

    @Override
    public void onExecute() {
        // Each length stays -1 when its signature part is missing. The lengths are used only in
        // the debug log.
        byte[] a2 = null;
        byte[] b2 = null;
        byte[] b2Gt = null;
        int a2Len = -1;
        int b2Len = -1;
        int b2GtLen = -1;

        final UploadRequest uploadRequest;
        // With a null request, or a request of any other type, this method sends nothing and takes
        // no finish path.
        if (mRequest != null) {
            if (mRequest instanceof TransferRequest) {
                // The task registers itself as the request's network listener before submitting.
                mRequest.setCallback(this);
                AppContext.getInstance().getTransferManager().submitRequest((TransferRequest) mRequest);
            } else if (mRequest instanceof UploadRequest) {
                // Looks up the active account's signature, asking for it by the signature class
                // name.
                LoginBasic.SigQuery loginRequest = new LoginBasic.SigQuery();
                loginRequest.accountId = AppContext.getInstance().createAccountManager().getActiveAccountId();
                loginRequest.sigClassName = AppLoginUserSig.class.getName();
                AppLoginUserSig userSig = (AppLoginUserSig) AppContext
                        .getInstance().createLoginManager().querySig(loginRequest);
                if (userSig != null) {
                    a2 = userSig.getA2();
                    b2 = userSig.getB2();
                    b2Gt = userSig.getB2Gt();
                }
                a2Len = a2 == null ? -1 : a2.length;
                b2Len = b2 == null ? -1 : b2.length;
                b2GtLen = b2Gt == null ? -1 : b2Gt.length;
                mRequest.setCallback(this);

                uploadRequest = (UploadRequest) mRequest;
                // Only outbox tasks wrap the uploader callbacks. Each one forwards to the weak
                // upload callback, and success or error also pushes a response through the
                // request.
                if (mOutboxTask) {
                    uploadRequest.setUploadCallback(new IUploadTaskCallback() {
                        @Override
                        public void onUploadProgress(AbstractUploadTask abstractUploadTask, long l,
                                long l2) {
                            IUploadTaskCallback callback = getUploadCallback();
                            if (callback != null) {
                                callback.onUploadProgress(abstractUploadTask, l, l2);
                            }
                        }

                        @Override
                        public void onUploadSucceed(AbstractUploadTask abstractUploadTask,
                                Object uploadResult) {
                            uploadRequest.sendSuccessResponse(uploadResult, null);
                            IUploadTaskCallback callback = getUploadCallback();
                            if (callback != null) {
                                callback.onUploadSucceed(abstractUploadTask, uploadResult);
                            }
                        }

                        @Override
                        public void onUploadError(AbstractUploadTask abstractUploadTask, int i,
                                String s) {
                            // The uploader's code and message are recorded before the failure
                            // response is sent.
                            mRetCode = i;
                            mRetMsg = s;
                            uploadRequest.sendFailResponse(i, s);
                            IUploadTaskCallback callback = getUploadCallback();
                            if (callback != null) {
                                callback.onUploadError(abstractUploadTask, i, s);
                            }
                        }

                        @Override
                        public void onUploadStateChange(AbstractUploadTask abstractUploadTask,
                                int i) {
                            IUploadTaskCallback callback = getUploadCallback();
                            if (callback != null) {
                                callback.onUploadStateChange(abstractUploadTask, i);
                            }
                        }
                    });
                }
                // Without a signature no upload is tried. The request fails with -10000 instead.
                if (userSig == null) {
                    uploadRequest.sendFailResponse(-10000, "userSig is null, can't upload.");
                    Logger3.error("OutboxManager", "upload fail, userSig is null.");
                } else {
                    Logger3.debug("RequestTask",
                            "upload request. A2, B2, B2Gt : " + a2Len + ", " + b2Len + ", " +
                                    b2GtLen);
                    ((UploadRequest) mRequest).upload(a2, b2, b2Gt, userSig.getLoginType(),
                            userSig.getOpenID());
                }
            }
        }
    }

    /**
     * 网络请求成功的回调结果, 子类可以重写此方法
     *
     * @param request  原始请求
     * @param response 返回的内容
     */
    @Override
    public void onNetworkSucceed(NetworkRequest request, NetworkResponse response) {
        // The response may be null here, in which case the code and message keep their previous
        // values.
        RequestResult result = new RequestResult(getId(), request, response);

        if (response != null) {
            mRetCode = response.getResultCode();
            mRetMsg = response.getResultMsg();
        }
        mLastResult = result;
        dispatchResult(true, result);
    }

    /**
     * 网络请求失败的回调结果, 子类可以重写此方法
     *
     * @param request  原始请求
     * @param response 返回的内容
     */
    @Override
    public void onNetworkFailed(NetworkRequest request, NetworkResponse response) {
        RequestResult errorResult = new RequestResult(getId(), request, response);
        mLastResult = errorResult;

        // This path expects a non-null response, since its code is read directly.
        mRetCode = response.getResultCode();
        mRetMsg = response.getResultMsg();
        dispatchResult(false, errorResult);
    }

    /**
     * Outbox tasks go through onResponse to decide on a retry. All other tasks finish at once with
     * the given flag.
     */
    private void dispatchResult(boolean succeed, RequestResult result) {
        if (mOutboxTask) {
            onResponse(succeed, result);
        } else {
            scheduleFinishIgnoreStateError(succeed, result);
        }
    }

    @Override
    public void onResponse(boolean success, Object payload) {
        final RequestResult result = (RequestResult) payload;
        Logger3.info("RequestTask", "Task onResponse called.");
        // The choice follows the response's own isSucceed, not the success flag. Success finishes
        // the task through onSuccess. Failure only notifies the listener here, and finishing is
        // left to onFail.
        if (result.getResponse().isSucceed()) {
            onSuccess(result);
        } else {
            onStepFailed();
        }
    }

    /**
     * 判断是否是可以重发的错误
     *
     * @param retCode 返回的错误码
     * @return true-该错误可以重发
     */
    private static final boolean isRetryableCode(int retCode) {
        // Linear scan over the eight codes. Any other code returns false.
        boolean needRetry = false;
        for (int code : retryableCodes) {
            if (retCode == code) {
                needRetry = true;
                break;
            }
        }
        return needRetry;
    }

    /**
     * Reads the stored mRetCode. It is true for every code outside the five listed.
     */
    private boolean shouldIncreaseRetryCount() {
        boolean shouldIncrease = true;
        int retCode = mRetCode;
        for (int code : noIncreaseRetryCodes) {
            if (retCode == code) {
                shouldIncrease = false;
                Logger3.info("RequestTask", "don't increase retry count:" + retCode);
                break;
            }
        }
        return shouldIncrease;
    }


    @Override
    public void setOutboxTask(boolean isOutboxTask) {
        mOutboxTask = isOutboxTask;
    }

    @Override
    public void setUploadCallback(IUploadTaskCallback callback) {
        if (callback != null) {
            mUploadCallback = new WeakReference<>(callback);
        }
    }

    private IUploadTaskCallback getUploadCallback() {
        return mUploadCallback == null ? null : mUploadCallback.get();
    }

    protected void setTitle(String title) {
        mTitle = title;
        onInfoChange();
    }

    protected void setUploadFinished(boolean isFinished) {
        mUploadFinished = isFinished;
        Logger3.info("RequestTask", "setUploadFinished(). isFinished: " + isFinished);
        onInfoChange();
    }

    protected void setShowPercentage(boolean isPercentage) {
        mShowPercentage = isPercentage;
        Logger3.info("OutboxManager", "setmShowPercentage(), isPercentage: " + isPercentage);
        onInfoChange();
    }

    /**
     * 获取接口对象
     */
    protected final OutboxTaskListener doGetListener() {
        // Null when no listener was set or it has been collected.
        return mPublisherListener == null ? null :
                mPublisherListener.get();
    }

    /**
     * 任务是否可以运行
     */
    @Override
    public boolean canBeRun() {
        return true;
    }

    /**
     * 任务基本信息发生改变
     */
    protected void onInfoChange() {
        OutboxTaskListener listener = doGetListener();
        if (listener != null) {
            // Uses onTaskStarted to report an info change, the same call that onTaskChange makes.
            listener.onTaskStarted(this);
        }
    }

    /**
     * 任务走的异常逻辑，无法重试
     */
    protected void onErrorNoRetry() {
        OutboxTaskListener listener = doGetListener();
        if (listener != null) {
            listener.onTaskCancelled(this);
        }
    }

    /**
     * The request's own retry count goes up whenever a listener exists, whatever the flag says.
     * For example, code 513 passes false to the listener but still increments the request.
     */
    private void notifyRetry(boolean shouldIncreaseRetryCount) {
        OutboxTaskListener listener = doGetListener();
        if (listener != null) {
            listener.onTaskUpdated(this, shouldIncreaseRetryCount);
            if (mRequest != null) {
                mRequest.incRetryCount();
            }
        }
    }

    /**
     * 任务发生改变
     */
    protected void onTaskChange() {
        OutboxTaskListener listener = doGetListener();
        if (listener != null) {
            listener.onTaskStarted(this);
        }
    }

    /**
     * 整个任务成功
     *
     * @param result 请求结果
     */
    protected void onSuccess(RequestResult result) {
        OutboxTaskListener listener = doGetListener();
        if (listener != null) {
            listener.onTaskFinished(this);
        }
        // Finishes the task even when no listener is attached.
        scheduleFinishIgnoreStateError(true, result);
    }

    @Override
    public void onFail() {
        // Finishes with the result recorded by the last network callback, or null if none arrived.
        scheduleFinishIgnoreStateError(false, mLastResult);
    }

    @Override
    public void onRun() {
        onPrepare();
        // Status 0 runs execute on the calling thread. Any other status goes through
        // scheduleExecute.
        if (getStatus() == 0) {
            execute();
        } else {
            scheduleExecute();
        }
    }

    /**
     * 任务一步成功
     */
    protected void onStepSucceeded() {
        // A step success simply runs the task again, starting with onPrepare.
        onRun();
    }


    /**
     * 任务一步失败
     */
    protected void onStepFailed() {
        final int retCode = mRetCode;
        switch (retCode) {
            // 1054 and -11210 retry even though they are not in retryableCodes. Neither is in
            // noIncreaseRetryCodes, so their retry is counted. -5069 never retries.
            case 1054:
            case -11210:
                notifyRetry(shouldIncreaseRetryCount());
                break;
            case -5069:
                onErrorNoRetry();
                break;
            default:
                // 仅可重发的错误码会重试
                if (isRetryableCode(retCode)) {
                    notifyRetry(shouldIncreaseRetryCount());
                } else {
                    onErrorNoRetry();
                }
                break;
        }
        // Logged after the retry decision has been made.
        Logger3.debug("RequestTask", "onStepFailed: retCode: " + mRetCode +
                ", retMsg: " + mRetMsg);
    }

    protected void onPrepare() {
    }


    /**
     * 取消任务
     *
     * @return true-可以取消，false-不可以取消
     */
    @Override
    public boolean cancel() {
        // The flag is set even when cancelling fails. Only upload requests can actually be
        // cancelled; everything else returns false.
        mIsUserCancel = true;
        if (mRequest != null && mRequest instanceof UploadRequest) {
            return ((UploadRequest) mRequest).cancel();
        }
        return false;
    }

    @Override
    public void setOutboxTaskListener(OutboxTaskListener listener) {
        // Held weakly. A null listener is wrapped and later reads as absent.
        mPublisherListener = new WeakReference<>(listener);
    }

    @Override
    public boolean needPersist() {
        return mIsPersist;
    }

    // 子类中需要序列化的属性要重写下面两个方法

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Must mirror writeExternal field for field. Subclasses read their own fields after
        // calling this.
        super.readExternal(in);
        mTitle = (String) in.readObject();
        mRetCode = in.readInt();
        mRetMsg = (String) in.readObject();
        mUploadFinished = in.readBoolean();
        mCurImageIndex = in.readInt();
        mShowPercentage = in.readBoolean();
        mFlowId = in.readInt();
        mCategory = (String) in.readObject();
        // A boolean marker comes before the optional request. A non-transfer request is never
        // written, so mRequest stays as it was after restore.
        if (in.readBoolean()) {
            mRequest = (NetworkRequest) in.readObject();
        }
        if (in.readBoolean()) {
            // Restores the WorkerTask finish callback from its string form, not the business
            // listener.
            String callbackStr = (String) in.readObject();
            RequestTaskListener callback = RequestTaskListenerSerializer.deserialize(callbackStr);
            setCallback(callback);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.writeObject(mTitle);
        out.writeInt(mRetCode);
        out.writeObject(mRetMsg);
        out.writeBoolean(mUploadFinished);
        out.writeInt(mCurImageIndex);
        out.writeBoolean(mShowPercentage);
        out.writeInt(mFlowId);
        out.writeObject(mCategory);

        //写入request
        final boolean isTransferRequest = mRequest instanceof TransferRequest;
        // Only a TransferRequest is written; any other request is recorded as absent.
        out.writeBoolean(isTransferRequest);
        if (isTransferRequest) {
            out.writeObject(mRequest);
        }

        //写入回调
        WorkerTask.Callback<RequestResult> callback = getCallback();
        boolean hasListener = callback != null;
        out.writeBoolean(hasListener);
        if (hasListener) {
            // The finish callback must be a RequestTaskListener, or the cast throws
            // ClassCastException.
            String str = RequestTaskListenerSerializer.serialize((RequestTaskListener) callback);
            out.writeObject(str);
        }
    }

    @Override
    public boolean canRetry() {
        // Without a request the task never retries.
        return mRequest != null ? mRequest.isRetryEnabled() : false;
    }

    protected final void scheduleFinishIgnoreStateError(boolean success, RequestResult requestResult) {
        // An IllegalStateException from scheduleFinish is logged and swallowed, so it does not
        // reach the network or upload callbacks that call this.
        try {
            scheduleFinish(success, requestResult);
        } catch (IllegalStateException e) {
            Logger3.warn("RequestTask", e);
        }
    }
}
