/*
 * Runs one live room session at a time as a process-wide singleton, for both the broadcasting side
 * and the audience. startLive stores the session fields and logs into IM. On login, the recording
 * host creates the IM group, others fetch the room status and join in onRoomReady, and both sides
 * start the AV context. notifyEnterImSuccess and notifyEnterAvSuccess each set one flag, and
 * whichever arrives second calls onInitDone2, where an anchor reports room info and play start.
 * Server replies come through onBizResult and are handled on the main thread by request id;
 * doStopLive and the force-offline stop both end in resetState.
 */
package zalrenix;

import EVBEBEX.DoModifyLiveShowRoomInfoReq;
import EVBEBEX.DoModifyLiveShowRoomInfoRsp;
import EVBEBEX.GetLiveShowRoomInfoRsp;
import EVBEBEX.LivePlayStartReq;
import EVBEBEX.LiveShowRoomInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.videolive.logic.AVContextManager;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.ui.AVLiveActivity;
import com.tencent.radio.videolive.ui.AVLiveChatFragment;
import com.tencent.radio.videolive.ui.AVLiveEndPageFragment;
import com.tencent.radio.videolive.ui.AVLiveErrorPageFragment;
import com.tencent.radio.videolive.ui.AVLiveFragment;

import java.util.HashMap;

public class LiveRoomManager implements BizResultListener
{
    /**
     * Created on the first getInstance call; the constructor is private, so every caller shares
     * this one object.
     */
    private static final LazySingleton<LiveRoomManager, ObjectUtils.Null> sInstance = new LazySingleton<LiveRoomManager, ObjectUtils.Null>()
    {
        @Override
        protected LiveRoomManager create(ObjectUtils.Null nul)
        {
            return new LiveRoomManager();
        }
    };

    private static final String TAG = "AvLiveVideoLiveManager";
    //房间信息
    private String roomId;
    /**
     * Account uid taken in startLive, used as the AV context id and the group owner.
     */
    private String identifier;
    /**
     * -1 means no status received yet; set from the room info reply and reset in startLive and
     * resetState.
     */
    private int roomStatus = -1;

    /**
     * Taken from needCreateIMGroup, while isRecording comes from isAnchor(). Both keep their
     * values after resetState until the next startLive overwrites them.
     */
    private boolean isHost;
    private boolean isRecording;
    //是否初始化im成功
    private boolean imEntered = false;
    //是否初始化av成功
    private boolean avInited = false;
    private AVLiveParam liveParam;
    private LiveShowRoomInfo roomInfo;
    private AVLiveChatFragment chatFragment;
    private AVLiveFragment liveFragment;
    /**
     * Server time when the AV context was started; reportLiveStart sends the seconds elapsed since
     * then.
     */
    private long startTime;
    /**
     * Counts reportLiveStart calls in this session to cap retries.
     */
    private long reportCount;

    private boolean forceOffline = false;
    /**
     * Set while onLiveFail is tearing the session down, so nested failures are ignored.
     */
    private boolean inFailHandling;

    private LiveRoomManager()
    {
    }

    public static LiveRoomManager getInstance()
    {
        return sInstance.get(ObjectUtils.NULL);
    }

    /**
     * 是否正在参与直播房间--包括主播和观众
     */
    public boolean isLiving()
    {
        // A room counts as live while roomId is set, which startLive does and resetState undoes.
        return isSameRoom((String) null);
    }

    public boolean isSameRoom(String roomId)
    {
        // A null argument asks whether any room is set; otherwise the ids are compared, so with
        // roomId "42" the call gives true for "42" and false for "7".
        return roomId == null ? this.roomId != null : TextUtils.equals(this.roomId, roomId);
    }

    public void setFragments(@NonNull AVLiveChatFragment chatFragment, @NonNull AVLiveFragment liveFragment)
    {
        this.chatFragment = chatFragment;
        this.liveFragment = liveFragment;
    }

