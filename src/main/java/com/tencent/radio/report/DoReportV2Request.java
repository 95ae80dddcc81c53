/*
 * Builds a DoReportV2 transfer request from V2 report records, with DoReportV2Rsp as the response
 * class.
 */
package com.tencent.radio.report;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.DoReportV2Req;
import EVBEBEX.DoReportV2Rsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class DoReportV2Request  extends TransferRequest
{
    public DoReportV2Request(ArrayList<DoReportV2Record> records)
    {
        // The second DoReportV2Req argument is fixed at 0 for every request built here.
        super("DoReportV2", Type.READ, new DoReportV2Req(records, 0), DoReportV2Rsp.class);
    }
}
