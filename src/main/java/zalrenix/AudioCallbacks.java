/*
 * Declares a listener called on a worker thread with each chunk's timestamp and length.
 */
package zalrenix;

import androidx.annotation.WorkerThread;

public interface AudioCallbacks {
    interface Listener {
        @WorkerThread
        void onChunk(long sampleTimeUs, int length);
    }
}
