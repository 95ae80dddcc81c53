/*
 * Builds a GetSimpleAlbumList read request for the user given by uUin, passing uUin and a version
 * string to GetSimpleAlbumListReq after the common info.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSimpleAlbumListReq;
import EVBEBEX.GetSimpleAlbumListRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 获取用户的简要专辑列表
 */
public class GetSimpleAlbumListRequest extends TransferRequest
{
    public GetSimpleAlbumListRequest(CommonInfo info, String uUin, String version)
    {
        super("GetSimpleAlbumList", Type.READ, new GetSimpleAlbumListReq(info, uUin, version),
                GetSimpleAlbumListRsp.class);
    }
}
