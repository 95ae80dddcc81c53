/*
 * Starts the download of a url with a list of origin urls and an optional resume, reporting to a
 * progress listener; submit returns an opaque task handle that cancel accepts.
 */
package zalrenix;

public abstract interface FileDownloader
{
    public abstract Object submit(String url, String[] originUrls, boolean resume, ProgressListener progressListener);

    public abstract void cancel(Object task);

    public static abstract interface ProgressListener
    {
        public abstract void onTaskStart(String url);

        public abstract void onBytesReceived(String url, long bytes);

        public abstract void onProgressUpdate(String url, long current, float speed);
    }
}