    /**
     * 进入直播房间:
     * 1.初始化核心参数
     * 2.登录IM
     * 3.如果是观众则进入房间
     */
    public void startLive(@NonNull AVLiveParam param)
    {
        LiveEventLogger.logOneShot("beginLive", true, param.toString());
        // Keep-alive is paused for the session and restarted by resetState.
        ImGroupManager.getInstance().stopKeepAlive();
        //初始化核心参数
        this.roomId = String.valueOf(param.roomId);
        // The session fields are set before IM login so the login callbacks can read them.
        this.isHost = param.needCreateIMGroup;
        this.isRecording = param.isAnchor();
        this.liveParam = param;
        this.identifier = RadioContext.getInstance().getAccountContext().getUid();
        //把标志位置为false
        this.imEntered = false;
        this.avInited = false;

        //init report
        roomStatus = -1;
        // The role code is 2 for the recording side and 3 for everyone else.
        LiveReporter.getInstance().initReport(roomId, param.anchorId, isRecording ? 2 : 3, identifier, !isHost);
        LiveReportHelper.reportTimedEvent("1", roomId, liveParam.anchorId, liveParam.streamType);

        if (chatFragment != null)
        {
            chatFragment.onWordSelected(RadioUtil.getString3(R.string.av_live_loading_tips));
        }
        // live_real_start is opened here only when no IM group is to be created, while onInitDone2
        // closes it for every role.
        if (!liveParam.needCreateIMGroup)
        {
            LiveReporter.getInstance().onEventStart("live_real_start");
        }
        //登录IM
        ImGroupManager.getInstance().login2(new TIMCallBack()
        {
            @Override
            public void onError(int i, String s)
            {
                onImLoginFail(i, s);
            }

            @Override
            public void onSuccess()
            {
                onImLoginSuccess();
            }
        });
    }

    /**
     * 离开房间
     */
    public void endLive()
    {
        // Only updates the UI and asks the live fragment to exit; the session fields are not reset
        // here.
        if(chatFragment != null)
        {
            chatFragment.showNotice(RadioUtil.getString3(R.string.av_live_end));
        }

        if(liveFragment != null)
        {
            liveFragment.exitLive(true);
        }
    }

    /**
     * Stores the info and passes it on to the live fragment and to the chat view model from
     * onCountdownFinished, when either exists.
     */
    private void updateRoomInfo(LiveShowRoomInfo roomInfo){
        this.roomInfo = roomInfo;
        if(liveFragment != null)
        {
            liveFragment.onRoomInfoUpdated(roomInfo);
        }
        if(chatFragment != null && chatFragment.onCountdownFinished() != null)
        {
            chatFragment.onCountdownFinished().updateRoomInfo(roomInfo);
        }
    }

    public void setTitle(String title)
    {
        if(liveParam != null)
        {
            // The title is stored in multiVideoStreamUrl, which reportRoomInfo sends as entry 12.
            liveParam.multiVideoStreamUrl = title;
        }
    }


    @Nullable
    public LiveShowRoomInfo getRoomInfo()
    {
        return roomInfo;
    }

    @Nullable
    public AVLiveParam getLiveParam()
    {
        return liveParam;
    }


    //////////////////////////////////////////////////////回调在子线程//////////////////////

    @Override
    public void onBizResult(final BizResult bizResult)
    {
        // Results may arrive on a worker thread; handling always runs on the main thread, inline
        // when the call is already there.
        if(MainThreadUtils.isMainThread())
        {
            handleBizResult(bizResult);
        }
        else
        {
            MainThreadUtils.postToMain(() -> handleBizResult(bizResult));
        }
    }

