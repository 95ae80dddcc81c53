/*
 * Receives each published download statistics snapshot.
 */
package zalrenix;

public interface DownloadingListener{
    void onStatsChanged(DownloadStats2 stats);
}
