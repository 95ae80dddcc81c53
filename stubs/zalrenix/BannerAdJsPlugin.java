// Stand-in for the mini-program SDK's BannerAdJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its banner ad JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class BannerAdJsPlugin {
}
