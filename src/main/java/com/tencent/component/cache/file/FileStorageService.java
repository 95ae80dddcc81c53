package com.tencent.component.cache.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import java.io.File;
import java.util.List;

/**
 * 存储空间检查：可用空间不足时清理各文件缓存中的非持久缓存，并提示用户。
 */
public class FileStorageService {

    /** 可用空间低于此值视为不足 */
    private static final long LOW_SPACE_BYTES = 50L * 1024 * 1024;

    /**
     * 要检查的存储
     */
    public enum Mode {
        INTERNAL,
        EXTERNAL,
        BOTH
    }

    /**
     * 提供当前所有的文件缓存，没有时可返回 null
     */
    public interface Collector {
        List<FileCacheService> collect();
    }

    private final Context context;
    private final Collector collector;
    private int warnResId;

    public FileStorageService(Context context, Collector collector) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.collector = collector;
    }

    /**
     * 空间不足时提示的文字
     */
    public void a(int warnResId) {
        this.warnResId = warnResId;
    }

    /**
     * 检查存储空间；不足时整理缓存，notify 为 true 时提示用户
     *
     * @return 是否不足
     */
    public boolean a(Mode mode, boolean notify) {
        boolean low = false;
        if (mode == Mode.INTERNAL || mode == Mode.BOTH) {
            low |= isLow(context.getFilesDir());
        }
        if ((mode == Mode.EXTERNAL || mode == Mode.BOTH)
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            low |= isLow(context.getExternalFilesDir(null));
        }
        if (low) {
            List<FileCacheService> caches = collector != null ? collector.collect() : null;
            if (caches != null) {
                for (FileCacheService cache : caches) {
                    if (!cache.getOptions().persistent) {
                        cache.clear();
                    } else {
                        cache.trim();
                    }
                }
            }
            if (notify && warnResId != 0) {
                Toast.makeText(context, warnResId, Toast.LENGTH_LONG).show();
            }
        }
        return low;
    }

    private static boolean isLow(File dir) {
        if (dir == null) {
            return false;
        }
        try {
            StatFs stat = new StatFs(dir.getAbsolutePath());
            return stat.getAvailableBytes() < LOW_SPACE_BYTES;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
