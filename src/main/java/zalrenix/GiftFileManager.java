/*
 * Keeps the on-disk layout of gift packages under the gift root. Each unpacked gift sits at
 * root/giftID/md5, and a downloaded archive waits at root/md5. The class supplies path helpers, a
 * validity check that limits IDs and md5s to single path components, existence checks that repair
 * or resume work, md5 verification, and pruning. The constructor runs a one-time deletion of the
 * deprecated directory, guarded by a SharedPreferences flag. excessCleared limits clearFileExcept
 * to one completed pass per instance.
 */
package zalrenix;

import EVBEBEX.GiftResource;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GiftFileManager
{
    private boolean excessCleared;
    private boolean staleCleared;

    public GiftFileManager()
    {
        this.excessCleared = false;

        this.staleCleared = false;

        migrateDeprecatedDir();
    }

    // Follows the first entry down as long as it is a directory.
    public static String resolveInnerDir(String rootPath)
    {
        // An empty path gives null. The path itself is returned when it has no entries, cannot be
        // listed (listFiles returns null), or its entry at index 0 is a plain file. File.listFiles
        // guarantees no order, so with several entries the one followed is arbitrary.
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        File rootDir = new File(rootPath);

        File[] fileList = rootDir.listFiles();

        if ((fileList != null) && (fileList.length > 0) && (fileList[0].isDirectory()))
        {
            return resolveInnerDir(fileList[0].getPath());
        }
        return rootPath;
    }

    public static String getGiftRootDir()
    {
        // A null gift ID makes joinPath return the base directory unchanged.
        return getGiftDir(null);
    }

    public static String getGiftDir(String giftId)
    {
        String path = DefaultDownloadDirProvider.resolveStoragePath(AppContext.getInstance().getApplication(), "file/gift", false);

        return joinPath(path, giftId);
    }

    /**
     * joinPath("/a", "b") gives "/a/b" on Android. A null or empty file returns baseDir as is.
     */
    public static String joinPath(String baseDir, String file)
    {
        if (TextUtils.isEmpty(file)) {
            return baseDir;
        }
        return baseDir + File.separator + file;
    }

    private void migrateDeprecatedDir()
    {
        SharedPreferences preferences = RadioContext.getInstance().getPreferenceManager().getPreferences();

        // The flag defaults to false, so the first construction deletes the "file/gift" storage
        // dirs, the same subpath getGiftDir resolves, and records the flag; later constructions
        // skip this.
        boolean deleted = preferences.getBoolean("file_cache_delete_deprecated_gift_dir", false);
        if (!deleted)
        {
            ResourceUtils.deleteStorageDirs("file/gift", true);

            // apply() commits to disk asynchronously, but later reads through this
            // SharedPreferences object see true at once.
            preferences.edit().putBoolean("file_cache_delete_deprecated_gift_dir", true).apply();
        }
    }

    public boolean checkFileExist(GiftResource resource, String rootFile)
    {
        if (!isValidResource(resource)) {
            return false;
        }
        String path = joinPath(rootFile, resource.giftID);
        String file = path + File.separator + resource.md5;
        File rootFolder = new File(path);

        File downloadedFile = new File(file);

        if (!rootFolder.exists())
        {
            Logger3.warn("GiftFileManager", "checkFileExist(), root file does not exist. " + rootFolder.getPath());

            return false;
        }
        // The gift folder exists but has no entry for the current md5. The whole folder is deleted
        // so a fresh unzip starts empty.
        if (!downloadedFile.exists())
        {
            Logger3.warn("GiftFileManager", "checkFileExist(), child file does not exist. " + downloadedFile.getPath() + "delete rootFile path " + rootFolder
                    .getPath());

            FileUtils2.delete(rootFolder);

            return false;
        }
        return true;
    }

    static boolean isValidResource(GiftResource resource)
    {
        return resource != null && !TextUtils.isEmpty(resource.giftID) && !TextUtils.isEmpty(resource.md5)
                && !TextUtils.isEmpty(resource.url)
                && isSingleName(resource.giftID) && isSingleName(resource.md5);
    }

    /**
     * Rejects "." and "..", and names containing '/' or the platform separator, so joinPath adds
     * exactly one level under the root. name must be non-null; the callers check for empty names
     * first.
     */
    private static boolean isSingleName(String name)
    {
        return !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0;
    }

    public boolean checkZipExist(GiftResource resource, String rootFile)
    {
        if (!isValidResource(resource)) {
            return false;
        }
        // The archive is looked for in the root under its md5 name, where GiftDownloadManager
        // saves downloads.
        String file = rootFile + File.separator + resource.md5;
        final File zipFile = new File(file);

        if (!zipFile.exists())
        {
            Logger3.warn("GiftFileManager", "checkZipExist, zip file does not exist." + zipFile.getPath());
            return false;
        }
      final String target = GiftFileManager.joinPath(rootFile, resource.giftID) + File.separator + resource.md5;
        
        // The unzip runs later on the IO executor, and true is returned before it finishes. On
        // failure the error is only logged and the archive stays for the next call.
        AppContext.getInstance().getIoExecutor().execute(() -> {
            Logger3.info("GiftFileManager", "checkZipExist, unzip file " + zipFile.getPath());
            try
            {
                ZipUtils.unzip(zipFile, target);
                FileUtils2.delete(zipFile);
            }
            catch (IOException e)
            {
                Logger3.error("GiftFileManager", "checkZipExist error, " + e.getMessage());
            }
            catch (SecurityException e)
            {
                Logger3.error("GiftFileManager", "checkZipExist error, " + e.getMessage());
            }
        });

        return true;
    }

    public static boolean checkFileMd5(File file, String md5)
    {
        if ((file == null) || (!file.exists())) {
            return false;
        }
        // An empty expected md5 counts as a match without hashing.
        if (TextUtils.isEmpty(md5))
        {
            Logger3.info("GiftFileManager", "CheckFileMd5 file md5 success, data md5 is null");
            return true;
        }
        String fileMD5 = null;
        try
        {
            // Any exception leaves fileMD5 null, so the comparison with a non-empty md5 is false.
            // The match is an exact, case-sensitive string compare.
            fileMD5 = DigestUtils.md5(file);
        }
        catch (Exception e)
        {
            Logger3.error("GiftFileManager", "CheckFileMd5 file md5 fail:" + file.getAbsolutePath(), e);
        }
        return TextUtils.equals(fileMD5, md5);
    }

    public void clearFileExcept(List<GiftResource> allowFiles, String rootFile)
    {
        // A completed pass is not repeated. A root that cannot be listed or is empty returns below
        // without setting the flag, so a later call tries again.
        if ((this.excessCleared) || (ResourceUtils.isCollectionEmpty(allowFiles)))
        {
            return;
        }
        // Both IDs and md5s are kept because the root holds giftID folders and md5-named archives.
        // Example: gift {g1, m1} keeps root/g1 and root/m1 and deletes root/x.
        List<String> safeFileList = new ArrayList();
        for (GiftResource resource : allowFiles)
        {
            safeFileList.add(resource.giftID);
            safeFileList.add(resource.md5);
        }
        File file = new File(rootFile);
        File[] fileList = file.listFiles();
        if ((fileList == null) || (fileList.length <= 0)) {
            return;
        }
        for (int i = 0; i < fileList.length; i++)
        {
            if (!safeFileList.contains(fileList[i].getName()))
            {
                Logger3.info("GiftFileManager", "clearFileExcept(), delete " + fileList[i].getName());
                FileUtils2.delete(fileList[i]);
            }
        }
        this.excessCleared = true;
    }

    /**
     * For each listed gift whose folder exists, every entry except root/giftID/md5 is deleted.
     * Example: for gift {g1, m2}, with g1 holding m1 and m2, m1 is removed.
     */
    void clearStaleFiles(List<GiftResource> gifts, String rootFile)
    {
        if ((this.staleCleared) || (ResourceUtils.isCollectionEmpty(gifts))) {
            return;
        }
        File rootFolder = new File(rootFile);
        if (!rootFolder.exists()) {
            return;
        }
        for (GiftResource gift : gifts)
        {
            // Empty or multi-component IDs are skipped so the folder path stays one level under
            // the root.
            if (TextUtils.isEmpty(gift.giftID) || !isSingleName(gift.giftID))
            {
                continue;
            }
            String path = joinPath(rootFile, gift.giftID);
            File downloadFile = new File(path);
            if (downloadFile.exists())
            {
                String fileName = path + File.separator + gift.md5;
                File[] fileList = downloadFile.listFiles();
                for (File f : fileList) {
                    if ((f.exists()) && (!f.getAbsolutePath().equals(fileName))) {
                        FileUtils2.delete(f);
                    }
                }
            }
        }
    }
}
