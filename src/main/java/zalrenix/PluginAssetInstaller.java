package zalrenix;

import android.content.Context;
import android.content.res.AssetManager;

import com.tencent.component.plugin.PluginInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Plugins shipped with the app under assets/plugins: each archive is installed as a built-in
 * plugin (no signature check against the host; the host shipped it).
 */
public class PluginAssetInstaller {
    private static final String ASSET_DIR = "plugins";
    private final Context context;
    private final PluginStorage storage;

    public PluginAssetInstaller(Context context, PluginStorage storage) {
        this.context = context.getApplicationContext();
        this.storage = storage;
    }

    public List<PluginInfo> loadAssetPlugins() {
        return load(null);
    }

    public PluginInfo loadAssetPlugin(String pluginId) {
        List<PluginInfo> infos = load(pluginId);
        return infos.isEmpty() ? null : infos.get(0);
    }

    private List<PluginInfo> load(String pluginId) {
        List<PluginInfo> result = new ArrayList<PluginInfo>();
        AssetManager assets = context.getAssets();
        String[] names;
        try {
            names = assets.list(ASSET_DIR);
        } catch (Exception e) {
            names = null;
        }
        if (names == null) {
            return result;
        }
        for (String name : names) {
            File copy = new File(context.getCacheDir(), "asset_plugin_" + name);
            try (InputStream in = assets.open(ASSET_DIR + "/" + name)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                PluginInfo parsed = storage.parse(copy);
                if (parsed != null && (pluginId == null || pluginId.equals(parsed.pluginId))) {
                    PluginInfo info = storage.installAndLoad(copy, true);
                    if (info != null) {
                        result.add(info);
                    }
                }
            } catch (Exception e) {
                Logger3.error("PluginAssetInstaller", "fail to load asset plugin " + name, e);
            } finally {
                copy.delete();
            }
        }
        return result;
    }
}