    private void handleBizResult(BizResult bizResult){
        switch (bizResult.getId())
        {
            // Room info: a failed request or an empty body ends the session through onLiveFail;
            // otherwise the info is stored and its status acted on.
            case 33003:
                GetLiveShowRoomInfoRsp rsp = (GetLiveShowRoomInfoRsp) bizResult.getData();
                if(!bizResult.getSucceed() || rsp==null || rsp.liveShowRoomInfo==null)
                {
                    String errMsg = "get room status fail! msg=" + bizResult.getResultMsg();
                    onLiveFail(errMsg);
                    Logger.error(TAG, errMsg);
                    return;
                }
                updateRoomInfo(rsp.liveShowRoomInfo);

                onRoomStatusChanged(rsp.liveShowRoomInfo.roomStatus);
                break;
            case 33012:
                if(!bizResult.getSucceed()){
                    // A failure triggers another report. reportLiveStart sends only while
                    // reportCount is below 2, so a session sends at most two requests: counts 0
                    // and 1 send, and a third call only logs.
                    reportLiveStart();//retry
                    Logger.error(TAG,"onBusinessResultImpl: reportLiveStart failed!! "+bizResult.getResultMsg());
                }
                break;
            case 33007:
                DoModifyLiveShowRoomInfoRsp modifyRsp = (DoModifyLiveShowRoomInfoRsp) bizResult.getData();
                if(!bizResult.getSucceed() || modifyRsp == null)
                {
                    // Only a failed create (type 0, set in reportRoomInfo for a host that has not
                    // crashed) ends the session; a failed modify is only logged. A missing type
                    // reads as 2.
                    if(bizResult.getInt("KEY_ROOM_MODIFY_TYPE",2) == 0)
                    {
                        onLiveFail("report create room failed");
                    }
                    Logger.error(TAG, "onBusinessResultImpl: modifyRoomInfo failed + "+ bizResult.getResultMsg()+" errCode="+bizResult.getResultCode());
                    return;
                }
                updateRoomInfo(modifyRsp.liveShowRoomInfo);

                break;
            case 33017:
                DoModifyLiveShowRoomInfoRsp hostRsp = (DoModifyLiveShowRoomInfoRsp) bizResult.getData();
                if(!bizResult.getSucceed() || hostRsp==null || hostRsp.liveShowRoomInfo==null)
                {
                    Logger.error(TAG, "reportRoomEnd fail:" + bizResult.getResultMsg());
                    LiveReporter.getInstance().reportEventEnd("live_destroy_room", bizResult.getResultCode(),
                        bizResult.getResultMsg());
                    return;
                }
                Logger.debug(TAG, "reportRoomEnd success");
                byte[] roomInfoBytes = WupCodec.encode(hostRsp.liveShowRoomInfo);
                // The end-of-room broadcast goes out only when the info encodes to a non-empty
                // array; once the reply succeeded, the destroy event is closed either way.
                if(roomInfoBytes != null && roomInfoBytes.length > 0)
                {
                    Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_room_end");
                    intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_extra_room_info", roomInfoBytes);
                    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
                }
                LiveReporter.getInstance().onEventEnd("live_destroy_room");
                break;
        }
    }

    private void onRoomStatusChanged(int roomStatus)
    {
        this.roomStatus = roomStatus;
        Logger.debug(TAG, "onGetRoomStatus() called with: roomStatus = [" + roomStatus + "]");
        // 0 and 2 both go to onRoomReady, and 1 shows the end tip and stops the session. Any other
        // value shows the invalid-info tip and stops as well. Without a host activity only a tip
        // is shown and the session keeps running.
        switch (roomStatus)
        {
            case 0:
            case 2:
                LiveReporter.getInstance().onEventEnd("live_get_room_info");
                onRoomReady();
                break;
            case 1:
                if(getHostActivity() == null)
                {
                    BannerTips.showInfoTip(AppContext.getInstance().getApplication(), RadioUtil.getString3(R.string.av_live_end));
                }else{
                    if(liveFragment != null)
                    {
                        liveFragment.exitLive(true);
                    }
                    BannerTips.showInfoTip(AppContext.getInstance().getApplication(), RadioUtil.getString3(R.string.av_live_end));
                    // stopLive makes an anchor confirm in a dialog before stopping.
                    stopLive();
                }
                LiveReporter.getInstance().onEventEnd("live_get_room_info");
                break;
            default:
                if(getHostActivity() == null)
                {
                    BannerTips.showPlainTip(AppContext.getInstance().getApplication(), RadioUtil.getString3(R.string.av_live_room_info_is_not_valid));
                }else{
                    BannerTips.showInfoTip(AppContext.getInstance().getApplication(), RadioUtil.getString3(R.string.av_live_room_info_is_not_valid));
                    stopLive();
                }
                LiveReporter.getInstance().reportEventEnd("live_get_room_info", roomStatus, "room info error");
                break;
        }
    }

    //////////////////////////////////////////////////////回调在IM子线程//////////////////////

