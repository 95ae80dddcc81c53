package zalrenix;

/** Told when a download submitted to a DownloadExecutor starts running and when it is done. */
public interface FutureCallback<T> {
    void onStarted(DownloadFuture<T> future);

    void onDone(DownloadFuture<T> future);
}
