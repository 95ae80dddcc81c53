/*
 * Keeps one shared manager that sets up the IM SDK, logs the current account in, and joins,
 * creates, quits or destroys the chat group of a live room. Login goes login2, then initSdk, then
 * either an immediate success or loginIm. loginIm uses a cached user signature or requests a new
 * one asynchronously, and the result returns through onBizResult into login2 again. doLogin then
 * ends in onLoginSuccess or onLoginFailed. The pending loginCallback, the retry counter, roomId
 * and roomJoined are shared by these asynchronous callbacks. A separate keep-alive timer releases
 * the AV context after a configured idle delay.
 */
package zalrenix;

import EVBEBEX.CommonInfo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.radio.freeflow.FreeServer;
import com.tencent.radio.videolive.logic.AVContextManager;

import java.util.ArrayList;
import java.util.List;

public class ImGroupManager implements BizResultListener {
    private static final int IM_SDK_APP_ID = 0;

    /**
     * getInstance passes ObjectUtils.NULL because building the manager needs no input.
     */
    private static final LazySingleton<ImGroupManager, ObjectUtils.Null> sInstanceHolder =
            new LazySingleton<ImGroupManager, ObjectUtils.Null>() {
                @NonNull
                @Override
                protected ImGroupManager create(@NonNull ObjectUtils.Null param) {
                    return new ImGroupManager();
                }
            };

    /**
     * Static so that the same instance can be cancelled by removeFromMain in startKeepAlive and
     * stopKeepAlive. When it fires, it reports the exit and stop events and releases the AV
     * context.
     */
    private static Runnable releaseRunnable = () -> {
        LiveReporter.getInstance().onEventStart("live_exit_im_room");
        LiveReporter.getInstance().onEventEnd("live_exit_im_room");
        LiveReporter.getInstance().onEventStart("live_stop_sdk_cxt");
        AVContextManager.getInstance().release();
        LiveReporter.getInstance().onEventEnd("live_stop_sdk_cxt");
        Logger3.info("AvLiveIMCtxMgr", "Release AV/IM Context");
    };

    /**
     * Holds the result of the SDK init call. logoutIm resets it, so the next initSdk initializes
     * again.
     */
    private boolean sdkInitialized = false;
    private String userSig;
    private String currentUserId;
    /**
     * Counts consecutive retries for error 6208. It is capped at 3 and reset on a successful
     * login.
     */
    private int loginRetryCount;
    private String roomId;
    private FreeServer freeServer;
    /**
     * Kept across the asynchronous signature refresh so onBizResult can resume login2 with it. It
     * is cleared once it has been notified.
     */
    private TIMCallBack loginCallback;
    /**
     * Set by the group callbacks. quitGroup2, destroyGroup and logoutIm clear it at once, without
     * waiting for the SDK.
     */
    private boolean roomJoined = false;

    private ImGroupManager() {
    }

    public static ImGroupManager getInstance() {
        return sInstanceHolder.get(ObjectUtils.NULL);
    }

    public void ensureInit() {
        if (!sdkInitialized) {
            return;
        }
    }

    public void setFreeServer(@NonNull FreeServer freeServer) {
        this.freeServer = freeServer;
    }


    public void clearFreeServer() {
        freeServer = null;
    }

    public void init3(@NonNull Context context) {
        if (!sdkInitialized) {
            initSdk(context);
        }
    }

    /**
     * Replaces any pending callback. If already logged in as the current account it reports
     * success at once; otherwise it starts a fresh login.
     */
    public void login2(TIMCallBack callback) {
        loginCallback = callback;
        String currentUid = RadioContext.getInstance().getAccountManager().getUid();

        initSdk(RadioContext.getInstance().getContext());

        if (isLoggedIn()) {
            // 已经登录

            // 账号不一致,退出
            if (!TextUtils.equals(currentUid, currentUserId)) {
                // A different account is still logged in, so it logs out and retries after 1000
                // ms. Because logoutIm cleared sdkInitialized, the retry runs initSdk again.
                logoutIm();

                MainThreadUtils.postDelayedToMain(() -> login2(callback), 1000L);
                return;
            }

            // 登录成功
            onLoginSuccess();
        } else {
            loginIm(currentUid);
        }
    }

    public void startKeepAlive() {
        // The config value is in seconds. With the default 300, the delay is 1000 * 300 = 300000
        // ms.
        int delay = 1000 * AppContext.getInstance().getConfigManager().getConfigInt("RadioLiveRoom", "KeepLiveTime", 300);

        // Removing first means a repeated start restarts the countdown instead of queuing a second
        // release.
        MainThreadUtils.removeFromMain(releaseRunnable);
        MainThreadUtils.postDelayedToMain(releaseRunnable, delay);
    }

