/*
 * Caches an HTTP resource whose chunks may arrive out of order. Each chunk is appended to the end
 * of the cache file, and a list of CacheRange entries maps each stretch of content offsets to the
 * file offsets that hold it. writeRange asks findRange which part of a chunk is still missing and
 * appends only that part. Its write callback then records the part with addRange, merging it into
 * the last entry when the content is contiguous, and the info is persisted through the
 * CacheInfoStore. readRange, getContentRange, getContinuousRange and getNextRange translate
 * content offsets back through the same list under the read lock. The arithmetic treats each
 * range's upper bound as inclusive.
 */
package com.tencent.component.mediasource.cache;

import com.tencent.component.mediasource.common.Range;

import zalrenix.CacheInfoStore;
import zalrenix.ComponentUtils;
import zalrenix.DataSourceUtils;
import zalrenix.IoUtils;
import zalrenix.Logger3;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 写缓存的类，按 range 记录写入的区域
 * 数据 append 到文件最后
 */
@SuppressWarnings({"TryFinallyCanBeTryWithResources", "unchecked", "javadoc"})
public class HttpCacheController extends BaseCacheController<HttpCacheController.HttpCacheInfo> {


    /**
     * 不定时调用的进度回调
     * 写回调里面调用，通知外面 Cache 变化
     */
    public interface ProgressListener {
        /**
         * Called from writeRange only after new bytes were appended and the lock was released,
         * with the current total size and the cache file length.
         */
        void onProgress(String sourceUrl, long totalSize, long cacheLength);
    }


    /**
     * 信息存储接口
     */
    private CacheInfoStore<HttpCacheInfo> cacheInfoSaver;

    /**
     * 进度回调
     */
    private ProgressListener listener;


    /**
     * 缓存写
     */
    protected HttpCacheController(HttpCacheInfo cacheInfo,
                                  CacheInfoStore<HttpCacheInfo> cacheInfoSaver,
                                  ProgressListener listener) throws FileNotFoundException {
        super(cacheInfo);
        this.cacheInfo = cacheInfo;
        // The store is called on every write, total-size change and clear; the listener may be
        // null.
        this.cacheInfoSaver = cacheInfoSaver;
        this.listener = listener;
    }

    /**
     * 写入一块区域的cache，此方法主要处理 session 中的区域和 offSet的关系，
     * 定位到真实的文件地址，否则多线程下随机写入的时候，逻辑上 OffSet 会错乱
     * param @offSet @buffer 的起始位置，结合长度兼容处理重复数据
     */
    public boolean writeRange(long sessionOffSet, byte[] buffer, int bufferOffset, int len) throws IOException {
        // The length is capped at the whole buffer size; for example, len 8192 with a 4096-byte
        // buffer becomes 4096.
        int writeLen = len > buffer.length ? buffer.length : len;
        boolean progress = false;
        try {
            // The whole lookup-and-append runs under the write lock, so no other writer can change
            // the list between findRange and addRange, both of which lock again reentrantly.
            writeLock.lock();
            //取得落入的 range
            CacheRange cacheRange = findRange(sessionOffSet, writeLen);
            // null means findRange found the whole chunk already cached; nothing is written, but
            // the info is still persisted below.
            if (cacheRange == null) {
                //区域已经缓存过，抽样打日志
                if (ComponentUtils.NetUtils.putIfChanged(logTag, getSourceUrl()) || ComponentUtils.NetUtils.isRandomPercentHit(2)) {
                    Logger3.debug(logTag, "writeToCache warning, range exist, httpOffset = " + sessionOffSet);
                }
            } else {
                //要写入的长度
                int readLen = (int) cacheRange.getFileRange().length();
                //在 buffer 中开始写入的位置
                int start = (int) (cacheRange.getContentRange().lower - sessionOffSet);
                if (readLen < 0 || start < 0) {
                    //数据异常时打印状态
                    Logger3.debug(logTag, "httpOffset = " + sessionOffSet + ", bufferOffset = "
                            + bufferOffset + ", length = " + len + ", " + cacheRange.toString());
                    logState();
                }
                // findRange may have trimmed a cached head, so start skips that many buffer bytes
                // and readLen is the trimmed size. For example, a chunk at content 50 with 0..99
                // cached gives lower 100 and start = 100 - 50 = 50, so writing begins at
                // bufferOffset + 50. addRange runs as the callback, only after the bytes are in
                // the file.
                writeToCache(buffer, bufferOffset + start, readLen, () -> addRange(cacheRange));
                progress = true;
            }
            // Persisted on every call, including when nothing new was written.
            cacheInfoSaver.putInfo(cacheInfo);
        } catch (IOException e) {
            Logger3.error(logTag , "writeToFile, catch " + e.toString());
            throw e;
        } finally {
            writeLock.unlock();
        }
        // Reported after the lock is released, so the listener runs without blocking other readers
        // and writers.
        if (progress && listener != null) {
            listener.onProgress(getSourceUrl(), getTotalSize(), getCacheLength());
        }
        // Returns true in every case that does not throw, including a fully cached chunk.
        return true;
    }


