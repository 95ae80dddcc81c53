/*
 * Builds file-system paths for one download category. Each instance holds a subdirectory name that
 * is appended to a storage root's download path. The selected root comes from DownloadSettings,
 * while the roots and their free space come from DownloadStorageManager. Callers get per-key paths
 * either in the selected directory, named by the URL-encoded key, or in the first other usable
 * root, named by the hashed key. They can also check a finished file's size and delete the
 * subdirectory on every root.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DownloadPaths
{
    /**
     * Subdirectory name that joinWithFileName appends to every base directory this class returns.
     */
    private String fileName;

    public DownloadPaths(String fileName)
    {
        this.fileName = fileName;
    }

    String getDownloadDir()
    {
        DownloadSettings settings = DownloadSettings.getInstance();
        String baseDir = settings.getSelectedDownloadDir();
        return joinWithFileName(baseDir);
    }

    @Nullable
    private String findAvailableDir()
    {
        ArrayList<DownloadStorageManager.StorageRoot> roots = DownloadStorageManager.getInstance().getStorageRoots();
        if (roots == null || roots.isEmpty())
        {
            return null;
        }

        // selectDir already ends with fileName, and contains is a substring test, so a root whose
        // rootPath merely occurs inside it is also skipped, e.g. rootPath "/a" against
        // "/ab/x/name".
        final String selectDir = getDownloadDir();
        // Roots are tried in list order; the first that is not banned and not part of the selected
        // path wins, and null comes back when none qualifies.
        for (DownloadStorageManager.StorageRoot root: roots) {
            if (root.banned)
            {
                continue;
            }

            // skip the root dir which is select by user
            if (selectDir.contains(root.rootPath))
            {
                continue;
            }

            return joinWithFileName(root.downloadPath);
        }

        return null;
    }

    public long getStorageSize()
    {
        final DownloadSettings settings = DownloadSettings.getInstance();
        final String selectedDir = settings.getSelectedDownloadDir();
        // Measures the selected base directory itself, without the fileName subdirectory.
        return DownloadStorageManager.getInstance().getAvailableSize(selectedDir);
    }

    @NonNull
    public String getFileNameFor(String key)
    {
        // Example: key "abc" gets its MD5 result; if that result is empty, key.hashCode() as a
        // decimal string is used; a null or empty key yields "DEFAULT_NAME".
        String name = null;
        if (!TextUtils.isEmpty(key))
        {
            name = DigestUtils.md5(key);
            // digestKey 获取失败则用hashCode
            if (TextUtils.isEmpty(name))
            {
                name = String.valueOf(key.hashCode());
            }
        }

        return name == null? "DEFAULT_NAME" : name;
    }

    public String getFilePath(String key)
    {
        // URLEncoder with UTF-8 escapes separators and spaces, e.g. "a/b c" becomes "a%2Fb+c", so
        // the key stays a single path element.
        String fileName = encodeUrl(key);
        return getDownloadDir() + File.separator + fileName;
    }

    private static String encodeUrl(String fileName)
    {
        try
        {
            fileName = URLEncoder.encode(fileName, "UTF-8");
            return fileName;
        } catch (UnsupportedEncodingException ignored)
        {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new AssertionError(ignored);
        }
    }

    @Nullable
    public String getFilePathInStorage(String key)
    {
        // Unlike getFilePath, the name here is the hashed form, and the directory is a root other
        // than the selected one.
        final String fileName = getFileNameFor(key);
        final String baseDir = findAvailableDir();
        if (baseDir == null)
        {
            return null;
        }

        return baseDir + File.separator + fileName;
    }

    public static boolean isCompleteFile(String filePath, long totalSize)
    {
        boolean isCompleted = false;
        // A mismatching file is deleted as a side effect, e.g. totalSize 1000 with a 900-byte file
        // returns false and removes it; a missing or unreadable path returns false untouched.
        if (!TextUtils.isEmpty(filePath))
        {
            File file = new File(filePath);
            if (file.exists() && file.canRead() && file.isFile())
            {
                if (file.length() == totalSize)
                {
                    isCompleted = true;
                }

                if (!isCompleted)
                {
                    FileUtils2.deleteFile(file);
                }
            }
        }

        return isCompleted;
    }

    public void deleteAll()
    {
        // Covers every root, banned ones included, deleting the fileName subdirectory under each
        // root's download path.
        final ArrayList<String> paths = listStorageDirs();
        if (paths != null && !paths.isEmpty())
        {
            for (String path : paths)
            {
                if (!TextUtils.isEmpty(path))
                {
                    deleteFile(path);
                }
            }
        }
    }

    private void deleteFile(String path)
    {
        File file = new File(path);
        if (file.exists())
        {
            FileUtils2.deleteFile(file);
        }
    }

    private ArrayList<String> listStorageDirs()
    {
        final ArrayList<DownloadStorageManager.StorageRoot> roots = DownloadStorageManager.getInstance().getStorageRoots();
        // Returns null rather than an empty list when there are no roots; deleteAll handles both.
        if (roots.isEmpty())
        {
            return null;
        }

        final ArrayList<String> list = new ArrayList<>(roots.size());
        for (DownloadStorageManager.StorageRoot root: roots) {
            final String path = joinWithFileName(root.downloadPath);
            list.add(path);
        }

        return list;
    }

    private String joinWithFileName(String baseDir)
    {
        return baseDir + File.separator + fileName;
    }
}
