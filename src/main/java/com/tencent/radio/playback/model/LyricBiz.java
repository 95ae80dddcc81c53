/*
 * Caches one lyric response per show in a table at schema version 2, keyed uniquely by showId.
 */
package com.tencent.radio.playback.model;

import EVBEBEX.GetLyricRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table(version = 2)
public class LyricBiz {

    @Column(unique = true)
    public String showId;
    public GetLyricRsp lyricRsp;
}
