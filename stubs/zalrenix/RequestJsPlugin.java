// Stand-in for the mini-program SDK's RequestJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its network request (request, socket) JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class RequestJsPlugin {
}
