// Stand-in for the WNS SDK's global event source (Tencent, not served; the callers name it in zalrenix): a named
// sender of GlobalEvents; the stand-in service sends none.
package zalrenix;

public class GlobalEventSource {
    public final String name;

    public GlobalEventSource(String name) {
        this.name = name;
    }
}
