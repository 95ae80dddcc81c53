/*
 * Shows the gift panel as a full page. onCreate reads the arguments, and onCreateView builds the
 * view model and wires its send callback to playGiftAnimation. That method starts the animation
 * via GiftManager from the centre of the summary view. Unless showPanelAfterSend is set, the page
 * finishes with RESULT_OK through the callback passed to playGift, or at once when no animation
 * plays. openSendGift opens the page for one anchor with gift type 1.
 */
package com.tencent.radio.gift;

import EVBEBEX.Gift;
import EVBEBEX.ShowInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.GiftManager;
import zalrenix.GiftSendVM;
import zalrenix.GiftPanelBinding;
import zalrenix.StatusBarUtils;
import zalrenix.WupCodec;

public class RadioSendGiftFragment extends RadioBaseFragment
        implements View.OnClickListener, TextView.OnEditorActionListener {

    static {
        // Runs once when the class loads, pairing this fragment with RadioGiftActivity through
        // registerHostActivity.
        registerHostActivity(RadioSendGiftFragment.class, RadioGiftActivity.class);
    }

    /**
     * 以下全是外部传入的参数
     */
    private int giftType = 0;                               // 礼物类型
    private String uid;                                     // 知道id场景，主播，或者主持人的uid
    private String anchorName;                              // 知道主播名字
    private int giftAnimMarginTop = 0;                     // 礼物动画播放距离顶部的位置，单位为dp
    private ShowInfo showInfo;                              // 礼物面板显示需要的show数据
    private boolean showTips;                               // 是否显示Tips
    private boolean showPanelAfterSend;                     // 赠送后是否显示礼物面板
    /**
     * Passed to the presenter's initData or initDataFromPlayer.
     */
    private boolean staticPage;

    private GiftPanelBinding binding;
    private GiftSendVM presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onFakeShowsEmpty();
    }

    private void onFakeShowsEmpty() {
        // Without arguments every field keeps its default: type 0, null ids and names, and false
        // flags.
        Bundle bundle = getArguments();
        if (bundle != null) {
            giftType = bundle.getInt("key_gift_type", 0);
            uid = bundle.getString("key_uid");
            giftAnimMarginTop = bundle.getInt("key_gift_anim_margintop", 0);
            anchorName = bundle.getString("key_anchor_name");
            showTips = bundle.getBoolean("key_is_show_tips", false);
            showPanelAfterSend = bundle.getBoolean("key_is_show_panel_after_send", false);
            staticPage = bundle.getBoolean("key_is_static_page", false);

            byte[] data = bundle.getByteArray("key_show_info_bytes");
            if (data != null) {
                // The show info arrives as bytes decoded with WupCodec; when absent, onCreateView
                // falls back to initDataFromPlayer.
                showInfo = WupCodec.decode(ShowInfo.class, data);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.radio_video_live_send_gift_layout, container, false);

        presenter = new GiftSendVM(this, giftType);
        if (showInfo != null) {
            presenter.initData(showInfo, staticPage);
        } else {
            presenter.initDataFromPlayer(staticPage);
        }

        presenter.setSendEnabled(true);
        // the page is the panel: it shows from the start (the live rooms show theirs on the gift button)
        presenter.setPanelVisible(true);
        // The same flag also controls whether the page closes after a send.
        presenter.setCanSendFree(showPanelAfterSend);
        presenter.setTargetName(anchorName);
        presenter.setFlag(showTips);
        // The target id is only set when a non-empty uid was passed.
        if (!TextUtils.isEmpty(uid)) {
            presenter.setTargetId(uid);
        }
        binding.setViewModel(presenter);
        // Each send plays the animation for the gift; the count and request id are not used here.
        presenter.setGiftSendListener((gift, count, requestId) -> {
            playGiftAnimation(gift);
        });


        // The page pads itself under the status bar and hides the host's action bar.
        StatusBarUtils.applyTitleBarPadding(binding.getRoot());
        ActionBar actionBar = getBaseActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        return binding.getRoot();
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }


    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        super.onHostActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Only request code 1 is handled; a missing quantity extra is passed as -1.
                if (resultCode == Activity.RESULT_OK && presenter != null && data != null) {
                    int extra = data.getIntExtra("EXTRA_QUANTITY", -1);
                    presenter.setSelectedQuantity(extra);
                }
                break;
            default:
                break;
        }
    }

    public void playGiftAnimation(final Gift gift) {
        // binding is null before onCreateView, so an early call does nothing.
        if (binding == null || gift == null) {
            return;
        }

        int[] numArr = new int[2];
        View summary = binding.summaryView;
        summary.getLocationOnScreen(numArr);
        // Screen coordinates of the summary's centre: a 200×100 view at (100, 800) gives (200,
        // 850).
        int centerX = numArr[0] + summary.getWidth() / 2;
        int centerY = numArr[1] + summary.getHeight() / 2;

        // The dp margin is set on GiftManager before playGift starts the animation.
        GiftManager.getInstance().setMarginTop(giftAnimMarginTop);
        boolean playAnim = GiftManager.getInstance().playGift(getActivity(), gift, centerX, centerY,
                dialog -> isContentRoot());

        if (playAnim) {
            // After 500 ms the footer is hidden, unless the panel stays after a send.
            summary.postDelayed(() -> {
                if (!showPanelAfterSend) {
                    binding.footerView.setVisibility(View.GONE);
                }
            }, 500);
        } else {
            // With no animation the page finishes at once, unless it stays open.
            isContentRoot();
        }
    }

    /**
     * Finishes with RESULT_OK only when the panel is not kept after a send; otherwise it does
     * nothing.
     */
    private void isContentRoot() {
        if (!showPanelAfterSend) {
            setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    public static void openSendGift(RadioBaseFragment fragment, String anchorId) {
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_gift_type", 1);
            bundle.putString("key_uid", anchorId);
            fragment.startFragment(RadioSendGiftFragment.class, bundle);
        }
    }

}
