/*
 * Stores a ShowInfo in a table, one row per unique mId string.
 */
package com.tencent.radio.playback.model;

import EVBEBEX.ShowInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ShowRecentBiz {

    @Column(unique = true)
    public String mId;

    public ShowInfo showInfo;
}
