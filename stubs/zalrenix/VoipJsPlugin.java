// Stand-in for the mini-program SDK's VoipJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its VoIP chat JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class VoipJsPlugin {
}
