/*
 * Runs the interactive screen of a live room. The screen is a two-page pager: page 0 is a blank
 * View and page 1, shown by default, holds the chat list, input field, operate bar, gift panel and
 * gift display, all bound to one AvLiveChatViewModel. onCreate must run before the views are
 * built, because building the chat page reads liveController and liveParam. The chat container
 * slides out through popOrFinish and back through showPanel, and panelShown records which state it
 * is in. Keyboard visibility, back presses and a group-destroy local broadcast drive those slides
 * and whether the pager can be swiped.
 */
package com.tencent.radio.videolive.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.model.AVLiveParam;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.RadioContext;
import zalrenix.ClipboardUtils;
import zalrenix.DisplayUtils;
import zalrenix.KeyboardVisibilityHelper;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.VideoChatOperateBinding;
import zalrenix.ChatOperateBaseBinding;
import zalrenix.LiveChatRoomBinding;
import zalrenix.LiveListBinding;
import zalrenix.LiveGiftViewController;
import zalrenix.GiftContinueController;
import zalrenix.RoundProgressBaseBinding;
import zalrenix.LiveSendGiftViewModel;
import zalrenix.LiveRoomManager;
import zalrenix.LiveReportHelper;
import zalrenix.LoadingViewController;
import zalrenix.AvLiveChatViewModel;
import zalrenix.LiveQualityDialogPresenter;
import zalrenix.AnchorOperatePanel;
import zalrenix.AvLiveBottomBarVM;
import zalrenix.AvLiveSimpleBarVM;

public class AVLiveChatFragment extends RadioBaseFragment {

    /**
     * Read from the "KEY_LIVE_PARAM" argument and left null when the fragment has no arguments;
     * every use below checks for null first.
     */
    private AVLiveParam liveParam = null;

    private AvLiveChatViewModel liveController;
    /**
     * Created with the fragment so that bindPanel can bind it to the chat page; the public loading
     * and tip methods further down forward to it.
     */
    private LoadingViewController chatPanel = new LoadingViewController();

    /**
     * The chat container that popOrFinish and showPanel animate. It stays null until the pager
     * instantiates page 1, and both methods check for that.
     */
    private View panelView;

    /**
     * True while panelView is visible. Because popOrFinish and showPanel flip it, a second call in
     * the same direction returns early instead of restarting an animation.
     */
    private boolean panelShown;
    /**
     * Each is loaded on first use and then reused, so repeated slides do not reload the animation
     * resource.
     */
    private Animation hideAnimation, showAnimation;

