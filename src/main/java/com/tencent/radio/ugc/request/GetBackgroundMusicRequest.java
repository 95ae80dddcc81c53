/*
 * Builds a GetBackgroundMusic read request for a show, passing the show id and an int type
 * straight into GetBackgroundMusicReq.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBackgroundMusicReq;
import EVBEBEX.GetBackgroundMusicRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 获取背景音乐
 */
public class GetBackgroundMusicRequest extends TransferRequest
{
    public GetBackgroundMusicRequest(CommonInfo info, String showId, int type)
    {
        super("GetBackgroundMusic", Type.READ, new GetBackgroundMusicReq(info, showId, type),
                GetBackgroundMusicRsp.class);
    }
}
