/*
 * Table-mapped record of a played broadcast, holding its broadcastID column, its BroadcastInfo and
 * the time it was played.
 */
package com.tencent.radio.playback.model;

import EVBEBEX.BroadcastInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import zalrenix.TimeCheckManager;

@Table
public class BroadcastHistoryBiz {

    @Column(i = true)
    public String broadcastID; //节目id

    public BroadcastInfo broadcastInfo; // 节目信息

    /**
     * Initialized from TimeCheckManager's server time when the object is constructed, not when it
     * is stored.
     */
    public long playTime = TimeCheckManager.getInstance().getServerTimeMillis(); //播放时间
}