    public void stopKeepAlive() {
        MainThreadUtils.removeFromMain(releaseRunnable);
    }

    /**
     * Notifies the caller before clearing the callback, then turns on offline push and reports the
     * user online.
     */
    private void onLoginSuccess() {
        if (null != loginCallback) {
            loginCallback.onSuccess();
        }

        loginCallback = null;
        TIMManager.getInstance().setOfflinePushSettings(IMNotificationHelper.createPushSettings(true));
        ImService.getInstance().notifyOnlineStatus(true);

        // 重置login retry
        loginRetryCount = 0;
    }

    private void onLoginFailed(int errCode, String errInfo) {
        if (null != loginCallback) {
            loginCallback.onError(errCode, errInfo);
        }

        loginCallback = null;
        ImService.getInstance().notifyOnlineStatus(false);
    }

    /**
     * Does nothing once initialized. sdkInitialized takes the init result, so a false result lets
     * a later call try again.
     */
    private void initSdk(@NonNull Context context) {
        if (!sdkInitialized) {
            // 设置SDK配置
            TIMSdkConfig config = new TIMSdkConfig(IM_SDK_APP_ID);
            // Maps SDK log levels to Logger3: 3 to debug, 4 to info, 5 to warn, 6 to error, and
            // anything else to verbose.
            config.setLogListener((i, s, s1) -> {
                switch (i) {
                    case 3:
                        Logger3.debug(s, s1);
                        break;
                    case 6:
                        Logger3.error(s, s1);
                        break;
                    case 4:
                        Logger3.info(s, s1);
                        break;
                    case 5:
                        Logger3.warn(s, s1);
                        break;
                    default:
                        Logger3.verbose(s, s1);
                }
            });
            // Console printing is off, so SDK logs reach the app only through the listener above.
            config.enableLogPrint(false);
            config.setLogLevel(0);
            config.setLogCallbackLevel(4);

            sdkInitialized = TIMManager.getInstance().init(context, config);

            // 设置用户配置
            TIMUserConfig userConfig = new TIMUserConfig();
            // 禁止上报
            userConfig.disableAutoReport(true);

            // On forced logout it defers to onForceOffline2. On an expired signature it requests a
            // new one, whose result comes back through onBizResult.
            userConfig.setUserStatusListener(new TIMUserStatusListener() {
                @Override
                public void onForceOffline() {
                    onForceOffline2();
                }

                @Override
                public void onUserSigExpired() {
                    requestUserSig();
                }
            });

            TIMManager.getInstance().setUserConfig(userConfig);
            ensureInit();

            Logger3.debug("AvLiveIMCtxMgr", "init IMContext, version:" + TIMManager.getInstance().getVersion());
        }
    }


    private void loginIm(final String userId) {
        userSig = AvLiveRequester.getCachedUserSig(userId);

        // An empty or null cached signature means none is usable, so a new one is requested and
        // the login resumes in onBizResult.
        if (TextUtils.isEmpty(userSig)) {
            Logger3.debug("AvLiveIMCtxMgr", "IMLogin: mUserSig is null");

            requestUserSig();
        } else {
            doLogin(userId, userSig);
        }
    }

    private void requestUserSig() {
        // If the service is absent, nothing is requested and loginCallback stays pending.
        AvLiveRequester liveService = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (null != liveService) {
            liveService.requestUserSig((CommonInfo) null, this);
        }
    }

