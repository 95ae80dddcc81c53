/*
 * Downloads gift animation archives and unpacks them onto disk. preDownload, when on Wi-Fi, hands
 * work to the worker executor. That work first prunes the gift root folder through
 * GiftFileManager, then passes each resource to downloadResource. A resource is skipped when it is
 * already unpacked, when a leftover archive exists (GiftFileManager unzips that archive), or when
 * its ID is in downloadingIds. Otherwise the archive is downloaded to root/md5, checked against
 * its md5, unpacked into root/giftID/md5 and deleted. The list stored with setGiftResources is
 * only held and returned here.
 */
package zalrenix;

import EVBEBEX.GiftResource;

import android.text.TextUtils;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class GiftDownloadManager
{
    /**
     * The instance is built on the first get; create ignores its argument.
     */
    private static LazySingleton<GiftDownloadManager, ObjectUtils.Null> instanceHolder = new LazySingleton<GiftDownloadManager, ObjectUtils.Null>()
    {
        protected GiftDownloadManager create(ObjectUtils.Null arg)
        {
            return new GiftDownloadManager();
        }
    };
    private GiftFileManager fileManager;
    private List<GiftResource> giftResources;
    /**
     * Keys and values are both the gift ID, so the map works as a set of downloads in flight.
     */
    private HashMap<String, String> downloadingIds = new HashMap();

    public static GiftDownloadManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.a);
    }

    /**
     * Building the GiftFileManager also runs its one-time removal of the deprecated directory.
     */
    public GiftDownloadManager()
    {
        this.fileManager = new GiftFileManager();
    }

    public void setGiftResources(List<GiftResource> giftResources)
    {
        this.giftResources = giftResources;
    }

    public List<GiftResource> getGiftResources()
    {
        return this.giftResources;
    }

    /**
     * GiftFileManager.isValidResource repeats these checks. It also rejects an ID or md5 that is
     * "." or "..", or that contains a path separator.
     */
    boolean isValidResource(GiftResource resource)
    {
        if ((resource == null) || (TextUtils.isEmpty(resource.giftID)) || (TextUtils.isEmpty(resource.md5)) || (TextUtils.isEmpty(resource.url)))
        {
            return false;
        }
        return GiftFileManager.isValidResource(resource);
    }

    private void downloadResource(GiftResource resource, String rootFile)
    {
        if (!isValidResource(resource))
        {
            return;
        }
        // The checks run in order: unpacked folder, leftover archive, then download in flight.
        // checkFileExist deletes a giftID folder that lacks its md5 entry. checkZipExist returns
        // true once it has scheduled an unzip, so no new download starts.
        if (this.fileManager.checkFileExist(resource, rootFile))
        {
            Logger3.debug("GiftDownloadManager", "download(), gift resource is exist");
            return;
        }
        if (this.fileManager.checkZipExist(resource, rootFile))
        {
            Logger3.debug("GiftDownloadManager", "download(), gift resource zip is exist");
            return;
        }
        if (this.downloadingIds.containsKey(resource.giftID))
        {
            Logger3.info("GiftDownloadManager", "download(), gift is downloading");
            return;
        }
        Downloader downloader = RadioContext.getInstance().getDownloader();
        // The archive goes straight into the root as root/md5, which is the path checkZipExist
        // looks for on a later pass.
        final String fileName = rootFile + File.separator + resource.md5;

        // The ID is marked before the download is issued, so a second pass during the download
        // hits the containsKey check above.
        this.downloadingIds.put(resource.giftID, resource.giftID);
        downloader.a(resource.url, fileName, new Downloader.a()
        {
            // Progress updates are ignored.
            public void a(String path, long downloadedSize, float progress) {}

            // Removing the ID on cancel lets a later preDownload pass retry the gift.
            public void a(String downloadTaskId)
            {
                Logger3.info("GiftDownloadManager", "onDownloadCanceled");
                GiftDownloadManager.this.downloadingIds.remove(resource.giftID);
            }

            public void a(String path, DownloadResult result)
            {
                Logger3.info("GiftDownloadManager", "onDownloadFailed.Url = " + path);

                GiftDownloadManager.this.downloadingIds.remove(resource.giftID);
            }

            public void b(String downloadTaskId, DownloadResult result)
            {
                Logger3.info("GiftDownloadManager", "onDownloadSucceed md5=" + resource.md5);
                // The ID is cleared before verification, so a failed md5 check or unzip does not
                // block a later attempt.
                GiftDownloadManager.this.downloadingIds.remove(resource.giftID);

                File downloadFile = new File(fileName);
                // checkFileMd5 returns false if the file is missing or hashing throws, and true if
                // the expected md5 is empty.
                boolean matchMdt = GiftFileManager.checkFileMd5(downloadFile, resource.md5);
                Logger3.info("GiftDownloadManager", "onDownloadSucceed matchMdt " + matchMdt);
                if (matchMdt)
                {
                    Logger3.info("GiftDownloadManager", "onDownloadSucceed md5 match ");
                    try
                    {
                        // The archive unpacks to root/giftID/md5, the same path checkFileExist
                        // tests. The archive is deleted only if unzip returns without an
                        // exception.
                        ZipUtils.unzip(downloadFile, GiftFileManager.joinPath(rootFile, resource.giftID) + File.separator + resource.md5);
                        FileUtils2.delete(downloadFile);
                    }
                    catch (IOException e)
                    {
                        Logger3.error("GiftDownloadManager", "onDownloadSucceed error, " + e.getMessage());
                    }
                    catch (SecurityException e)
                    {
                        Logger3.error("GiftDownloadManager", "onDownloadSucceed error, " + e.getMessage());
                    }
                }
                else
                {
                    Logger3.error("GiftDownloadManager", "onDownloadSucceed md5 does not match. GiftID = " + resource.giftID);
                }
            }
        });
    }

    public void preDownload(final List<GiftResource> giftList)
    {
        Logger3.info("GiftDownloadManager", "preDownLoad ");
        // With no gifts there is nothing to prune or download.
        if (ResourceUtils.isCollectionEmpty(giftList))
        {
            return;
        }
        // Off Wi-Fi the call returns before any cleanup or download, and the list is not stored.
        if (!NetworkUtils2.isWifiConnected(AppContext.getInstance().getApplication()))
        {
            Logger3.warn("GiftDownloadManager", "download(), wifi is not connected, cancel");
            return;
        }
        final String rootFile = GiftFileManager.getGiftRootDir();
        // Pruning runs before any download and on the worker thread. clearFileExcept drops root
        // entries not named after a listed giftID or md5. clearStaleFiles drops entries inside
        // each listed gift folder other than its md5 entry.
        RadioContext.getInstance().getWorkerExecutor().submit(() -> {
            this.fileManager.clearFileExcept(giftList, rootFile);
            this.fileManager.clearStaleFiles(giftList, rootFile);
            for (GiftResource resource : giftList)
            {
                downloadResource(resource, rootFile);
            }
        });
    }
}
