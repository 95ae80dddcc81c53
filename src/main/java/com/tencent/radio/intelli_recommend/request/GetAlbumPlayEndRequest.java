/*
 * Builds a read request named GetAlbumPlayEnd. Its body carries the common info and the album ID,
 * and its reply is parsed as GetAlbumPlayEndRsp.
 */
package com.tencent.radio.intelli_recommend.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumPlayEndReq;
import EVBEBEX.GetAlbumPlayEndRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAlbumPlayEndRequest extends TransferRequest {
    public GetAlbumPlayEndRequest (CommonInfo commonInfo, String albumID) {
        super("GetAlbumPlayEnd", Type.READ, null, GetAlbumPlayEndRsp.class);
        setData(new GetAlbumPlayEndReq(commonInfo, albumID));
    }
}
