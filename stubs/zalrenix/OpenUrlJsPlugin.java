// Stand-in for the mini-program SDK's OpenUrlJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its open-URL JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class OpenUrlJsPlugin {
}
