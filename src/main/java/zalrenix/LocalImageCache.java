/*
 * Keeps a database of image folders and their images in step with external storage, doing all
 * scanning on one background thread and reporting start and end to listeners on the main thread.
 * Work arrives as messages on scanHandler and is routed by dispatchScanMessage. A full scan walks
 * root folders and stores every folder found. An update compares each known folder's modified time
 * with storage and writes the differences, and a single-folder update does the same for one path.
 * The folder map and the changedDirs and removedDirs working lists are touched only from the scan
 * thread, and applyChanges consumes and clears the lists.
 */
package zalrenix;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.debug.TimeTracer;
import com.tencent.component.utils.image.photoScanner.FileInfo;
import com.tencent.component.utils.image.photoScanner.PicScannerJni;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalImageCache
{
    /**
     * The single instance is made by create from the Context handed to getInstance; it owns the
     * database helper and the scan thread.
     */
    private static final LazySingleton<LocalImageCache, Context> instanceHolder = new LazySingleton<LocalImageCache, Context>() {
        @Override
        protected LocalImageCache create(Context context) {
            return new LocalImageCache(context);
        }
    };
    private HandlerThread scanThread;
    private Handler scanHandler;
    /**
     * Maps folder path to FileInfo. Full scans fill it, and it is reloaded from the database when
     * empty. getImageCount on these entries is read as a flag: 1 when the folder itself holds
     * images, 0 otherwise.
     */
    private HashMap<String, FileInfo> fileInfoMap = new HashMap<String, FileInfo>();
    /**
     * Working lists for one applyChanges run: folders whose modified time moved, and folders that
     * no longer exist.
     */
    private ArrayList<FileInfo> changedDirs = new ArrayList<FileInfo>();
    private ArrayList<FileInfo> removedDirs = new ArrayList<FileInfo>();
    private LocalAlbumDatabase imageDatabase;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<WeakReference<ScanListener>> listeners = new ArrayList<WeakReference<ScanListener>>();
    /**
     * 1 while a scan is running and 0 otherwise; written only on the main thread through posted
     * runnables.
     */
    private int scanState = 0;

    private LocalImageCache(Context context)
    {
        this.imageDatabase = new LocalAlbumDatabase(context);
        // A single worker thread runs messages one at a time in arrival order, so scans never
        // overlap on the map and lists.
        this.scanThread = new HandlerThread("ScanWorker");
        this.scanThread.start();
        this.scanHandler = new Handler(this.scanThread.getLooper())
        {
            @Override
            public void handleMessage(Message message)
            {
                LocalImageCache.this.dispatchScanMessage(message.what, message.obj);
            }
        };
    }

    public static LocalImageCache getInstance(Context context)
    {
        return instanceHolder.get(context);
    }

    public ArrayList<FileInfo> getAllDirs()
    {
        return this.imageDatabase.queryBuckets();
    }

    public Cursor queryCursor(String bucketId)
    {
        return this.imageDatabase.queryImages(bucketId);
    }

    private void setScanning(boolean fullScan)
    {
        this.scanState = 1;
        notifyListenersStart(fullScan);
    }

    private void setScanFinished(boolean changed)
    {
        this.scanState = 0;
        notifyListenersEnd(changed);
        // Listeners are dropped once each scan ends, so anyone wanting the next scan's events must
        // register again.
        synchronized (this.listeners)
        {
            this.listeners.clear();
        }
    }

    // runs on the scan thread: 0 = full scan of the given dirs, 1 = update all dirs, 2 = update one dir
    private void dispatchScanMessage(int what, Object obj)
    {
        // Every case posts the start notification before its work and the end notification after
        // it, so main-thread listeners see start then end. obj is a list of path strings for 0 and
        // 1, possibly null for 1, and a single path for 2.
        switch (what)
        {
        case 0:
        {
            this.mainHandler.post(new Runnable()
            {
                public void run()
                {
                    LocalImageCache.this.setScanning(true);
                }
            });
            TimeTracer.TimeRecord scanRecord = TimeTracer.start("scan_all_dir");
            scanDirs((ArrayList)obj);
            TimeTracer.stop(scanRecord);
            // A full scan reports changed as true regardless of what it found.
            this.mainHandler.post(new Runnable()
            {
                public void run()
                {
                    LocalImageCache.this.setScanFinished(true);
                }
            });
            break;
        }
        case 1:
        {
            this.mainHandler.post(new Runnable()
            {
                public void run()
                {
                    LocalImageCache.this.setScanning(false);
                }
            });
            ArrayList dirList = (ArrayList)obj;
            TimeTracer.TimeRecord updateRecord = TimeTracer.start("update_all_dir");
            // syncChanges re-checks every known folder against storage before the listed paths are
            // considered.
            boolean changed = syncChanges();
            if (dirList != null)
            {
                for (int i = 0; i < dirList.size(); i++)
                {
                    if ((changed) && (updateDir((String)dirList.get(i))))
                        changed = true;
                    else
                        changed = false;
                }
            }
            TimeTracer.stop(updateRecord);
            final boolean isChanged = changed;
            this.mainHandler.post(new Runnable()
            {
                public void run()
                {
                    LocalImageCache.this.setScanFinished(isChanged);
                }
            });
            break;
        }
        case 2:
        {
            this.mainHandler.post(new Runnable()
            {
                public void run()
                {
                    LocalImageCache.this.setScanning(false);
                }
            });
            final boolean isChanged = updateDir((String)obj);
            this.mainHandler.post(new Runnable()
            {
                public void run()
                {
                    LocalImageCache.this.setScanFinished(isChanged);
                }
            });
            break;
        }
        default:
            break;
        }
    }

    /**
     * Each root is scanned by the native scanner with the flag set. A root that throws is skipped
     * and the remaining roots still run. Found folders are cached first, which also stores the
     * images of folders holding any, and then their bucket rows are inserted. dirs must not be
     * null.
     */
    private void scanDirs(ArrayList<String> dirs)
    {
        for (int i = 0; i < dirs.size(); i++)
        {
            ArrayList<FileInfo> scannedDirs = null;
            try
            {
                scannedDirs = PicScannerJni.scanImageDirs(dirs.get(i), true);
            }
            catch (Exception e)
            {
                // a directory that fails to scan is skipped
            }
            if (scannedDirs != null)
            {
                Logger3.debug("LocalImageCacheManager", "Scan dir--" + dirs.get(i) + " size:" + scannedDirs.size());
                cacheScannedDirs(scannedDirs);
                this.imageDatabase.insertBuckets(scannedDirs);
            }
        }
    }

    private void cacheScannedDirs(ArrayList<FileInfo> dirs)
    {
        if (dirs != null)
        {
            Iterator<FileInfo> iterator = dirs.iterator();
            while (iterator.hasNext())
            {
                FileInfo dir = iterator.next();
                // Only folders flagged as holding images get their files listed and stored; others
                // are kept in the map with no image rows.
                if (dir.getImageCount() == 1)
                {
                    ArrayList<FileInfo> dirImages = PicScannerJni.scanImages(dir.getPath());
                    if (dirImages != null)
                    {
                        // A negative index leaves file count and cover unset, but the listed
                        // images are still inserted.
                        int latestIndex = BucketUtils.indexOfLatest(dirImages);
                        if (latestIndex >= 0)
                        {
                            dir.setFileCount(dirImages.size());
                            dir.setCoverPath(dirImages.get(latestIndex).getPath());
                        }
                        // Image rows are keyed by a hash of the folder path, the same id that
                        // queryCursor is given in applyChanges.
                        this.imageDatabase.insertImages(dirImages, BucketUtils.hashBucketId(dir.getPath()));
                    }
                }
                // Every folder is recorded, with or without images, so later updates can compare
                // its modified time; a repeated path replaces the earlier entry.
                this.fileInfoMap.put(dir.getPath(), dir);
            }
        }
    }

    /**
     * Compares each known folder's stored modified time with storage and sorts it into removedDirs
     * or changedDirs.
     */
    private void collectChangedDirs()
    {
        TimeTracer.TimeRecord record = TimeTracer.start("getAllChangedDirs");
        // An empty map, as when the instance is new, is rebuilt from stored buckets; if the
        // database is also empty, nothing is checked.
        if (this.fileInfoMap.isEmpty())
            this.fileInfoMap = this.imageDatabase.queryBucketMap();
        this.changedDirs.clear();
        this.removedDirs.clear();
        Iterator<Map.Entry<String, FileInfo>> iterator = this.fileInfoMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            FileInfo dir = (FileInfo)((Map.Entry)iterator.next()).getValue();
            long lastModified = PicScannerJni.getFileLastModifiedTime(dir.getPath());
            // -1 means the path no longer exists. Removing through the iterator avoids a
            // ConcurrentModificationException while the map shrinks.
            if (lastModified == -1L)
            {
                this.removedDirs.add(dir);
                iterator.remove();
            }
            else if (lastModified != dir.getLastModified())
            {
                // The new time is stored right away, so the same change is not reported by the
                // next check.
                dir.setLastModified(lastModified);
                this.changedDirs.add(dir);
            }
        }
        TimeTracer.stop(record);
    }

    /**
     * Returns false without touching the database when a known folder is gone or its modified time
     * is unchanged. An unknown path skips these checks and is always processed as changed.
     */
    private boolean updateDir(String path)
    {
        FileInfo dir = this.fileInfoMap.get(path);
        if (dir == null)
        {
            dir = new FileInfo();
            dir.setPath(path);
        }
        else
        {
            long lastModified = PicScannerJni.getFileLastModifiedTime(path);
            if (lastModified == -1L)
                return false;
            if (lastModified == dir.getLastModified())
                return false;
            dir.setLastModified(lastModified);
        }
        // The lists are reset so applyChanges handles only this folder, discarding anything left
        // from an earlier check.
        this.changedDirs.clear();
        this.removedDirs.clear();
        this.changedDirs.add(dir);
        return applyChanges();
    }

    private boolean syncChanges()
    {
        collectChangedDirs();
        return applyChanges();
    }

    /**
     * Returns true whenever either working list was non-empty on entry, even if no row ends up
     * different, and false with no database work otherwise.
     */
    private boolean applyChanges()
    {
        boolean changed = false;
        if ((!this.changedDirs.isEmpty()) || (!this.removedDirs.isEmpty()))
        {
            ArrayList<FileInfo> newDirs = new ArrayList<FileInfo>();
            ArrayList<FileInfo> emptiedDirs = new ArrayList<FileInfo>();
            ArrayList<String> missingPaths = new ArrayList<String>();
            for (FileInfo dir : this.changedDirs)
            {
                String path = dir.getPath();
                // collect image dirs below this dir that are not known yet
                ArrayList<FileInfo> subDirs = PicScannerJni.scanImageDirs(path, false);
                if ((subDirs != null) && (subDirs.size() > 0))
                {
                    for (FileInfo subDir : subDirs)
                    {
                        String subPath = subDir.getPath();
                        // Sub-folders already in the map are skipped; each unknown one is scanned
                        // again with the same flag, and everything returned is queued as a new
                        // folder.
                        if (!this.fileInfoMap.containsKey(subPath))
                        {
                            ArrayList<FileInfo> foundDirs = PicScannerJni.scanImageDirs(subPath, false);
                            if ((foundDirs != null) && (foundDirs.size() > 0))
                                newDirs.addAll(foundDirs);
                        }
                    }
                }
                // The previous flag decides what is written. 0 to 1 inserts all listed images, 1
                // to 0 queues the folder as emptied, 1 to 1 diffs against stored rows, and 0 to 0
                // only updates the bucket row.
                int oldState = dir.getImageCount();
                ArrayList<FileInfo> dirImages = PicScannerJni.scanImages(path);
                int hasImages;
                if ((dirImages != null) && (dirImages.size() != 0))
                    hasImages = 1;
                else
                    hasImages = 0;
                dir.setImageCount(hasImages);
                if (hasImages == 1)
                {
                    int latestIndex = BucketUtils.indexOfLatest(dirImages);
                    dir.setFileCount(dirImages.size());
                    dir.setCoverPath(dirImages.get(latestIndex).getPath());
                }
                else
                {
                    dir.setFileCount(0);
                    // An emptied folder keeps its bucket row, but with no files and an empty
                    // cover.
                    dir.setCoverPath("");
                }
                int stateChanged;
                if (hasImages != oldState)
                    stateChanged = 1;
                else
                    stateChanged = 0;
                if ((stateChanged != 0) && (hasImages == 1))
                    this.imageDatabase.insertImages(dirImages, BucketUtils.hashBucketId(path));
                if ((stateChanged != 0) && (hasImages == 0))
                    emptiedDirs.add(dir);
                if ((stateChanged == 0) && (hasImages == 1))
                {
                    // keep only the images that are not stored yet; stored images whose file is gone are removed
                    HashMap<String, FileInfo> pendingImages = new HashMap<String, FileInfo>();
                    for (FileInfo image : dirImages)
                        pendingImages.put(image.getPath(), image);
                    // For example, if the scan lists a, b and c, and the stored rows are a and d
                    // with d's file deleted, then d goes to missingPaths, a is dropped from
                    // pending, and only b and c are inserted.
                    Cursor cursor = queryCursor(BucketUtils.hashBucketId(path));
                    if (cursor != null)
                    {
                        try
                        {
                            while (cursor.moveToNext())
                            {
                                String imagePath = cursor.getString(0);
                                if (PicScannerJni.getFileLastModifiedTime(imagePath) == -1L)
                                {
                                    missingPaths.add(imagePath);
                                    continue;
                                }
                                if (pendingImages.containsKey(imagePath))
                                    pendingImages.remove(imagePath);
                            }
                        }
                        finally
                        {
                            // Closing in finally releases the cursor even if a read throws.
                            cursor.close();
                        }
                    }
                    this.imageDatabase.insertImageMap(pendingImages, BucketUtils.hashBucketId(dir.getPath()));
                }
            }
            // Order matters here. Bucket rows are deleted only for vanished folders, because
            // emptied folders are added to removedDirs just after. Image rows of both kinds are
            // deleted next, followed by rows whose file is missing and then the bucket updates.
            this.imageDatabase.deleteBuckets(this.removedDirs);
            this.removedDirs.addAll(emptiedDirs);
            this.imageDatabase.deleteImagesByBucket(this.removedDirs);
            this.imageDatabase.deleteImagesByPath(missingPaths);
            this.imageDatabase.updateBuckets(this.changedDirs);
            // New folders go into the map and have their images stored before their bucket rows
            // are inserted, so the next update already knows them.
            cacheScannedDirs(newDirs);
            this.imageDatabase.insertBuckets(newDirs);
            this.changedDirs.clear();
            this.removedDirs.clear();
            changed = true;
        }
        return changed;
    }

    /**
     * Notifies a snapshot copied under the lock, so the callbacks run without holding it.
     */
    private void notifyListenersStart(boolean fullScan)
    {
        List<ScanListener> currentListeners = getListeners();
        if (currentListeners != null)
        {
            Iterator<ScanListener> iterator = currentListeners.iterator();
            while (iterator.hasNext())
            {
                LocalImageCache.ScanListener listener = iterator.next();
                if (listener != null)
                    listener.onScanStart(fullScan);
            }
        }
    }

    private void notifyListenersEnd(boolean changed)
    {
        List<ScanListener> currentListeners = getListeners();
        if (currentListeners != null)
        {
            Iterator<ScanListener> iterator = currentListeners.iterator();
            while (iterator.hasNext())
            {
                LocalImageCache.ScanListener listener = iterator.next();
                if (listener != null)
                    listener.onScanEnd(changed);
            }
        }
    }

    /**
     * Copies live referents under the lock. Returns null when nothing is registered, and an empty
     * list when every referent has been collected.
     */
    private List<ScanListener> getListeners()
    {
        synchronized (this.listeners)
        {
            ArrayList<ScanListener> result;
            if (this.listeners.size() > 0)
            {
                result = new ArrayList<ScanListener>();
                for (WeakReference<ScanListener> reference : this.listeners)
                {
                    LocalImageCache.ScanListener listener;
                    if (reference == null)
                        listener = null;
                    else
                        listener = reference.get();
                    if (listener != null)
                        result.add(listener);
                }
            }
            else
            {
                result = null;
            }
            return result;
        }
    }

    /**
     * Both callbacks run on the main thread. onScanStart gets true only for a full scan; onScanEnd
     * gets true after a full scan, or when an update reports a change.
     */
    public static abstract interface ScanListener
    {
        public abstract void onScanStart(boolean fullScan);

        public abstract void onScanEnd(boolean changed);
    }
}
