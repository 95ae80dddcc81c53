/*
 * Runs the UI of a replay room, binding room data to child panels for the anchor, viewer count,
 * beacon score, chat replay, gift ranking, action bar and gift sending. onActivityCreated reads
 * the shared room info from AvReplayManager, wires listeners, registers a broadcast receiver and
 * the EventBus, binds the cached info and asks for fresh info. Every room-info response reaching
 * handleResult schedules the next request through mainHandler, forming a polling loop that only
 * onDestroy stops. Gift broadcasts add chat messages and trigger a sender-ranking request, whose
 * result refreshes the score and rank panels.
 */
package zalrenix;

import EVBEBEX.GetLiveShowRoomInfoRsp;
import EVBEBEX.GetSenderRankingRsp;
import EVBEBEX.Gift;
import EVBEBEX.GiftSender;
import EVBEBEX.LiveGiftDisplayInfo;
import EVBEBEX.LiveShowRoomInfo;
import EVBEBEX.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.videolive.gift.ui.RadioLiveGiftRankFragment;
import com.tencent.radio.videolive.replay.AVReplayFragment;

import java.util.List;

import vapor.event.EventMode;
import vapor.event.Subscribe;

//回放房间UI管理
public class LiveRoomViewModel extends ChildPanelVM {
    /**
     * Config value in seconds, default 60, so 60 * 1000 = 60000 ms; read once at class load and
     * used as the poll delay whenever a response gives no positive interval.
     */
    private static final int updateIntervalMs = AppContext.getInstance().getConfigManager()
            .getInt("RadioLiveRoom", "UpdateReplayRoomInfoInterval", 60) * 1000;

    private static final int MSG_UPDATE_LIVE_ROOM_INFO = 2;
    private static final int MSG_SHOW_INTERACTIVE_ROOM_INFO = 3;
    private static final int MSG_GET_SENDER_RANK = 4;
    private static final int MSG_DOWNLOAD_GIFT_RES = 5;
    /**
     * The gift resource pre-download is posted this long (10 s) after onActivityCreated.
     */
    private static final long MSG_DOWNLOAD_GIFT_RES_DELAY_MS = 10000L;

    //礼物显示管理器
    private GiftDisplayManager giftDisplayManager;

    /**
     * Parent that showGiftPanel inflates the gift and continue-send layouts into; set through
     * setContainer.
     */
    private ViewGroup container;

    //房间id
    private String roomId;
    /**
     * Copied from the room owner in loadRoomInfo; used as the chat host, for the read-only check
     * and in the share report.
     */
    private String ownerUid;
    //房间主播信息
    private AnchorInfo2 anchorInfo;
    /**
     * Snapshot taken in loadRoomInfo; handleResult binds responses from a local variable and does
     * not replace it.
     */
    private LiveShowRoomInfo roomInfo;
    private ObservableBoolean loadingState = new ObservableBoolean(false);

    //主播面板VM
    private FollowUserViewModel anchorPanel;
    //信标VM
    private LiveBeaconViewModel scoreView;
    //在线人数VM
    private AVLiveViewerCountViewModel onlineNumView;
    //聊天流面板
    private ChatReplayPresenter chatPanel;
    //底部操作条
    private LiveActionBarPresenter operateBar;
    //礼物面板
    private LiveSendGiftViewModel giftPanel;
    //礼物排行VM
    private GiftRankListVM2 giftRankPanel;

    private ShareDialog shareDialog;
    private BroadcastReceiver giftReceiver;