    private void onImLoginSuccess()
    {
        Logger.info(TAG, "IM LoginSuccess");
        // The recording host creates the IM group unless IM is already entered. Everyone else
        // fetches the room status first and joins the group later in onRoomReady. Both paths start
        // the AV context.
        if(isHost && isRecording)
        {
            if(!imEntered)
            {
                //主播创群
                ImGroupManager.getInstance().createGroup2(identifier, roomId, false, null);
            }

        }else{
            checkRoomStatus();
        }
        //任何一端都需要初始化av
        initAv();
    }

    private void initAv()
    {
        Logger.info(TAG, "initAv");
        //初始化AVsdk
        if(!avInited){
            startTime = TimeCheckManager.getInstance().getServerTimeMillis();
            AVContextManager.getInstance().startContextAsync(identifier, (result, errorCode) -> {
                // Error code 0 alone counts as success; the result value is not checked.
                if(errorCode == 0)
                {
                    onAvInitSuccess();
                }else{
                    onAvInitFail("start avcontext failed");
                }
            });
        }
    }

    //绘制UI在主线程
    private void onRoomReady()
    {
        // A stop made while the request was in flight has already cleared roomId, so nothing is
        // joined in that case.
        if(isLiving())
        {
            if(!imEntered)
            {
                //进房间
                ImGroupManager.getInstance().enterIM2(roomId);
            }
            if(roomStatus == 2)
            {
                showTip(RadioUtil.getString3(R.string.av_live_will_be_begin));
            }
        }
    }

    private void onImLoginFail(int errorCode, String errorMessage)
    {
        // The IM error code and message are not passed on, only a fixed reason.
        notifyEnterImFail("IM LoginFail");
    }

    private void onAvInitSuccess()
    {
        Logger.info(TAG, "onAVInitSuccess frag=" + liveFragment + " isLiving=" + isLiving());
        // Success is treated as failure when the session has already stopped or no live fragment
        // is attached.
        if(liveFragment != null && isLiving())
        {
            liveFragment.initForLive();
        }else{
            onLiveFail("av init when live already stopped");
        }
    }

    private void onAvInitFail(String errorMessage)
    {
        Logger.info(TAG, "onAVInitFail");
        notifyEnterAvFail(errorMessage);
        ToastUtils.showToast(AppContext.getInstance().getApplication(), "视频初始化失败");
    }

    /**
     * 直播关键路径失败时调用,异常退出直播
     */
    public void onLiveFail(@Nullable String failMsg)
    {
        Logger.error(TAG, "onKeyPathFail with reason " + failMsg);
        // Debug builds also show the reason as a toast.
        if(AppConfig.getInstance().getApp().isDebug())
        {
            Toast.makeText(RadioContext.getInstance().getContext().getApplicationContext(), "ViewLive fail:" + failMsg,
                Toast.LENGTH_LONG).show();
        }

        //resolve multi failure
        if(!inFailHandling)
        {
            // The flag covers the whole teardown, so a failure raised from inside
            // stopLiveAbnormally is ignored. It is cleared afterwards, so a failure in a later
            // session is handled again.
            inFailHandling = true;
            stopLiveAbnormally(null,true);
            inFailHandling = false;
        }
    }

    //设置强制踢下线状态
    public void setForceOffline(boolean flag){
        this.forceOffline = flag;
    }

    public boolean isForceOffline(){
        return forceOffline;
    }

    //////////////////////////////////////////////////////

    /**
     * 拉取房间信息
     */
    private void checkRoomStatus()
    {
        Logger.info(TAG, "checkRoomStatus");
        AvLiveRequester roomService = RadioContext.getInstance().getService(AvLiveRequester.class);
        if(roomService != null)
        {
            // The reply comes back through onBizResult; the timing event starts even when the
            // service is missing.
            roomService.getLiveShowRoomInfo(roomId, 1, null, this);
        }
        LiveReporter.getInstance().onEventStart("live_get_room_info");
    }

