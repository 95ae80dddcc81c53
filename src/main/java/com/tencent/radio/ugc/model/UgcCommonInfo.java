/*
 * Table row that pairs a CommonInfo with the fakeID used as its id column.
 */
package com.tencent.radio.ugc.model;

import EVBEBEX.CommonInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table()
public class UgcCommonInfo {

    @Column(id = true)
    public String fakeID;
    public CommonInfo commonInfo;

    /**
     * Leaves both fields null until they are assigned.
     */
    public UgcCommonInfo(){}

    /**
     * Stores both references as given, without copying.
     */
    public UgcCommonInfo(String fakeID, CommonInfo commonInfo)
    {
        this.fakeID = fakeID;
        this.commonInfo = commonInfo;
    }
}
