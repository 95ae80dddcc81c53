/*
 * Builds a read-type splash-screen transfer request, sending common client info and a GPS location
 * in its body and expecting a GetSplashScreenRsp reply.
 */
package com.tencent.radio.splash.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GPS;
import EVBEBEX.GetSplashScreenReq;
import EVBEBEX.GetSplashScreenRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetSplashScreenRequest extends TransferRequest
{
    public static final String CMD = "GetSplashScreen";

    public GetSplashScreenRequest(CommonInfo commonInfo, GPS gps)
    {
        super(CMD, Type.READ, new GetSplashScreenReq(commonInfo, gps), GetSplashScreenRsp.class);
    }
}
