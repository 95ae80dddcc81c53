/*
 * Builds a read-type transfer request for the "GetAlbumPlayEnd" command, wrapping the common info
 * and album ID in the request body and naming the response class to decode the reply into.
 */
package com.tencent.radio.intellirecommend.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumPlayEndReq;
import EVBEBEX.GetAlbumPlayEndRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAlbumPlayEndRequest extends TransferRequest
{
    public GetAlbumPlayEndRequest(CommonInfo commonInfo, String albumID)
    {
        super("GetAlbumPlayEnd", Type.READ, new GetAlbumPlayEndReq(commonInfo, albumID), GetAlbumPlayEndRsp.class);
    }

    /**
     * Same request, with an extra argument string also carried in the request body.
     */
    public GetAlbumPlayEndRequest(CommonInfo commonInfo, String albumID, String additionRequstArguments)
    {
        super("GetAlbumPlayEnd", Type.READ, new GetAlbumPlayEndReq(commonInfo, albumID, additionRequstArguments), GetAlbumPlayEndRsp.class);
    }
}
