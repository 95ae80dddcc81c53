/*
 * Builds a write-type transfer request named DoDelAlbum that carries a DoDelAlbumReq for a single
 * album ID and expects a DoDelAlbumRsp back.
 */
package com.tencent.radio.albumdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoDelAlbumReq;
import EVBEBEX.DoDelAlbumRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoDelAlbumRequest extends TransferRequest {
    public DoDelAlbumRequest(CommonInfo commonInfo, String albumID) {
        super("DoDelAlbum", Type.WRITE, new DoDelAlbumReq(commonInfo, albumID), DoDelAlbumRsp.class);
    }
}
