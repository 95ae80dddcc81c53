/*
 * Packs a report type, four info strings and a real-play flag into a ReportRealPlayReq, sent under
 * the name ReportRealPlay.
 */
package com.tencent.radio.report;

import EVBEBEX.ReportRealPlayReq;
import EVBEBEX.ReportRealPlayRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class ReportRealPlayRequest
    extends TransferRequest
{
    /**
     * All arguments go into the request body unchecked, so null strings are passed on as given.
     */
    public ReportRealPlayRequest(int reportType, String info1, String info2, String info3, String info4, boolean isRealPlay)
    {
        // the request carries 1 for a real play and 2 otherwise
        super("ReportRealPlay", TransferRequest.Type.READ, new ReportRealPlayReq(reportType, info1, info2, info3, info4, isRealPlay ? 1 : 2), ReportRealPlayRsp.class);
    }
}
