/*
 * Builds a DoEditShow write request that updates a show's title, content, type, option and added
 * label ids.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoEditShowReq;
import EVBEBEX.DoEditShowRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class EditShowRequest extends TransferRequest
{

    public EditShowRequest(CommonInfo info, String showId, String title, String content, int showType, String option,
            ArrayList<Integer> addLabelIds)
    {
        // addLabelIds goes first in DoEditShowReq, ahead of showId, unlike the constructor's
        // order.
        super("DoEditShow", Type.WRITE, new DoEditShowReq(info, addLabelIds, showId, title, content, showType, option),
                DoEditShowRsp.class);
    }
}
