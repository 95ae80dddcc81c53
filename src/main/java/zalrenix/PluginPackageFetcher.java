package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * PluginStore 的插件来源：可用的插件由配置下发（段 PluginConfig，键为插件 id，值为 "版本|安装包地址"），
 * 安装包用应用的下载器下载。
 */
public class PluginPackageFetcher implements PluginStore.Fetcher {
    private final Context context;

    public PluginPackageFetcher(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The store's item of the plugin (null when the configuration offers none). */
    @Override
    public Future<PluginStore.StoreItem> fetchItem(String id, int localVersion) {
        String[] entry = entryOf(id);
        PluginStore.StoreItem item = null;
        if (entry != null) {
            item = new PluginStore.StoreItem();
            item.id = id;
            item.version = NumberParser.parseInt(entry[0], 0);
        }
        return CompletableFuture.completedFuture(item);
    }

    /** Downloads the plugin's package into destDir (the cache when null); the file, or null when the download fails. */
    @Override
    public Future<File> downloadPlugin(String id, int version, File destDir) {
        CompletableFuture<File> result = new CompletableFuture<>();
        String[] entry = entryOf(id);
        Downloader downloader = DownloaderFactory.getInstance(context).getDownloader();
        if (entry == null || downloader == null) {
            result.complete(null);
            return result;
        }
        File dir = destDir != null ? destDir : new File(context.getCacheDir(), "plugin_download");
        dir.mkdirs();
        final File target = new File(dir, id + ".apk");
        downloader.a(entry[1], target.getAbsolutePath(), new Downloader.a() {
            @Override
            public void a(String url) {
                result.complete(null);
            }

            @Override
            public void a(String url, DownloadResult downloadResult) {
                Logger3.warn("PluginPackageFetcher", "download " + url + " failed");
                result.complete(null);
            }

            @Override
            public void b(String url, DownloadResult downloadResult) {
                result.complete(target);
            }

            @Override
            public void a(String url, long transfered, float percent) {
            }
        });
        return result;
    }

    private static String[] entryOf(String id) {
        String value = RadioContext.getInstance().getConfigManager().getString("PluginConfig", id);
        String[] entry = TextUtils.isEmpty(value) ? null : value.split("\\|", 2);
        return entry != null && entry.length == 2 ? entry : null;
    }
}
