/*
 * Saves a show's cover and extra pictures into an offline cache directory, and deletes cached
 * albums that are no longer wanted. downloadOfflineData queues a detail request on the compute
 * executor. On success the cover is handed to the downloader, then the extra pictures one at a
 * time, each next picture started from the previous one's success callback, and saveOfflineData
 * then asks the service for a show update. OfflineFileIndex, filled from the cache directory in
 * the constructor, maps each id to the absolute paths saved for it. The download callbacks and
 * removeOfflineAlbums share it under its own lock.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.ShowMorePicture;
import EVBEBEX.ShowMorePictureList;

import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.image.ImageChooseStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class OfflineDownloadManager
{
    /**
     * The create override builds the manager through its private constructor; getInstance passes
     * ObjectUtils.a to instanceHolder.get, which is the only way outside code obtains a manager.
     */
    private static LazySingleton<OfflineDownloadManager, ObjectUtils.Null> instanceHolder = new LazySingleton<OfflineDownloadManager, ObjectUtils.Null>()
    {
        @Override
        protected OfflineDownloadManager create(ObjectUtils.Null param)
        {
            return new OfflineDownloadManager();
        }
    };
    private final Downloader downloader;
    /**
     * Shared by the download callbacks and removeOfflineAlbums; OfflineFileIndex guards its map
     * with its own lock, not with any lock of the manager.
     */
    private OfflineFileIndex fileIndex;

    private OfflineDownloadManager()
    {
        downloader = RadioContext.getInstance().getDownloader();
        fileIndex = new OfflineFileIndex();
        // Scanning in the constructor lets removeOfflineAlbums delete files saved before this
        // manager existed, not only ones downloaded through it.
        fileIndex.scanCachedFiles();
    }

    /**
     * Returns at once. The detail request, the downloads and the index updates all happen later
     * from the compute executor and callbacks, and nothing reports completion back to the caller.
     */
    public void downloadOfflineData(final String showId)
    {
        AppContext.getInstance().getComputeExecutor().execute(() -> {
            Logger3.debug("OfflineDownloadManager", "start downloadOfflineData, showId = " + showId);
            fetchShowDetail(showId);
        });
    }

    /**
     * Deletes every indexed album whose id is not in saveAlbums, on the IO executor. For example,
     * with A, B and C indexed and saveAlbums {B}, the files of A and C are deleted and only B
     * stays.
     */
    public void removeOfflineAlbums(final Collection<String> saveAlbums)
    {
        RadioContext.getInstance().getIoExecutor().execute(() -> {
            // A null result means nothing is indexed, so there is nothing to delete.
            Set<String> removeAlbums = fileIndex.getAlbumIds();
            if (removeAlbums != null && !removeAlbums.isEmpty())
            {
                // A null or empty saveAlbums keeps nothing, so every indexed album is deleted.
                if (saveAlbums != null && !saveAlbums.isEmpty())
                {
                    for (String saveAlbum : saveAlbums)
                    {
                        // Removing an id that is not indexed changes nothing, so extra ids in
                        // saveAlbums have no effect.
                        removeAlbums.remove(saveAlbum);
                    }
                }
                for (String albumId : removeAlbums)
                {
                    Logger3.info("OfflineDownloadManager", "start remove offline album: " + albumId);
                    fileIndex.deleteAlbumFiles(albumId);
                }
            }
        });
    }

    /**
     * Receives whatever the service returned under its two keys; the cover is handled first, then
     * the picture chain is started, then updateShowInfo runs.
     */
    private void saveOfflineData(final ShowInfo showInfo, final ShowMorePictureList showMorePictureList)
    {
        Logger3.info("OfflineDownloadManager", "start downloadOfflineData, showId = " + ResourceUtils.getShowId(showInfo));

        downloadCover(showInfo);

        downloadMorePictures(showInfo, showMorePictureList);

        updateShowInfo(showInfo);
    }

    private void fetchShowDetail(final String showId)
    {
        // Without a PlayerInfoService nothing is fetched and nothing is logged.
        PlayerInfoService service = (PlayerInfoService) AppContext.getInstance().getAccountService(PlayerInfoService.class);
        if (service != null)
        {
            Show show = new Show();
            show.showID = showId;
            // On success the detail and picture list are read under KEY_SHOW_DETAIL and
            // KEY_MORE_PIC_LIST and passed on; on failure only a warning is logged and no file is
            // touched.
            service.getShow2(null, show, null, (BizResult result) -> {
                if (result.getSucceed())
                {
                    Logger3.debug("OfflineDownloadManager", "getShow success, " + result.getResultMsg());
                    saveOfflineData((ShowInfo) result.get("KEY_SHOW_DETAIL"),
                            (ShowMorePictureList) result.get("KEY_MORE_PIC_LIST"));
                }
                else
                {
                    Logger3.warn("OfflineDownloadManager", "getShow fail, " + result.getResultMsg());
                }
            }, true);
        }
    }

    private void downloadCover(final ShowInfo showInfo)
    {
        // The cover uses the TYPE_SCREEN_WIDE variant, while extra pictures use TYPE_FULL_SCREEN.
        String coverUrl = ResourceUtils.getPictureUrlByType(showInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);
        // The value from ResourceUtils.getAlbumOrShowId is both the file name prefix and the index
        // key, so removeOfflineAlbums deletes cover and pictures together under it.
        final String showId = ResourceUtils.getAlbumOrShowId(showInfo);
        // A null index leaves no suffix: for id s1, an extracted name n and category cover, the
        // name is s1_n_cover.
        final String fileName = buildFileName(showId, coverUrl, "cover", null);
        File coverFile = fileIndex.getFile(fileName);
        // A cover already on disk is not fetched again and not added to the index a second time.
        if (coverFile != null && coverFile.exists())
        {
            Logger3.info("OfflineDownloadManager", "startDownloadCover, but cover exist");
            return;
        }

        final String localPath = fileIndex.resolvePath(fileName);
        // With no cover url nothing is handed to the downloader and the index is unchanged.
        if (TextUtils.isEmpty(coverUrl) || TextUtils.isEmpty(localPath))
        {
            Logger3.warn("OfflineDownloadManager", "startDownloadCover, but data is null");
            return;
        }
        // downloader.a receives the url, the target path and this callback object; of the
        // overrides below, only b writes to the index.
        downloader.a(coverUrl, localPath, new Downloader.a()
        {
            @Override
            public void a(String s)
            {
                Logger3.info("OfflineDownloadManager", "download cover canceled, " + s);
            }

            @Override
            public void a(String s, DownloadResult downloadResult)
            {
                String failReason = null;
                if (downloadResult != null && downloadResult.getMessage() != null)
                {
                    failReason = downloadResult.getMessage();
                }
                Logger3.info("OfflineDownloadManager", "download cover failed, failReason = " + failReason);
            }

            // The file is indexed under showId only if it exists at localPath when this runs.
            @Override
            public void b(String s, DownloadResult downloadResult)
            {
                Logger3.info("OfflineDownloadManager", "download cover succeed, showId = " + ResourceUtils.getShowId(showInfo) + ", path = " + localPath);
                File newCover = new File(localPath);
                if (newCover.exists())
                {
                    fileIndex.putFile(showId, newCover);
                }
            }

            @Override
            public void a(String s, long l, float v)
            {

            }
        });
    }

    /**
     * Null entries and entries without a url are dropped before numbering, so for morepics [p0,
     * null, p2] the urls are [u0, u2] and the files end in img0 and img1.
     */
    private void downloadMorePictures(final ShowInfo showInfo, final ShowMorePictureList showMorePictureList)
    {
        if (showMorePictureList == null || showMorePictureList.morepics == null || showMorePictureList.morepics.isEmpty())
        {
            Logger3.info("OfflineDownloadManager", "startDownloadImageMore, but morepics is null");
            return;
        }

        ArrayList<String> picUrls = new ArrayList<>();
        for (ShowMorePicture showMorePicture : showMorePictureList.morepics)
        {
            if (showMorePicture != null)
            {
                String picUrl = ResourceUtils.getPictureUrlByType(showMorePicture.pic, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
                if (picUrl != null)
                {
                    picUrls.add(picUrl);
                }
            }
        }
        // The chain starts at index 0; each later step is started by the step before it.
        downloadImageFrom(ResourceUtils.getAlbumOrShowId(showInfo), picUrls, 0);
    }

    /**
     * Handles one url per call and moves on only once that one is settled, either because its file
     * already exists or because the success override below runs. For three urls where the file for
     * index 1 exists: index 0 is downloaded, its success moves to 1, 1 is skipped, 2 is
     * downloaded, and the call with 3 returns.
     */
    private void downloadImageFrom(final String showId, final ArrayList<String> picUrls, final int index)
    {
        // An index equal to or beyond the list size ends the chain.
        if (picUrls == null || picUrls.isEmpty() || picUrls.size() <= index)
        {
            return;
        }

        final String url = picUrls.get(index);
        // The position in the kept-url list becomes the name suffix, so the same list of urls maps
        // to the same file names and a later run can skip them.
        String fileName = buildFileName(showId, url, "img", index);
        File imageFile = fileIndex.getFile(fileName);
        // Existing files are skipped without a download, and the next index is handed to
        // MainThreadUtils.postToMain instead of being called directly.
        if (imageFile != null && imageFile.exists())
        {
            // skip exist file
            MainThreadUtils.postToMain(() -> downloadImageFrom(showId, picUrls, index + 1));
            return;
        }

        final String localPath = fileIndex.resolvePath(fileName);
        downloader.a(url, localPath, new Downloader.a()
        {
            // This override and the next only log and never call downloadImageFrom, so after such
            // an outcome the remaining pictures are not attempted until downloadOfflineData runs
            // again, when files already present are skipped.
            @Override
            public void a(String s)
            {
                Logger3.info("OfflineDownloadManager", "downloadImage cancel, " + s);
            }

            @Override
            public void a(String s, DownloadResult downloadResult)
            {
                String failReason = null;
                if (downloadResult != null && downloadResult.getMessage() != null)
                {
                    failReason = downloadResult.getMessage();
                }
                Logger3.info("OfflineDownloadManager", "downloadImage fail, failReason = " + failReason);
            }

            @Override
            public void b(String s, DownloadResult downloadResult)
            {
                Logger3.info("OfflineDownloadManager", "downloadImage success, path = " + localPath + ", index = " + index);
                File newImage = new File(localPath);
                if (newImage.exists())
                {
                    fileIndex.putFile(showId, newImage);
                }
                // The chain continues even if no file was found at localPath, so one missing file
                // does not stop later pictures.
                downloadImageFrom(showId, picUrls, index + 1);
            }

            @Override
            public void a(String s, long l, float v)
            {

            }
        });
    }

    /**
     * Sends the show id, lyric status and album source info to the service; without a service
     * nothing is sent.
     */
    private void updateShowInfo(ShowInfo showInfo)
    {
        PlayerInfoService service = (PlayerInfoService) AppContext.getInstance().getAccountService(PlayerInfoService.class);
        if (service != null)
        {
            service.getShowUpdateWithSource(null,
                    ResourceUtils.getShowId(showInfo),
                    ResourceUtils.getShowLyricStatus(showInfo),
                    ResourceUtils.getShowAlbumSourceInfo(showInfo),
                    null);
        }
    }

    /**
     * Delegates to the index so that names built here match what scanCachedFiles parses.
     */
    private String buildFileName(String showId, String fileUrl, String category, Integer index)
    {
        return fileIndex.buildFileName(showId, fileUrl, category, index);
    }

    public static OfflineDownloadManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.a);
    }

    /**
     * Keeps the map from id to absolute file paths and the cache directory layout in one place;
     * the map changes only inside the synchronized methods.
     */
    static class OfflineFileIndex
    {
        /**
         * Key is the first underscore-separated part of a file name or the id given to putFile;
         * each value lists absolute paths in insertion order and may hold duplicates.
         */
        private HashMap<String, ArrayList<String>> pathsByAlbum;
        /**
         * Zero-length array used only as a monitor for putFile, deleteAlbumFiles and getAlbumIds;
         * resolvePath and getFile do not touch the map and take no lock.
         */
        private byte[] lock = new byte[0];

        private OfflineFileIndex()
        {
            pathsByAlbum = new HashMap<>();
        }

        /**
         * Indexes each top-level entry of the cache directory under the part of its name before
         * the first underscore; subdirectories are indexed as entries but not walked.
         */
        public void scanCachedFiles()
        {
            String cacheDir = getCacheDir();
            if (TextUtils.isEmpty(cacheDir))
            {
                return;
            }
            File cacheDirFile = new File(cacheDir);
            // A missing, unreadable or unwritable directory leaves the index empty, so
            // removeOfflineAlbums then has nothing to delete.
            if (!cacheDirFile.exists() || !cacheDirFile.canRead() || !cacheDirFile.canWrite())
            {
                return;
            }

            File firstLevelFiles[] = cacheDirFile.listFiles();
            if (firstLevelFiles == null || firstLevelFiles.length == 0)
            {
                return;
            }
            for (File showFile : firstLevelFiles)
            {
                if (showFile == null || !showFile.exists())
                {
                    continue;
                }
                String fileName = showFile.getName();
                if (TextUtils.isEmpty(fileName))
                {
                    continue;
                }
                // For s1_n_cover the key is s1. A name without an underscore is kept whole, one
                // starting with an underscore gives an empty key, and one made only of underscores
                // splits into nothing; both of the last two are skipped. An id that itself
                // contains an underscore is indexed under its first part after a rescan.
                String[] split = fileName.split("_");
                if (split.length <= 0)
                {
                    continue;
                }
                String albumId = split[0];
                if (TextUtils.isEmpty(albumId))
                {
                    continue;
                }
                putFile(albumId, showFile);
            }
        }

        /**
         * Resolved again on every call, so each path built from it reflects the storage location
         * at that moment.
         */
        public String getCacheDir()
        {
            return DefaultDownloadDirProvider.resolveStoragePath(
                    RadioContext.getInstance().getApplicationContext(),
                    "offline_cache",
                    true);
        }

        /**
         * For a cache directory d and name s1_n_img0 the result is d, the platform separator, then
         * s1_n_img0.
         */
        public String resolvePath(String fileName)
        {
            return getCacheDir() + File.separator + fileName;
        }

        /**
         * Always returns a File object without checking it; callers test exists themselves.
         */
        public File getFile(String fileName)
        {
            String filePath = resolvePath(fileName);
            return new File(filePath);
        }

        /**
         * Returns false and changes nothing for an empty id or a missing file. Putting the same
         * file twice stores its path twice; deleteAlbumFiles copes because the second copy no
         * longer exists when reached.
         */
        public boolean putFile(String albumId, File file)
        {
            synchronized (lock)
            {
                if (TextUtils.isEmpty(albumId) || file == null || !file.exists())
                {
                    return false;
                }
                ArrayList<String> files = pathsByAlbum.get(albumId);
                if (files == null)
                {
                    files = new ArrayList<>();
                    pathsByAlbum.put(albumId, files);
                }
                String filePath = file.getAbsolutePath();
                files.add(filePath);
                Logger3.debug("OfflineDownloadManager", "putFile, albumId = " + albumId + ", path = " + filePath);
                return true;
            }
        }

        /**
         * Returns false for an unknown id. Empty and already missing paths are skipped, the result
         * of FileDeleter.deleteFile is only logged, and the id is removed from the map whether or
         * not every delete worked.
         */
        public boolean deleteAlbumFiles(String albumId)
        {
            synchronized (lock)
            {
                ArrayList<String> files = pathsByAlbum.get(albumId);
                if (files == null || files.isEmpty())
                {
                    return false;
                }
                for (String path : files)
                {
                    if (TextUtils.isEmpty(path))
                    {
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists())
                    {
                        continue;
                    }
                    Logger3.debug("OfflineDownloadManager", "deleteFile " + FileDeleter.deleteFile(file) + ", albumId = " + albumId + ", path = " + path);
                }
                pathsByAlbum.remove(albumId);
                return true;
            }
        }

        /**
         * Returns null, not an empty set, when nothing is indexed, so callers must check for null.
         */
        public Set<String> getAlbumIds()
        {
            synchronized (lock)
            {
                if (pathsByAlbum == null || pathsByAlbum.isEmpty())
                {
                    return null;
                }
                // a copy, so that callers can remove entries without touching the index
                return new HashSet<>(pathsByAlbum.keySet());
            }
        }

        /**
         * For id a1, an extracted name n, category img and index 2 this gives a1_n_img2; the id
         * before the first underscore is what scanCachedFiles reads back.
         */
        public String buildFileName(String albumId, String fileUrl, String category, Integer index)
        {
            return albumId
                    + "_"
                    + IpAddressUtils.extractFileName(fileUrl)
                    + "_"
                    + category
                    + (index == null ? "" : index);
        }
    }
}