    /**
     *  读出区域 Cache
     *  返回读取的长度，没有缓存或读取失败返回 -1
     *  可读长度取区域的结尾和 maxLength 中较小的
     */
    public int readRange(long offSet, byte[] buffer, int bufferOffset, int maxLength) {
        // -1 marks "not found"; both values must be set before the file is read.
        long fileOffset = -1, fileAvailable = -1;
        try {
            readLock.lock();
            CacheRange cacheRange = null;
            //找到对应的 range
            if (hasRanges()) {
                // Takes the first entry in list order that contains the offset; the list is not
                // sorted here.
                for (CacheRange range :cacheInfo.rangList) {
                    if (range.getContentRange().contains(offSet)) {
                        cacheRange = range;
                        break;
                    }
                }
            }
            if (cacheRange != null) {
                //这个取得是从 offSet 到这个区域最大偏移的差值。
                long rangeAvailable = cacheRange.getContentRange().upper - offSet;
                //说明命中缓存
                if (rangeAvailable >= 0) {
                    //取程序需要读取的位置偏移
                    fileOffset = cacheRange.getFileRange().upper - rangeAvailable;
                    // Maps the content offset to its file position by counting back from the file
                    // upper bound. Example: content 100..149 stored at file 1000..1049, offset
                    // 120: rangeAvailable = 29, fileOffset = 1049 - 29 = 1020, and the read length
                    // is min(30, maxLength), where the + 1 counts the byte at the offset itself.
                    if (fileOffset >= 0) {
                        fileAvailable = (int) Math.min((1 + rangeAvailable), maxLength);
                    }
                }
            }
        } finally {
            // The read lock is released before readFromCache, which takes the write lock; keeping
            // it would deadlock, because ReentrantReadWriteLock cannot upgrade a read lock to a
            // write lock.
            readLock.unlock();
        }
        int length = -1;
        if (fileOffset != -1 && fileAvailable != -1) {
            try {
                length = readFromCache(fileOffset, buffer, bufferOffset, (int) fileAvailable, null);
                // A read of 0 or -1 bytes counts as a miss, the same as finding no range.
                if (length == 0 || length == -1) {
                    return -1;
                }
            } catch (Exception e) {
                Logger3.warn(logTag, e.toString());
                return -1;
            }
        }
        // Returns -1 when no range covers the offset; otherwise returns the count readFromCache
        // gave.
        return length;
    }


    /**
     * 取得 HttpOffSet 所在的 Range
     */
    public Range getContentRange(long offset) {
        Range resultRange = null;
        try {
            readLock.lock();
            // Gives the content range of the first entry containing offset, or null when none does
            // or offset is negative.
            CacheRange cacheRange = cacheInfo == null ? null : cacheInfo.getRange(offset);
            if (cacheRange != null) {
                resultRange = cacheRange.getContentRange();
            }
        } finally {
            readLock.unlock();
        }
        return resultRange;
    }

    /**
     * 从 offset 开始找到缓存结束的地方,返回其 range
     */
    public Range getContinuousRange(long offset) {
        Range resultRange = null;
        try {
            readLock.lock();
            if (hasRanges()) {
                // Sorts a copy, so the stored list keeps the append order that addRange relies on
                // when it looks at the last entry.
                ArrayList<CacheRange> rangList =  new ArrayList<CacheRange>(cacheInfo.rangList);
                Collections.sort(rangList);
                for (CacheRange cacheRange : rangList) {
                    if (cacheRange.getContentRange().contains(offset)) {
                        if (resultRange == null) {
                            resultRange = new Range(cacheRange.getContentRange().lower, cacheRange.getContentRange().upper);
                        } else {
                            resultRange.upper = cacheRange.getContentRange().upper;
                        }

                        // Moving offset past the current end lets the next sorted entry that
                        // contains it extend the result. Example: if sorting puts 0..99 before
                        // 100..199, offset 50 first yields 0..99, offset becomes 100, and the
                        // result grows to 0..199. A gap stops the growth, and null means the
                        // offset itself is not cached.
                        offset = resultRange.upper + 1;
                    }
                }
            }
        } finally {
            readLock.unlock();
        }
        return resultRange;
    }

