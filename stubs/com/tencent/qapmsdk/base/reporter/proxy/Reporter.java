// Stand-in for the QAPM SDK's Reporter (Tencent, not served): reporting stand-in that records and sends nothing.
package com.tencent.qapmsdk.base.reporter.proxy;

import com.tencent.qapmsdk.base.reporter.upload.data.Request;
import com.tencent.qapmsdk.common.upload.callback.ReportCallback;

public class Reporter {
    public void report(Request request, ReportCallback callback) {
    }
}
