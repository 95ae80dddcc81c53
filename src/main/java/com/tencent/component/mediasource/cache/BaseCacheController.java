/*
 * Keeps one cache file per source open for random access and gives subclasses locked primitives to
 * append to it and to read from a position. The constructor opens the file named by the info's
 * cachePath. writeToCache and readFromCache each call createFileIfNeed first, so a handle closed
 * by close(), or a file deleted from disk, is reopened or recreated on the next access. One fair
 * read-write lock guards both the handle and the subclass's info. Seek-then-write and
 * seek-then-read both take the write lock because they move the shared file pointer, while length
 * queries take the read lock.
 */
package com.tencent.component.mediasource.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import zalrenix.CacheInfoStore;
import zalrenix.DataSourceUtils;
import zalrenix.IoUtils;
import zalrenix.Logger3;

import java.io.Externalizable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 缓存基类
 */
public abstract class BaseCacheController<CacheInfo extends BaseCacheController.BaseCacheInfo> {

    protected static final String logTag = DataSourceUtils.buildSourceTag("BaseCacheController");

    /**
     * 缓存文件
     */
    protected final File cacheFile;

    /**
     * 读写操作使用的文件
     */
    protected RandomAccessFile accessFile;

    /**
     * Both views come from one lock built in the constructor. The write lock is reentrant, so a
     * holder may call createFileIfNeed, getCacheLength or a callback that locks again. A thread
     * holding only the read lock must release it before taking the write lock, or it blocks
     * forever.
     */
    protected final ReentrantReadWriteLock.WriteLock writeLock;
    protected final ReentrantReadWriteLock.ReadLock readLock;

    /**
     * 缓存信息
     */
    protected CacheInfo cacheInfo;

    /**
     * 构造，cachePath 为空时抛出 FileNotFoundException
     */
    protected BaseCacheController(CacheInfo cacheInfo) throws FileNotFoundException {
        this.cacheInfo = cacheInfo;
        // A null or empty cachePath is rejected here. A path whose parent directory is missing
        // makes the "rw" RandomAccessFile constructor throw FileNotFoundException instead, since
        // that mode creates the file but not its directories.
        if (TextUtils.isEmpty(cacheInfo.cachePath)) {
            throw new FileNotFoundException("cachePath is null");
        }
        cacheFile = new File(cacheInfo.cachePath);
        accessFile = new RandomAccessFile(cacheFile, "rw");
        // true makes the lock fair: waiting threads acquire it roughly in arrival order, so a
        // stream of readers cannot starve a writer.
        ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock(true);
        readLock = readWriteLock.readLock();
        writeLock = readWriteLock.writeLock();
    }

    /**
     * 缓存信息基类
     */
    public static class BaseCacheInfo implements Externalizable {
        public String sourceUrl;
        public String cachePath;

        /**
         * Externalizable needs this public no-argument constructor to rebuild the object before
         * readExternal fills it in.
         */
        public BaseCacheInfo() {}

        public BaseCacheInfo(String sourceUrl, String cachePath) {
            this.sourceUrl = sourceUrl;
            this.cachePath = cachePath;
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Fields are read in the same order writeExternal writes them; subclasses call super
            // first and then handle their own fields.
            this.sourceUrl = (String) in.readObject();
            this.cachePath = (String) in.readObject();
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            out.writeObject(sourceUrl);
            out.writeObject(cachePath);
        }

    }

    /**
     * 对应的收到写入的回调
     * 如果写入的时候需要对各种信息的处理，需要使用这个
     */
    public interface WriteCallback {
        void onWritten();
    }

    /**
     * 读取结束的时候
     */
    interface ReadCallback {
        void onRead();
    }

