/*
 * Wraps a list of report records in a DoReportReq and passes it to TransferRequest under the name
 * DoReport, with DoReportRsp as the response class.
 */
package com.tencent.radio.report;

import EVBEBEX.DoReportReq;
import EVBEBEX.DoReportRsp;
import EVBEBEX.ReportRecord;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class DoReportRequest extends TransferRequest {
    public DoReportRequest(ArrayList<ReportRecord> records) {
        super("DoReport", Type.READ, new DoReportReq(records), DoReportRsp.class);
    }
}
