// Stand-in for the wtlogin SDK's WFastLoginInfo (Tencent, not served): the A1 signature of a quick login.
package oicq.wlogin_sdk.request;

public class WFastLoginInfo {
    public byte[] _outA1 = new byte[0];
}