    /**
     * 文件写入，写到文件末尾
     * @param buf 要写入数据的缓冲区
     * @param offset 在缓冲区的写入偏移地址
     * @param len 要写入的长度
     */
    protected void writeToCache(byte[] buf, int offset, int len, WriteCallback callback) throws IOException {
        try {
            writeLock.lock();
            createFileIfNeed();
            // Seeking to the current length makes every write an append, wherever the last read
            // left the pointer.
            long fileSize = accessFile.length();
            accessFile.seek(fileSize);
            // A negative len skips the write but still runs the callback.
            if (len >= 0) {
                accessFile.write(buf, offset, len);
            }
            // The callback runs while the write lock is still held, so whatever it records matches
            // the file as other threads next see it.
            if (callback != null) {
                callback.onWritten();
            }
        } catch (IOException e) {
            Logger3.verbose(logTag , "write, " + e.toString());
            throw e;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * 从缓存中读取
     */
    protected int readFromCache(long startPos, byte[] buf, int offset, int len, ReadCallback callback) throws IOException {
        int readLen;
        try {
            // This takes the write lock, not the read lock, because seek followed by read moves
            // the shared file pointer and two concurrent readers would interleave.
            writeLock.lock();
            createFileIfNeed();
            accessFile.seek(startPos);
            // Returns the count actually read, which can be less than len, or -1 when startPos is
            // at or past the end of the file.
            readLen = accessFile.read(buf, offset, len);
            if (callback != null) {
                callback.onRead();
            }
        } catch (IOException e) {
            Logger3.verbose(logTag , "readFromCache, " + e.toString());
            throw e;
        } finally {
            writeLock.unlock();
        }
        return readLen;
    }

    /**
     * 取得缓存文件长度
     */
    public long getCacheLength() {
        try {
            readLock.lock();
            // Asks the file system rather than the open handle, and gives 0 when the file does not
            // exist, as after a clear deleted it.
            if (cacheFile != null && cacheFile.exists()) {
                return cacheFile.length();
            }
        } finally {
            readLock.unlock();
        }
        return 0;
    }

    private void createFileIfNeed() {
        try {
            writeLock.lock();
            if (cacheFile.exists()) {
                // An existing file with a closed channel, as after close(), is reopened; a handle
                // that is still open is left alone.
                if (accessFile.getChannel() == null || !accessFile.getChannel().isOpen()) {
                    IoUtils.closeQuietly(accessFile);
                    accessFile = new RandomAccessFile(cacheFile, "rw");
                    Logger3.info(logTag, "create accessFile success");
                }
            } else {
                File file = cacheFile.getParentFile();
                if (!file.exists()) {
                    boolean mkdirs = file.mkdirs();
                    Logger3.info(logTag, "mkdirs " + mkdirs + ", path = " + file.getPath());
                }
                // The file is gone, but the old handle may still refer to it, so that handle is
                // closed and a fresh one is opened on the newly created file.
                boolean created = cacheFile.createNewFile();
                IoUtils.closeQuietly(accessFile);
                accessFile = new RandomAccessFile(cacheFile, "rw");
                Logger3.info(logTag, "createNewFile " + created + ", path = " + cacheFile.getPath());
            }
        } catch (IOException e) {
            // Failures are only logged, not thrown, so the caller continues with whatever handle
            // accessFile then holds.
            Logger3.verbose(logTag , "createFileIfNeed, " + e.toString());
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * 关闭
     */
    public void close() {
        try {
            writeLock.lock();
            Logger3.verbose(logTag, "close cache controller");
            // This does not end the controller: the next read or write reopens the file through
            // createFileIfNeed.
            IoUtils.closeQuietly(accessFile);
        } finally {
            writeLock.unlock();
        }
    }

    @NonNull
    public CacheInfo getCacheInfo() {
        return cacheInfo;
    }

    @NonNull
    public String getSourceUrl() {
        return cacheInfo.sourceUrl;
    }

    @NonNull
    public String getCachePath() {
        return cacheInfo.cachePath;
    }

    /**
     * 工厂
     */
    public interface CacheFactory<CacheInfo extends BaseCacheInfo, Controller extends BaseCacheController> {
        /**
         * Builds a controller for one source URL and cache file and gives it the store that
         * persists its info; an empty cachePath surfaces as FileNotFoundException.
         */
        Controller create(String sourceUrl, String cachePath, CacheInfoStore<CacheInfo> cacheInfoSaver)
                throws FileNotFoundException;
    }

}
