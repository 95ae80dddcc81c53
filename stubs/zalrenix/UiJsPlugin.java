// Stand-in for the mini-program SDK's UiJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its UI (toast, modal, loading) JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class UiJsPlugin {
}
