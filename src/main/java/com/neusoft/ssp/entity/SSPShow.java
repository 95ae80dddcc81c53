/*
 * Read-only view of one show: id, name, anchor and cover URL as Strings, plus total and current
 * play time as ints.
 */
package com.neusoft.ssp.entity;

public interface SSPShow {
    /**
     * 获取节目id
     */
    public String getShowId();

    /**
     * 获取节目名
     */
    public String getShowName();

    /**
     * 获取节目主播
     */
    public String getShowAnchor();

    /**
     * 获取节目总时长
     */
    public int getShowTotalTime();

    /**
     * 获取节目当前播放时间
     */
    public int getShowCurrentTime();

    /**
     * 获取节目封面
     */
    public String getShowCoverUrl();
}