    /**
     * 异常退出直播
     */
    public void stopLiveAbnormally(String errorReason, boolean doRenter)
    {
        //show tip
        if(liveParam != null && doRenter)
        {
            // The retry action on the tip reopens the same room through this scheme.
            String scheme = "nextradio://a/liveroom?rid=" + liveParam.roomId;
            if (liveParam.hasCrashed()) {
                BannerTips.broadcastTip(2, RadioUtil.getString3(R.string.av_live_crash_reenter_fail_tips), 2000, RadioUtil.getString3(R.string.retry), scheme);
            } else {
                BannerTips.broadcastTip(2, RadioUtil.getString3(R.string.av_live_enter_fail_tio), 2000, RadioUtil.getString3(R.string.retry), scheme);
            }
        }
        // errorReason is null when this is reached from onLiveFail.
        LiveEventLogger.logOneShot("abnormalStopLive", false, errorReason);
        //finish activity
        if(doRenter)
        {
            // Only the re-enter path finishes the activity; doStopLive(false) then runs in both
            // cases, which keeps an anchor's IM group.
            finishActivity();
        }

        doStopLive(false);
    }

    /**
     * 正常退出直播
     */
    public void stopLive()
    {
        // Confirming finishes the activity and stops with forceStop true, while cancelling leaves
        // the live running. Without a host activity the anchor is stopped at once without forcing.
        // Non-anchors stop with forceStop true straight away.
        if(liveParam != null && liveParam.isAnchor())
        {
            Activity activity = getHostActivity();
            if(activity != null)
            {
                new AlertDialog.Builder(activity).setMessage(R.string.av_live_detain_dialog_msg)
                    .setPositiveButton(R.string.av_stop_live, (dialogInterface, i) -> {
                    //finish activity
                    finishActivity();
                    doStopLive(true);
                }).setNegativeButton(R.string.back, (dialogInterface, i) -> {
                    DialogUtils.dismissDialog(dialogInterface);
                }).create()
                    .show();
            }else{
                Logger.error(TAG, "normalStopLive: but host activity is null, force stop now");
                doStopLive(false);
            }
        }else{
            //finish activity
            finishActivity();
            doStopLive(true);
        }
    }

    private void doStopLive(boolean forceStop)
    {
        LiveEventLogger.logOneShot("stopLive", forceStop, null);
        // With no session there is nothing to tear down, so only the reset runs, and a repeated
        // stop comes down to a reset.
        if (liveParam == null)
        {
            resetState();
            return;
        }

        LiveReportHelper.reportTimedEvent("7", roomId, liveParam.anchorId, liveParam.streamType);
        // The view model is fetched now because resetState clears chatFragment.
        AvLiveChatViewModel viewModel = null;
        if(chatFragment != null){
            viewModel = chatFragment.onCountdownFinished();
        }

        //退出IM
        if(!isRecording || forceStop)
        {
            // An anchor stopping without force keeps the IM group, while audiences and forced
            // stops leave it. For example, an anchor with forceStop false skips this, exits the
            // fragment with false and gets the error page below.
            ImGroupManager.getInstance().exitIM2(isRecording, forceStop);
            if(viewModel != null)
            {
                viewModel.deleteGroupConversation();
            }
        }

        if(viewModel != null)
        {
            viewModel.onLeaveRoom();
        }
        if(liveFragment != null){
            liveFragment.exitLive(!isRecording || forceStop);
        }

        //reportHostStop
        if(forceStop && isRecording)
        {
            // A forced anchor stop asks the server to close the room and opens the end page with
            // the encoded room info. It also starts live_destroy_room, which the room-end reply
            // closes.
            AvLiveRequester roomService = RadioContext.getInstance().getService(AvLiveRequester.class);
            if(roomService != null)
            {
                roomService.modifyRoomTypeById(roomId, this);
            }
            //close room end
            if(liveFragment != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ROOM_ID", roomId);
                bundle.putByteArray("KEY_ROOM_INFO", WupCodec.encode(roomInfo));
                liveFragment.startPage(AVLiveEndPageFragment.class, bundle);
            }
            LiveReporter.getInstance().onEventStart("live_destroy_room");
        }

        //show ErrorPageFragment
        if((!forceStop && isRecording) && liveFragment != null)
        {
            // The error page appears only for a non-forced anchor stop, and only while the
            // fragment page is active.
            if(liveFragment.isPageActive())
            {
                AVLiveErrorPageFragment.start(liveFragment, roomId, roomInfo);
            }
        }
        // resetState runs last because every step above reads roomId, roomInfo or the fragments it
        // clears.
        resetState();
    }