    /**
     * 取得下一个连续的
     */
    public Range getNextRange(long offSet){
        try {
            readLock.lock();
            if (hasRanges()) {
                ArrayList<CacheRange> ranges = new ArrayList<>();
                ranges.addAll(cacheInfo.rangList);
                Collections.sort(ranges);
                for (CacheRange cacheRange : ranges) {
                    if (cacheRange.getContentRange().lower > offSet) {
                        // Returns a new Range with the bounds of the first sorted entry that
                        // starts strictly after offSet, or null when there is none.
                        return new Range(cacheRange.getContentRange().lower, cacheRange.getContentRange().upper);
                    }
                }
            }
        } finally {
            readLock.unlock();
        }
        return null;
    }


    /**
     * 校验数据存储逻辑
     * 缓存文件长度不小于记录的所有 Range 的总长度时返回 true
     */
    public boolean checkRange() {
        long cacheLength;
        long cacheRange = 0;
        try {
            readLock.lock();
            cacheLength = getCacheLength();
            if (hasRanges()) {
                for (CacheRange cr : cacheInfo.rangList) {
                    // Sums each entry's inclusive file span, upper - lower + 1. findRange places
                    // each entry at the file end, so a file shorter than this sum means recorded
                    // bytes are missing.
                    cacheRange += cr.getFileRange().upper - cr.getFileRange().lower + 1;
                }
            }
        } finally {
            readLock.unlock();
        }
        boolean isFileExist = cacheLength >= cacheRange;
        // The warning is gated by ComponentUtils.NetUtils.putIfChanged, with a key built from the
        // source URL and the summed length as the value.
        if (!isFileExist && ComponentUtils.NetUtils.putIfChanged("checkRangeTrue" + cacheInfo.sourceUrl, String.valueOf(cacheRange))) {
            Logger3.warn(logTag, "checkRangeTrue false! file.length = " + cacheLength + ", cache length = " + cacheRange);
        }
        return isFileExist;
    }

    /**
     * 计算需要写入的 Range，裁掉已经缓存的部分，全部缓存过返回 null
     */
    private CacheRange findRange(long offset, long length) {
        // Starts from the full requested chunk and trims it against what is already cached;
        // returns null when nothing is left to write.
        CacheRange result = new CacheRange(offset, length);
        try {
            readLock.lock();
            Range contentRange = result.getContentRange();
            CacheRange lower = cacheInfo == null ? null : cacheInfo.getRange(contentRange.lower);
            if (lower != null) {
                // Counts cached bytes from the chunk start to the covering entry's end. Example:
                // with 0..99 cached, a chunk at 50 of length 100 gives 99 - 50 + 1 = 50, short of
                // 100, so lower moves to 100.
                long availLen = lower.getContentRange().upper - contentRange.lower +1;
                //包含这个区域
                if (availLen >= length) {
                    return null;
                }else {
                    contentRange.lower = lower.getContentRange().upper + 1;
                }
            }
            CacheRange upper = cacheInfo == null ? null : cacheInfo.getRange(contentRange.upper);
            if (upper != null) {
                // Applies the same test to the tail, against the already trimmed length; an entry
                // covering the end pulls upper back to just before that entry starts.
                long availLen = contentRange.upper - upper.getContentRange().lower +1;
                //包含这个区域
                if (availLen >= contentRange.length()) {
                    return null;
                }else {
                    //裁掉已经缓存的尾部
                    contentRange.upper = upper.getContentRange().lower - 1;
                }
            }
            Range filePos = result.getFileRange();
            //写入位置是文件末尾
            long cacheLength = getCacheLength();
            filePos.lower = cacheLength;
            filePos.upper = cacheLength;
            //垫加实际的写偏移
            filePos.upper += contentRange.length() - 1;
        } finally {
            readLock.unlock();
        }
        return result;
    }

    /**
     * 添加读取数据到缓存
     */
    private void addRange(CacheRange cacheRange) {
        try {
            writeLock.lock();
            if (hasRanges()) {
                // Only the last stored entry is a candidate for merging.
                CacheRange lastRange = cacheInfo.rangList.get(cacheInfo.rangList.size() - 1);
                //离上次存的长度恰好连起来，就合起来呗
                if (lastRange.getContentRange().upper + 1 == cacheRange.getContentRange().lower) {
                    long length = cacheRange.getFileRange().length();
                    lastRange.getContentRange().upper += length;
                    lastRange.getFileRange().upper += length;
                } else {
                    cacheInfo.rangList.add(cacheRange);
                }
            } else if (cacheInfo != null && cacheInfo.rangList != null) {
                cacheInfo.rangList.add(cacheRange);
            }
            cacheInfoSaver.putInfo(cacheInfo);
        } finally {
            writeLock.unlock();
        }
    }
    /**
     * 关闭文件
     */
    @Override
    public void close() {
        Logger3.verbose(logTag, "controller close, " + getCachePath());
        super.close();
    }

