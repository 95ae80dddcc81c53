/*
 * Table-mapped holder for a list of all-day broadcast entries. Its id column dataID starts as the
 * same constant on every instance, so all instances share one key unless a caller changes it.
 */
package com.tencent.radio.broadcast.liveroom.model;

import EVBEBEX.AllDayBroadcastInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table
public class LiveRoomBiz {
    @Column(id = true)
    public String dataID = "dataID";

    public ArrayList<AllDayBroadcastInfo> allDayBroadcastInfoList;

    public LiveRoomBiz() {

    }

    public LiveRoomBiz(ArrayList<AllDayBroadcastInfo> allDayBroadcastInfoList) {
        this.allDayBroadcastInfoList = allDayBroadcastInfoList;
    }
}