    /**
     * Returns the singleton to idle. IM processors are cleared, keep-alive is restarted and each
     * listed session field is nulled or zeroed, so isLiving turns false. isHost, isRecording and
     * forceOffline are not touched here.
     */
    private void resetState()
    {
        ImMessageManager.getInstance().clearProcessors();
        ImGroupManager.getInstance().startKeepAlive();
        imEntered = false;
        avInited = false;

        roomInfo = null;
        liveParam = null;
        chatFragment = null;
        liveFragment = null;
        roomId = null;
        identifier = null;
        roomStatus = -1;
        startTime = 0;
        reportCount = 0;
    }

    private void finishActivity(){
        Activity activity = getHostActivity();
        // Only an AVLiveActivity is finished; any other host is left open.
        if(activity instanceof AVLiveActivity)
        {
            ((AVLiveActivity) activity).finish();
        }
    }

    /**
     * IM and AV readiness meet here. Each notify sets its own flag and calls onInitDone2 only when
     * the other flag is already set, so whichever arrives second completes the entry, in either
     * order.
     */
    public void notifyEnterImSuccess()
    {
        Logger.info(TAG, "notifyEnterIMSuccess");
        imEntered = true;
        if(chatFragment != null)
        {
            AvLiveChatViewModel viewModel = chatFragment.onCountdownFinished();
            if(viewModel != null)
            {
                viewModel.onImReady();
            }
        }
        if(avInited)
        {
            onInitDone2();
        }
    }

    public void notifyEnterImFail(String type)
    {
        Logger.info(TAG, "notifyEnterIMFail");
        if(chatFragment != null)
        {
            chatFragment.onFakeShowsEmpty();
        }
        // The flag is cleared before onLiveFail tears the session down.
        imEntered = false;
        BannerTips.showWarningTip(AppContext.getInstance().getApplication(), RadioUtil.getString3(R.string.av_live_join_im_fail) + type);
        onLiveFail("enter im failed reason=" + type);
    }

    public void notifyEnterAvSuccess()
    {
        Logger.info(TAG, "notifyEnterAVSuccess");
        avInited = true;
        if(imEntered)
        {
            onInitDone2();
        }
    }

    public void notifyEnterAvFail(String type)
    {
        onLiveFail("enter av failed :" + type);
    }

    private void onInitDone2()
    {

        Logger.debug(TAG, "onInitDone()");
        // A session stopped before both halves arrived has no roomId, so nothing more is done.
        if(!isLiving())
        {
            return;
        }

        if(chatFragment != null)
        {
            AvLiveChatViewModel viewModel = chatFragment.onCountdownFinished();
            if(viewModel != null)
            {
                viewModel.onEnterRoomDone();
            }
            chatFragment.onFakeShowsEmpty();
        }

        // liveParam is set whenever roomId is, because startLive sets both and resetState clears
        // both. Only anchors report room info and play start.
        if(liveParam.isAnchor())
        {
            reportRoomInfo();
            reportLiveStart();
        }
        LiveReporter.getInstance().onEventEnd("live_real_start");
    }


    /**
     * The live fragment's activity is preferred. The chat fragment's is used when no live fragment
     * is set, and null is returned when neither is set.
     */
    private Activity getHostActivity()
    {
        Activity activity = null;
        if(liveFragment != null)
        {
            activity = liveFragment.getActivity();
        }else if(chatFragment != null)
        {
            activity = chatFragment.getActivity();
        }
        return activity;
    }

    public void showTip(String tip)
    {
        if(chatFragment != null)
        {
            chatFragment.showNotice(tip);
        }
    }

    public void refreshChatFragment()
    {
        if(chatFragment != null)
        {
            chatFragment.isContentRoot();
        }
    }


    public boolean isRecording()
    {
        return isRecording;
    }

    public String getRoomId()
    {
        return roomId;
    }

