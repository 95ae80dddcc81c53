/*
 * Caches one CommonInfo per album in a table, with albumID as the unique column.
 */
package com.tencent.radio.playback.model;

import EVBEBEX.CommonInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class GetSkipShowCommonInfo {
    @Column(unique = true)
    public String albumID;

    public CommonInfo commonInfo;
}
