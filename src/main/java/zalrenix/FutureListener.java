package zalrenix;

/**
 * Told when a TaskPool job starts and when it is done; called on the worker thread.
 */
public interface FutureListener<T> {
    void onFutureBegin(Future<T> future);

    void onFutureDone(Future<T> future);
}
