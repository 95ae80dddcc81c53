/*
 * Pairs one album ID with its GetCommentRsp in a class annotated for the db component, with
 * albumID flagged as the id column.
 */
package com.tencent.radio.albumdetail.model;

import EVBEBEX.GetCommentRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class AlbumCommentBiz {
    @Column(id = true)
    public String albumID;
    public GetCommentRsp getCommentRsp;

    public AlbumCommentBiz() {
    }

    public AlbumCommentBiz(String albumID, GetCommentRsp getCommentRsp) {
        this.albumID = albumID;
        this.getCommentRsp = getCommentRsp;
    }
}
