// Stand-in for the Midas billing SDK (Tencent, not served): every purchase or recharge ends unpaid.
package com.tencent.midas.api;

public interface IAPMidasNetCallBack {
    void MidasNetError(String reqType, int errCode, String errMsg);

    void MidasNetStop(String reqType);

    void MidasNetFinish(String reqType, String result);
}
