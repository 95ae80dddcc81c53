package com.tencent.component.plugin;

import android.content.Context;
import android.text.TextUtils;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * 插件的入口类。插件包里的 targetPlugin 类继承它；宿主通过 PluginManager 创建、attach 后调用 onCreate，
 * 再用 getDAO() 取插件提供的对象。
 */
public abstract class Plugin {
    private Context context;
    private PluginInfo pluginInfo;
    private volatile PluginDAO dao;

    /**
     * Instantiates info.targetPlugin: from the host class loader for built-in plugins (or when
     * nothing is installed), otherwise from a PluginClassLoader over the installed archive.
     */
    static Plugin generate(Context hostContext, PluginInfo info) throws Exception {
        ClassLoader loader = hostContext.getClassLoader();
        if (!info.isBuiltIn() && !TextUtils.isEmpty(info.installPath)) {
            String dexOptPath = PluginConfig.getDexOptPath(hostContext, info);
            new File(dexOptPath).mkdirs();
            loader = new PluginClassLoader(info.installPath, dexOptPath,
                    PluginConfig.getLibraryPath(hostContext, info), loader);
        }
        return (Plugin) loader.loadClass(info.targetPlugin).newInstance();
    }

    final void attach(Context hostContext, PluginInfo info) {
        this.context = PluginManager.get(hostContext).wrapContext(hostContext);
        this.pluginInfo = info;
    }

    public Context getContext() {
        return context;
    }

    public PluginInfo getPluginInfo() {
        return pluginInfo;
    }

    /**
     * Called once, after attach, by the thread that created the plugin.
     */
    public void onCreate() {
    }

    /**
     * The plugin's objects for the host; created on first use by onCreateDAO().
     */
    @com.tencent.component.plugin.annotation.Public
    public final PluginDAO getDAO() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = onCreateDAO();
                }
            }
        }
        return dao;
    }

    /**
     * @return the plugin's DAO, or null when it offers none.
     */
    protected PluginDAO onCreateDAO() {
        return null;
    }

    /**
     * Class loader of an installed plugin archive; PluginManager uses its type to tell plugin classes
     * from host classes.
     */
    public static class PluginClassLoader extends DexClassLoader {
        public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
            super(dexPath, optimizedDirectory, librarySearchPath, parent);
        }
    }
}
