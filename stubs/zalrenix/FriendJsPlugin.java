// Stand-in for the mini-program SDK's FriendJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its friend and group JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class FriendJsPlugin {
}
