/*
 * Wraps a GetRefreshAlbumReq in a READ TransferRequest named "GetRefreshAlbum", naming
 * GetRefreshAlbumRsp as the response type.
 */
package com.tencent.radio.discovery.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRefreshAlbumReq;
import EVBEBEX.GetRefreshAlbumRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class GetRefreshAlbumRequest extends TransferRequest
{
    public GetRefreshAlbumRequest(CommonInfo paramCommonInfo, ArrayList<String> paramArrayList, String paramString)
    {
        // CommonInfo, the string list and the string go into the request body in the order
        // received, with no extra fixed arguments.
        super("GetRefreshAlbum", TransferRequest.Type.READ, new GetRefreshAlbumReq(paramCommonInfo, paramArrayList, paramString), GetRefreshAlbumRsp.class);
    }
}
