// Stand-in for the mini-program SDK's PersonalizeJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its personalization JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class PersonalizeJsPlugin {
}
