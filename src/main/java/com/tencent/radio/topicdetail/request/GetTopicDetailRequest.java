/*
 * Builds a read request named GetTopicDetail whose payload carries the common paging info and the
 * topic ID, and whose reply decodes as GetTopicDetailRsp.
 */
package com.tencent.radio.topicdetail.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetTopicDetailReq;
import EVBEBEX.GetTopicDetailRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 获取专题详情的业务请求
 */
public class GetTopicDetailRequest extends TransferRequest
{
    public GetTopicDetailRequest(CommonInfo common, String topicId)
    {
        super("GetTopicDetail", Type.READ, null, GetTopicDetailRsp.class);
        setData(new GetTopicDetailReq(common, topicId));
    }
}
