/*
 * Declares a callback that receives an event code, an object payload and a second integer.
 */
package zalrenix;

public interface WnsEventListener {
    void onEvent(int i, Object obj, int i2);
}
