/*
 * Abstract sender base: subclasses implement send for a byte payload, reporting the outcome
 * through ResultCallback.
 */
package zalrenix;

public abstract class DataHandler {
    protected Object deviceInfo;
    protected ResultCallback callback;

    public abstract boolean send(byte[] data, int length, boolean sync, boolean force, Object extra, ResultCallback resultCallback, int flags);

    public interface ResultCallback {
        void onResult(boolean success, Object result);
    }
}
