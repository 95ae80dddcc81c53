// Stand-in for the QAPM SDK's ReportCallback (Tencent, not served): outcome of an upload.
package com.tencent.qapmsdk.common.upload.callback;

public interface ReportCallback {
    void onSuccess(int flag, int reportId);

    void onFailure(int errorCode, String errorMsg, int reportId);
}
