/*
 * Caches a show-ID list response in a table under a unique key from one of two helpers: album and
 * anchor joined by an underscore, or the anchor behind a fixed prefix.
 */
package com.tencent.radio.playback.model;

import EVBEBEX.GetShowIdListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ShowIDListBiz {

    @Column(unique = true)
    public String primaryKey; // albumID_anchorId

    public GetShowIdListRsp rsp;

    public ShowIDListBiz(){

    }

    public ShowIDListBiz(String primaryKey, GetShowIdListRsp rsp)
    {
        this.primaryKey = primaryKey;
        this.rsp = rsp;
    }

    public static String buildPrimaryKey(String albumID, String anchorId)
    {
        // Nulls become empty strings, so a null album with anchor "a1" gives "_a1" and not
        // "null_a1".
        if (albumID == null)
            albumID = "";
        if (anchorId == null)
            anchorId = "";

        return albumID + "_" + anchorId;
    }

    public static String buildAnchorPrimaryKey(String anchorId){
        if (anchorId == null){
            anchorId = "";
        }

        // A null anchor gives just "anchorId_".
        return "anchorId_"+anchorId;
    }

}
