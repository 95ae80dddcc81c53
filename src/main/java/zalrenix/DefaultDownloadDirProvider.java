/*
 * Finds the device's storage volumes and checks how much free space a path has. getStoragePaths
 * reaches the volume list and each volume's state through reflection on the system StorageManager.
 * It keeps only volumes that report "mounted" and have more than 20 MB free. The manager and both
 * reflected methods are cached in static fields on first use, without synchronization.
 * getFreeBytes uses the nearest existing ancestor of a path. resolveStoragePath picks an external
 * directory and falls back to an internal one.
 */
package zalrenix;

import android.content.Context;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class DefaultDownloadDirProvider {
    /**
     * Created once by getStorageManager from the application context and reused by every later
     * call.
     */
    private static StorageManager storageManager;
    /**
     * Set by lookupVolumePathsMethod; stays null if the lookup fails, so the lookup is tried again
     * on the next call.
     */
    private static Method getVolumePathsMethod;
    private static Method getVolumeStateMethod;

    @Nullable
    public static String[] getStoragePaths() {
        // Stays null, not an empty array, when there is no manager or method, the call fails, or
        // no path passes isUsableStorage.
        String[] resultPathArray = null;

        StorageManager sm = getStorageManager();
        if (sm != null) {
            Method method = lookupVolumePathsMethod();
            if (method != null) {
                ArrayList<String> pathList = new ArrayList<>();
                try {
                    // The returned array may be null; each entry is filtered through
                    // isUsableStorage.
                    String[] allPathsArray = (String[]) method.invoke(sm);
                    if (allPathsArray != null) {
                        for (String path : allPathsArray) {
                            if (isUsableStorage(path)) {
                                pathList.add(path);
                            }
                        }
                    }
                } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                    // Paths are only added after invoke returns, so a failed call leaves pathList
                    // empty and the method returns null.
                    Logger3.error("Local-StorageListUtils", "getStoragePaths, " + e.getMessage());
                }

                if (!pathList.isEmpty()) {
                    resultPathArray = pathList.toArray(new String[0]);
                }
            }
        }

        return resultPathArray;
    }

    // 已挂载且至少有 20MB 可用空间
    private static boolean isUsableStorage(String path) {
        // 20 * (1 << 20) = 20 * 1,048,576 = 20,971,520 bytes. The checks short-circuit, so free
        // space is never queried for an empty or unmounted path.
        return !TextUtils.isEmpty(path) && isMounted(path) && hasEnoughSpace(path, (float) (20 * (1 << 20)));
    }

    public static boolean hasEnoughSpace(String path, float needSpaceSize) {
        long freeSpaceSize = getFreeBytes(path);
        Logger3.info("Local-StorageListUtils", "check storage size, freeSize = " + freeSpaceSize + ", path = " + path);
        // The long is widened to float before the strict comparison, so a path with exactly the
        // requested size fails.
        return freeSpaceSize > needSpaceSize;
    }

    private static boolean isMounted(String path) {
        boolean result = false;
        if (path != null) {
            StorageManager sm = getStorageManager();
            if (sm != null) {
                Method method = lookupVolumeStateMethod();
                if (method != null) {
                    try {
                        String state = (String) method.invoke(sm, path);
                        // Any state other than "mounted", including null, counts as not mounted.
                        result = ("mounted").equals(state);
                    } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                        Logger3.error("Local-StorageListUtils", "checkStorageMount catch error, " + e.getMessage());
                        // Only a failed call falls back to the path's existence. A failed method
                        // lookup or a missing manager leaves result false.
                        result = new File(path).exists();
                    }
                }
            }
        }
        return result;
    }

    public static long getFreeBytes(String path) {
        long freeSize = 0;
        if (!TextUtils.isEmpty(path)) {
            long blockSize = 0;
            long availableBlocks = 0;
            try {
                File f = new File(path);
                // Walks up to the nearest existing ancestor so StatFs gets a real directory. For
                // example, if /a/b/c is missing but /a exists, /a is measured.
                while (f != null && !f.exists()) {
                    f = f.getParentFile();
                }
                if (f == null) {
                    // No ancestor exists, so 0 is returned.
                    return freeSize;
                }
                StatFs stat = new StatFs(f.getAbsolutePath());
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            } catch (Throwable e) {
                // Any failure leaves both factors at 0, so the result is 0.
                LegacyLogger.error("Local-StorageListUtils", "Invalid path :" + path, e);
            }
            // Worked example: 5,120 available blocks of 4,096 bytes give 20,971,520 bytes.
            freeSize = availableBlocks * blockSize;
        }
        return freeSize;
    }

    private static Method lookupVolumeStateMethod() {
        if (getVolumeStateMethod == null) {
            try {
                StorageManager sm = getStorageManager();
                if (sm != null) {
                    getVolumeStateMethod = sm.getClass().getMethod("getVolumeState", String.class);
                }
            } catch (NoSuchMethodException e) {
                LegacyLogger.error("Local-StorageListUtils", "getVolumeStateMethod, " + e.getMessage());
            }
        }
        return getVolumeStateMethod;
    }

    private static Method lookupVolumePathsMethod() {
        if (getVolumePathsMethod == null) {
            try {
                StorageManager sm = getStorageManager();
                if (sm != null) {
                    getVolumePathsMethod = sm.getClass().getMethod("getVolumePaths");
                }
            } catch (NoSuchMethodException e) {
                LegacyLogger.error("Local-StorageListUtils", "getVolumePathsMethod, " + e.getMessage());
            }
        }
        return getVolumePathsMethod;
    }

    private static StorageManager getStorageManager() {
        if (storageManager == null) {
            // Needs AppRuntime's context to be ready on the first call.
            Context context = AppRuntime.getInstance().getContext();
            storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        }
        return storageManager;
    }

    public static String resolveStoragePath(Context context, String type, boolean lazy) {
        String path = StorageUtils.getExternalDirPath(context, type, lazy);

        // Falls back when the external path is null or does not exist; the internal path is
        // returned without a check.
        if (path == null || !new File(path).exists()) {
            path = StorageUtils.getInternalDirPath(context, type, lazy);
        }
        return path;
    }
}
