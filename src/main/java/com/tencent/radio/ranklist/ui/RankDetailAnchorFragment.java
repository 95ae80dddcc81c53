/*
 * Rank detail page for anchors that refreshes its list from the server when something can change
 * the ranking. A local broadcast for a sent gift can first show a banner naming the anchor, and it
 * then requests a fresh list. An EventBus follow event also requests a fresh list. The receiver
 * and the bus registration are both set up in onCreate and removed in onDestroy, so refreshes only
 * happen while the fragment exists.
 */
package com.tencent.radio.ranklist.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.radio.R;

import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.RankAnchorAdapter;
import zalrenix.RankListAdapter;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * A simple {@link RankDetailBaseFragment} subclass.
 */
public class RankDetailAnchorFragment extends RankDetailBaseFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Field initializers run before onCreate, so giftReceiver is already built when it is
        // registered here.
        RadioContext
                .getInstance()
                .getLocalBroadcastManager()
                .registerReceiver(giftReceiver,
                        new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift"));

        EventBus.getInstance().register(this);

    }

    @Override
    protected RankListAdapter createAdapter(RankDetailTabFragment.EnumRankType rankType, int displayType)
    {
        // periodType is passed through so the adapter knows which ranking period it is showing;
        // the base onCreate has set it from the arguments by now.
        return new RankAnchorAdapter(displayType, rankType, this, periodType);
    }

    private BroadcastReceiver giftReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String actionStr = intent.getAction();
            // The action is checked again even though the filter already limits it to this one
            // action.
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift".equals(actionStr))
            {
                Logger3.info(logTag, "onReceive");
                String anchorName = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_anchor_name");
                // A missing extra counts as false, so no banner is shown unless the sender asks
                // for one.
                boolean showTip = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_is_show_tips", false);
                if (showTip)
                {
                    // Whether or not a tip is shown, the list is re-fetched through
                    // onCountdownFinished right after.
                    onWordSelected(anchorName);
                }

                // notify the rank list to refresh
                onCountdownFinished();
            }
        }
    };

    /**
     * show the gift word tips
     */
    private void onWordSelected(final String anchorName)
    {
        // The tip is the anchor name, then two spaces, then the fixed text. With a null or empty
        // name it starts with the two spaces.
        String pullTip = "";
        if (!TextUtils.isEmpty(anchorName))
        {
            pullTip += anchorName;
        }

        pullTip += "  ";
        pullTip += RadioUtil.getAppResources().getString(R.string.rank_anchor_receive_gift);

        BannerTips.showTip(getActivity(), 0, pullTip, 1000);


    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // This mirrors onCreate, so a broadcast or event after destruction no longer triggers a
        // fetch on a dead fragment.
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(giftReceiver);
        EventBus.getInstance().unregister(this);
    }

    /**
     * The event's content is ignored; any follow event simply re-requests the list.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleFollowAnchor(RadioEventModels.AlbumHolder.NameFlag followed)
    {
        // notify the rank list to refresh
        onCountdownFinished();
    }
}
