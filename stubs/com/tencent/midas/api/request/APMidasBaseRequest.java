// Stand-in for the Midas billing SDK (Tencent, not served): every purchase or recharge ends unpaid.
package com.tencent.midas.api.request;

/** What is being paid for and by whom. */
public class APMidasBaseRequest {
    public String offerId = "";
    public String openId = "";
    public String openKey = "";
    public String sessionId = "";
    public String sessionType = "";
    public String zoneId = "";
    public String pf = "";
    public String pfKey = "";
    public String saveValue = "";
    public boolean isCanChange;
    public int resId;
    public String reserv = "";
    private String drmInfo;
    private String unit;

    public void setDrmInfo(String drmInfo) { this.drmInfo = drmInfo; }
    public String getDrmInfo() { return drmInfo; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getUnit() { return unit; }
}
