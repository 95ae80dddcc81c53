// Stand-in for the mini-program SDK's MiniAppManageJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its mini-app management (open, exit, navigate to another mini app) JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class MiniAppManageJsPlugin {
}