    public void logState() {
        Logger3.debug(logTag, toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            readLock.lock();
            if (hasRanges()) {
                sb.append(cacheInfo.rangList.toString());
            }
        } finally {
            readLock.unlock();
        }
        return sb.toString();
    }


    private boolean hasRanges() {
        // Guards every list access against a null info, a null list and an empty list.
        return cacheInfo != null && cacheInfo.rangList != null && !cacheInfo.rangList.isEmpty();
    }

    /**
     * 取得总大小
     */
    public long getTotalSize() {
        try {
            readLock.lock();
            // Returns 0 when there is no info; a fresh HttpCacheInfo starts at -1.
            return cacheInfo == null ? 0 : cacheInfo.totalSize;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 设置总大小，只在还没有设置过的时候生效
     */
    public void setTotalSize(long totalSize) {
        try {
            writeLock.lock();
            if (cacheInfo != null) {
                // Only the first positive size is kept, and later calls never overwrite it unless
                // clear() has reset it to 0. The info is persisted even when nothing changed.
                if (cacheInfo.totalSize <= 0 && totalSize > 0) {
                    cacheInfo.totalSize = totalSize;
                }
                cacheInfoSaver.putInfo(cacheInfo);
            }
        } finally {
            writeLock.unlock();
        }
    }

    /***
     * 缓存信息定义
     */
    public static class HttpCacheInfo extends BaseCacheInfo {

        private static final long serialVersionUID = 0x01L;

        /**
         * Entries are kept in append-or-merge order, not sorted. volatile covers only the
         * reference; access to the list goes through the controller's lock.
         */
        volatile List<CacheRange> rangList;
        /**
         * Stays -1 until setTotalSize stores the first positive value.
         */
        volatile long totalSize = -1;

        /**
         * Public no-argument constructor required by Externalizable; it starts with an empty list
         * so addRange has something to add to.
         */
        public HttpCacheInfo() {
            rangList = new ArrayList<>();
        }

        HttpCacheInfo(String sourceUrl, String cachePath) {
            super(sourceUrl, cachePath);
            rangList = new ArrayList<>();
        }


        CacheRange getRange(long offset) {
            // Negative offsets and an empty list give null; otherwise returns the first entry in
            // list order that contains offset.
            if (rangList != null && !rangList.isEmpty()  && offset >= 0) {
                for (CacheRange cacheRange :rangList) {
                    if (cacheRange.getContentRange().contains(offset)) {
                        return cacheRange;
                    }
                }
            }
            return null;
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Must read in exactly the order writeExternal writes: base fields, then totalSize,
            // then the list. The list's CacheRange entries go through Java serialization.
            super.readExternal(in);
            totalSize = in.readLong();
            rangList = (List<CacheRange>) in.readObject();
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            super.writeExternal(out);
            out.writeLong(totalSize);
            out.writeObject(rangList);
        }

        /**
         * Resetting the size to 0 lets setTotalSize set it again; clearRange, by contrast, keeps
         * the size.
         */
        protected void clear() {
            rangList.clear();
            totalSize = 0;
        }

        void clearRange() {
            rangList.clear();
        }
    }


    /**
     * 工厂内部类
     */
    public static final class HttpCacheFactory  implements CacheFactory{

        /**
         * Handed to every controller this factory builds.
         */
        private ProgressListener listener;

        public HttpCacheFactory(ProgressListener listener) {
            this.listener = listener;
        }

        public HttpCacheController newController(String sourceUrl,
                                                 String cachePath,
                                                 CacheInfoStore<HttpCacheInfo> cacheInfoSaver) throws FileNotFoundException {
            return new HttpCacheController(new HttpCacheInfo(sourceUrl, cachePath), cacheInfoSaver, listener);
        }

        @Override
        public BaseCacheController create(String sourceUrl,
                                            String cachePath,
                                            CacheInfoStore cacheInfoSaver) throws FileNotFoundException {
            // The raw CacheFactory signature passes the untyped store straight to newController.
            return newController(sourceUrl,cachePath,cacheInfoSaver);
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        try {
            writeLock.lock();
            // Closes the handle, deletes the file and empties the range list, but keeps totalSize.
            // The info is removed from the store, and the next write recreates the file through
            // createFileIfNeed.
            IoUtils.closeQuietly(accessFile);
            boolean delete = DataSourceUtils.safeDelete(cacheFile);
            cacheInfo.clearRange();
            cacheInfoSaver.removeInfo(cacheInfo);
            Logger3.debug(logTag, "clear cache, path = " + cacheInfo.cachePath + ", deleteSuccess = " + delete);
        } finally {
            writeLock.unlock();
        }
    }

}
