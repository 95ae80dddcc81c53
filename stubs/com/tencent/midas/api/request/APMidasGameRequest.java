// Stand-in for the Midas billing SDK (Tencent, not served): every purchase or recharge ends unpaid.
package com.tencent.midas.api.request;

/** A recharge of the game currency. */
public class APMidasGameRequest extends APMidasBaseRequest {
}
