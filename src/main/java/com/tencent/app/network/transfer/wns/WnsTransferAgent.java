/*
 * Sends TransferRequests through a WnsClient and turns the replies into callbacks. performSend
 * notifies listeners, builds and validates the outgoing RemoteData.o, and picks the anonymous or
 * normal send path. Replies come back through ResponseCallback, which drops those whose account no
 * longer matches; onResponse then splits on rsp.c() and the business code into success, retry,
 * failure or a re-login broadcast. Apart from a retry, each path ends in notifySucceed or
 * notifyFailed, which call the request's own callback first and then each registered
 * TransferListener. A lifecycle listener keeps the client idle while the app is in the background.
 */
package com.tencent.app.network.transfer.wns;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.app.network.transfer.TransferResponse;
import com.tencent.component.account.login.LoginManager;
import com.tencent.wns.ipc.RemoteData;

import zalrenix.ActivityTracker;
import zalrenix.AppContext;
import zalrenix.AppWnsManager;
import zalrenix.ErrorMessages;
import zalrenix.Logger3;
import zalrenix.NetworkListener;
import zalrenix.TransferAgent;
import zalrenix.TransferChannel;
import zalrenix.TransferListener;
import zalrenix.RemoteCallbacks;
import zalrenix.WnsClient;

import java.util.concurrent.CopyOnWriteArrayList;

public final class WnsTransferAgent implements TransferAgent {
    /**
     * Carries a negative failure code out of validation so that performSend can report it through
     * notifyFailed.
     */
    static final class InvalidArgsException extends Exception {
        private static final long serialVersionUID = -7544555049197111275L;
        private final int mFailCode;

        public InvalidArgsException(int failCode, String desc) {
            super(desc);
            mFailCode = failCode;
        }

        public int getFailCode() {
            return mFailCode;
        }
    }

    /**
     * 结果码为 0，或其绝对值在 [19000, 19999] 之间时，视为传输成功。
     */
    static final class WnsTransferResponse extends TransferResponse {
        private static final long serialVersionUID = 1221605569505450554L;

        public WnsTransferResponse(int resultCode, String errorMessage) {
            super(resultCode, errorMessage);
        }

        @Override
        public boolean isSucceed() {
            // Example: -19500 has absolute value 19500 and counts as success, while 18999 and
            // 20000 do not. For replies the result code is the business code rsp.d(), so codes in
            // this range pass even though they are nonzero.
            final int flag = getResultCode();
            return flag == 0 ||
                    (Math.abs(flag) <= 19999 && Math.abs(flag) >= 19000);
        }
    }

    final class ResponseCallback extends RemoteCallbacks.OCallback {
        @Override
        public void handleResponse(RemoteData.o req, RemoteData.p rsp) {
            // The TransferRequest comes back out of req.a() because buildRequestData stored it
            // there as the pass-through object.
            final TransferRequest request = (TransferRequest) req.a();
            final String currentUid = AppContext.getInstance().createAccountManager().getCurrentUid();
            // The uid is compared with the one captured when the request was built, and
            // TextUtils.equals treats two nulls as equal. Requests marked transfer-without-uid
            // skip this check.
            if (!TextUtils.equals(currentUid, request.getUid())
                    && !request.isTransferWithoutUid()) {
                /*
                 * 当前账号与发出请求时的账号不一致，丢弃该请求的结果
                 */
                Logger3.error(TAG, "transfer finished but uid not match, discard it! (currUid:" +
                        currentUid + ", req:" + request + ")");
                // Reported as failure code -54 with an empty message, so the caller is still told
                // the request ended.
                notifyFailed(request, -54, "");
                return ;
            }
            WnsTransferAgent.this.onResponse(request, rsp);
        }
    }

    /**
     * Marks the client idle in the background and active again in the foreground; a null client is
     * ignored.
     */
    final class LifecycleListener implements ActivityTracker.AppStateListener {
        @Override
        public void onAppForeground(Application app) {
            if (mWnsClient != null) {
                mWnsClient.setIdle(false);
            }
        }

