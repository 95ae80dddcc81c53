// Stand-in for the danmaku SDK's DanmakuTimeProvider (Tencent, not served): the host's play position.
package zalrenix;

public interface DanmakuTimeProvider {
    long getCurrentTime();
}
