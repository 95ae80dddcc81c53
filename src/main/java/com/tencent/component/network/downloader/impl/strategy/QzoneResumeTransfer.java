package com.tencent.component.network.downloader.impl.strategy;

import android.content.Context;

import java.io.File;

import zalrenix.DiskCache2;
import zalrenix.DownloadTransfer;

/**
 * 续传用的临时文件放在缓存目录下的 name 子目录；persist 为 true 时放在应用文件目录，不会被系统清理
 */
public class QzoneResumeTransfer extends DownloadTransfer {
    private final Context context;
    private final String name;
    private final DiskCache2 cache;
    private final boolean persist;

    public QzoneResumeTransfer(Context context, String name, DiskCache2 cache, boolean persist) {
        this.context = context;
        this.name = name;
        this.cache = cache;
        this.persist = persist;
    }

    @Override
    protected File getDirectory() {
        File base = persist ? context.getFilesDir() : context.getCacheDir();
        if (base == null && cache != null) {
            base = cache.getDirectory(false);
        }
        if (base == null) {
            return null;
        }
        File dir = new File(base, name);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
