// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package NS_MINI_AD;

public class MiniAppAd {
    public static class StGetAdForSdkRsp {}
}
