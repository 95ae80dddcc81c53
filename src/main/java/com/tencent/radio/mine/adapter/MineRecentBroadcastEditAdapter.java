package com.tencent.radio.mine.adapter;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * The recent broadcasts list of the edit screen, where rows are selected for deletion.
 */
public class MineRecentBroadcastEditAdapter extends MineRecentBroadcastAdapter {

    public MineRecentBroadcastEditAdapter(RadioBaseFragment fragment) {
        super(fragment);
    }
}
