/*
 * Callback that receives a single integer error code, as reported by AudioEffectorBuilder.build.
 */
package zalrenix;

public interface ErrorListener {
    void onError(int errorCode);
}
