/*
 * Receives the success flag at the end of each TraceUploader run it listens to.
 */
package zalrenix;

public interface UploadResultListener {
    void onResult(boolean success);
}
