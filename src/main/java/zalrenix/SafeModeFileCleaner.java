/*
 * Deletes the app's stored data in three places: the app data directory, the external files
 * directory and the external cache. Any entry whose name matches an exclusion name, ignoring case,
 * is kept. The app data directory is cleared depth-first, with exclusions checked at every level;
 * the two external directories only have their direct children passed to FileDeleter.delete.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 文件清理相关操作
 */
public final class SafeModeFileCleaner {

    /**
     * 清除所有文件
     */
    public static void clearAll(Context context, String... excludeDirNames) {
        if (context != null) {
            // Each step catches its own exceptions, so a failure on internal data still lets both
            // external locations be cleared.
            clearInternalFiles(context, excludeDirNames);
            clearExternalFiles(context, excludeDirNames);
            clearExternalCache(context, excludeDirNames);
        }
    }

    /**
     * 清除外部文件
     */
    private static void clearExternalFiles(Context context, String... excludeDirNames) {
        if (context != null) {
            try {
                clearDirectory(context.getExternalFilesDir(null), excludeDirNames);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除应用内部数据目录
     */
    public static void clearInternalFiles(Context context, String... excludeDirNames) {
        if (context != null) {
            try {
                // The parent of the files directory is the app data directory, so every sibling of
                // the files directory is also cleared unless its name is excluded.
                clearRecursively(context.getFilesDir().getParentFile(), excludeDirNames);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除外部缓存
     */
    @SuppressLint("NewApi")
    public static void clearExternalCache(Context context, String... excludeDirNames) {
        if (context != null) {
            try {
                clearDirectory(context.getExternalCacheDir(), excludeDirNames);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件夹中的直接子项
     */
    private static void clearDirectory(File folder, String... excludeDirNames) {
        if (folder != null && folder.exists()) {
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            // Only top-level names are checked against the exclusions here; what
                            // happens to a directory's contents is left to FileDeleter.delete.
                            deleteFile(file, excludeDirNames);
                        }
                    }
                }
            } else {
                deleteFile(folder, excludeDirNames);
            }
        }
    }

    /**
     * 是否在排除范围内
     */
    private static boolean isExcluded(String targetName, String... excludeDirNames) {
        // Empty names and a null exclusion array never match, and null entries never match either,
        // since equalsIgnoreCase(null) is false.
        if (TextUtils.isEmpty(targetName) || excludeDirNames == null) {
            return false;
        }

        for (String name : excludeDirNames) {
            if (targetName.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 递归删除文件夹内所有内容，除了excludeDirNames
     */
    private static void clearRecursively(File folder, String... excludeDirNames) {
        if (folder != null && folder.exists()) {
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            if (file.isDirectory()) {
                                if (isExcluded(file.getName(), excludeDirNames)) {
                                    continue;
                                }
                                clearRecursively(file, excludeDirNames);
                                // A directory is removed only if it is empty after the recursion,
                                // so one still holding an excluded entry at any depth survives.
                                File[] check = file.listFiles();
                                // A null listing leaves the directory in place.
                                if (check != null && check.length == 0) {
                                    deleteFile(file, excludeDirNames);
                                }
                            } else {
                                deleteFile(file, excludeDirNames);
                            }
                        }
                    }
                }
            } else {
                deleteFile(folder, excludeDirNames);
            }
        }
    }

    /**
     * 删除不在排除范围内的文件或文件夹
     */
    private static void deleteFile(File target, String... excludeDirNames) {
        if (!isExcluded(target.getName(), excludeDirNames)) {
            FileDeleter.delete(target);
        }
    }

}