    /**
     * Built once, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver roomReceiver;

    /**
     * Assigned in createContentView. setPagerScrollable uses it without a null check, so that
     * method must only run after the view exists.
     */
    private AVLiveViewPager viewPager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The view model is built and given the raw arguments, even when they are null, before
        // liveParam is read from them.
        liveController = new AvLiveChatViewModel(this);
        liveController.onCreate(bundle);
        if (bundle != null) {
            liveParam = bundle.getParcelable("KEY_LIVE_PARAM");
        }
        // Registered in onCreate, not with the view, so it lives as long as the fragment; the
        // receiver checks viewPager because a broadcast can arrive before the view is created.
        registerRoomReceiver();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    private View createContentView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container,
                                   @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.radio_live_interactive_layout, container, false);

        viewPager = (AVLiveViewPager) rootView.findViewById(R.id.viewpager);
        // Pages are plain Views returned as their own keys, so isViewFromObject compares by
        // identity and destroyItem simply removes the view.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Always exactly two pages.
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                // Page 0 is an empty placeholder View. Page 1 is inflated only when the pager asks
                // for it, which means bindPanel runs at that point and not in onCreateView.
                if (position == 0) {
                    view = new View(container.getContext());
                    container.addView(view);
                } else {
                    view = createPageView(inflater, container);
                    container.addView(view);
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(adapter);
        // Opens on the chat page rather than the blank one.
        viewPager.setCurrentItem(1);

        if (liveParam != null) {
            LiveReportHelper.reportOperation("43", null, liveParam);
        }

        // A tap stops the live through the room manager; a long press on the same button opens the
        // quality dialog instead, and returning true stops the tap from also firing.
        rootView.findViewById(R.id.btn_live_close).setOnClickListener(v -> {
            LiveRoomManager.getInstance().stopLive();
            if (liveParam != null) {
                LiveReportHelper.reportEventWithParam("60", "5", liveParam);
            }
        });

        rootView.findViewById(R.id.btn_live_close).setOnLongClickListener(v -> {
            new LiveQualityDialogPresenter(this).show();
            return true;
        });

        return rootView;
    }

    private View createPageView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        LiveChatRoomBinding chatRoomBinding =
                DataBindingUtil.inflate(inflater, R.layout.radio_video_live_chat_fragment, container, false);
        ViewGroup rootView = (ViewGroup) chatRoomBinding.getRoot();
        // The LayoutTransition animates children of the chat page as they appear, disappear or
        // change size. The enableTransitionType calls are guarded because that method needs API
        // 16.
        LayoutTransition lt = new LayoutTransition();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lt.enableTransitionType(LayoutTransition.APPEARING);
            lt.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
            lt.enableTransitionType(LayoutTransition.DISAPPEARING);
            lt.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
            lt.enableTransitionType(LayoutTransition.CHANGING);
        }
        rootView.setLayoutTransition(lt);

        chatRoomBinding.setViewModel(liveController);

        bindPanel(inflater, rootView, chatRoomBinding);

        // Posted so that insets are requested after instantiateItem has added the returned view to
        // the pager.
        rootView.post(() -> ViewCompat.requestApplyInsets(rootView));
        return rootView;
    }


    private void registerRoomReceiver() {
        if (roomReceiver == null) {
            roomReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // When the group-destroy broadcast arrives, the pager returns to the chat
                    // page.
                    if(viewPager != null) {
                        viewPager.setCurrentItem(1);
                    }
                }
            };
        }
        IntentFilter roomFilter = new IntentFilter();
        roomFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_group_destroy");
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(roomReceiver,
                roomFilter);
    }

    private void unregisterRoomReceiver(){
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(roomReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the soft keyboard opens, the chat container slides out and swiping is locked so
        // typing gestures do not turn pages. When it closes, the container returns, the input view
        // model hides its input and swiping is allowed again.
        KeyboardVisibilityHelper.watchKeyboard(getActivity(), visible -> {
            if (visible) {
                popOrFinish();
                setPagerScrollable(false);
            } else {
                showPanel();
                liveController.getInputPanel().setInputVisible(false);
                setPagerScrollable(true);
            }
        });
    }

    public void setPagerScrollable(boolean scrollable) {
        viewPager.setScrollable(scrollable);
    }

    /**
     * 绑定所有的操作区域View
     */
    protected void bindPanel(LayoutInflater inflater, View panel, LiveChatRoomBinding roomBinding) {
        liveController.getChatPanel().bindListView(roomBinding.lvMsgItems);
        ExtendEditText textView = (ExtendEditText)panel.findViewById(R.id.input_edit_text);
        liveController.getInputPanel().setEditText(textView);

        // panelShown starts true because the container is visible as inflated; popOrFinish
        // therefore has something to hide.
        panelView = roomBinding.chatContainer;
        panelShown = true;

        setupOperateBar(inflater, roomBinding);
        chatPanel.bindViews(panel);
        liveController.setGiftContainer(roomBinding.popupContainer);
        setupGiftPanel(roomBinding);

        // A tap on the page background first lets handleBackPressed close whatever the view model
        // has open; the live-area-touched broadcast is sent only when nothing was closed.
        panel.setOnClickListener(view -> {
            if (!handleBackPressed()) {
                RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(new Intent(
                        "com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_live_area_touched"));
            }
        });

        disableOptionsMenu();
        showDebugInfo(panel);
    }

    private void setupOperateBar(LayoutInflater inflater, LiveChatRoomBinding roomBinding) {
        // The operate panel is cast differently in each branch. For anchors it must be an
        // AvLiveBottomBarVM that is also an AnchorOperatePanel, and for viewers an
        // AvLiveSimpleBarVM; any other type throws ClassCastException.
        if (liveController.isAnchor()) {
            VideoChatOperateBinding chatBar = (VideoChatOperateBinding) DataBindingUtil.inflate(inflater, R
                    .layout.radio_video_chat_operate_bar_anchor_layout, roomBinding.bottomBar, true);
            AvLiveBottomBarVM operatePanel = (AvLiveBottomBarVM)liveController.getOperatePanel();
            operatePanel.bindCameraAnchor(chatBar);
            // Chat is enabled only for an audio live; with no liveParam it stays off.
            operatePanel.setChatEnabled(liveParam != null && liveParam.isAudioLive());
            if (liveParam != null) {
                operatePanel.setLiveId(String.valueOf(liveParam.roomId));
            }
            chatBar.setViewModel((AnchorOperatePanel) operatePanel);
        } else {
            ChatOperateBaseBinding chatBar = (ChatOperateBaseBinding) DataBindingUtil.inflate(inflater, R
                    .layout.radio_video_chat_operate_bar_layout, roomBinding.bottomBar, true);
            chatBar.setViewModel((AvLiveSimpleBarVM)liveController.getOperatePanel());
        }
        liveController.setOverlayContainer(roomBinding.bottomBar);
    }

    private void setupGiftPanel(LiveChatRoomBinding roomBinding) {
        // gift panel
        LiveSendGiftViewModel giftPanel = liveController.getGiftPanel();
        if (giftPanel != null) {
            LiveListBinding giftListBinding = (LiveListBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                    .radio_video_live_send_gift_layout, roomBinding.popupContainer, true);
            giftListBinding.setViewModel(giftPanel);
            RoundProgressBaseBinding controller = GiftContinueController
                    .inflate(this, roomBinding.popupContainer);
            controller.setViewModel(giftPanel.onStart4());
            // The pager can be swiped only if the gift panel is hidden at the moment of binding.
            setPagerScrollable(!giftPanel.getPanelVisible().get());
        }
        // gift view
        LiveGiftViewController giftView = liveController.getGiftDisplayManager().getViewController();
        ViewGroup.LayoutParams layoutParams = roomBinding.bottomBarIcon.getLayoutParams();
        // A match_parent icon is given a fixed size: the screen width, and a height of 460/640 of
        // it. For example, a 1080 px wide screen gives 1080 × 460 / 640 = 776.25, which is
        // truncated to 776 px.
        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            int imageWidth = DisplayUtils.getScreenWidth();
            layoutParams.width = imageWidth;
            layoutParams.height = (int)(imageWidth * 460.0f / 640.0f);
            roomBinding.bottomBarIcon.setLayoutParams(layoutParams);
        }
        // The display manager may have no view controller, in which case the gift views stay
        // unbound.
        if (giftView != null) {
            giftView.bindViews(roomBinding.liveGift2, roomBinding.liveGift1, roomBinding.bottomBarIcon);
        }
    }

    private void showDebugInfo(View panel) {
        // Shown only in debug mode with a liveParam. The format string receives roomId, anchorId
        // and userId in that order, and a tap copies liveParam.toString() to the clipboard.
        if (AppConfig.getInstance().getApp().isDebugMode() && liveParam != null) {
            TextView tvDebug = (TextView) panel.findViewById(R.id.tv_debug);
            tvDebug.setText(String.format(RadioUtil.getString3(R.string.av_live_debug_info), liveParam.roomId, liveParam
                    .anchorId, liveParam.userId));
            tvDebug.setOnClickListener(v -> {
                if (liveParam != null) {
                    BannerTips.showTip(getActivity(), 1, R.string.av_live_debug_cp_tips, 1);
                    ClipboardUtils.copyToClipboard(liveParam.toString());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is destroyed and the group-destroy receiver registered in onCreate is
        // removed.
        liveController.onDestroy();
        unregisterRoomReceiver();
    }


    private void disableOptionsMenu(){
        setHasOptionsMenu(false);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (liveController != null) {
            liveController.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // && binds tighter than ||, so a back key-down that handleBackPressed consumes returns
        // true without calling super; every other key, and every back key-up, goes to super.
        return  keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && handleBackPressed()
                || super.onKeyDown(keyCode, event);
    }

    private boolean handleBackPressed() {
        boolean result = false;
        // When the view model consumes the back press, the chat container is shown again and
        // swiping is restored; the return value reports whether the press was consumed.
        if (liveController.handleBackPress()) {
            showPanel();
            setPagerScrollable(true);
            result = true;
        }
        return result;
    }

    public AvLiveChatViewModel onCountdownFinished() {
        return liveController;
    }

    /**
     * This method and the next three forward to chatPanel, acting on the views that bindPanel
     * bound it to.
     */
    public void onWordSelected(String controller) {
        chatPanel.showLoading(controller);
    }

    public void onFakeShowsEmpty() {
        chatPanel.hideLoading();
    }

    public void showNotice(String notice) {
        chatPanel.showTips(notice);
    }

    public void isContentRoot() {
        chatPanel.hideTips();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request code 1 carries a gift quantity. Cancelled results, a missing gift panel and a
        // null Intent are ignored, and a result without "EXTRA_QUANTITY" passes -1 to
        // setSelectedQuantity.
        switch (requestCode) {
            case 1: {
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }

                if (liveController == null || liveController.getGiftPanel() == null || data == null) {
                    break;
                }

                int quantity = data.getIntExtra("EXTRA_QUANTITY", -1);
                liveController.getGiftPanel().setSelectedQuantity(quantity);
                break;
            }
            default:
                break;
        }
    }

    public void popOrFinish() {
        // Does nothing before the chat page exists or when the container is already hidden.
        if (panelView == null || !panelShown) {
            return;
        }

        panelShown = false;

        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(AppContext.getInstance().getApplication(), R.anim
                    .radio_live_panel_hide);
        } else {
            hideAnimation.setAnimationListener(null);
        }
        // clearAnimation and reset together interrupt a running show animation and restart the
        // hide animation from its first frame, and the listener is cleared so no earlier callback
        // fires.
        panelView.clearAnimation();
        hideAnimation.reset();
        hideAnimation.setAnimationListener(null);
        panelView.startAnimation(hideAnimation);
    }

    public void showPanel() {
        // Mirrors popOrFinish. It also clears the hide animation's listener, so a hide that is
        // still running cannot report back after the panel has been shown.
        if (panelView == null || panelShown) {
            return;
        }

        panelShown = true;

        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(AppContext.getInstance().getApplication(), R.anim
                    .radio_live_panel_show);
        }
        if (hideAnimation != null) {
            hideAnimation.setAnimationListener(null);
        }
        panelView.clearAnimation();
        showAnimation.reset();
        panelView.startAnimation(showAnimation);

    }


}
