/*
 * Shows the gift sender rank for one live show. launch packs the show id, show name and encoded
 * anchor user into arguments and starts this fragment, which the static block registers to
 * RadioGiftRankActivity. onCreate reads the arguments back through onFakeShowsEmpty. onCreateView
 * builds the LiveGiftSenderRankViewModel, sets up the title bar and passes it the name and anchor.
 * Between onStart and onStop, a local broadcast receiver refreshes the rank whenever a send-gift
 * broadcast names the same show id.
 */
package com.tencent.radio.videolive.gift.ui;

import EVBEBEX.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.gift.RadioGiftRankActivity;

import zalrenix.Logger3;
import zalrenix.ResourceUtils;
import zalrenix.RadioItemBinding3;
import zalrenix.LiveGiftSenderRankViewModel;
import zalrenix.WupCodec;

public class RadioLiveGiftRankFragment extends RadioBaseFragment {

    private String showId;

    private String showName;

    private User anchor;

    private LiveGiftSenderRankViewModel rankViewModel;

    private RadioItemBinding3 binding;

    static {
        RadioBaseFragment.registerHostActivity(RadioLiveGiftRankFragment.class, RadioGiftRankActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateView, so showId is already set when the view model is
        // built from it.
        onFakeShowsEmpty();
    }

    private void onFakeShowsEmpty() {
        Bundle bundle = getArguments();

        if (null != bundle) {
            showId = bundle.getString("PARAM_SHOW_ID");
            showName = bundle.getString("PARAM_SHOW_NAME");
            byte[] bytes = bundle.getByteArray("PARAM_ANCHOR");
            // The anchor key is written only for a non-null anchor, so a missing or empty array
            // leaves anchor null.
            if (bytes != null && bytes.length > 0) {
                anchor = WupCodec.decode(User.class, bytes);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.radio_live_gift_rank_layout, container, false);
        // Must be created before isContentRoot and before onStart registers the receiver, because
        // both use rankViewModel.
        rankViewModel = new LiveGiftSenderRankViewModel(this, showId, 2);
        binding.setItem(rankViewModel);

        popOrFinish();
        isContentRoot();

        return binding.getRoot();
    }

    private void isContentRoot() {
        rankViewModel.setSubtitle(showName);
        rankViewModel.setAnchor(anchor);
    }

    private void popOrFinish() {
        ActionBar actionBar = deliverResult().getActionBar();
        // Without an action bar the whole title setup is skipped after the warning, including the
        // back button and title.
        if (actionBar == null) {
            Logger3.warn("RadioLiveGiftRankFragment", "initTitleBar() actionbar is null");
            return;
        }

        deliverResult().setHomeAsUpEnabled(true);
        actionBar.show();

        // 返回按钮
        setNavigateUp(true);
        actionBar.setHomeAsUpIndicator(R.drawable.navbar_icon_back);

        // 标题
        setTitleWithColor(ResourceUtils.getString3(R.string.fans_rank_title), Color.WHITE);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so the rank refreshes only while the fragment
        // is started.
        registerGiftReceiver();
    }


    @Override
    public void onStop() {
        super.onStop();
        onCountdownFinished();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void registerGiftReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sendGiftReceiver, filter);
    }

    public void onCountdownFinished() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sendGiftReceiver);
    }


    BroadcastReceiver sendGiftReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked again even though the filter only admits this action.
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift".equals(action)) {
                Logger3.info("RadioLiveGiftRankFragment", "SendGiftReceiver onReceive");
                String showIdReceived = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_show_id");
                // Example: a broadcast for show "a" refreshes this fragment only if it shows "a".
                // TextUtils.equals also matches when both ids are null.
                if (TextUtils.equals(showIdReceived, showId)) {
                    rankViewModel.refreshRank();
                }
            }
        }
    };

    public static void launch(RadioBaseFragment from, String showId, String showName, User anchor) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_SHOW_ID", showId);
        bundle.putString("PARAM_SHOW_NAME", showName);
        // Anchor bytes are added only when an anchor is given; onFakeShowsEmpty treats their
        // absence as no anchor.
        if (anchor != null) {
            bundle.putByteArray("PARAM_ANCHOR", WupCodec.encode(anchor));
        }
        from.startFragment(RadioLiveGiftRankFragment.class, bundle);
    }

}
