// Stand-in for the native hook component's result callback (Tencent, not served; the callers name it in zalrenix):
// HookConfigLoader.parseConfig hands the parsed config to it.
package zalrenix;

public interface Callback2<T> {
    void onResult(T result);
}
