// Stand-in for the mini-program SDK's MiscApiJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its miscellaneous JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class MiscApiJsPlugin {
}
