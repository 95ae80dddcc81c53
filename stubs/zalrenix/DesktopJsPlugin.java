// Stand-in for the mini-program SDK's DesktopJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its add-to-desktop shortcut JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class DesktopJsPlugin {
}
