/*
 * Defines a read-type transfer request named "GetServerTime" that sends a GetServerTimeReq and
 * expects a GetServerTimeRsp in reply.
 */
package com.tencent.radio.timecheck.request;

import EVBEBEX.GetServerTimeReq;
import EVBEBEX.GetServerTimeRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 获取服务器时间
 */
public class GetServerTimeRequest extends TransferRequest
{

    public GetServerTimeRequest()
    {
        super("GetServerTime", Type.READ, new GetServerTimeReq("GetServerTime"), GetServerTimeRsp.class);
    }
}
