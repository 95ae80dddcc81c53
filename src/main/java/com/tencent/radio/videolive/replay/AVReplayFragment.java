/*
 * The replay UI layer shown above the media fragment: chat list, gift panel and effects, playback
 * controller, close button and a debug label. A two-page ViewPager puts an empty page at index 0
 * and the UI at index 1, and it opens on page 1, so swiping reveals the bare media view beneath. A
 * LiveRoomViewModel built from the fragment arguments backs the bindings. The controller view is
 * registered with AvReplayManager on creation and cleared on destroy. Back key-down events first
 * close a visible gift panel.
 */
package com.tencent.radio.videolive.replay;

import EVBEBEX.LiveShowRoomInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.ui.AVLiveViewPager;

import zalrenix.AppConfig;
import zalrenix.AvReplayManager;
import zalrenix.AvReplayReporter;
import zalrenix.BannerTips;
import zalrenix.ClipboardUtils;
import zalrenix.DisplayUtils;
import zalrenix.GiftContinueController;
import zalrenix.RoundProgressBaseBinding;
import zalrenix.LiveGiftViewController;
import zalrenix.GiftPanelBinding;
import zalrenix.LiveRoomViewModel;
import zalrenix.LiveSendGiftViewModel;
import zalrenix.LoadingViewController;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.VideoChatPanelBinding;

public class AVReplayFragment extends RadioBaseFragment
{
    private LiveRoomViewModel viewModel;
    private LoadingViewController loadingController = new LoadingViewController();
    private AVLiveViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments are the host intent's extras, so the view model reads the room info from
        // them.
        viewModel = new LiveRoomViewModel(this);
        viewModel.onActivityCreated(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return _onCreateView(inflater, container, savedInstanceState);
    }

