package com.tencent.radio.mine.ui;

import android.view.View;

import com.tencent.radio.broadcast.category.ui.RadioBroadcastConvergeFragment;

/**
 * The empty recent broadcasts page's button: opens the broadcast list.
 */
class BroadcastGotoDetailListener implements View.OnClickListener {
    private final MineRecentBroadcastFragment fragment;

    BroadcastGotoDetailListener(MineRecentBroadcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startFragment(RadioBroadcastConvergeFragment.class, null);
    }
}