        @Override
        public void onAppBackground(Application app) {
            if (mWnsClient != null) {
                mWnsClient.setIdle(true);
            }
        }
    }

    private final RemoteCallbacks.OCallback mResponseCallback = new ResponseCallback();
    private final ActivityTracker.AppStateListener mLifecycleListener = new LifecycleListener();

    /**
     * Bit 1 appends a dump of the request struct to the send log, and bit 2 appends a dump of the
     * decoded response.
     */
    private int mDebugFlags;
    /**
     * Copy-on-write, so the notify loops can iterate while listeners are added; duplicates are
     * allowed, so a listener added twice is called twice.
     */
    private final CopyOnWriteArrayList<TransferListener> mListeners = new CopyOnWriteArrayList<>();

    @Nullable
    private final WnsClient mWnsClient;
    public WnsTransferAgent() {
        mWnsClient = AppWnsManager.getInstance().getClient();
        init();
    }

    private void init() {
        final ActivityTracker settings = AppContext.getInstance().getActivityTracker();
        settings.addAppStateListener(mLifecycleListener);

        if (mWnsClient != null) {
            // Sets the idle flag from the current state right away instead of waiting for the
            // first lifecycle callback.
            mWnsClient.setIdle(!settings.isAppInForeground());
        } else {
            Logger3.error(TAG, "init: WnsClient is null");
        }
    }

    @Override
    public boolean submitRequest(TransferRequest request) {
        if (request == null) {
            return false;
        }
        performSend(request);
        return true;
    }

    @Override
    public void startChannel(TransferChannel channel) {
        String env = null;
        if (mWnsClient != null) {
            if (channel != null) {
                // A null channel, or one without any settings, leaves env null, which is passed to
                // setDebugServer unchanged.
                env = buildEnvJson(channel);
            }
            mWnsClient.setDebugServer(env);
        } else {
            Logger3.error(TAG, "setEnv: WnsClient is null");
        }
    }

    @Override
    public void cancelTask(String proxy) {
        if (mWnsClient != null) {
            // Only forwards the string to setFreeFlowServer.
            mWnsClient.setFreeFlowServer(proxy);
        } else {
            Logger3.error(TAG, "setProxy: WnsClient is Null");
        }
    }

    @Override
    public int getTaskCount() {
        // Reports 1 only when prepareService() returns 3, and 0 otherwise, including when there is
        // no client.
        return (mWnsClient != null &&
                mWnsClient.prepareService() == 3) ? 1 : 0;
    }

    @Override
    public void setTransferListener(TransferListener listener) {
        if (listener != null) {
            // Adds to the list rather than replacing earlier listeners; null is ignored.
            mListeners.add(listener);
        }
    }

