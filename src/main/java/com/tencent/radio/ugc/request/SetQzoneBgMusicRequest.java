/*
 * Builds a write request that sets background music from a music id and a long album id.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.SetQzoneBgMusicReq;
import EVBEBEX.SetQzoneBgMusicRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class SetQzoneBgMusicRequest extends TransferRequest {
    public SetQzoneBgMusicRequest(String musicId, long albumId) {
        // No CommonInfo is taken here: the first request field is null and the last is fixed at 0.
        super("SetQzoneBgMusic", Type.WRITE, new SetQzoneBgMusicReq(null, musicId, albumId, 0),
                SetQzoneBgMusicRsp.class);
    }
}
