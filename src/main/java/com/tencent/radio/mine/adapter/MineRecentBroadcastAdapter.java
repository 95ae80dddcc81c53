package com.tencent.radio.mine.adapter;

import EVBEBEX.BroadcastInfo;

import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AudioPlayManager;

/**
 * Recently heard broadcasts by name; a tap plays the broadcast.
 */
public class MineRecentBroadcastAdapter extends MineRecentBaseEditAdapter<BroadcastInfo> {

    public MineRecentBroadcastAdapter(RadioBaseFragment fragment) {
        super(fragment);
    }

    @Override
    protected String getId(BroadcastInfo item) {
        return item.broadcastId;
    }

    @Override
    protected CharSequence getTitle(BroadcastInfo item) {
        return item.name;
    }

    @Override
    protected void onItemClick(BroadcastInfo item) {
        AudioPlayManager.getInstance().playBroadcast(item, true);
    }
}