    private void doLogin(final String userId, final String userSig) {
        LiveReporter.getInstance().onEventStart("live_login_im");

        // 登录到TIM
        TIMManager.getInstance().login(
                userId,
                userSig,
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Logger3.debug("AvLiveIMCtxMgr", "onError() called with:  errorCode = [" + i + "], s = [" + s + "]");

                        // Error 6208 is retried up to three times. With counts 0, 1 and 2 it
                        // retries, and a fourth 6208 at count 3 falls through to the failure
                        // branch.
                        if (i == 6208 && loginRetryCount < 3) {
                            // 重试
                            loginRetryCount++;

                            // Posting to the main thread runs the retry after this callback
                            // returns, not inside it.
                            MainThreadUtils.postToMain(() -> ImGroupManager.this.doLogin(userId, userSig));
                        } else if (i == 70001 || i == 70002 || i == 70003 || i == 70005 || i == 70346 || i == 70347 || i == 70052) {
                            // 需要重新获取票据
                            requestUserSig();
                        } else {
                            LiveReporter.getInstance().reportEventEnd("live_login_im", i, s);

                            onLoginFailed(i, s);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LiveReporter.getInstance().onEventEnd("live_login_im");

                        Logger3.debug("AvLiveIMCtxMgr", "onSuccess() called with: ");

                        // Recorded only on success; login2 compares it with the current account to
                        // detect an account switch.
                        currentUserId = userId;

                        // 登录成功
                        onLoginSuccess();
                    }
                }
        );
    }

    public void logoutIm() {
        // The logout result is not awaited, and the local flags are reset immediately.
        TIMManager.getInstance().logout(null);
        sdkInitialized = false;
        roomJoined = false;
        ImService.getInstance().notifyImEvent();
    }

    public boolean isLoggedIn() {
        // Reads the SDK's own login state rather than currentUserId.
        String currentUser = TIMManager.getInstance().getLoginUser();
        return !TextUtils.isEmpty(currentUser);
    }

    private void onForceOffline2() {
        // During a live session, LiveRoomManager handles the forced logout; otherwise the IM
        // session is simply logged out.
        if (LiveRoomManager.getInstance().isLiving()) {
            LiveRoomManager.getInstance().handleForceOffline();
        } else {
            logoutIm();
        }
    }

    private boolean isAvChatRoomEnabled() {
        // The default is 1, so AVChatRoom is used when the config entry is missing.
        return 1 == AppContext.getInstance().getConfigManager().getConfigInt("RadioLiveRoom", "EnableAVChatRoom", 1);
    }

    /**
     * roomId is saved before the result arrives. backgroundEnter suppresses only the event
     * reporting; success and failure are still passed to LiveRoomManager and the callback.
     */
    public void createGroup2(String anchorID, String roomID, final boolean backgroundEnter,
                             @Nullable final TIMValueCallBack<String> callback) {
        // 保存房间号
        this.roomId = roomID;

        Logger3.debug("AvLiveIMCtxMgr", "createGroup() called with: anchorID = [" + anchorID + "], roomId = [" + roomID + "]");

        final boolean enableAVChatRoom = isAvChatRoomEnabled();

        List<TIMGroupMemberInfo> groupMemberList = new ArrayList<>();
        // The anchor is added as an explicit member only for a ChatRoom group. An AVChatRoom group
        // is created with an empty member list.
        if (!enableAVChatRoom) {
            groupMemberList.add(new TIMGroupMemberInfo(anchorID));
        }

        if (!backgroundEnter) {
            LiveReporter.getInstance().onEventStart("live_create_im_room");
        }

        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam(
                enableAVChatRoom ? "AVChatRoom" : "ChatRoom",
                roomID);

        param.setMembers(groupMemberList);
        param.setGroupId(roomID);

        TIMGroupManager.getInstance().createGroup(
                param,
                new TIMValueCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Logger3.debug("AvLiveIMCtxMgr", "createGroup onError() called with: errorCode = [" + i + "], s = [" + s + "]");

                        // Error 10025 is handled as success, so the callback receives the error
                        // message string as its success value.
                        if (i == 10025) {
                            onSuccess(s);
                            return;
                        }
                        roomJoined = false;

                        if (!backgroundEnter) {
                            LiveReporter.getInstance().reportEventEnd("live_create_im_room", i, s);
                        }

                        LiveRoomManager.getInstance().notifyEnterImFail("createGroup failed errorCode = [" + i + "], msg = [" + s + "]");

                        if (null != callback) {
                            callback.onError(i, s);
                        }
                    }

                    // The callback type is raw, so the result arrives as Object and is cast to
                    // String. The String overload is shared with the 10025 branch.
                    @Override
                    public void onSuccess(Object o) {
                        onSuccess((String) o);
                    }

                    public void onSuccess(String s) {
                        Logger3.debug("AvLiveIMCtxMgr", "createGroup onSuccess()");
                        roomJoined = true;

                        if (!backgroundEnter) {
                            LiveReporter.getInstance().onEventEnd("live_create_im_room");
                        }

                        LiveRoomManager.getInstance().notifyEnterImSuccess();

                        if (null != callback) {
                            callback.onSuccess(s);
                        }
                    }
                }
        );
    }

    /**
     * roomId is updated before the join result, so it keeps the new value even when the join
     * fails.
     */
    public void enterGroup(String roomID) {
        // 保存房间号
        this.roomId = roomID;
        LiveReporter.getInstance().onEventStart("live_enter_im_room");

        TIMGroupManager.getInstance().applyJoinGroup(
                roomID,
                "join in" + roomID,
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        // Error 10013 is treated the same as a successful join.
                        if (i == 10013) {
                            roomJoined = true;

                            LiveReporter.getInstance().onEventEnd("live_enter_im_room");

                            LiveRoomManager.getInstance().notifyEnterImSuccess();
                        } else {
                            Logger3.debug("AvLiveIMCtxMgr", "joinGroup onError() called with: errorCode = [" + i + "], msg = [" + s + "]");
                            roomJoined = false;

                            LiveReporter.getInstance().reportEventEnd("live_enter_im_room", i, s);

                            LiveRoomManager.getInstance().notifyEnterImFail("joinGroup failed: errorCode = [" + i + "], msg = [" + s + "]");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Logger3.debug("AvLiveIMCtxMgr", "joinGroup onSuccess()");
                        roomJoined = true;

                        LiveReporter.getInstance().onEventEnd("live_enter_im_room");

                        LiveRoomManager.getInstance().notifyEnterImSuccess();
                    }
                }
        );
    }

    public void quitGroup2(String roomID) {
        // Cleared before the SDK answers, so isInRoom reports false even if the quit later fails.
        // Errors are only logged and reported.
        roomJoined = false;
        LiveReporter.getInstance().onEventStart("live_exit_im_room");

        TIMGroupManager.getInstance().quitGroup(
                roomID,
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Logger3.error("AvLiveIMCtxMgr", "quit group error " + i + " " + s);

                        LiveReporter.getInstance().reportEventEnd("live_exit_im_room", i, s);
                    }

                    @Override
                    public void onSuccess() {
                        Logger3.info("AvLiveIMCtxMgr", "quit group success");

                        LiveReporter.getInstance().onEventEnd("live_exit_im_room");
                    }
                });
    }

    public void destroyGroup(String roomID){
        // As with quitGroup2, the flag is cleared up front and a failure only produces a log and a
        // report.
        roomJoined = false;
        LiveReporter.getInstance().onEventStart("live_destroy_im_room");

        TIMGroupManager.getInstance().deleteGroup(
                roomID,
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Logger3.error("AvLiveIMCtxMgr", "quit group error " + i + " " + s);

                        LiveReporter.getInstance().reportEventEnd("live_destroy_im_room", i, s);
                    }

                    @Override
                    public void onSuccess() {
                        Logger3.info("AvLiveIMCtxMgr", "delete group success");

                        LiveReporter.getInstance().onEventEnd("live_destroy_im_room");
                    }
                }
        );
    }

    public boolean isInRoom() {
        return roomJoined;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Only results with id 33001 are handled, on the main thread. On success, login2 runs
        // again through loginIm, which looks up the cached signature; on failure the pending
        // caller gets error 101001.
        if (bizResult.getId() == 33001) {
            MainThreadUtils.runOnMain(() -> {
                if (bizResult.getSucceed()) {
                    login2(loginCallback);
                } else {
                    Logger3.debug("AvLiveIMCtxMgr", "refreshUserSig fail");

                    onLoginFailed(101001, "refreshUserSig fail");
                }
            });
        }
    }

    public void enterIM2(@NonNull String roomId) {
        Logger3.debug("AvLiveIMCtxMgr", "enterIM() called with: roomID = " + roomId);

        // If the same room is already joined, it reports success without rejoining. If another
        // room is joined, the quit is started but not awaited before entering the new one.
        if (ImGroupManager.getInstance().isInRoom()) {
            if (TextUtils.equals(ImGroupManager.getInstance().getRoomId(), roomId)) {
                LiveReporter.getInstance().onEventEnd("live_enter_im_room");
                LiveRoomManager.getInstance().notifyEnterImSuccess();

                return;
            } else {
                ImGroupManager.getInstance().quitGroup2(ImGroupManager.getInstance().getRoomId());
            }
        }
        ImGroupManager.getInstance().enterGroup(roomId);
    }

    /**
     * Does nothing unless in a room. An anchor destroys the group only when killSelf is true, and
     * otherwise leaves it. A non-anchor quits the saved roomId.
     */
    public void exitIM2(boolean bAnchor, boolean killSelf) {
        Logger3.debug("AvLiveIMCtxMgr", "exitIM() called with: isAnchor = [" + bAnchor + "], destroyGroup = [" + killSelf + "]");
        if (ImGroupManager.getInstance().isInRoom()) {
            if (bAnchor) {
                if (killSelf) {
                    ImGroupManager.getInstance().destroyGroup(roomId);
                }
            } else {
                ImGroupManager.getInstance().quitGroup2(roomId);
            }

        }
    }
}
