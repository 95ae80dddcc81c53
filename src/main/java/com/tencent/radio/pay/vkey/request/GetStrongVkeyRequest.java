/*
 * Builds a read-type transfer request under the GetStrongVkey command that carries the show id and
 * version values and expects a GetStrongVkeyRsp back.
 */
package com.tencent.radio.pay.vkey.request;

import EVBEBEX.GetStrongVkeyReq;
import EVBEBEX.GetStrongVkeyRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetStrongVkeyRequest extends TransferRequest {
    public static final String CMD = "GetStrongVkey";

    public GetStrongVkeyRequest(String showId, String ffmpegVersion, String mp3Version, int strongkeyVersion) {
        // The first request field is passed as null.
        super(CMD, Type.READ,
                new GetStrongVkeyReq(null, showId, ffmpegVersion, mp3Version, strongkeyVersion),
                GetStrongVkeyRsp.class);
    }
}
