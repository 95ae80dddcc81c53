/*
 * Keeps the list of storage roots where downloads go, each paired with its
 * root/Android/data/<package>/files directory. Construction seeds the list with the primary
 * external storage. init then scans usable volumes on the IO executor and applies the result on
 * the main thread. Later, local broadcasts carrying a path list replace it again. Each update
 * reuses entries that findStorageRoot already matches, keeping their banned flag. A new root is
 * added only if its download directory can be made readable and writable. An update that yields no
 * roots keeps the previous list.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.component.utils.ObjectUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadStorageManager {

    /**
     * The instance is built on the first getInstance call, and building it runs setDefaultStorage.
     */
    private static final LazySingleton<DownloadStorageManager, ObjectUtils.Null> singletonHolder
            = new LazySingleton<DownloadStorageManager, ObjectUtils.Null>() {
        @Override
        protected DownloadStorageManager create(ObjectUtils.Null arg) {
            return new DownloadStorageManager();
        }
    };

    /**
     * Copy-on-write, so callers iterate a snapshot while the list is replaced. clear() and
     * addAll() run under the list's monitor, which readers also take, so they never see it empty.
     */
    private final CopyOnWriteArrayList<StorageRoot> storageRoots = new CopyOnWriteArrayList<>();

    /**
     * The path-list extra may be missing. updateStorageList then treats it as null and keeps the
     * current roots.
     */
    private final BroadcastReceiver storageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Logger3.info("Local-DownloadStorageManager", "receive storage changed broadcast, action = " + intent.getAction());
                updateStorageList(intent.getStringArrayExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_list"));
            }
        }
    };

    private DownloadStorageManager() {
        // Gives the list a first entry before init's scan finishes, if the primary download
        // directory can be prepared.
        setDefaultStorage();
    }

    public static DownloadStorageManager getInstance() {
        return singletonHolder.get(ObjectUtils.NULL);
    }

    private void setDefaultStorage() {
        String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        Logger3.info("Local-DownloadStorageManager", "setDefaultStorage: " + storageRoot);
        updateStorageList(new String[]{storageRoot});
    }

    public void init(Context context) {
        Logger3.info("Local-DownloadStorageManager", "start init DownloadStorageManager");
        long startTime = SystemClock.elapsedRealtime();
        // Volume scanning is kept off the calling thread, and the list is replaced on the main
        // thread.
        AppContext.getInstance().getIoExecutor().execute(() -> {
            String[] paths = DefaultDownloadDirProvider.getStoragePaths();
            MainThreadUtils.postToMain(() -> {
                updateStorageList(paths);
                Logger3.info("Local-DownloadStorageManager", "init cost time = " + (SystemClock.elapsedRealtime() - startTime));
            });
        });
        // Registered right away, before the scan finishes. A broadcast handled first can therefore
        // be replaced later by the scan result.
        registerStorageReceiver(context);
    }

    private void registerStorageReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_mounted");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_unmounted");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_check");
        LocalBroadcastManager.getInstance(context).registerReceiver(storageChangedReceiver, filter);
    }

    private void updateStorageList(@Nullable String[] paths) {
        List<StorageRoot> list = new ArrayList<>();
        if (paths != null) {
            for (String rootPath : paths) {
                // Reusing the matched object keeps its banned flag and isPrimary value across
                // updates.
                StorageRoot oldStorage = findStorageRoot(rootPath);
                if (oldStorage != null) {
                    list.add(oldStorage);
                } else {
                    String downloadPath = getDownloadPath(rootPath);
                    if (downloadPath == null) {
                        Logger3.info("Local-DownloadStorageManager", "downloadPath is null, rootPath = " + rootPath);
                    } else {
                        // isPrimary comes from a substring test against the primary external
                        // directory, and new roots start unbanned.
                        list.add(new StorageRoot(rootPath, downloadPath, isExternalStorage(rootPath), false));
                    }
                }
            }
        }
        // If paths is null or no root gets a usable download directory, the old roots stay in
        // place.
        if (!list.isEmpty()) {
            synchronized (storageRoots) {
                storageRoots.clear();
                storageRoots.addAll(list);
            }
        } else {
            Logger3.warn("Local-DownloadStorageManager", "retStorageList is null, " + Arrays.toString(paths));
        }
        printStorageList();
    }

    @Nullable
    public StorageRoot findStorageRoot(String rootPath) {
        synchronized (storageRoots) {
            if (!storageRoots.isEmpty()) {
                for (StorageRoot storage : storageRoots) {
                    // Matches by substring in either direction against downloadPath, and the first
                    // match wins. For example, "/storage/emulated/0" is contained in
                    // "/storage/emulated/0/Android/data/<package>/files", so it matches that
                    // entry. rootPath must not be null.
                    if ((rootPath).contains(storage.downloadPath) || (storage.downloadPath).contains(rootPath)) {
                        return storage;
                    }
                }
            }
        }
        return null;
    }

    public void banStorageRoot(String rootPath) {
        if (rootPath != null) {
            checkInitialized();
            StorageRoot storageRoot = findStorageRoot(rootPath);
            if (storageRoot != null) {
                Logger3.warn("Local-DownloadStorageManager", "ban storage root, " + storageRoot.rootPath);
                // The shared object is changed in place, so the list and any copy already handed
                // out see the ban at once.
                storageRoot.banned = true;
            }
        }
    }

    public boolean hasMultipleStorages() {
        checkInitialized();
        synchronized (storageRoots) {
            // True for two or more roots.
            return storageRoots.size() >= 2;
        }
    }

    @NonNull
    public ArrayList<StorageRoot> getStorageRoots() {
        checkInitialized();
        synchronized (storageRoots) {
            // The copy is shallow: callers get the same StorageRoot objects and see later bans.
            return new ArrayList<>(storageRoots);
        }
    }

    private void checkInitialized() {
        if (storageRoots.isEmpty()) {
            // Only logs the exception; callers go on with whatever the list holds.
            Logger3.logException("Local-DownloadStorageManager", new IOException("mDownloadStorageList has not initialized"));
        }
    }

    public long getAvailableSize(String rootPath) {
        checkInitialized();
        // An empty path becomes null, which getFreeBytes answers with 0. A path with no matching
        // root is measured as given.
        rootPath = resolveRootPath(rootPath);
        return DefaultDownloadDirProvider.getFreeBytes(rootPath);
    }

    @Nullable
    private String resolveRootPath(String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            rootPath = null;
        } else {
            StorageRoot storage = findStorageRoot(rootPath);
            if (storage != null) {
                rootPath = storage.rootPath;
            }
        }
        return rootPath;
    }

    @Nullable
    private String getDownloadPath(String rootPath) {
        // For root "/storage/emulated/0", this gives
        // "/storage/emulated/0/Android/data/<package>/files".
        String downloadPath = getAppDataPath(rootPath) + File.separator + "files";
        if (ensureDirectory(downloadPath)) {
            return downloadPath;
        }
        return null;
    }

    private boolean ensureDirectory(String downloadPath) {
        File downloadDir = new File(downloadPath);
        boolean isDownloadDirExists;
        if (downloadDir.exists()) {
            if (downloadDir.isDirectory()) {
                isDownloadDirExists = true;
            } else {
                // A plain file in the way is deleted and replaced by a directory. If either step
                // fails, the root is rejected.
                isDownloadDirExists = downloadDir.delete() && downloadDir.mkdirs();
            }
        } else {
            isDownloadDirExists = downloadDir.mkdirs();
            Logger3.warn("Local-DownloadStorageManager", "mkdirs path = " + downloadPath);
        }

        // The directory must exist and allow both reading and writing.
        boolean result = isDownloadDirExists && (downloadDir.canRead() && downloadDir.canWrite());
        if (!result) {
            Logger3.warn("Local-DownloadStorageManager", "changeToDownloadPath fail! dirExists = " + isDownloadDirExists
                    + ", canRead = " + downloadDir.canRead() + ", canWrite = " + downloadDir.canWrite() + ", path = " + downloadPath);
        }
        return result;
    }

    private String getAppDataPath(String root) {
        return root + File.separator + "Android/data/" + AppContext.getInstance().getApplication().getApplicationContext().getPackageName();
    }

    private void printStorageList() {
        if (storageRoots.isEmpty()) {
            Logger3.info("Local-DownloadStorageManager", "printStoragePath, but path is empty");
        } else {
            Logger3.info("Local-DownloadStorageManager", "printStoragePath, size = " + storageRoots.size());
            for (StorageRoot storageRoot : storageRoots) {
                Logger3.info("Local-DownloadStorageManager", "download storage root:" + storageRoot.downloadPath);
            }
        }
    }

    private boolean isExternalStorage(@NonNull String rootPath) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A two-way substring test, so the primary directory, any path inside it, and any path
        // containing it all count as primary.
        return (path.contains(rootPath) || rootPath.contains(path));
    }

    /**
     * A mutable record; the same instance is shared between the list, findStorageRoot callers and
     * getStorageRoots copies.
     */
    public static class StorageRoot {
        /**
         * Storage根目录
         */
        public String rootPath;
        /**
         * 用于下载数据的目录，即 rootPath/Android/data/应用包名/files
         */
        public String downloadPath;
        /**
         * 是否为主存储
         */
        public boolean isPrimary;
        /**
         * 是否禁用
         */
        public boolean banned;

        StorageRoot(String rootPath, String downloadPath, boolean isPrimary, boolean banned) {
            this.rootPath = rootPath;
            this.downloadPath = downloadPath;
            this.isPrimary = isPrimary;
            this.banned = banned;
        }
    }
}