    private View _onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                               @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.radio_live_interactive_layout, container, false);
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        viewPager = rootView.findViewById(R.id.viewpager);
        PagerAdapter pagerAdapter = new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                View subView;
                if (position == 0)
                {
                    // An empty transparent page lets the media fragment underneath show with no UI
                    // over it.
                    subView = new View(container.getContext());
                    container.addView(subView);
                }
                else
                {
                    subView = createReplayPage(inflater, container);
                    container.addView(subView);
                }
                return subView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Opens on the UI page, so the empty page is reached by swiping.
        viewPager.setCurrentItem(1);
        // Leaves room at the bottom for the playback controller.
        viewPager.setPaddingBottom(getResources().getDimensionPixelSize(R.dimen.live_video_controller_height));
        rootView.findViewById(R.id.btn_live_close).setOnClickListener(v -> {
            AvReplayReporter.reportLiveShowWithShowId("810", "7",
                null, AvReplayManager.getInstance().getRoomInfo());
            // The host's onBackPressed stops the shared player before finishing.
            getActivity().onBackPressed();
        });
        return rootView;
    }

    private View createReplayPage(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        VideoChatPanelBinding panelBinding = DataBindingUtil.inflate(
            inflater, R.layout.radio_video_replay_ui_fragment, container, false);
        ViewGroup rootView = (ViewGroup) panelBinding.getRoot();
        panelBinding.setViewModel(viewModel);
        bindReplayViews(inflater, rootView, panelBinding);
        return rootView;
    }

    protected void bindReplayViews(LayoutInflater inflater, View rootView, VideoChatPanelBinding binding)
    {
        // AvReplayManager holds this controller view until onDestroy sets it back to null.
        AvReplayManager.getInstance().setControllerView(binding.videoController);
        viewModel.getChatPanel().setListView(binding.msgList);
        loadingController.bindViews(rootView);
        viewModel.setContainer(binding.popupContainer);
        setupLiveGifts(binding);
        disableOptionsMenu();
        showDebugInfo(rootView);
    }

    private void setupLiveGifts(VideoChatPanelBinding binding)
    {
        LiveSendGiftViewModel giftViewModel = viewModel.getGiftPanel();
        if (giftViewModel != null)
        {
            // attachToRoot is true, so the gift panel is added straight into popupContainer.
            GiftPanelBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.radio_video_live_send_gift_layout, binding.popupContainer, true);
            listBinding.setViewModel(giftViewModel);
            RoundProgressBaseBinding giftContinueController = GiftContinueController
                .inflate(this, binding.popupContainer);
            giftContinueController.setViewModel(giftViewModel.onStart4());
            if (viewPager != null)
            {
                // Paging is disabled while the gift panel is open, so swipes do not leave the UI
                // page.
                viewPager.setScrollable(!giftViewModel.getPanelVisible().get());
            }
        }
        LiveGiftViewController liveGiftViewController = viewModel.getGiftDisplayManager().getViewController();
        // 动态设置礼物鲜花高度
        ImageView giftBloomView = binding.giftBloomView;
        ViewGroup.LayoutParams bloomParams = giftBloomView.getLayoutParams();
        // The size is only computed when the layout asks for MATCH_PARENT. It is then replaced by
        // fixed pixels with a 640:460 aspect ratio, so a 1080 px screen gives a height of
        // (int)(460 × 1080 / 640) = 776.
        if (bloomParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
        {
            // 图片尺寸按640* 460
            int width = DisplayUtils.getScreenWidth();
            bloomParams.width = width;
            bloomParams.height = (int) (460.0f * width / 640.0f);
            giftBloomView.setLayoutParams(bloomParams);
        }
        if (liveGiftViewController != null)
        {
            liveGiftViewController.bindViews(binding.liveGift1, binding.liveGift2, binding.giftBloomView);
        }
    }

    private void showDebugInfo(View rootView)
    {
        // Shown only in debug mode. Tapping the label copies the room ID, owner UID and current
        // UID to the clipboard.
        if (AppConfig.getInstance().getApp().isDebugMode())
        {
            TextView debugInfoView = rootView.findViewById(R.id.tv_debug);
            LiveShowRoomInfo roomInfo = AvReplayManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.owner != null)
            {
                String debugInfo = String.format(RadioUtil.getString(R.string.av_live_debug_info), roomInfo.roomID,
                    roomInfo.owner.uid, RadioContext.getInstance().getAccountContext().getUid());
                debugInfoView.setText(debugInfo);
                debugInfoView.setOnClickListener(v -> {
                    BannerTips.showTip(getActivity(), 0, R.string.av_live_debug_cp_tips, 1);
                    ClipboardUtils.copyToClipboard(debugInfo);
                });
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the manager's reference, so it holds no controller view from a destroyed
        // fragment.
        AvReplayManager.getInstance().setControllerView((AVReplayVideoControllerView) null);
        viewModel.onDestroy();
    }

    private void disableOptionsMenu()
    {
        setHasOptionsMenu(false);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (viewModel != null)
        {
            viewModel.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The key is consumed only for a BACK key-down while the gift panel is visible. Otherwise
        // the default handling decides, and the activity then releases the manager on BACK.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dismissContinuePanel()
            || super.onKeyDown(keyCode, event);
    }

    private boolean dismissContinuePanel()
    {
        boolean res = false;
        if (viewModel.getGiftPanel() != null && viewModel.getGiftPanel().getPanelVisible().get())
        {
            // Hiding the panel also shows the operate bar again.
            viewModel.getGiftPanel().setPanelVisible(false);
            viewModel.getOperateBar().setVisibility(View.VISIBLE);
            res = true;
        }
        return res;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1:
                if (resultCode == Activity.RESULT_OK && viewModel != null && viewModel.getGiftPanel() != null && data != null)
                {
                    // A missing extra yields -1, which is passed on unchanged.
                    int value = data.getIntExtra("EXTRA_QUANTITY", -1);
                    viewModel.getGiftPanel().setSelectedQuantity(value);
                }
                break;
            default:
                break;
        }
    }

    public void setPagerScrollable(boolean isScrollable)
    {
        // viewPager is assigned in onCreateView, so this must not be called before the view
        // exists.
        viewPager.setScrollable(isScrollable);
    }
}
