/*
 * Table row that caches a simple album-list response, using uid as the id column.
 */
package com.tencent.radio.ugc.model;

import EVBEBEX.GetSimpleAlbumListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table()
public class GetSimpleAlbumBiz {

    @Column(id = true)
    public String uid;
    public GetSimpleAlbumListRsp rsp;
}