    /**
     * Bound to the main looper, so requests and rescheduled polls are issued on the UI thread;
     * onDestroy clears all its messages.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each case issues a request with this object as callback, so the response comes back
            // through handleResult.
            switch (msg.what) {
                //获取房间信息
                case MSG_UPDATE_LIVE_ROOM_INFO:
                    AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
                    if (requester != null) {
                        // Polling request, re-posted by handleResult after each room-info
                        // response.
                        requester.getLiveShowRoomInfo(roomId, 2, null, LiveRoomViewModel.this);
                    }
                    break;
                //获取房间信息
                case MSG_SHOW_INTERACTIVE_ROOM_INFO:
                    AvLiveRequester requester2 = RadioContext.getInstance().getService(AvLiveRequester.class);
                    if (requester2 != null) {
                        // First room-info request, posted once by requestRoomInfo; it differs from
                        // the polling request only in its second argument.
                        requester2.getLiveShowRoomInfo(roomId, 1, null, LiveRoomViewModel.this);
                    }
                    break;
                //获取排行榜单
                case MSG_GET_SENDER_RANK:
                    GiftService giftService = RadioContext.getInstance().getService(GiftService.class);
                    // Posted after the local user sends a gift so the ranking reflects the new
                    // gift.
                    giftService.getSenderRankingOfShow(null, roomId, 3, LiveRoomViewModel.this);
                    break;
                case MSG_DOWNLOAD_GIFT_RES:
                    // Fires once, MSG_DOWNLOAD_GIFT_RES_DELAY_MS after onActivityCreated.
                    GiftDownloadManager.getInstance().preDownload(GiftDownloadManager.getInstance().getGiftResources());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Creates only the panels that need no room data; operateBar, giftPanel and giftDisplayManager
     * are built later in onActivityCreated or on demand.
     */
    public LiveRoomViewModel(@NonNull AVReplayFragment fragment) {
        super(fragment);

        anchorPanel = new FollowUserViewModel(fragment);

        onlineNumView = new AVLiveViewerCountViewModel(fragment);

        scoreView = new LiveBeaconViewModel(fragment);

        chatPanel = new ChatReplayPresenter(fragment);

        giftRankPanel = new GiftRankListVM2(fragment);
    }

    //UI初始化
    public void onActivityCreated(Bundle savedInstanceState) {
        // Has to run first because it sets roomId and ownerUid used below; if the shared info or
        // its owner is missing it shows a tip and leaves both null, yet the rest of setup still
        // runs.
        loadRoomInfo(savedInstanceState);
        chatPanel.setHostUid(ownerUid);

        initOperateBar();

        initGiftListeners();

        anchorPanel.setClickListener(v -> { //do nothing
        });

        String uid = RadioContext.getInstance().getAccountContext().getUid();
        // TextUtils.equals treats two nulls as equal, so the panel is also read-only when both
        // uids are null.
        anchorPanel.setReadOnly(TextUtils.equals(uid, ownerUid));

        // The receiver and EventBus are registered before the request; applyRoomInfo binds the
        // cached info at once, while the posted request's response arrives later and overwrites
        // it.
        registerGiftReceiver();
        requestRoomInfo();
        applyRoomInfo(roomInfo);
        mainHandler.sendEmptyMessageDelayed(MSG_DOWNLOAD_GIFT_RES, MSG_DOWNLOAD_GIFT_RES_DELAY_MS);
    }

    //初始化礼物相关面板监听
    private void initGiftListeners() {
        // Reads the current shared info at click time rather than the roomInfo field, and does
        // nothing when it has no owner.
        giftRankPanel.setClickListener(v -> {
            LiveShowRoomInfo info = AvReplayManager.getInstance().getRoomInfo();
            if (info == null || info.owner == null) {
                return;
            }

            RadioLiveGiftRankFragment.launch(fragment, roomId, info.roomName, info.owner);

            //打点
            AvReplayReporter.reportLiveShowWithShowId("810", "1", null, info);
        });

        //礼物显示管理
        giftDisplayManager = new GiftDisplayManager(false);
        // Each gift the manager displays is turned into a chat message; a null message from
        // buildGiftMessage is dropped.
        giftDisplayManager.setListener(new GiftDisplayManager.Listener() {
            //显示礼物
            @Override
            public void onGiftDisplay(LiveGiftDisplayInfo displayInfo, Gift gift) {
                //构造礼物消息Tip
                ChatMessage message = buildGiftMessage(displayInfo, gift);
                if (message != null) {
                    chatPanel.addMessage(message);
                }
            }

            @Override
            public void onSenders(int anonymousCount, List<GiftSender> senders) {
            }
        });
    }

    //构建礼物消息
    private ChatMessage buildGiftMessage(LiveGiftDisplayInfo displayInfo, Gift gift) {
        // Null display info or gift yields no message.
        if (displayInfo == null || gift == null) {
            return null;
        }

        //礼物信息
        String nickName = displayInfo.userNickname;
        // Formats the gift name and count, for example a gift shown 5 times gives the string with
        // count 5.
        String msg = RadioUtil.getFormattedString(R.string.live_gift_send_gift_msg, gift.name, displayInfo.giftCount);
        //消息信息
        ChatMessage message = new ChatMessage();
        message.setCode(3);//礼物信息
        message.setSubtitle(nickName);
        // Title carries the sender's user id and subtitle the nickname, the same layout
        // handleSendGift uses.
        message.setTitle(displayInfo.userId);
        message.setUrl(displayInfo.userAvatar);
        message.setTag(msg);
        return message;
    }

