/*
 * Callbacks for a download's start, its progress as bytes read and percent, and its finish, each
 * keyed by url.
 */
package zalrenix;

public abstract interface DownloadCallback
{
    public abstract void onStart(String url);

    public abstract void onProgress(String url, long alreadyRead, float percent);

    public abstract void onFinish(String url);
}