    @SuppressLint("UseSparseArrays")
    private void reportRoomInfo()
    {   //主播真正开始推流时上报
        // Only the recording side reports room info.
        if(!isRecording)
        {
            return;
        }
        AvLiveRequester roomService = RadioContext.getInstance().getService(AvLiveRequester.class);
        if(roomService == null || liveParam == null)
        {
            notifyEnterAvFail("AVLiveService or param is null");
            return;
        }
        DoModifyLiveShowRoomInfoReq req = new DoModifyLiveShowRoomInfoReq();
        req.commonInfo = null;
        req.roomID = "" + roomId;
        // Type 0 is sent for a host that has not crashed and 2 otherwise; the reply handler ends
        // the session on failure only for type 0.
        if(isHost && !liveParam.hasCrashed())
        {
            req.type = 0;
        }else{
            req.type = 2;
        }

        // Entries are keyed by number, and each value is turned into text by string concatenation.
        // Entry 12 carries multiVideoStreamUrl, which setTitle writes.
        req.roomInfoData = new HashMap<>();
        req.roomInfoData.put(
            2,
            "" + liveParam.liveCoverUrl);

        req.roomInfoData.put(
            1,
            "" + liveParam.liveTitle);

        req.roomInfoData.put(
            5,
            "0");

        req.roomInfoData.put(
            4,
            "" + liveParam.streamType);

        req.roomInfoData.put(
            7,
            "" + liveParam.getCameraType());

        req.roomInfoData.put(
            12,
            "" + liveParam.multiVideoStreamUrl);
        roomService.modifyLiveShowRoomInfo(req, this);
        Logger.info(TAG, "reportCreateOrModifyRoom type:" + req.type);
    }


    private void reportLiveStart()
    {
        AvLiveRequester roomService = RadioContext.getInstance().getService(AvLiveRequester.class);
        if(roomService == null || liveParam == null)
        {
            notifyEnterAvFail("AVLiveService is null or param is null");
            return;
        }
        // Example: a startTime of 1,000,000 ms and a server time of 1,012,500 ms send 12 seconds
        // elapsed, and a crash time of 90,500 ms is sent as 90. The count grows on every call, so
        // after two sends later calls only log.
        if(reportCount < 2)
        {
            LivePlayStartReq req = new LivePlayStartReq(null, "" + liveParam.roomId, liveParam.hasCrashed() ? 2 : 1,
                (int) (liveParam.crashTimeInMillis / 1000), (int) ((TimeCheckManager.getInstance().getServerTimeMillis() - startTime) / 1000));
            roomService.reportPlayStart(req, this);
        }else{
            Logger.error(TAG, "reportLiveStart: failed too much times");
        }
        ++reportCount;
    }

    public void handleForceOffline(){
        // With a host activity the user must confirm before leaving. Without one, the session is
        // stopped abnormally with the re-enter tip and IM is logged out right away.
        Activity activity = getHostActivity();
        if(activity != null)
        {
            new RadioAlertDialog(activity)
                .setCustomTitle(R.string.dialog_common_account_dialog_title)
                .setMessage(R.string.av_live_login_force_offline_dialog_msg)
                .setPositiveButton(R.string.qplay_disconnect_button_text, (dialog) -> {
                    stopLiveForForceOffline();
                }).show();
        }else{
            Logger.error(TAG, "handleForceOffline: but host activity is null, force stop now");
            stopLiveAbnormally("offline",true);
            ImGroupManager.getInstance().logoutIm();
        }
    }

    /**
     * Logs out of IM entirely instead of leaving the group, and skips the server close and the end
     * page that doStopLive handles; resetState again runs last.
     */
    private void stopLiveForForceOffline(){
        LiveEventLogger.logOneShot("stopLiveForForceOffline", true, null);
        LiveReportHelper.reportTimedEvent("7", roomId, liveParam.anchorId, liveParam.streamType);
        if(liveFragment != null){
            liveFragment.exitLive(true);
        }

        if(chatFragment != null){
            AvLiveChatViewModel viewModel = chatFragment.onCountdownFinished();
            if(viewModel != null)
            {
                viewModel.onLeaveRoom();
            }
        }
        ImGroupManager.getInstance().logoutIm();
        finishActivity();

        resetState();
    }
}