    /**
     * One reusable builder per thread for dumpStruct, so log dumps avoid a new allocation each
     * time; obtainBuilder clears it before each use.
     */
    private static final ThreadLocal<StringBuilder> sBuilderCache =
            new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return createBuilder();
        }

        protected StringBuilder createBuilder() {
            return new StringBuilder(256);
        }
    };
    private static final String TAG = "WnsTransferAgent";

    private void performSend(TransferRequest request) {
        // The request dump is built only when bit 1 of mDebugFlags is set.
        Logger3.info(TAG, "send request " + request + ((mDebugFlags & 1) != 0 ?
                "\n" + dumpStruct(request.getData()) : ""));

        try {
            // Listeners hear of the start before the send, and again on each retry, because the
            // 532 path calls performSend again.
            notifyRequestSent(request);
            if (mWnsClient != null) {
                final RemoteData.o req = buildRequestData(request);
                // Anonymous accounts and uid-less requests both take the anonymous send path.
                if (request.isAnonymous() || request.isTransferWithoutUid()) {
                    mWnsClient.sendAnonymousRequest(req, mResponseCallback);
                    Logger3.info(TAG, "and it's anonymous, req:" + request);
                } else {
                    mWnsClient.sendRequest(req, mResponseCallback);
                }
            } else {
                Logger3.error(TAG, "performSendRequest: WnsClient is null cannot perform transfer");
                // Without a client the request fails at once with code -1.
                notifyFailed(request, -1, "WnsClient is null");
            }
        } catch (InvalidArgsException e) {
            Logger3.error(TAG, "fail to send request, " + e.getMessage() + ", req:" + request);
            // Validation failures reach callbacks with code -52, -50 or -51 and the exception
            // text.
            notifyFailed(request, e.getFailCode(), e.getMessage());
        }
    }

    private RemoteData.o buildRequestData(TransferRequest request)
            throws InvalidArgsException {
        final RemoteData.o req = new RemoteData.o();
        req.b(request.getUid());
        req.a(request.getCmd());
        req.a(request.encodeData());
        req.a(true);
        req.c(request.getRetryCount());
        req.b(request.isRetryEnabled() ? 1 : 0);
        req.b(request.getId());
        req.a(request.getTimeout());
        req.b(request.isChunkEnabled());
        // Stores the request itself so ResponseCallback can recover it from the reply.
        req.a((Object) request); // 将此 request 作为透传对象传递

        /*
         * 优先级限定在 [2, 5] 之间
         */
        byte priority = (byte) request.getPriority();
        // Compares the int value, not the byte, so out-of-range values clamp correctly: 0 becomes
        // 2, 9 or 300 becomes 5, and 4 stays 4.
        if (request.getPriority() < 2) {
            priority = 2;
        } else if (request.getPriority() > 5) {
            priority = 5;
        }
        req.a(priority);

        if (!TextUtils.isEmpty(request.getUid())) {
            // A non-numeric uid is skipped silently, and the string uid set above is still sent.
            try {
                req.a(Long.parseLong(request.getUid()));
            } catch (Throwable ignore) {
            }
        }
        // Runs after building because the checks read values back from req. A missing uid is
        // refused unless transfer-without-uid is set, then an empty cmd, then null business data,
        // and the first failing check decides the code.
        validateRequest(request.isTransferWithoutUid(), req);
        return req;
    }

    private void validateRequest(boolean transferWithoutUid, RemoteData.o req)
            throws InvalidArgsException {
        if (!transferWithoutUid && TextUtils.isEmpty(req.m())) {
            throw new InvalidArgsException(-52, "uid is empty");
        }
        if (TextUtils.isEmpty(req.d())) {
            throw new InvalidArgsException(-50, "cmd is empty");
        }
        if (req.k() == null) {
            throw new InvalidArgsException(-51, "busi data is null");
        }
    }

    private void onResponse(TransferRequest request, RemoteData.p rsp) {
        // Only an rsp.c() of 0 counts as transport success; the business code is examined
        // afterwards.
        if (rsp.c() == 0) {
            onSucceedResponse(request, rsp);
        } else {
            onFailedResponse(request, rsp);
        }
    }

    private void onSucceedResponse(TransferRequest request, RemoteData.p rsp) {
        Logger3.info(TAG, "transfer succeed" +
                " bizCode:" + rsp.d() +
                ", wnsCode:" + rsp.c() +
                ", req:" + request);

        final int bizCode = rsp.d();
        // -4002 becomes failure code 533 with no message, the same code the failure path logs as
        // not logged in.
        if (bizCode == -4002) {
            Logger3.info(TAG, "but login state mismatch, req:" + request);
            notifyFailed(request, 533, null);
        } else if (bizCode == -4001) {
            final String errorMessage = ErrorMessages.getMessage(bizCode);
            final LoginManager.LoginStatus lastStatus =
                    AppContext.getInstance().createLoginManager().getLoginStatus();
            // While a login or logout is pending only the failure is reported; otherwise a
            // re-login broadcast follows it.
            if (lastStatus == LoginManager.LoginStatus.LOGIN_PENDING ||
                    lastStatus == LoginManager.LoginStatus.LOGOUT_PENDING) {
                Logger3.info(TAG, "but login or logout is pending" +
                        ", loginStatus:" + lastStatus + ", req:" + request);
                notifyFailed(request, bizCode, errorMessage);
            } else {
                Logger3.info(TAG, "but login state is illegal, need re-login" +
                        ", loginStatus:" + lastStatus + ", req:" + request);
                notifyFailed(request, bizCode, errorMessage);
                sendReLoginBroadcast(errorMessage);
            }
        } else {
            // Any other business code, including nonzero ones, goes to notifySucceed, and
            // WnsTransferResponse.isSucceed then judges it.
            notifySucceed(request, rsp);
        }
    }

    private void onFailedResponse(TransferRequest request, RemoteData.p rsp) {
        final int wnsCode = rsp.c();
        final String errorMessage = ErrorMessages.getMessageOrDefault(wnsCode, rsp.e());
        Logger3.error(TAG, "transfer failed" +
                " wnsCode:" + wnsCode +
                ", errorMsg:" + errorMessage +
                ", req:" + request);

        switch (wnsCode) {
            case 532: {
                // Allows one resend. The first 532 with retry enabled raises the count from 0 to 1
                // and calls performSend, and a second 532 fails with 532.
                if (request.isRetryEnabled() && request.getRetryCount() < 1) {
                    Logger3.info(TAG, "transfer succeed but network unstable, retry req:" + request);
                    request.incRetryCount();
                    performSend(request);
                } else {
                    Logger3.info(TAG, "transfer succeed but network unstable, reach max retry count, req:" + request);
                    notifyFailed(request, wnsCode, errorMessage);
                }
                break;
            }
            case 533: {
                Logger3.info(TAG, "not login, req:" + request);
                notifyFailed(request, wnsCode, null);
                break;
            }
            // These codes share handling: fail the request and, unless a login or logout is
            // pending, broadcast that a re-login is needed.
            case 1924:
            case 1926:
            case 1941:
            case 1950:
            case 1951:
            case 1952:
            case 1953: {
                final LoginManager.LoginStatus lastStatus =
                        AppContext.getInstance().createLoginManager().getLoginStatus();
                if (lastStatus == LoginManager.LoginStatus.LOGIN_PENDING ||
                        lastStatus == LoginManager.LoginStatus.LOGOUT_PENDING) {
                    Logger3.info(TAG, "login or logout is pending" +
                            ", loginStatus:" + lastStatus + ", req:" + request);
                    notifyFailed(request, wnsCode, errorMessage);
                } else {
                    Logger3.info(TAG, "login state is expired or illegal, need re-login" +
                            ", loginStatus:" + lastStatus + ", req:" + request);
                    notifyFailed(request, wnsCode, errorMessage);
                    sendReLoginBroadcast(errorMessage);
                }
                break;
            }
            default:
                notifyFailed(request, wnsCode, errorMessage);
                break;
        }
    }

    private void sendReLoginBroadcast(String msg) {
        // Sent through the local broadcast manager with the message and a flag set to true under
        // the notify-server extra.
        final Intent intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_relogin");
        intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_relogin_msg", msg);
        intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_notify_server", true);
        AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    private void notifyRequestSent(TransferRequest request) {
        for (TransferListener listener : mListeners) {
            listener.onTransferStarted(request);
        }
    }

    private void notifySucceed(TransferRequest request, RemoteData.p rsp) {
        // 回调业务层返回的对象（fail，succeed）
        final NetworkListener callback = request.getCallback();
        // The result code is rsp.d() and the message rsp.e(), so isSucceed judges the business
        // code.
        final TransferResponse resp = new WnsTransferResponse(
                rsp.d(), rsp.e());
        final Class<? extends JceStruct> type = request.getResponseType();
        // Without a response type the response carries no decoded data.
        if (type != null) {
            resp.setData(request.decodeResult(type, rsp.f()));
        }
        resp.setChunked(rsp.g());
        // The chunked flag comes from rsp.g(), and EOF is the inverse of rsp.h().
        resp.setChunkEOF(!rsp.h());
        Logger3.info(TAG, "receive successful response for " +
                request + ":" + resp + ((mDebugFlags & 2) != 0
                ? "\n" + dumpStruct(resp.getData()) : ""));
        if (callback != null) {
            callback.onNetworkSucceed(request, resp);
        }
        for (TransferListener listener : mListeners) {
            listener.onTransferFinished(request, resp);
        }
    }

    private void notifyFailed(TransferRequest request, int code, String msg) {
        final NetworkListener callback = request.getCallback();
        final TransferResponse resp = new WnsTransferResponse(code, msg);
        if (callback != null) {
            callback.onNetworkFailed(request, resp);
        }
        for (TransferListener listener : mListeners) {
            listener.onTransferFinished(request, resp);
        }
    }

    private static String buildEnvJson(TransferChannel channel) {
        // Settings 0, 1 and 2 are read as mobile, wifi and fallback. Example: mobile null,
        // fallback values "h", "" and "t:80", and wifi value "w" give
        // {"mobile":{"cmcc":"h:8080","unicom":"h:8080","telecom":"t:80"},"wifi":"w:8080","default":"w:8080"}.
        final TransferChannel.ChannelSetting mobile = channel.getSetting(0);
        TransferChannel.ChannelSetting wifi = channel.getSetting(1);
        final TransferChannel.ChannelSetting fallback = channel.getSetting(2);
        if (mobile != null || fallback != null || wifi != null) {
            // 有移动网络配置时，wifi 地址也取自该配置
            if (mobile != null) {
                wifi = mobile;
            }
            // Carrier addresses come from mobile when it is present, else from fallback; empty
            // unicom or telecom entries reuse the first value.
            final TransferChannel.ChannelSetting mobileTmp = (mobile != null ? mobile : fallback);
            String cmcc = null;
            String unicom = null;
            String ctc = null;
            if (mobileTmp != null) {
                cmcc = mobileTmp.getValue(0);
                unicom = mobileTmp.getValue(1);
                ctc = mobileTmp.getValue(2);
                if (TextUtils.isEmpty(unicom)) {
                    unicom = cmcc;
                }
                if (TextUtils.isEmpty(ctc)) {
                    ctc = cmcc;
                }
            }
            String wifiAddress = null;
            if (wifi != null) {
                wifiAddress = wifi.getValue(0);
            }

            final StringBuilder builder = new StringBuilder();
            builder.append("{");
            {   // mobile
                builder.append("\"mobile\":");
                builder.append("{");
                builder.append("\"cmcc\":\"").append(cmcc)
                        .append(hasPort(cmcc) ? "" : ":8080")
                        .append("\",");
                builder.append("\"unicom\":\"").append(unicom)
                        .append(hasPort(unicom) ? "" : ":8080")
                        .append("\",");
                builder.append("\"telecom\":\"").append(ctc)
                        .append(hasPort(ctc) ? "" : ":8080")
                        .append("\"");
                builder.append("},");
            }
            {   // wifi
                builder.append("\"wifi\":\"").append(wifiAddress)
                        .append(hasPort(wifiAddress) ? "" : ":8080")
                        .append("\",");
            }
            {   // 默认使用 wifi 的地址
                builder.append("\"default\":\"").append(wifiAddress)
                        .append(hasPort(wifiAddress) ? "" : ":8080")
                        .append("\"");
            }
            builder.append("}");
            return builder.toString();
        }
        // With no settings at all the result is null.
        return null;
    }

    private static boolean hasPort(String host) {
        // Any colon counts as a port, so values without one get :8080 appended.
        return !TextUtils.isEmpty(host) && host.contains(":");
    }

    private static String dumpStruct(JceStruct data) {
        if (data != null) {
            final StringBuilder builder = obtainBuilder();
            data.display(builder, 0);
            // The dump is cut to at most 1024 characters.
            return builder.substring(0, Math.min(builder.length(), 1024));
        }
        return null;
    }

    private static StringBuilder obtainBuilder() {
        StringBuilder builder = sBuilderCache.get();
        builder.setLength(0);
        return builder;
    }
}
