package zalrenix;

import android.content.Context;

import com.tencent.component.cache.file.FileCacheService;

import java.io.File;

/**
 * 下载器的磁盘缓存：按键（地址的哈希）存放下载好的文件
 */
public class DiskCache2 extends FileCacheService {

    public DiskCache2(Context context, String name, Options options) {
        super(context, name, options);
    }

    /**
     * 指定存储（外置或内置）上该键的可写路径，目录不可用时返回 null
     */
    public String getPath(String key, boolean external) {
        File dir = getDirectory(external);
        return dir == null || key == null ? null : new File(dir, key).getAbsolutePath();
    }

    public void remove(String key) {
        deleteFile(key);
    }
}
