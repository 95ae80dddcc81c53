// Stand-in for the mini-program SDK's BackgroundFetchJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its background fetch JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class BackgroundFetchJsPlugin {
}
