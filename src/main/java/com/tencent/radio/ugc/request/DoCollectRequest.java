/*
 * Builds a DoCollect write request; the constructor arguments are passed in the same order into
 * DoCollectReq, so the field meanings follow that type.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoCollectReq;
import EVBEBEX.DoCollectRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoCollectRequest extends TransferRequest
{
    /**
     * The action and the object and album type codes are passed as given, with no checking here.
     */
    public DoCollectRequest(final CommonInfo info, final int uiObjType, final String uiObjId, final int uiAct, final String uiAlbumId, final int uiAlbumType)
    {
        super("DoCollect", Type.WRITE, new DoCollectReq(info, uiObjType, uiObjId, uiAct, uiAlbumId, uiAlbumType), DoCollectRsp.class);
    }
}
