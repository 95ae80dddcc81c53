package com.tencent.component.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.component.plugin.annotation.Public;

import zalrenix.PluginIdEncoder;
import zalrenix.PluginPathResolver;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;

/**
 * 配置选项类。
 */
public class PluginConfig {

    /**
     * 用于指定ID的fragment 的container，供插件fragment的容器ID使用
     */
    @Public
    public static final int FRAGMENT_CONTAINER_ID = 0x7fffffff; // 2147483647

    public static final Uri EMPTY_URI = null;

    /**
     * 插件类型配置中，可选的加载类型。
     */
    public static final HashMap<String, Integer> loadModes = new HashMap<String, Integer>() {
        {
            // Load type names from the plugin type config, mapped to their numeric modes.
            put("none", 0);
            put("standard", 1);
            put("exactly", 2);

        }
    };

    /**
     * 获取插件安装后存放的路径。
     *
     * @param hostContext {@link Context}。
     * @return  插件安装后存放的路径。
     */
    public static File getInstalledDir(Context hostContext) {
        // getDir creates the directory when it is missing.
        return hostContext.getDir("plugins_installed", Context.MODE_PRIVATE);
    }

    /**
     * 获取插件待加载的路径。
     *
     * @param hostContext {@link Context}。
     * @return  插件待加载的路径。
     */
    public static File getPendingDir(Context hostContext) {
        // 调试模式下优先使用外部指定的路径
        if (isDebuggable(hostContext)) {
            // Only debuggable host builds look at the external path; a null or empty result falls
            // back to the private dir.
            String externalInstalledDir = PluginPathResolver.getExternalPath(hostContext, "plugins_pending");
            if (!TextUtils.isEmpty(externalInstalledDir)) {
                return new File(externalInstalledDir);
            }
        }
        return hostContext.getDir("plugins_pending", Context.MODE_PRIVATE);
    }

    /**
     * 获取一个{@link PluginInfo}对应的安装后文件。
     *
     * @param hostContext {@link Context}。
     * @param info 插件信息。
     * @return    {@link File}。
     */
    public static File getPluginFile(Context hostContext, PluginInfo info) {
        String pluginKey = buildPluginKey(info);
        // The name is "<encoded id>-<version>.plugin" in the installed dir, so encoded id abc with
        // version 3 gives abc-3.plugin. The result is null when the id is null or empty, and the
        // path helpers below pass that null on.
        return !isNullOrEmpty(pluginKey) ? new File(getInstalledDir(hostContext), pluginKey + ".plugin") : null;
    }

    /**
     * 获取一个{@link PluginInfo}对应的压缩包文件。
     *
     * @param hostContext {@link Context}。
     * @param info 插件信息。
     * @return    压缩包文件。
     */
    public static File getPluginArchive(Context hostContext, PluginInfo info) {
        return toArchiveFile(getPluginFile(hostContext, info));
    }

    /**
     * 将安装后文件转为压缩包文件。
     *
     * @param file 安装后文件。
     * @return   压缩包文件。
     */
    public static File toArchiveFile(File file) {
        // The installed ".plugin" file is treated as a directory, so the archive lives at
        // abc-3.plugin/plugin.zip, next to lib and dex_opt.
        return file != null ? new File(file, "plugin.zip") : null;
    }

    /**
     * 获取插件依赖的so路径。
     *
     * @param hostContext {@link Context}。
     * @param info 插件信息。
     * @return   路径
     */
    public static String getLibraryPath(Context hostContext, PluginInfo info) {
        File pluginFile = getPluginFile(hostContext, info);
        return pluginFile != null ? pluginFile.getAbsolutePath() + File.separator + "lib" : null; //$NON-NLS-1$
    }

    /**
     * 获取插件优化后的dex的父路径。
     *
     * @param hostContext {@link Context}。
     * @param info 插件信息。
     * @return   路径
     */
    public static String getDexOptPath(Context hostContext, PluginInfo info) {
        File pluginFile = getPluginFile(hostContext, info);
        return pluginFile != null ? pluginFile.getAbsolutePath() + File.separator + "dex_opt" : null; //$NON-NLS-1$
    }

    /**
     * 获取插件文件过滤器。
     *
     * @return   插件文件过滤器。
     */
    public static FilenameFilter getPluginFilter() {
        return new FilenameFilter() {
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".plugin");
            }
        };
    }

    /**
     * 获取指定插件ID的插件文件过滤器。
     *
     * @param prefix 前缀 对应插件的ID
     * @return  插件文件过滤器。
     */
    public static FilenameFilter getPrefixedPluginFilter(String prefix) {
        // The prefix is encoded the same way as in buildPluginKey so that it lines up with
        // installed file names.
        final String pluginId = PluginConfig.normalizePluginId(prefix);
        return new FilenameFilter() {
            public boolean accept(File dir, String filename) {
                return filename.startsWith(pluginId) && filename.endsWith(".plugin");
            }
        };
    }

    /**
     * 是否为非调试模式
     *
     * @param hostContext {@link Context}。
     */
    static boolean isRelease(Context hostContext) {
        return !isDebuggable(hostContext);
    }

    public static boolean isHostDebuggable(Context hostContext) {
        return false;
    }

    /**
     * 构建插件存储的ID
     *
     * @param info 插件信息。
     * @return  ID
     */
    private static String buildPluginKey(PluginInfo info) {
        String id = getPluginIdOf(info);
        // info.version is read only after the id check, which has already rejected a null info.
        return !isNullOrEmpty(id) ? id + "-" + info.version : null;
    }

    /**
     * 获取插件ID
     *
     * @param info 插件信息。
     * @return   处理过的插件ID
     */
    private static String getPluginIdOf(PluginInfo info) {
        String pluginId = info == null ? null : info.pluginId;
        return normalizePluginId(pluginId);
    }

    /**
     * 处理插件ID
     *
     * @param info 插件ID。
     * @return   处理过的ID
     */
    private static String normalizePluginId(String info) {
        return isNullOrEmpty(info) ? null : PluginIdEncoder.encode(info);
    }

    /**
     * 检测宿主程序是否可调试。
     *
     * @param context {@link Context}。
     * @return  是否可调试
     */
    private static boolean isDebuggable(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        // A missing ApplicationInfo counts as not debuggable, so isRelease returns true.
        return (ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    private static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
