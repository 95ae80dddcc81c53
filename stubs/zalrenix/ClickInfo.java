// Stand-in for the danmaku SDK's ClickInfo (Tencent, not served): where an item was tapped.
package zalrenix;

public class ClickInfo {
}
