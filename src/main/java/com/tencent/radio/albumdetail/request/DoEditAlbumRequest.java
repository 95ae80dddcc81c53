/*
 * Builds a write-type DoEditAlbum transfer request from an album ID, name, description, cover and
 * channel ID list, and expects a DoEditAlbumRsp in reply.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoEditAlbumReq;
import EVBEBEX.DoEditAlbumRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class DoEditAlbumRequest extends TransferRequest {
    public DoEditAlbumRequest(CommonInfo commonInfo, ArrayList<Integer> channelId, String albumID, String albumName,
            String albumDesc, String cover) {
        // Arguments reach DoEditAlbumReq by position, in the order received, so reordering either
        // signature changes which field gets which value.
        super("DoEditAlbum", Type.WRITE, new DoEditAlbumReq(commonInfo, channelId, albumID, albumName, albumDesc,
                cover), DoEditAlbumRsp.class);
    }
}
