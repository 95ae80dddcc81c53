// Stand-in for the mini-program SDK's AppBoxJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its app box (more-games panel) JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class AppBoxJsPlugin {
}
