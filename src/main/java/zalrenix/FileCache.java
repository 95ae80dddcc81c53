/*
 * Keeps a size-bounded set of key-to-file mappings on disk, with LruCache2 doing the accounting by
 * each file's byte length. When an entry leaves the LRU, whether by eviction, removal, trim or
 * clear, the entryRemoved hook deletes its file, unless the entry was just replaced by one for the
 * same path. Each hit stamps the entry with the current time and queues it in a pending set, which
 * a one-minute delayed task drains by passing each file to FileUtils2.touch. lastAccessTime, set
 * by hits and some puts, decides in trimToAge whether to trim selectively or drop everything. A
 * non-positive maxSize turns every operation into a no-op.
 */
package zalrenix;

import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A simple file cache implementation based on {@link LruCache2}.
 */
public class FileCache implements DiskCache {
    /**
     * Keyed LRU whose size is the sum of the entries' recorded file lengths; its removal hook is
     * the one place that deletes cached files from disk.
     */
    private final LruCache2<String, CacheEntry> lruCache;
    private final long maxSize;

    /**
     * Entries hit since the last drain, guarded by its own monitor; CacheEntry equality is by
     * path, so repeated hits on one file queue it only once.
     */
    private final HashSet<CacheEntry> pendingEntries = new HashSet<>();
    private final Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            CacheEntry e;
            while ((e = pollPending()) != null) {
                FileUtils2.touch(e.getFile(), false);
            }
        }
    };
    /**
     * Last scheduled drain; a new one is scheduled only when this is null or already done.
     */
    private Future cleanupFuture;

    /**
     * Time of the most recent hit, or 0 if there has been none; trimToAge reads it to choose
     * between a selective trim and a full eviction.
     */
    private long lastAccessTime;

    public FileCache(long maxSize) {
        // Negative sizes clamp to 0, which disables the cache, but the LRU still needs a positive
        // capacity, hence 1 below.
        this.maxSize = maxSize > 0 ? maxSize : 0;
        lruCache = new LruCache2<String, CacheEntry>(maxSize > 0 ? maxSize : 1) {

            @Override
            protected long sizeOf(String key, CacheEntry entry) {
                return entry.size;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, CacheEntry oldValue,
                                        CacheEntry newValue) {
                // Replacing a key with an entry for the same path must not delete the file that
                // the new entry now points to.
                if (oldValue == null || (newValue != null && newValue.isSameFile(oldValue))) {
                    return;
                }

                // Dropped from the pending set first so the drain task does not pass a file that
                // is about to be deleted.
                removePending(oldValue);
                deleteFile(oldValue.getFile());
                Logger3.debug("FileCache", oldValue + " is removed due to " + (evicted ? "auto evict" : "manuel delete"));
            }
        };
    }

    @Override
    public File getFile(String key) {
        if (maxSize <= 0) {
            return null;
        }

        CacheEntry entry = lruCache.get(key);
        if (entry != null) {
            // The stamp is kept only in memory here; the file itself is handed to FileUtils2.touch
            // later, when the drain task runs.
            entry.lastModified = System.currentTimeMillis();
            addPending(entry);
            lastAccessTime = entry.lastModified;

            return entry.getFile();
        }
        return null;
    }

    @Override
    public boolean putFile(String key, File file) {
        if (maxSize <= 0) {
            return false;
        }

        // The size is read once, at put time; later growth of the file is not counted against the
        // limit.
        CacheEntry newEntry = new CacheEntry(file, getFileSize(file));
        lruCache.put(key, newEntry);

        long lastTime = lastAccessTime;
        // Only a file modified after the last hit and before now advances lastAccessTime, so a
        // future timestamp is ignored. Example: lastAccessTime 1000, file modified at 1500, now
        // 2000 gives lastAccessTime 1500.
        if (lastTime < newEntry.lastModified && newEntry.lastModified < System.currentTimeMillis()) {
            lastAccessTime = newEntry.lastModified;
        }

        return true;
    }

    @Override
    public void remove(String key) {
        if (maxSize > 0) {
            lruCache.remove(key);
        }
    }

    @Override
    public void trimToSize(long maxSize) {
        if (this.maxSize > 0) {
            // Non-positive limits become 0, which trims out every entry.
            lruCache.trimToSize(maxSize > 0 ? maxSize : 0);
        }
    }

    @Override
    public void trimToAge(long maxAge) {
        if (maxSize > 0) {
            long now = System.currentTimeMillis();
            long last = lastAccessTime;
            // Selective trim only when maxAge is positive and something was hit within maxAge, or
            // nothing was ever hit. Example: maxAge 1000, now 5000, last hit 4500: entries stamped
            // at or before 4000 are removed. Had the last hit been 3000, the whole cache would be
            // evicted.
            if (maxAge > 0 && (last == 0 || now - last < maxAge)) {
                // Iterating a snapshot lets entries be removed from the live cache inside the
                // loop.
                Map<String, CacheEntry> snapshot = lruCache.snapshot();
                Iterator<Map.Entry<String, CacheEntry>> it = snapshot.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, CacheEntry> e = it.next();
                    if (now - e.getValue().lastModified >= maxAge) {
                        lruCache.remove(e.getKey());
                    }
                }
            } else {
                lruCache.evictAll();
            }
        }
    }

    @Override
    public void clear() {
        if (maxSize > 0) {
            lruCache.evictAll();
        }
    }

    @Override
    public long getSize() {
        return maxSize > 0 ? lruCache.size() : 0;
    }

    @Override
    public long getMaxSize() {
        return maxSize;
    }

    /**
     * Overridable so subclasses can weigh entries differently; File.length returns 0 for a missing
     * file.
     */
    protected long getFileSize(File file) {
        return file.length();
    }

    private void deleteFile(File file) {
        FileUtils2.delete(file);
    }

    private void addPending(CacheEntry e) {
        synchronized (pendingEntries) {
            pendingEntries.add(e);

            // Checked under the same lock as the add, so concurrent hits share one scheduled task
            // instead of each scheduling their own.
            Future f = cleanupFuture;
            if (f == null || f.isDone()) {
                f = ScheduledPool.get().schedule(cleanupTask, 60000, TimeUnit.MILLISECONDS);
                cleanupFuture = f;
            }
        }
    }

    /**
     * Removes and returns an arbitrary pending entry, or null when the set is empty, taking the
     * lock once per entry so hits are not blocked for the whole drain.
     */
    private CacheEntry pollPending() {
        synchronized (pendingEntries) {
            Iterator<CacheEntry> it = pendingEntries.iterator();
            if (it.hasNext()) {
                CacheEntry e = it.next();
                it.remove();
                return e;
            }
        }
        return null;
    }

    private void removePending(CacheEntry e) {
        synchronized (pendingEntries) {
            pendingEntries.remove(e);
        }
    }

    /**
     * Holds a cached file as an interned parent path plus a name, its recorded size and a mutable
     * timestamp; equality and hash use only the path, while ordering uses the timestamp.
     */
    static final class CacheEntry implements Comparable {
        final String parentPath;
        final String fileName;
        final long size;
        long lastModified;

        @Override
        public int compareTo(Object o) {
            CacheEntry another = (CacheEntry)o;
            return compareByTime(another);
        }

        CacheEntry(File file, long size) {
            Preconditions2.checkArgument(file != null);
            String parentPath = file.getParent();
            // Interned so that entries in the same directory share one parent string.
            this.parentPath = parentPath != null ? parentPath.intern() : null;
            this.fileName = file.getName();
            this.size = size;
            // Starts from the file's modification time on disk, which is 0 if the file does not
            // exist.
            this.lastModified = file.lastModified();
        }

        File getFile() {
            return new File(parentPath, fileName);
        }

        boolean isSameFile(CacheEntry d) {
            // TextUtils.equals treats two nulls as equal, so files with no parent still compare by
            // name.
            return d != null && TextUtils.equals(parentPath, d.parentPath) && TextUtils.equals(
                    fileName, d.fileName);
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof CacheEntry)) {
                return false;
            }

            CacheEntry d = (CacheEntry)o;
            return isSameFile(d);
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + (parentPath != null ? parentPath.hashCode() : 0);
            hash = 31 * hash + (fileName != null ? fileName.hashCode() : 0);
            return hash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (parentPath != null) {
                sb.append(parentPath).append(File.separator);
            }
            sb.append(fileName);
            return sb.toString();
        }

        public int compareByTime(CacheEntry d) {
            return lastModified < d.lastModified ? -1 : (lastModified == d.lastModified ? 0 : 1);
        }
    }
}
