/*
 * Caches the output of decompressing a source: bytes are written strictly in order to the end of
 * the cache file and read back by file position, with no range bookkeeping. ZipCacheInfo carries
 * the decompression state: a finished flag, a header type, and the compressed and decompressed
 * lengths. Each setter updates one field under the write lock and hands the info to persistAsync,
 * while each write through writeToCache saves the info with putInfo from its callback.
 * isUnzipComplete combines these fields with the cache file length to report completion.
 */
package com.tencent.component.mediasource.cache;

import zalrenix.CacheInfoStore;
import zalrenix.DataSourceUtils;
import zalrenix.IoUtils;
import zalrenix.Logger3;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 写解压缩文件的类
 * 数据 append 到文件最后
 */
@SuppressWarnings({"TryFinallyCanBeTryWithResources", "unchecked"})
public class ZipCacheController extends BaseCacheController<ZipCacheController.ZipCacheInfo> {

    // Saves the info after each write and after each setter call.
    private CacheInfoStore<ZipCacheInfo> cacheInfoSaver;

    ZipCacheController(ZipCacheInfo cacheInfo,
                       CacheInfoStore<ZipCacheInfo> cacheInfoSaver) throws FileNotFoundException {
        super(cacheInfo);
        this.cacheInfo = cacheInfo;
        this.cacheInfoSaver = cacheInfoSaver;
    }

    /**
     * 存储信息
     */
    public static class ZipCacheInfo extends BaseCacheInfo {

        private static final long serialVersionUID = 21342228801L;

        /**
         * 是否源文件解压成功
         */
        volatile boolean unZipFinish;
        /**
         * 压缩包文件头类型
         * 0 表示未记录
         */
        volatile int zipHeaderType = 0;
        /**
         * 源文件长度
         */
        volatile int compressLength = -1;

        /**
         * 解压后目标文件的长度
         */
        volatile int decompressLength = -1;

        /**
         * Public no-argument constructor required by Externalizable; the length fields start at -1
         * and the header type at 0.
         */
        public ZipCacheInfo() {}

        ZipCacheInfo(String sourceUrl, String cachePath) {
            this.sourceUrl = sourceUrl;
            this.cachePath = cachePath;
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Field order must match writeExternal: base fields, then the finished flag, the
            // header type and the two lengths.
            super.readExternal(in);
            unZipFinish = in.readBoolean();
            zipHeaderType = in.readInt();
            compressLength = in.readInt();
            decompressLength = in.readInt();
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            super.writeExternal(out);
            out.writeBoolean(unZipFinish);
            out.writeInt(zipHeaderType);
            out.writeInt(compressLength);
            out.writeInt(decompressLength);
        }

        /**
         * Resets the header type and both lengths to 0 rather than -1, and leaves unZipFinish
         * unchanged.
         */
        public void clear() {
            zipHeaderType = 0;
            compressLength = 0;
            decompressLength = 0;
        }

    }


    /**
     * 写入后保存缓存信息
     */
    private final WriteCallback writeCallback = () -> cacheInfoSaver.putInfo(cacheInfo);

    /**
     * 实际的写，顺序写到文件末尾
     */
    public void writeToCache(byte[] buf, int offset, int len) throws IOException {
        // Appends through the base method, whose callback persists the info with putInfo while the
        // write lock is still held.
        super.writeToCache(buf, offset, len, writeCallback);
    }

    /**
     * 实际的读
     */
    public int readFromCache(long startPos, byte[] buf, int offset, int len) throws IOException {
        // A positioned read with no callback; it returns fewer than len bytes, or -1, at the end
        // of the file.
        return super.readFromCache(startPos, buf, offset, len, null);
    }


    public void setCompressLength(int compressLength) {
        try {
            writeLock.lock();
            cacheInfo.compressLength = compressLength;
            // Each setter follows this pattern: change one field under the write lock, then hand
            // the whole info to persistAsync.
            cacheInfoSaver.persistAsync(cacheInfo);
        } finally {
            writeLock.unlock();
        }
    }

    public void setDecompressLength(int decompressLength) {
        try {
            writeLock.lock();
            cacheInfo.decompressLength = decompressLength;
            cacheInfoSaver.persistAsync(cacheInfo);
        } finally {
            writeLock.unlock();
        }
    }

    public void setZipHeaderType(int zipHeaderType){
        try {
            writeLock.lock();
            cacheInfo.zipHeaderType = zipHeaderType;
            cacheInfoSaver.persistAsync(cacheInfo);
        } finally {
            writeLock.unlock();
        }
    }

    public void setUnZipFinish(boolean unZipFinish) {
        try {
            writeLock.lock();
            cacheInfo.unZipFinish = unZipFinish;
            cacheInfoSaver.persistAsync(cacheInfo);
        } finally {
            writeLock.unlock();
        }
    }


    /**
     * 工厂内部类
     */
    public static final class ZipCacheFactory implements CacheFactory {

        public ZipCacheController newController(String sourceUrl,
                                               String cachePath,
                                               CacheInfoStore<ZipCacheInfo> cacheInfoSaver) throws FileNotFoundException {
            // Every controller starts from a fresh ZipCacheInfo for the given URL and path.
            return new ZipCacheController(new ZipCacheInfo(sourceUrl, cachePath), cacheInfoSaver);
        }

        @Override
        public BaseCacheController create(String sourceUrl, String cachePath, CacheInfoStore cacheInfoSaver) throws FileNotFoundException {
            // The raw signature passes the untyped store on to newController.
            return newController(sourceUrl, cachePath, cacheInfoSaver);
        }

    }

    public int getCompressLength(){
        try{
            readLock.lock();
            return cacheInfo.compressLength;
        } finally {
            readLock.unlock();
        }
    }

    public int getDecompressLength(){
        try{
            readLock.lock();
            return cacheInfo.decompressLength;
        } finally {
            readLock.unlock();
        }
    }

    public int getZipHeaderType(){
        try{
            readLock.lock();
            return cacheInfo.zipHeaderType;
        } finally{
            readLock.unlock();
        }
    }

    public boolean isUnZipFinish(){
        try{
            readLock.lock();
            return cacheInfo.unZipFinish;
        } finally {
            readLock.unlock();
        }
    }

    public boolean isUnzipComplete(){
        try{
            readLock.lock();
            // Requires both the finished flag and a recorded header type; if either is missing,
            // the result is false.
            boolean result = cacheInfo.unZipFinish && cacheInfo.zipHeaderType != 0;
            if( result ){
                //还需要检查缓存文件长度和解压后的长度一致
                if( cacheInfo.decompressLength != -1 && getCacheLength() == cacheInfo.decompressLength){
                    return true;
                }else{
                    return false;
                }
            }
            return result;
        } finally {
            readLock.unlock();
        }
    }

    public void clearCache(){
        try {
            writeLock.lock();
            // Closes and deletes the file and resets only unZipFinish; the header type and lengths
            // stay. Nothing is persisted or removed from the store here, so the stored info keeps
            // its last saved state.
            IoUtils.closeQuietly(accessFile);
            boolean delete =  DataSourceUtils.safeDelete(cacheFile);
            cacheInfo.unZipFinish = false;
            Logger3.debug(logTag, "clear cache, path = " + cacheInfo.cachePath + ", deleteSuccess = " + delete);
        } finally {
            writeLock.unlock();
        }
    }


}
