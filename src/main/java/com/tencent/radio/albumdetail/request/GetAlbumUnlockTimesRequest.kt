/*
 * Builds a read-type transfer request named GetAlbumUnlockTimes for one album, substituting an
 * empty CommonInfo when none is given, and declares GetAlbumUnlockTimesRsp as the reply type.
 */
package com.tencent.radio.albumdetail.request

import EVBEBEX.CommonInfo
import EVBEBEX.GetAlbumUnlockTimesReq
import EVBEBEX.GetAlbumUnlockTimesRsp

import com.tencent.app.network.transfer.TransferRequest

class GetAlbumUnlockTimesRequest(info: CommonInfo?, albumID: String)
    : TransferRequest("GetAlbumUnlockTimes", TransferRequest.Type.READ, GetAlbumUnlockTimesReq(info
        ?: CommonInfo(), albumID), GetAlbumUnlockTimesRsp::class.java)
