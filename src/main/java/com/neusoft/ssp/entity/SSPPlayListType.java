/*
 * Int ids 0 to 6 naming which play list a show comes from: current, recommended, ranking,
 * favourite shows, favourite albums, recent or downloads.
 */
package com.neusoft.ssp.entity;

public class SSPPlayListType {

    /**
     * 当前播放列表
     */
    public static final int SSPShowSourceCurrent = 0;

    /**
     * 推荐播放列表
     */
    public static final int SSPShowSourceRecommend = 1;

    /**
     * 排行榜播放列表
     */
    public static final int SSPShowSourceRank = 2;

    /**
     * 我的收藏节目列表
     */
    public static final int SSPShowSourceFavorShow = 3;

    /**
     * 我的收藏专辑列表
     */
    public static final int SSPShowSourceFavorAlbum = 4;

    /**
     * 最近播放列表
     */
    public static final int SSPShowSourceRecent = 5;

    /**
     * 下载列表
     */
    public static final int SSPShowSourceDownload = 6;
}