    //房间信息加载
    private void loadRoomInfo(Bundle savedInstanceState) {
        // Shared room info set elsewhere before this fragment is created; null or ownerless info
        // aborts loading.
        roomInfo = AvReplayManager.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.owner == null) {
            // The tip stays up for 1000 ms.
            BannerTips.broadcastTip(1, R.string.boot_param_invalid, 1000, null, null);
            return;
        }

        roomId = String.valueOf(roomInfo.roomID);
        ownerUid = roomInfo.owner.uid;

        Logger3.debug("AvLiveReplayFragmentVM", "onCreate: mRoomID=" + roomId);
    }

    //初始化操作条
    private void initOperateBar() {
        // Created here so onDestroy and the gift panel dismiss callback can use it.
        operateBar = new LiveActionBarPresenter(fragment);
        operateBar.setClickListener(v -> {
            int viewId = v.getId();
            // Only the gift and more buttons react; other ids are ignored.
            if (viewId == R.id.video_live_operate_gift) {
                showGiftPanel();
            } else if (viewId == R.id.video_live_operate_more) {
                showShareDialog();
            }
        });
    }

    //显示GiftPanel
    public void showGiftPanel() {
        // Reported on every call, including when the panel already exists.
        AvReplayReporter.reportLiveShowWithShowId("810", "2", null, roomInfo);
        // The panel and its layouts are built once and attached to container (attachToRoot is
        // true); later calls only reuse it.
        if (giftPanel == null) {
            giftPanel = new ReplayControlPanel(fragment, 3);
            giftPanel.setRoomId(roomId);
            User sender = RadioContext.getInstance().getAccountContext().getUser();
            giftPanel.setSender(sender);

            GiftPanelBinding giftBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.radio_video_live_send_gift_layout, container, true);
            giftBinding.setViewModel(giftPanel);

            // The continue-send controller gets its own inflated layout and is handed to the gift
            // panel.
            RoundProgressBaseBinding progressBinding = GiftContinueController.inflate(fragment, container);
            GiftContinueController continuePanel = new GiftContinueController(fragment);
            progressBinding.setViewModel(continuePanel);
            giftPanel.setContinuePanel(continuePanel);
        }

        // Set outside the lazy block, so each call replaces the previous callback with an
        // equivalent one.
        giftPanel.setDismissCallback(new BaseSendGiftViewModel.DismissCallback() {
            @Override
            public void onVisibilityChanged(boolean userKnown) {
                // userKnown false shows the action bar and makes the pager scrollable; true hides
                // the bar and locks the pager.
                if (userKnown == false) {
                    operateBar.setVisibility(View.VISIBLE);
                } else {
                    operateBar.setVisibility(View.INVISIBLE);
                }

                setFullScreenMode(userKnown == false);
            }
        });

        giftPanel.setPanelVisible(true);
    }

    //FullScreen 模式设置
    public void setFullScreenMode(boolean b) {
        ((AVReplayFragment) fragment).setPagerScrollable(b);
    }

    /**
     * operateBar exists only after onActivityCreated, hence the null check.
     */
    public void onPause() {
        if (operateBar != null) {
            operateBar.onPause();
        }
    }

    /**
     * Unregistering first stops broadcasts and events from reopening panels; clearing the handler
     * then ends the poll loop and any pending download before the panels are released.
     */
    public void onDestroy() {
        unregisterGiftReceiver();

        mainHandler.removeCallbacksAndMessages(null);
        giftDisplayManager.release();
        operateBar.onDestroyView();
        if (giftPanel != null) {
            giftPanel.release();
        }

        if (chatPanel != null) {
            chatPanel.unregisterListeners();
        }
    }

    //注册礼物Receiver 监听
    private void registerGiftReceiver() {
        // The receiver object is created once and reused across registrations.
        if (giftReceiver == null) {
            giftReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action) {
                            case "com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_action_open_gift_panel":
                                // Opening requests are ignored while the fragment is not active.
                                if (fragment.isActive()) {
                                    showGiftPanel();
                                }
                                break;
                            case "com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift":
                                if (chatPanel != null) {
                                    handleSendGift(intent);
                                }
                                break;
                            default:
                        }
                    }
                }
            };
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_action_open_gift_panel");
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift");
        // From API 33 a receiver for non-system broadcasts must declare an export flag;
        // RECEIVER_NOT_EXPORTED keeps it from receiving other apps' broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RadioContext.getInstance().getAppContext().registerReceiver(giftReceiver, intentFilter,
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            RadioContext.getInstance().getAppContext().registerReceiver(giftReceiver, intentFilter);
        }
        //Eventbus
        EventBus.getInstance().register(this);
    }

    //注销礼物Receiver 监听
    private void unregisterGiftReceiver() {
        // The null guard and reset let this run more than once without unregistering the same
        // receiver twice; the EventBus unregister runs every time.
        if (giftReceiver != null) {
            RadioContext.getInstance().getAppContext().unregisterReceiver(giftReceiver);
            giftReceiver = null;
        }
        EventBus.getInstance().unregister(this);
    }

    private void handleSendGift(Intent intent) {
        // A missing or zero quantity means nothing is shown and no ranking request is made.
        int quantity = intent.getIntExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_quantity", 0);
        if (quantity > 0) {
            Gift giftInfo = (Gift) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_extra_gift_info");
            if (giftInfo != null) {
                User sender = RadioContext.getInstance().getAccountContext().getUser();
                if (sender != null) {
                    // Builds the same kind of gift message as buildGiftMessage, but from the
                    // logged-in user with a thumbnail avatar.
                    String msg = RadioUtil.getFormattedString(R.string.live_gift_send_gift_msg, giftInfo.name, quantity);
                    //消息信息
                    ChatMessage message = new ChatMessage();
                    message.setCode(3);//礼物信息
                    message.setSubtitle(sender.nickname);
                    message.setTitle(sender.uid);
                    message.setUrl(RadioUtil.getPictureUrlByType(sender.logoPic,
                            ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
                    message.setTag(msg);
                    if (chatPanel != null) {
                        chatPanel.addMessage(message);
                    }
                    mainHandler.sendEmptyMessage(MSG_GET_SENDER_RANK);
                }
            }
        }
    }

    /**
     * Posted instead of called directly so the request runs after onActivityCreated finishes.
     */
    private void requestRoomInfo() {
        mainHandler.sendEmptyMessage(MSG_SHOW_INTERACTIVE_ROOM_INFO);
    }

    /**
     * Delivered on the main thread; event.name is compared with the anchor uid and event.enabled
     * is the new follow state.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleFollowAnchor(RadioEventModels.AlbumHolder.NameFlag event) {
        // anchorInfo stays null until applyRoomInfo or a room-info response with an owner has run.
        if (anchorInfo == null || anchorInfo.getUser() == null) {
            return;
        }

        boolean bLocalFollow = event.enabled;
        if (!TextUtils.equals(event.name, anchorInfo.getUser().uid)) {
            return;
        }

        // Stored as 1 or 0 in the anchor user and also in the shared room info below, so later
        // readers see the change.
        anchorInfo.getUser().isFollowed = (byte) (bLocalFollow ? 1 : 0);
        if (anchorPanel != null) {
            anchorPanel.setFollowed(bLocalFollow);
        }

        // This local shadows the roomInfo field and refers to the shared manager instance.
        LiveShowRoomInfo roomInfo = AvReplayManager.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.owner != null) {
            roomInfo.owner.isFollowed = (byte) (bLocalFollow ? 1 : 0);
        }

        if (bLocalFollow) {
            AvReplayReporter.reportLiveShowEvent("10", "502", roomInfo);
        } else {
            AvReplayReporter.reportLiveShowEvent("11", "502", roomInfo);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        // Room-info response; success or failure, it always schedules the next poll.
        if (result.getId() == 33003) {   //房间信息返回
            Object data = result.getData();
            // Stays 0 when the call fails or returns no room info, which selects updateIntervalMs
            // below.
            int nextRequestDelay = 0;
            if (result.getSucceed() && data != null && ((GetLiveShowRoomInfoRsp) data).liveShowRoomInfo != null) {
                GetLiveShowRoomInfoRsp resp = (GetLiveShowRoomInfoRsp) data;
                LiveShowRoomInfo roomInfo = resp.liveShowRoomInfo;
                // Non-positive counts leave the previous viewer count on screen.
                if (roomInfo.onlineNum > 0) {
                    onlineNumView.setViewerCount(roomInfo.onlineNum);
                }

                // Score and ranking are refreshed only when the sender list is non-empty, so an
                // empty list keeps the last values.
                if (!RadioUtil.isCollectionEmpty(roomInfo.giftSenders)) {
                    scoreView.setBeaconCount(roomInfo.score);
                    giftRankPanel.bindGifts(roomInfo.giftSenders, roomInfo.score);
                }

                // The anchor panel is rebuilt only for an owner with a non-empty uid.
                if (roomInfo.owner != null && !TextUtils.isEmpty(roomInfo.owner.uid)) {
                    anchorInfo = new AnchorInfo2();
                    if (roomInfo.location != null) {
                        anchorInfo.setName(roomInfo.location.geoName);
                    }
                    anchorInfo.setUser(roomInfo.owner);
                    anchorPanel.bindData(anchorInfo);
                }

                // Server interval is in seconds, e.g. 30 becomes 30000 ms; 0 or a negative value
                // falls back to updateIntervalMs.
                nextRequestDelay = resp.nextRequestTimeInterval * 1000;
            }
            if (nextRequestDelay <= 0) {
                nextRequestDelay = updateIntervalMs;
            }

            mainHandler.sendEmptyMessageDelayed(MSG_UPDATE_LIVE_ROOM_INFO, nextRequestDelay);
        } else if (result.getId() == 26001) {
            Object data = result.getData();
            if (result.getSucceed() && data != null) {
                GetSenderRankingRsp rsp = (GetSenderRankingRsp) data;
                if (!RadioUtil.isCollectionEmpty(rsp.senders)) {
                    scoreView.setBeaconCount(rsp.score);
                    giftRankPanel.bindGifts(rsp.senders, rsp.score);
                }
            }
        }
    }

    //房间主播详细信息
    public void applyRoomInfo(LiveShowRoomInfo roomInfo) {
        // Unlike handleResult, binds score and senders without checking the list, so empty data is
        // shown as given.
        if (roomInfo != null) {
            anchorInfo = new AnchorInfo2();
            if (roomInfo.location != null) {
                anchorInfo.setName(roomInfo.location.geoName);
            }
            anchorInfo.setUser(roomInfo.owner);
            anchorPanel.bindData(anchorInfo);
            anchorPanel.setSource(roomId);
            scoreView.setBeaconCount(roomInfo.score);
            giftRankPanel.bindGifts(roomInfo.giftSenders, roomInfo.score);
        }
    }

    /**
     * With no shared room info the dialog is shown with an empty bundle.
     */
    public void showShareDialog() {//分享直播
        Bundle bundle = new Bundle();
        LiveShowRoomInfo info = AvReplayManager.getInstance().getRoomInfo();
        if (null != info) {
            // Used unless the room action supplies a non-empty source.
            String sourceInfo = "video_replay";
            if (null != info.action && !TextUtils.isEmpty(info.action.sourceInfo)) {
                sourceInfo = info.action.sourceInfo;
            }
            BizOutShare share = new BizOutShare(info.share, 8, info.roomID, sourceInfo);
            share.report = AvReplayReporter.createRecord(ownerUid, info.streamType, sourceInfo);
            bundle.putParcelable("key_out_share", share);
        }
        // Created once and tied to the fragment lifecycle, then reused.
        if (null == shareDialog) {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.bindLifecycle(fragment, shareDialog);
        }
        shareDialog.show(bundle);

        // info may be null here; it is reported as is.
        AvReplayReporter.reportLiveShowWithShowId("810", "6", null, info);
    }

    /**
     * Must be set before the first showGiftPanel call, which inflates into this container.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ChatReplayPresenter getChatPanel() {
        return chatPanel;
    }

    public GiftRankListVM2 getGiftRankPanel() {
        return giftRankPanel;
    }

    public LiveBeaconViewModel getScoreView() {
        return scoreView;
    }

    public LiveActionBarPresenter getOperateBar() {
        return operateBar;
    }

    public FollowUserViewModel getAnchorPanel() {
        return anchorPanel;
    }

    public AVLiveViewerCountViewModel getOnlineNumView() {
        return onlineNumView;
    }

    /**
     * Null until showGiftPanel runs for the first time.
     */
    public LiveSendGiftViewModel getGiftPanel() {
        return giftPanel;
    }

    public ObservableBoolean getLoadingState() {
        return loadingState;
    }

    /**
     * Null until onActivityCreated has run.
     */
    public GiftDisplayManager getGiftDisplayManager() {
        return giftDisplayManager;
    }
}
