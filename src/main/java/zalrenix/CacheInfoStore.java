/*
 * Persists each cache controller's info object as a Java-serialized file, named by the file name
 * extracted from its source URL, and reads them all back so a cache group can rebuild its
 * controllers. Writes from putInfo are merged per URL: the first put schedules a delayed write,
 * later puts before it runs replace the pending object, and the task writes the newest one.
 * restoreAll and removeInfo work on the calling thread, while putInfo and persistAsync write on
 * the app's IO executor.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.component.mediasource.cache.BaseCacheController;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 缓存配置文件的存储，用以恢复缓存文件到内存中
 */
public class CacheInfoStore<T extends BaseCacheController.BaseCacheInfo> {

    private static final String TAG = DataSourceUtils.buildSourceTag("CacheInfoPersist");

    // 内存缓存可以使得一个url只被持久化一次
    private final LruCache2<String, T> memoryCache = new LruCache2<>(10);
    /**
     * Guards memoryCache so that a put and the persist task agree on whether a write is still
     * pending.
     */
    private final byte[] lock = new byte[0];

    private final String infoDirName;
    private final boolean external;

    public CacheInfoStore(String dirName, boolean external) {
        // Info files go in a separate directory named dirName plus _info.
        this.infoDirName = dirName + "_info";
        this.external = external;
    }

    /**
     * Returns null, not an empty list, when the directory is missing or empty; subdirectories and
     * unreadable files are skipped.
     */
    ArrayList<T> restoreAll() {
        Logger3.debug(TAG, "start restore cache info, " + infoDirName);
        String dirPath = getDirPath();
        File infoDir = new File(dirPath);
        File[] files = infoDir.listFiles();

        ArrayList<T> infoList = null;
        if ((files != null) && (files.length != 0)) {
            infoList = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if ((f != null) && !f.isDirectory()) {
                    T info = readInfo(f);
                    if (info != null) {
                        infoList.add(info);
                    }
                }
            }
        }

        return infoList;

    }

    private T readInfo(File file) {
        T info = null;
        if (file.exists()) {
            BufferedInputStream is = null;
            ObjectInputStream ois = null;
            try {
                is = new BufferedInputStream(new FileInputStream(file));
                ois = new ObjectInputStream(is);
                // Any read or deserialization failure deletes the file, so a corrupt record is
                // dropped instead of failing every restore.
                info = (T) ois.readObject();
            } catch (Exception e) {
                Logger3.debug(TAG, "restore exception:" + e);
                info = null;
                DataSourceUtils.safeDelete(file);
            } finally {
                IoUtils.closeQuietly(is);
                IoUtils.closeQuietly(ois);
            }
        }
        return info;
    }

    public void removeInfo(T info) {
        if (info == null) {
            return;
        }

        File infoFile = getInfoFile(info);
        if ((infoFile != null) && infoFile.exists()) {
            DataSourceUtils.safeDelete(infoFile);
            Logger3.verbose(TAG, "remove cache file, " + info.cachePath);
        }
    }


    public void putInfo(T info) {
        if (info == null) {
            return;
        }
        synchronized (lock) {
            // Example: puts for one URL at 0 s and 0.5 s schedule a single write, and when that
            // write runs after at least one second it stores the second object.
            T had = memoryCache.get(info.sourceUrl);
            // The task writes the latest object held for this URL when it runs, so a later put
            // for the same URL replaces the one it will write.
            if (had == null) {
                memoryCache.put(info.sourceUrl, info);
                //info写入文件的任务，延迟一秒提交
                PersistTask task = new PersistTask(info);
                // The one-second delay is counted on the main thread, and only then is the write
                // queued on the IO executor.
                MainThreadUtils.postDelayedToMain(
                        () -> AppContext.getInstance().getIoExecutor().submit(task), 1000);
            } else {
                memoryCache.put(info.sourceUrl, info);
            }
        }
    }


    /**
     * info 写入文件的任务
     */
    class PersistTask implements Runnable {

        private T info;

        public PersistTask(@NonNull T info) {
            this.info = info;
        }

        @Override
        public void run() {
            T latest;
            synchronized (lock) {
                latest = memoryCache.get(info.sourceUrl);
                // Removing the entry lets the next put for this URL schedule a new write.
                memoryCache.remove(info.sourceUrl);
            }
            // latest is null when the entry is no longer in memoryCache, as after an eviction from
            // the ten-entry cache, so the info this task was built with is written instead.
            writeInfo(latest != null ? latest : info);
        }

    }

    /**
     * Writes at once on the IO executor without merging, so two calls for one URL can both write.
     */
    public void persistAsync(T info) {
        AppContext.getInstance().getIoExecutor().submit(() -> writeInfo(info));
    }

    //将 BaseCacheInfo 对象写入文件
    private void writeInfo(T info) {
        if (info != null) {
            File file = getInfoFile(info);
            // getInfoFile returns null only after an IOException while creating the file.
            if (file == null) {
                Logger3.info(TAG, "persist getFile return null. "
                        + DataSourceUtils.extractFileName(info.sourceUrl));
                return;
            }

            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                fos = new FileOutputStream(file);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(info);
            } catch (Exception e) {
                Logger3.debug(TAG, "persist cache exception: " + e.toString());
            } finally {
                IoUtils.closeQuietly(oos);
                IoUtils.closeQuietly(fos);
            }
        }
    }

    private File getInfoFile(T info) {
        String fileName = DataSourceUtils.extractFileName(info.sourceUrl);
        // getDirPath already ends with a separator.
        String filePath = getDirPath() + fileName;

        File infoFile = null;
        try {
            infoFile = new File(filePath);
            // Creates the file, and its parent directories when they are missing, before it is
            // opened for writing; if mkdirs fails, the File is returned without being created.
            if (!infoFile.exists()) {
                if (infoFile.getParentFile().exists()) {
                    infoFile.createNewFile();
                } else {
                    if (infoFile.getParentFile().mkdirs()) {
                        infoFile.createNewFile();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            infoFile = null;
        }
        return infoFile;
    }

    private String getDirPath() {
        return resolveDirectory(AppContext.getInstance().getApplication(), infoDirName, external)
                + File.separator;
    }

    /**
     * 优先使用已存在的外部目录，否则使用内置目录
     */
    private static String resolveDirectory(Context context, String dirName, boolean external) {
        String dirPath = StorageUtils.getExternalDirPath(context, dirName, external);
        // An external path is used only if that directory already exists; otherwise the internal
        // path is returned.
        if ((dirPath == null) || !(new File(dirPath).exists())) {
            dirPath = StorageUtils.getInternalDirPath(context, dirName, external);
        }
        return dirPath;
    }

}
