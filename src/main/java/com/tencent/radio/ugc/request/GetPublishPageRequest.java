/*
 * Builds a GetPublishPage read request whose body carries the common info, a string type and an
 * int opt, in that order.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetPublishPageReq;
import EVBEBEX.GetPublishPageRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 从服务端获取发布页面数据
 */
public class GetPublishPageRequest extends TransferRequest
{
    public GetPublishPageRequest(CommonInfo info, String type, int opt)
    {
        super("GetPublishPage", Type.READ, new GetPublishPageReq(info, type, opt), GetPublishPageRsp.class);
    }
}
