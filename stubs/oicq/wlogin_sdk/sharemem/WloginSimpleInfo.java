// Stand-in for the wtlogin SDK's WloginSimpleInfo (Tencent, not served): basic profile of a signed-in account.
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {
    public long _uin;
    public byte[] _face = new byte[0];
    public byte[] _age = new byte[0];
    public byte[] _gender = new byte[0];
    public byte[] _nick = new byte[0];
}
