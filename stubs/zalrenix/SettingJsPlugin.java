// Stand-in for the mini-program SDK's SettingJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its settings and authorization JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class SettingJsPlugin {
}
