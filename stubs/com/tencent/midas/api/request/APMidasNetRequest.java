// Stand-in for the Midas billing SDK (Tencent, not served): every purchase or recharge ends unpaid.
package com.tencent.midas.api.request;

/** A query to the billing server (e.g. marketing info). */
public class APMidasNetRequest extends APMidasBaseRequest {
    public static final String NET_REQ_MP = "mp";

    public String reqType = "";
}
