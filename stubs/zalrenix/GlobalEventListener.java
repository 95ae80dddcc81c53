// Stand-in for the WNS SDK's global event listener (Tencent, not served; the callers name it in zalrenix): answers
// whether it handled an event from a GlobalEventSource.
package zalrenix;

public interface GlobalEventListener {
    boolean onEvent(GlobalEvent event);
}
