/*
 * Table row that caches a script-detail response, using scriptID as the id column.
 */
package com.tencent.radio.ugc.model;

import EVBEBEX.GetRecordScriptDetailRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table()
public class GetScriptDetailBiz {

    @Column(id = true)
    public String scriptID;
    public GetRecordScriptDetailRsp rsp;
}
