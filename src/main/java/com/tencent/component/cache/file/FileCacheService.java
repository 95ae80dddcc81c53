package com.tencent.component.cache.file;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

/**
 * 文件缓存：一个目录（内置或外置存储，持久或可被系统清理）中按名称存放文件，
 * 超过容量（文件数或总字节数）时删除最旧的文件，过期的文件在整理时删除。
 */
public class FileCacheService {

    /**
     * 容量的单位：文件个数或字节数
     */
    public enum Unit {
        NUMBER,
        LENGTH
    }

    /**
     * 缓存选项。setCapacity 的两个值分别用于外置与内置存储。
     */
    public static class Options {
        long externalCapacity = 100L;
        long internalCapacity = 100L;
        Unit unit = Unit.NUMBER;
        long maxAge;
        boolean persistent;
        boolean external;

        public Options setCapacity(long externalCapacity, long internalCapacity) {
            this.externalCapacity = externalCapacity;
            this.internalCapacity = internalCapacity;
            return this;
        }

        public Options setSize(long externalCapacity, long internalCapacity) {
            return setCapacity(externalCapacity, internalCapacity);
        }

        public Options setLimits(long externalCapacity, long internalCapacity) {
            return setCapacity(externalCapacity, internalCapacity);
        }

        public Options a(long externalCapacity, long internalCapacity) {
            return setCapacity(externalCapacity, internalCapacity);
        }

        public Options setUnit(Unit unit) {
            this.unit = unit == null ? Unit.NUMBER : unit;
            return this;
        }

        public Options a(Unit unit) {
            return setUnit(unit);
        }

        /**
         * 文件的最长保存时间（毫秒），0 表示不过期
         */
        public Options setMaxAge(long maxAgeMillis) {
            this.maxAge = maxAgeMillis;
            return this;
        }

        public Options setExpireTime(long maxAgeMillis) {
            return setMaxAge(maxAgeMillis);
        }

        /**
         * 持久的缓存放在应用文件目录，否则放在缓存目录
         */
        public Options setPersist(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public Options setPersistent(boolean persistent) {
            return setPersist(persistent);
        }

        public Options a(boolean persistent) {
            return setPersist(persistent);
        }

        public Options setExternal(boolean external) {
            this.external = external;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Options)) {
                return false;
            }
            Options other = (Options) o;
            return externalCapacity == other.externalCapacity && internalCapacity == other.internalCapacity
                    && unit == other.unit && maxAge == other.maxAge && persistent == other.persistent
                    && external == other.external;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{externalCapacity, internalCapacity, unit, maxAge, persistent, external});
        }
    }

    public static class CacheOptions extends Options {
    }

    public static class Config extends Options {
    }

    public static class c_2 extends Options {
    }

    private final Context context;
    private final String name;
    private final Options options;

    public FileCacheService(Context context, String name, Options options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.options = options != null ? options : new Options();
    }

    public String getName() {
        return name;
    }

    public Options getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 缓存目录；external 为 true 时用外置存储，不可用时返回 null
     */
    public File getDirectory(boolean external) {
        File base;
        if (external) {
            base = options.persistent ? context.getExternalFilesDir(null) : context.getExternalCacheDir();
        } else {
            base = options.persistent ? context.getFilesDir() : context.getCacheDir();
        }
        if (base == null) {
            return null;
        }
        File dir = new File(base, name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private File getDirectory() {
        // a cache that keeps nothing on internal storage (capacity 0) lives on external storage
        File dir = options.external || options.internalCapacity <= 0 ? getDirectory(true) : null;
        return dir != null ? dir : getDirectory(false);
    }

    /**
     * 已缓存的文件，不存在时返回 null
     */
    public File getFile(String fileName) {
        return getFile(fileName, false);
    }

    /**
     * 缓存中该名称对应的文件；create 为 false 时只返回已存在的文件
     */
    public File getFile(String fileName, boolean create) {
        File dir = getDirectory();
        if (dir == null || fileName == null) {
            return null;
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return file;
        }
        return create ? file : null;
    }

    public File b(String fileName, boolean create) {
        return getFile(fileName, create);
    }

    /**
     * 文件在缓存中的路径（可用于写入），目录不可用时返回 null
     */
    public String getPath(String fileName) {
        File file = getFile(fileName, true);
        return file != null ? file.getAbsolutePath() : null;
    }

    public String a(String fileName) {
        return getPath(fileName);
    }

    /**
     * 指定存储上该文件的路径，文件不存在时返回 null
     */
    public String getFilePath(String fileName, boolean external) {
        File dir = getDirectory(external);
        if (dir == null || fileName == null) {
            return null;
        }
        File file = new File(dir, fileName);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * 把文件放入缓存（移动到缓存目录中该名称下），然后按容量整理
     */
    public boolean putFile(String fileName, File file) {
        File target = getFile(fileName, true);
        if (target == null || file == null || !file.exists()) {
            return false;
        }
        boolean ok = target.equals(file) || file.renameTo(target);
        if (ok) {
            target.setLastModified(System.currentTimeMillis());
            trim();
        }
        return ok;
    }

    public boolean a(String fileName, File file) {
        return putFile(fileName, file);
    }

    public boolean deleteFile(String fileName) {
        boolean deleted = false;
        for (boolean external : new boolean[]{false, true}) {
            File dir = getDirectory(external);
            if (dir != null && fileName != null) {
                deleted |= new File(dir, fileName).delete();
            }
        }
        return deleted;
    }

    public void clear() {
        for (boolean external : new boolean[]{false, true}) {
            File dir = getDirectory(external);
            File[] files = dir != null ? dir.listFiles() : null;
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    public void a() {
        clear();
    }

    /**
     * 指定存储上的缓存大小（按 Unit：文件数或字节数）
     */
    public long getCacheSize(boolean external) {
        File dir = getDirectory(external);
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return 0L;
        }
        if (options.unit == Unit.NUMBER) {
            return files.length;
        }
        long total = 0L;
        for (File f : files) {
            total += f.length();
        }
        return total;
    }

    /**
     * 删除过期文件，再从最旧的开始删除，直到不超过容量
     */
    public void trim() {
        for (boolean external : new boolean[]{false, true}) {
            File dir = getDirectory(external);
            File[] files = dir != null ? dir.listFiles() : null;
            if (files == null) {
                continue;
            }
            long now = System.currentTimeMillis();
            Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
            long capacity = external ? options.externalCapacity : options.internalCapacity;
            long size = 0L;
            for (File f : files) {
                size += options.unit == Unit.NUMBER ? 1 : f.length();
            }
            for (File f : files) {
                boolean expired = options.maxAge > 0 && now - f.lastModified() > options.maxAge;
                if (expired || size > capacity) {
                    long len = options.unit == Unit.NUMBER ? 1 : f.length();
                    if (f.delete()) {
                        size -= len;
                    }
                }
            }
        }
    }
}
