/*
 * Pairs one album ID with its GetAlbumAndShowRsp, the type GetAlbumAndShowRequest expects back, in
 * a db-annotated class whose albumID is the flagged id column.
 */
package com.tencent.radio.albumdetail.model;

import EVBEBEX.GetAlbumAndShowRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class AlbumDetailBiz {
    @Column(id = true)
    public String albumID;
    public GetAlbumAndShowRsp getAlbumAndShowRsp;

    public AlbumDetailBiz() {
    }

    public AlbumDetailBiz(String albumID, GetAlbumAndShowRsp getAlbumAndShowRsp) {
        this.albumID = albumID;
        this.getAlbumAndShowRsp = getAlbumAndShowRsp;
    }
}
