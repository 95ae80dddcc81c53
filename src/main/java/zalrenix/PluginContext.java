/*
 * Runs plugin code on top of a host context while sending class loading, resources, assets and
 * layout inflation to the plugin. Each instance is tied to one PluginInfo and one Plugin; calls
 * not overridden here go to the wrapped base context.
 */
package zalrenix;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.tencent.component.plugin.Plugin;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginManager;

public class PluginContext
        extends ContextWrapper {
    private final ClassLoader classLoader;
    private final LayoutInflater inflater;
    private final PluginInfo pluginInfo;

    public PluginContext(Context paramContext, PluginInfo paramPluginInfo, Plugin paramPlugin) {
        super(paramContext);
        this.pluginInfo = paramPluginInfo;
        this.inflater = new PluginLayoutInflater(this, paramPlugin);
        this.classLoader = paramPlugin.getClass().getClassLoader();
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    @Override
    public AssetManager getAssets() {
        // Assets follow getResources, so they come from the plugin resources when PluginManager
        // supplies them and from the base context otherwise.
        Resources localResources = getResources();
        AssetManager localAssetManager = localResources != null ? localResources.getAssets() : null;
        if (localAssetManager == null) {
            return super.getAssets();
        }
        return localAssetManager;
    }

    public LayoutInflater getLayoutInflater() {
        return this.inflater;
    }

    @Override
    public Resources getResources() {
        // Looked up on every call, not cached; a null result from PluginManager falls back to the
        // host resources.
        Resources localResources = PluginManager.get(this).getResources2(this.pluginInfo);
        if (localResources == null) {
            return super.getResources();
        }
        return localResources;
    }

    @Override
    public Object getSystemService(String paramString) {
        // Only the layout inflater service name is intercepted, so inflation through this context
        // uses the plugin-aware inflater.
        if ("layout_inflater".equals(paramString)) {
            return getLayoutInflater();
        }
        return super.getSystemService(paramString);
    }
}
