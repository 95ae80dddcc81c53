// Stand-in for the WNS SDK's global event (Tencent, not served; the callers name it in zalrenix): what happened
// and who sent it.
package zalrenix;

public class GlobalEvent {
    public final int what;
    public final GlobalEventSource source;

    public GlobalEvent(int what, GlobalEventSource source) {
        this.what = what;
        this.source = source;
    }
}
