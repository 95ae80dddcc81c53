package com.tencent.radio.mine.adapter;

import EVBEBEX.ShowInfo;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.AudioPlayManager;

/**
 * Recently heard shows: the show's name over its album's name; a tap plays the show.
 */
public class MineRecentAlbumAdapter extends MineRecentBaseEditAdapter<ShowInfo> {

    public MineRecentAlbumAdapter(RadioBaseFragment fragment) {
        super(fragment);
    }

    @Override
    protected String getId(ShowInfo item) {
        return item.show != null ? item.show.showID : null;
    }

    @Override
    protected CharSequence getTitle(ShowInfo item) {
        return item.show != null ? item.show.name : null;
    }

    @Override
    protected CharSequence getSubtitle(ShowInfo item) {
        return item.album != null ? item.album.name : null;
    }

    @Override
    protected void onItemClick(ShowInfo item) {
        if (item.show != null) {
            AudioPlayManager.getInstance().launchProgram(new ProgramShow(item), true);
        }
    }
}
