/*
 * Table row that caches a script-page response, using the user id as the id column.
 */
package com.tencent.radio.ugc.model;

import EVBEBEX.GetRecordScriptPageRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table()
public class GetScriptPageBiz {

    @Column(id = true)
    public String uid;
    public GetRecordScriptPageRsp rsp;
}
