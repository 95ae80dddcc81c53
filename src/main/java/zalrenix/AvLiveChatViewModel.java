/*
 * Drives the live video chat overlay. It builds the child panel view models, sends typed text to
 * an IM group conversation keyed by the room id, and turns operate-bar clicks, broadcasts and
 * follow events into panel changes. A main-looper Handler runs the room-info polling loop: each
 * request answers through handleResult, which schedules the next request. onCreate must run first,
 * because it parses the live parameters and builds the operate bar and gift display manager that
 * most other methods use. setGiftContainer and setOverlayContainer must be called before any panel
 * is inflated into those containers.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetLiveShowRoomInfoRsp;
import EVBEBEX.Gift;
import EVBEBEX.GiftSender;
import EVBEBEX.LiveGiftDisplayInfo;
import EVBEBEX.LiveShowRoomInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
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
import com.tencent.imsdk.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.radio.R;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.videolive.gift.ui.RadioLiveGiftRankFragment;
import com.tencent.radio.videolive.logic.AVContextManager;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.ui.AVLiveChatFragment;
import com.tencent.radio.videolive.ui.AVLiveMoreSettingFragment;

import java.util.List;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AvLiveChatViewModel extends ChildPanelVM
{
    private static final String TAG = "AvLiveChatFragmentVM";
    /**
     * The config value is in seconds and is read once, when the class loads. With the default of
     * 10 this is 10000 ms. handleResult uses it whenever the server gives no positive interval.
     */
    private static final int updateRoomInfoInterval = 1000 * AppContext.getInstance().getConfigManager().getInt("RadioLiveRoom", "UpdateRoomInfoInterval", 10);

    /**
     * Message codes for uiHandler. Each one has its own case in handleMessage.
     */
    private static final int MSG_WHAT_SEND = 1;
    private static final int MSG_WHAT_QUERY_ROOM_INFO = 2;
    private static final int MSG_DELAY_QUERY_GIFT_INFO = 3;

    private BroadcastReceiver receiver;
    private FollowUserViewModel headerPanel;
    private AvMusicInfoPanelViewModel audiencePanel;
    private AVLiveViewerCountViewModel onlineCountPanel;
    private LiveBeaconViewModel scorePanel;
    private GiftRankListVM2 giftRankPanel;
    private ChatMsgListVM chatPanel;
    /**
     * Starts false. onCreate sets it from isAnchor, and updateRoomInfo may also turn it on for
     * room admins.
     */
    private ObservableBoolean roomAdminFlag = new ObservableBoolean(false);

    private ObservableBoolean panelVisible = new ObservableBoolean(false);
    private AVLiveParam liveParam;
    private AnchorInfo2 anchorInfo;
    private String sourceId;
    private String roomId;
    private boolean isAnchor;

    private AvLiveChatInputBarVM inputPanel;
    private LiveSendGiftViewModel giftPanel;
    private GiftDisplayManager giftDisplayManager;
    private BottomBarBaseVM operatePanel;
    /**
     * Null until initImGroup or the first sendMessage fetches the group conversation for roomId.
     */
    private TIMConversation imConversation;
    private BeautifyFilterViewModel beautifyFilterPanel;
    private ShareDialog sharePanel;
    private AtmosphereVolumePresenter atmospherePanel;

    private ViewGroup giftContainer; //礼物面板容器
    private ViewGroup overlayContainer; //用于放置浮层的面板的容器

    /**
     * Bound to the main looper, so every case runs on the UI thread whichever thread posted the
     * message. onDestroy removes all pending messages.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_WHAT_SEND:
                    // obj holds the TIMMessage that handleSuccess received from the IM send
                    // callback, so the cast matches what is posted.
                    chatPanel.sendImMessage((TIMMessage) msg.obj);
                    break;
                case MSG_WHAT_QUERY_ROOM_INFO:
                {
                    // One tick of the polling loop. The reply arrives in handleResult, which posts
                    // the next tick. If the requester service is absent, nothing is rescheduled
                    // and polling stops.
                    AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
                    if (requester != null)
                    {
                        requester.getLiveShowRoomInfo(roomId, 2, null, AvLiveChatViewModel.this);
                    }
                    break;
                }
                case MSG_DELAY_QUERY_GIFT_INFO:
                    // Posted once, 10000 ms after onEnterRoomDone, so gift resources are fetched
                    // after room entry has settled.
                    GiftDownloadManager.getInstance().preDownload(GiftDownloadManager.getInstance().getGiftResources());
                    break;
            }
        }
    };

    /**
     * Creates only the panels that do not depend on the live parameters. operatePanel is built
     * later in setupOperateBar, so onVisibilityChanged needs onCreate to have run first.
     */
    public AvLiveChatViewModel(@NonNull final AVLiveChatFragment panel)
    {
        super(panel);
        headerPanel = new FollowUserViewModel(panel);
        audiencePanel = new AvMusicInfoPanelViewModel(panel);
        onlineCountPanel = new AVLiveViewerCountViewModel(panel);
        scorePanel = new LiveBeaconViewModel(panel);
        chatPanel = new ChatMsgListVM(panel);
        giftRankPanel = new GiftRankListVM2(panel);
        inputPanel = new AvLiveChatInputBarVM(panel);
        inputPanel.setListener(new AvLiveChatInputBarVM.InputListener()
        {
            @Override
            public void onSend(String content)
            {
                sendTextMessage(content);
            }

            @Override
            public void onVisibilityChanged(boolean visible)
            {
                // INVISIBLE hides the operate bar while the input bar is shown but keeps its
                // layout space. Closing the input restores the bar.
                if (visible)
                {
                    operatePanel.setVisibility(View.INVISIBLE);
                }
                else
                {
                    operatePanel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * parseLiveParam comes first because isAnchor, roomId and sourceId are filled from it. The
     * operate bar is built before anything touches it. Receivers are registered last, so
     * broadcasts that arrive find operatePanel already present.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        parseLiveParam(savedInstanceState);
        // At first only the anchor may reply. updateRoomInfo widens this to room admins once room
        // info arrives.
        chatPanel.setReplyEnabled(isAnchor);
        chatPanel.setAnchorId(sourceId);
        setupOperateBar();
        initGiftCallbacks();
        headerPanel.setClickListener(v -> LiveReportHelper.reportEventWithParam("60", "1", liveParam));
        roomAdminFlag.set(isAnchor);
        registerReceivers();
    }

    /**
     * Closes at most one overlay per press, in this priority: gift panel, input bar, atmosphere,
     * beautify filter. Example: with the gift panel and input bar both open, the first press
     * closes only the gift panel. Returns false when nothing was closed, so the caller can handle
     * back itself.
     */
    public boolean handleBackPress()
    {
        boolean isConsumed = true;
        if (giftPanel != null && giftPanel.getPanelVisible().get())
        {
            giftPanel.setPanelVisible(false);
            // Brings back the operate bar that the gift dismiss callback made invisible.
            operatePanel.setVisibility(View.VISIBLE);
        }
        else if (inputPanel.isInputVisible())
        {
            inputPanel.setInputVisible(false);
        }
        else if (atmospherePanel != null && atmospherePanel.getVisible().get())
        {
            operatePanel.setVisibility(View.VISIBLE);
            atmospherePanel.hide();
        }
        else if (beautifyFilterPanel != null && beautifyFilterPanel.isShowing())
        {
            operatePanel.setVisibility(View.VISIBLE);
            beautifyFilterPanel.hide();
        }
        else
        {
            isConsumed = false;
        }

        return isConsumed;
    }

    /**
     * Wires the gift-rank click and creates the display manager. Its callbacks keep the score, the
     * rank list and the chat feed in step with incoming gifts.
     */
    private void initGiftCallbacks()
    {
        giftRankPanel.setClickListener(v -> {
            LiveShowRoomInfo roomInfo = LiveRoomManager.getInstance().getRoomInfo();
            // Without cached room info and an owner, the click is ignored and no report is sent.
            if (roomInfo != null && roomInfo.owner != null)
            {
                RadioLiveGiftRankFragment.launch(fragment, roomId, roomInfo.roomName, roomInfo.owner);
                LiveReportHelper.reportEventWithParam("60", "2", liveParam);
            }
        });
        giftDisplayManager = new GiftDisplayManager(true);
        giftDisplayManager.setListener(new GiftDisplayManager.GiftDisplayListener()
        {
            @Override
            public void onGiftCountChanged(int count, List<GiftSender> senders)
            {
                // The same count feeds both the beacon score and the rank list, as updateRoomInfo
                // does from room info.
                scorePanel.setBeaconCount(count);
                giftRankPanel.bindGifts(senders, count);
            }

            @Override
            public void onGiftDisplayed(LiveGiftDisplayInfo info, Gift gift)
            {
                // Nothing is added to the chat when either part of the display event is missing.
                if (info == null || gift == null)
                {
                    return;
                }

                String name = info.userNickname;
                String content = ResourceUtils.getFormattedString(R.string.live_gift_send_gift_msg, gift.name, info.giftCount);
                // Gift entries use code 3: the title carries the sender's user id, the subtitle
                // the nickname, the url the avatar and the tag the formatted gift name and count.
                // The welcome tip uses code 2.
                ChatMessage streamInfo = new ChatMessage();
                streamInfo.setCode(3);
                streamInfo.setSubtitle(name);
                streamInfo.setTitle(info.userId);
                streamInfo.setUrl(info.userAvatar);
                streamInfo.setTag(content);
                chatPanel.addMessage(streamInfo);
            }
        });
    }

    private void parseLiveParam(Bundle savedInstanceState)
    {
        // liveParam is assigned only here. With a null bundle or a missing key it stays null, so
        // roomId and sourceId stay null, isAnchor stays false, and a tip is broadcast instead.
        if (savedInstanceState != null)
        {
            liveParam = (AVLiveParam) savedInstanceState.getParcelable("KEY_LIVE_PARAM");
        }
        if (liveParam != null)
        {
            isAnchor = liveParam.isAnchor();
            // The numeric room id becomes its decimal string form. That string serves as the IM
            // group id, the request key and the gift panel room.
            roomId = String.valueOf(liveParam.roomId);
            sourceId = liveParam.anchorId;
            Logger3.debug(TAG, "onCreate: mIsAnchor=" + isAnchor + " mRoomID=" + roomId);
        }
        else
        {
            BannerTips.broadcastTip(1, R.string.boot_param_invalid, 1000, null, null);
        }
    }

    private void setupOperateBar()
    {
        // The anchor gets AnchorOperatePanel and viewers get the simple bar. Both share the click
        // listener below, and a button id missing from a bar simply never reaches it.
        if (isAnchor)
        {
            operatePanel = new AnchorOperatePanel((AVLiveChatFragment) fragment);
        }
        else
        {
            operatePanel = new AvLiveSimpleBarVM((AVLiveChatFragment) fragment);
        }
        headerPanel.setReadOnly(isAnchor);
        operatePanel.setClickListener((v) -> {
            switch (v.getId())
            {
                case R.id.video_live_operate_chat:
                    inputPanel.setInputVisible(true);
                    // Opening chat is reported only for viewers. The gift click is reported for
                    // everyone.
                    if (!isAnchor)
                    {
                        LiveReportHelper.reportEventWithParam("60", "3", liveParam);
                    }
                    break;
                case R.id.video_live_operate_gift:
                    showGiftPanel();
                    LiveReportHelper.reportEventWithParam("60", "4", liveParam);
                    break;
                case R.id.video_live_operate_more:
                    showShareDialog();
                    break;
                case R.id.video_live_operate_atmosphere:
                    showAtmosphere();
                    break;
            }
        });
    }

    /**
     * From JELLY_BEAN on, the panel opens only when the AV context has started; otherwise nothing
     * opens. Older systems get a tip. The 64/2 report is sent on every path.
     */
    private void showAtmosphere()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            AVContextManager avContextManager = AVContextManager.getInstance();
            if (avContextManager.isStarted())
            {
                avContextManager.getAtmosphereManager();
                // Inflated once into overlayContainer, attached to it, and reused on later calls,
                // so setOverlayContainer must have been called before.
                if (atmospherePanel == null)
                {
                    AudioControlBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_video_chat_atmosphere_dialog, overlayContainer, true);
                    atmospherePanel = new AtmosphereVolumePresenter(fragment, binding, AVAtmosphereManager.AtmosphereUseScene.AV_LIVE);
                    binding.setModel(atmospherePanel);
                    Drawable drawable = ResourceUtils.getDrawable2(R.drawable.radio_app_default_background);
                    binding.getRoot().setBackgroundDrawable(drawable);
                }
                // The bar is hidden and pager scrolling is locked before the panel shows.
                // handleBackPress restores the bar.
                operatePanel.setVisibility(View.GONE);
                setFragmentVisible(false);
                ((AVLiveChatFragment) fragment).popOrFinish();
                atmospherePanel.show();
            }
        }
        else
        {
            BannerTips.showTip(getContext2(), 1, R.string.av_live_atmosphere_not_supported_tip, 1000);
        }
        LiveReportHelper.reportEventWithParam("64", "2", liveParam);
    }

    /**
     * Builds the gift panel and its continue-send controller lazily on the first call, both
     * inflated into giftContainer. The dismiss callback is set again on every call, then the panel
     * is shown.
     */
    public void showGiftPanel()
    {
        if (giftPanel == null)
        {
            giftPanel = new LiveSendGiftViewModel(fragment, 2);
            giftPanel.setRoomId(roomId);
            // The sender is the current account user, read when the panel is first built.
            giftPanel.setSender(RadioContext.getInstance().getAccountContext().getUser());
            GiftPanelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext2()), R.layout.radio_video_live_send_gift_layout, giftContainer, true);
            binding.setViewModel(giftPanel);

            RoundProgressBaseBinding continueBinding = GiftContinueController.inflate(fragment, giftContainer);
            GiftContinueController continuePanel = new GiftContinueController(fragment);
            continueBinding.setViewModel(continuePanel);
            giftPanel.setContinuePanel(continuePanel);
        }
        // true means the panel is showing: the bar goes invisible and pager scrolling is locked.
        // false restores both.
        giftPanel.setDismissCallback(aBoolean -> {
            if (aBoolean)
            {
                operatePanel.setVisibility(View.INVISIBLE);
            }
            else
            {
                operatePanel.setVisibility(View.VISIBLE);
            }
            setFragmentVisible(!aBoolean);
        });
        giftPanel.setPanelVisible(true);
    }

    /**
     * Acts only when the AV context has started. The view model is created once, and the layout is
     * inflated again whenever overlayContainer no longer holds beautify_filter_layout, rebinding
     * the same view model.
     */
    public void showBeautifyFilter()
    {
        AVContextManager avContextManager = AVContextManager.getInstance();
        if (avContextManager.isStarted())
        {
            if (beautifyFilterPanel == null)
            {
                beautifyFilterPanel = new BeautifyFilterViewModel(fragment);
            }
            if (overlayContainer.findViewById(R.id.beautify_filter_layout) == null)
            {
                SelectedBarBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_av_beautify_filter_layout, overlayContainer, true);
                binding.setViewModel(beautifyFilterPanel);
            }
            operatePanel.setVisibility(View.GONE);
            setFragmentVisible(false);
            ((AVLiveChatFragment) fragment).popOrFinish();
            beautifyFilterPanel.show();
        }
    }

    /**
     * Forwards to the fragment's pager. Overlay methods pass false while a panel is up, and the
     * gift dismiss callback passes true again.
     */
    public void setFragmentVisible(boolean panelVisible)
    {
        ((AVLiveChatFragment) fragment).setPagerScrollable(panelVisible);
    }

    public void onResume()
    {
        if (operatePanel != null)
        {
            operatePanel.onPause();
        }
    }

    /**
     * Assumes onCreate ran, because giftDisplayManager and operatePanel are created there.
     * Clearing uiHandler stops room-info polling and any pending gift prefetch.
     */
    public void onDestroy()
    {
        unregisterReceivers();
        uiHandler.removeCallbacksAndMessages(null);
        audiencePanel.unregisterListeners();
        giftDisplayManager.release();
        operatePanel.onDestroyView();
        if (giftPanel != null)
        {
            giftPanel.release();

        }
    }

    /**
     * Starts polling at once through the handler, binds whatever room info is already cached
     * without waiting for the reply, and schedules the gift prefetch 10000 ms later.
     */
    public void onEnterRoomDone()
    {
        Logger3.debug(TAG, "onEnterRoomDone()");
        requestRoomInfo();
        updateRoomInfo(LiveRoomManager.getInstance().getRoomInfo());
        uiHandler.sendEmptyMessageDelayed(MSG_DELAY_QUERY_GIFT_INFO, 10000);
    }

    /**
     * The conversation and message listener are set up before the tip. The tip itself is only
     * added to the local chat list and is not sent over IM.
     */
    public void onImReady()
    {
        initImGroup();
        sendWelcomeTip();
    }

    public void deleteGroupConversation()
    {
        // Removes the group conversation keyed by the same roomId used for sending.
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, roomId);
    }

    public void onLeaveRoom()
    {
        // Pairs with addMessageListener2 in initImGroup.
        ImMessageManager.getInstance().removeMessageListener2();
        chatPanel.release();
    }

    private void sendWelcomeTip()
    {
        // The configured system text, or the built-in default, is shown locally as a code 2 chat
        // entry.
        String content = AppContext.getInstance().getConfigManager().getString("RadioLiveRoom", "IMSysMsg", "为了营造健康的直播环境，请不要在直播封面、内容和评论中含低俗、广告、诱导信息，否则会被封号哦~");
        ChatMessage systemMessage = new ChatMessage();
        systemMessage.setCode(2);
        systemMessage.setTag(content);
        chatPanel.addMessage(systemMessage);
    }

    private void registerReceivers()
    {
        // The receiver is built once and reused until unregisterReceivers clears it. The same call
        // also registers this object with EventBus so handleFollowAnchor receives events.
        if (receiver == null)
        {
            receiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    switch (intent.getAction())
                    {
                        case "com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_group_destroy":
                            onGroupDestroyed();
                            break;
                        case "com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_action_open_gift_panel":
                            // Open requests are ignored while the fragment is not showing.
                            if (fragment.isFragmentShowing())
                            {
                                showGiftPanel();
                            }
                            break;
                        case "com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_open_beautify_filter_panel":
                            if (fragment.isFragmentShowing())
                            {
                                showBeautifyFilter();
                            }
                            break;
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_group_destroy");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_action_open_gift_panel");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_open_beautify_filter_panel");
        RadioContext.getInstance().getBroadcastManager().registerReceiver(receiver, filter);
        EventBus.getInstance().register(this);
    }

    /**
     * Ends the live session in the room manager, closes the input bar and any gift panel, and
     * disables the operate bar so no new panels can be opened.
     */
    private void onGroupDestroyed()
    {
        LiveRoomManager.getInstance().endLive();
        inputPanel.setInputVisible(false);
        if (giftPanel != null)
        {
            giftPanel.setPanelVisible(false);
        }
        operatePanel.setEnabled(false);
    }

    private void unregisterReceivers()
    {
        if (receiver != null)
        {
            RadioContext.getInstance().getBroadcastManager().unregisterReceiver(receiver);
            // Clearing the field lets a later registerReceivers build a fresh receiver.
            receiver = null;
        }
        EventBus.getInstance().unregister(this);
    }

    private void requestRoomInfo()
    {
        uiHandler.sendEmptyMessage(MSG_WHAT_QUERY_ROOM_INFO);
    }

    /**
     * Runs on the main thread. Only applies once updateRoomInfo has set anchorInfo, and only when
     * the event's name matches the anchor uid. The followed flag is written to the anchor info,
     * the header and the cached room owner so all three agree.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleFollowAnchor(RadioEventModels.AlbumHolder.NameFlag event)
    {
        if (anchorInfo == null || anchorInfo.getUser() == null)
        {
            return;
        }
        boolean flag = event.enabled;
        if (TextUtils.equals(event.name, anchorInfo.getUser().uid))
        {
            // Stored as a byte: 1 when followed, 0 when not.
            anchorInfo.getUser().isFollowed = (byte) (flag ? 1 : 0);
            if (headerPanel != null)
            {
                headerPanel.setFollowed(flag);
            }
            LiveShowRoomInfo roomInfo = LiveRoomManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.owner != null)
            {
                roomInfo.owner.isFollowed = (byte) (flag ? 1 : 0);
            }
        }
    }

    private void sendTextMessage(String content)
    {
        // Null or empty text is dropped without sending.
        if (TextUtils.isEmpty(content))
        {
            return;
        }
        final TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
        int err = msg.addElement(elem);
        // A non-zero result from addElement is only logged, and the message is not sent.
        if (err != 0)
        {
            Logger3.debug(TAG, "add element error:" + err);
            return;
        }
        sendMessage(msg);
    }

    private void sendMessage(final TIMMessage msg)
    {
        // Fetches the conversation lazily if initImGroup has not set it. If none can be obtained,
        // a warning tip is shown and the message is dropped.
        if (imConversation == null)
        {
            imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId);
            if (imConversation == null)
            {
                BannerTips.showWarningTip(fragment.getActivity(), ResourceUtils.getString3(R.string.av_live_send_msg_fail_for_conversation));
                return;
            }
        }
        // Without network a tip is shown and nothing is sent. The input stays enabled because it
        // was never disabled.
        if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance().getApplication()))
        {
            BannerTips.showInfoTip(fragment.getActivity(), ResourceUtils.getString3(R.string.network_unavailable));
        }
        else
        {
            // The input is disabled while a send is in flight. Both onError and handleSuccess
            // enable it again.
            inputPanel.setEnabled(false);
            imConversation.sendMessage(msg, new TIMValueCallBack()
            {
                @Override//发送消息成功
                public void onSuccess(Object data)
                {
                    handleSuccess((TIMMessage) data);
                }

                @Override//发送消息失败
                public void onError(int code, String msg)
                {
                    inputPanel.setEnabled(true);
                    Logger3.error(TAG, "send message failed. code: " + code + " errmsg: " + msg);
                    // Code 80001 shows the sensitive-word tip. Any other code shows the generic
                    // tip with the code and message filled in.
                    if (code == 10017)
                    {//消息被屏蔽
                        BannerTips.showWarningTip(fragment.getActivity(), R.string.av_live_chat_send_msg_fail_for_silenced);
                    }
                    else if (code == 80001)
                    {
                        BannerTips.showWarningTip(fragment.getActivity(), ResourceUtils.getString3(R.string.av_live_chat_send_msg_fail_for_sensitive_word));
                    }
                    else
                    {
                        BannerTips.showWarningTip(fragment.getActivity(), ResourceUtils.getFormattedString(R.string.av_live_chat_send_msg_fail_tips, code, msg));
                    }
                    // Every failure is reported with its code and error text.
                    reportFailure(code, msg);
                }

                private void handleSuccess(TIMMessage result)
                {
                    inputPanel.setEnabled(true);
                    // The sent message goes through uiHandler, so chatPanel.sendImMessage runs on
                    // the main looper.
                    Message message = new Message();
                    message.what = MSG_WHAT_SEND;
                    message.obj = result;
                    uiHandler.sendMessage(message);
                    //消息发送成功，清空底部输入框
                    MainThreadUtils.postToMain(() -> {
                        inputPanel.getEditText().setText("");
                        chatPanel.scrollToBottom();
                    });
                    // Success is reported through the same record, with op_result "0" and a null
                    // detail.
                    reportFailure(0, null);
                }

                private void reportFailure(int code, String msg)
                {
                    // No record is sent when liveParam is null. Otherwise it carries roomId,
                    // sourceId and the stream type.
                    if (liveParam != null)
                    {
                        DoReportV2Record record = LiveReportHelper.buildPointRecord("100", "500", null, roomId, sourceId, null, liveParam.streamType);
                        ReportFieldUtil.putField(record, "op_result", String.valueOf(code));
                        ReportFieldUtil.putField(record, "error_code_detail", msg);
                        BizReportManager.getInstance().reportV2(record);
                    }
                }
            });
        }
    }

    private void initImGroup()
    {
        Logger3.debug(TAG, "initTIMGroup groupId" + roomId);
        // With a null roomId no conversation is fetched, so sendMessage will try again lazily. The
        // listener and group id are set either way.
        if (roomId != null)
        {
            imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId);
        }
        ImMessageManager.getInstance().addMessageListener2();
        ImMessageManager.getInstance().setGroupId(roomId);
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // Only result id 33003 is handled, and any other id is ignored. On success the server
        // interval, given in seconds, is scaled to ms: nextRequestTimeInterval 3 gives 3000 ms. A
        // failure, missing data or a non-positive interval falls back to updateRoomInfoInterval,
        // 10000 ms by default, so polling continues after errors.
        switch (result.getId())
        {
            case 33003:
                Object data = result.getData();
                int nextRequestInterval = 0;
                if (result.getSucceed() && data != null)
                {
                    GetLiveShowRoomInfoRsp rsp = (GetLiveShowRoomInfoRsp) data;
                    if (rsp.liveShowRoomInfo != null)
                    {
                        long onlineNum = rsp.liveShowRoomInfo.onlineNum;
                        // A zero or negative count leaves the previously shown viewer count in
                        // place.
                        if (onlineNum > 0)
                        {
                            onlineCountPanel.setViewerCount(onlineNum);
                        }
                        nextRequestInterval = rsp.nextRequestTimeInterval * 1000;
                    }
                }
                if (nextRequestInterval <= 0)
                {
                    nextRequestInterval = updateRoomInfoInterval;
                }
                uiHandler.sendEmptyMessageDelayed(MSG_WHAT_QUERY_ROOM_INFO, nextRequestInterval);
                break;
        }
    }

    public void updateRoomInfo(LiveShowRoomInfo roomInfo)
    {
        // Null is ignored. Otherwise anchorInfo is rebuilt on every call, taking its name from the
        // location's geoName only when a location is present.
        if (roomInfo != null)
        {
            anchorInfo = new AnchorInfo2();
            if (roomInfo.location != null)
            {
                anchorInfo.setName(roomInfo.location.geoName);
            }
            anchorInfo.setUser(roomInfo.owner);
            headerPanel.bindData(anchorInfo);
            headerPanel.setSource(roomId);
            audiencePanel.updateFromRoomInfo(roomInfo);
            scorePanel.setBeaconCount(roomInfo.score);
            giftRankPanel.bindGifts(roomInfo.giftSenders, roomInfo.score);
            // Admin rights cover the anchor or anyone the server flags with isRoomAdmin greater
            // than 0, and reply rights follow them.
            roomAdminFlag.set(isAnchor || roomInfo.isRoomAdmin > 0);
            chatPanel.setReplyEnabled(roomAdminFlag.get());
        }
    }

    public void showShareDialog()
    {
        Bundle outData = new Bundle();
        LiveShowRoomInfo roomInfo = LiveRoomManager.getInstance().getRoomInfo();
        // The share payload is added only when room info is cached. Otherwise the dialog opens
        // with an empty bundle. extraInfo falls back to "video_live" when the action or its
        // sourceInfo is missing.
        if (roomInfo != null)
        {
            String extraInfo;
            if (roomInfo.action == null || TextUtils.isEmpty(roomInfo.action.sourceInfo))
            {
                extraInfo = "video_live";
            }
            else
            {
                extraInfo = roomInfo.action.sourceInfo;
            }
            BizOutShare bizOutShare = new BizOutShare(roomInfo.share, 7, roomInfo.roomID, extraInfo);
            bizOutShare.report = LiveReportHelper.buildRecordWithCode(sourceId, roomInfo.streamType, extraInfo);
            outData.putParcelable("key_out_share", bizOutShare);
        }
        // The dialog is created once, tied to the fragment lifecycle, and reused.
        if (sharePanel == null)
        {
            sharePanel = new ShareDialog(fragment.getActivity());
            sharePanel.bindLifecycle(fragment, sharePanel);
        }
        sharePanel.show(outData);
    }

    /**
     * Must be set before showGiftPanel, which inflates into this container.
     */
    public void setGiftContainer(ViewGroup viewGroup)
    {
        this.giftContainer = viewGroup;
    }

    /**
     * Must be set before showAtmosphere or showBeautifyFilter inflate their layouts into it.
     */
    public void setOverlayContainer(ViewGroup viewGroup)
    {
        this.overlayContainer = viewGroup;
    }

    public void onMoreSettingClick(View view)
    {
        // Opens the more-settings fragment with no arguments.
        fragment.startFragment(AVLiveMoreSettingFragment.class, (Bundle) null);
    }

    public AvLiveChatInputBarVM getInputPanel()
    {
        return inputPanel;
    }

    public ChatMsgListVM getChatPanel()
    {
        return chatPanel;
    }

    public GiftRankListVM2 getGiftRankPanel()
    {
        return giftRankPanel;
    }

    public LiveBeaconViewModel getScorePanel()
    {
        return scorePanel;
    }

    public BottomBarBaseVM getOperatePanel()
    {
        return operatePanel;
    }

    public FollowUserViewModel getHeaderPanel()
    {
        return headerPanel;
    }

    public AvMusicInfoPanelViewModel getAudiencePanel()
    {
        return audiencePanel;
    }

    public AVLiveViewerCountViewModel getOnlineCountPanel()
    {
        return onlineCountPanel;
    }

    public LiveSendGiftViewModel getGiftPanel()
    {
        return giftPanel;
    }

    public ObservableBoolean getPanelVisible()
    {
        return panelVisible;
    }

    public GiftDisplayManager getGiftDisplayManager()
    {
        return giftDisplayManager;
    }

    public boolean isAnchor()
    {
        return isAnchor;
    }

    /**
     * Observable, so bound views update when onCreate or updateRoomInfo change it.
     */
    public ObservableBoolean getRoomAdminFlag()
    {
        return roomAdminFlag;
    }
}
