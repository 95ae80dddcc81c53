package com.tencent.radio.mine.adapter;

import androidx.fragment.app.Fragment;

import zalrenix.TabAdapter;

/**
 * 最近播放页的分页（专辑、广播两个页签），即 TabAdapter。
 */
public class MineRecentPagerAdapter extends TabAdapter
{
    public MineRecentPagerAdapter(Fragment host)
    {
        super(host);
    }
}
