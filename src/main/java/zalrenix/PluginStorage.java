package zalrenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.plugin.PluginConfig;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginVerifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Plugin archives on disk. "Installed" plugins sit in PluginConfig.getInstalledDir as
 * "<id>-<version>.plugin" folders (plugin.zip, lib/, dex_opt/); "stored" ones are archives waiting in
 * PluginConfig.getPendingDir and get installed when loaded. An archive is an APK whose
 * application meta-data describes the plugin (keys "com.tencent.plugin.*").
 */
public class PluginStorage {
    private static final String TAG = "PluginStorage";
    private static final String BUILT_IN_MARK = "built_in";
    private final Context context;

    public PluginStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Puts the archive among the stored plugins; it is installed the next time stored plugins load. */
    public PluginInfo install(File archive) {
        PluginInfo info = parse(archive);
        if (info == null) {
            return null;
        }
        try {
            File target = new File(PluginConfig.getPendingDir(context), PluginIdEncoder.encode(info.pluginId) + "-" + info.version + ".apk");
            if (!target.equals(archive)) {
                Files.copy(archive.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return info;
        } catch (Exception e) {
            Logger3.error(TAG, "fail to store " + archive, e);
            return null;
        }
    }

    /** Verifies and installs the archive, replacing an older version; returns the installed info. */
    public PluginInfo installAndLoad(File archive) {
        return installAndLoad(archive, false);
    }

    PluginInfo installAndLoad(File archive, boolean builtIn) {
        PluginInfo info = parse(archive);
        if (info == null) {
            return null;
        }
        info.builtIn = builtIn;
        PluginInfo installed = loadInstalledPlugin(info.pluginId);
        try {
            PluginVerifier verifier = PluginVerifier.getInstance(context);
            verifier.verify(info);
            if (installed != null) {
                if (installed.version == info.version) {
                    return installed;
                }
                verifier.verifyUpdate(installed, info);
            }
            File pluginDir = PluginConfig.getPluginFile(context, info);
            File target = PluginConfig.toArchiveFile(pluginDir);
            pluginDir.mkdirs();
            Files.copy(archive.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            extractLibraries(target, new File(PluginConfig.getLibraryPath(context, info)));
            if (builtIn) {
                new File(pluginDir, BUILT_IN_MARK).createNewFile();
            }
            info.installPath = target.getAbsolutePath();
        } catch (Exception e) {
            Logger3.error(TAG, "fail to install " + archive, e);
            return null;
        }
        if (installed != null) {
            delete(PluginConfig.getPluginFile(context, installed));
        }
        return info;
    }

    public boolean uninstall(String pluginId) {
        boolean removed = false;
        File[] files = PluginConfig.getInstalledDir(context).listFiles(PluginConfig.getPrefixedPluginFilter(pluginId));
        if (files != null) {
            for (File file : files) {
                PluginInfo info = parse(PluginConfig.toArchiveFile(file));
                if (info != null && pluginId.equals(info.pluginId)) {
                    removed |= delete(file);
                }
            }
        }
        for (File file : listStored()) {
            PluginInfo info = parse(file);
            if (info != null && pluginId.equals(info.pluginId)) {
                removed |= file.delete();
            }
        }
        return removed;
    }

    public List<PluginInfo> loadInstalledPlugins() {
        return loadInstalled(null);
    }

    public PluginInfo loadInstalledPlugin(String pluginId) {
        List<PluginInfo> infos = loadInstalled(pluginId);
        return infos.isEmpty() ? null : infos.get(0);
    }

    public List<PluginInfo> loadStoredPlugins() {
        return loadStored(null);
    }

    public PluginInfo loadStoredPlugin(String pluginId) {
        List<PluginInfo> infos = loadStored(pluginId);
        return infos.isEmpty() ? null : infos.get(0);
    }

    /** newest installed version of each plugin (of pluginId only when not null) */
    private List<PluginInfo> loadInstalled(String pluginId) {
        File dir = PluginConfig.getInstalledDir(context);
        File[] files = dir.listFiles(pluginId == null ? PluginConfig.getPluginFilter() : PluginConfig.getPrefixedPluginFilter(pluginId));
        HashMap<String, PluginInfo> newest = new HashMap<String, PluginInfo>();
        if (files != null) {
            for (File file : files) {
                File archive = PluginConfig.toArchiveFile(file);
                PluginInfo info = parse(archive);
                if (info == null || (pluginId != null && !pluginId.equals(info.pluginId))) {
                    continue;
                }
                info.installPath = archive.getAbsolutePath();
                info.builtIn = new File(file, BUILT_IN_MARK).exists();
                PluginInfo other = newest.get(info.pluginId);
                if (other == null || other.version < info.version) {
                    newest.put(info.pluginId, info);
                }
            }
        }
        return new ArrayList<PluginInfo>(newest.values());
    }

    /** installs the stored archives (of pluginId only when not null) and removes them from the store */
    private List<PluginInfo> loadStored(String pluginId) {
        List<PluginInfo> result = new ArrayList<PluginInfo>();
        for (File file : listStored()) {
            PluginInfo stored = parse(file);
            if (stored == null || (pluginId != null && !pluginId.equals(stored.pluginId))) {
                continue;
            }
            PluginInfo info = installAndLoad(file);
            if (info != null) {
                result.add(info);
            }
            file.delete();
        }
        return result;
    }

    private List<File> listStored() {
        List<File> result = new ArrayList<File>();
        File[] files = PluginConfig.getPendingDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /** Reads the plugin description from the archive's package meta-data; null when it is no plugin. */
    PluginInfo parse(File archive) {
        if (archive == null || !archive.isFile()) {
            return null;
        }
        String path = archive.getAbsolutePath();
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path,
                PackageManager.GET_META_DATA | PackageManager.GET_SIGNATURES);
        Bundle meta = packageInfo != null && packageInfo.applicationInfo != null ? packageInfo.applicationInfo.metaData : null;
        if (meta == null || TextUtils.isEmpty(meta.getString("com.tencent.plugin.id"))) {
            return null;
        }
        PluginInfo info = new PluginInfo();
        info.pluginId = meta.getString("com.tencent.plugin.id");
        info.version = packageInfo.versionCode;
        info.targetPlugin = meta.getString("com.tencent.plugin.target");
        info.entryClass = meta.getString("com.tencent.plugin.entry");
        String entryUri = meta.getString("com.tencent.plugin.entryUri");
        info.entryUri = TextUtils.isEmpty(entryUri) ? null : Uri.parse(entryUri);
        String tags = meta.getString("com.tencent.plugin.tags");
        info.tags = TextUtils.isEmpty(tags) ? null : tags.trim().split("\\s+");
        info.minFrameworkVersion = meta.getInt("com.tencent.plugin.minFrameworkVersion", 0);
        info.maxFrameworkVersion = meta.getInt("com.tencent.plugin.maxFrameworkVersion", 0);
        info.options.launchMode = meta.getInt("com.tencent.plugin.options.launchMode", 0);
        info.options.singleProcess = meta.getBoolean("com.tencent.plugin.options.singleProcess", false);
        info.options.mergeHostResources = meta.getBoolean("com.tencent.plugin.options.mergeHostResources", false);
        info.metaData = meta;
        info.signatures = packageInfo.signatures != null && packageInfo.signatures.length > 0
                ? packageInfo.signatures : ApkSignatureReader.readSignatures(path, ApkSignatureReader.DEFAULT_FLAGS);
        return info;
    }

    /** copies lib/<abi>/*.so of the first supported ABI the archive carries into libDir */
    private static void extractLibraries(File archive, File libDir) throws Exception {
        try (ZipFile zip = new ZipFile(archive)) {
            for (String abi : Build.SUPPORTED_ABIS) {
                String prefix = "lib/" + abi + "/";
                boolean found = false;
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory() || !name.startsWith(prefix) || name.indexOf('/', prefix.length()) >= 0) {
                        continue;
                    }
                    found = true;
                    libDir.mkdirs();
                    try (InputStream in = zip.getInputStream(entry);
                         OutputStream out = new FileOutputStream(new File(libDir, name.substring(prefix.length())))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                if (found) {
                    return;
                }
            }
        }
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
