package com.tencent.component.plugin;

import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 插件信息：ID、版本、实现类（targetPlugin）、入口（fragment 类或 uri）、安装路径、签名等。
 */
public class PluginInfo implements Parcelable {
    public String pluginId;
    public int version;
    /** class name of the plugin's Plugin subclass */
    public String targetPlugin;
    /** fragment class shown by the host activity; empty means the plugin is opened through entryUri */
    public String entryClass;
    public Uri entryUri;
    /** path of the installed archive; empty for plugins whose classes live in the host */
    public String installPath;
    public String[] tags;
    public Bundle metaData;
    public Signature[] signatures;
    public int minFrameworkVersion;
    public int maxFrameworkVersion;
    public boolean builtIn;
    /** Read by PluginParser from the plugin's manifest: display name, data-access class, required plugins, package and app attributes. */
    public String name;
    public String dao;
    public String[] requires;
    public String packageName;
    public int labelRes;
    public int icon;
    public int theme;
    public final Options options;
    public final Settings settings = new Settings();

    public static final class Options {
        public int launchMode;
        public boolean singleProcess;
        public boolean mergeHostResources;
        /** Whether the plugin updates while running; null when the manifest does not say. */
        public Boolean liveUpdate;
    }

    /** 用户对插件的设置 */
    public static final class Settings {
        /** 有新版本时是否默认更新；null 表示未设置，由插件商店的默认值决定 */
        public Boolean updateByDefault;
    }

    public PluginInfo() {
        options = new Options();
    }

    public PluginInfo(PluginInfo other) {
        this();
        pluginId = other.pluginId;
        version = other.version;
        targetPlugin = other.targetPlugin;
        entryClass = other.entryClass;
        entryUri = other.entryUri;
        installPath = other.installPath;
        tags = other.tags;
        metaData = other.metaData;
        signatures = other.signatures;
        minFrameworkVersion = other.minFrameworkVersion;
        maxFrameworkVersion = other.maxFrameworkVersion;
        builtIn = other.builtIn;
        name = other.name;
        dao = other.dao;
        requires = other.requires;
        packageName = other.packageName;
        labelRes = other.labelRes;
        icon = other.icon;
        theme = other.theme;
        options.launchMode = other.options.launchMode;
        options.singleProcess = other.options.singleProcess;
        options.mergeHostResources = other.options.mergeHostResources;
        options.liveUpdate = other.options.liveUpdate;
        settings.updateByDefault = other.settings.updateByDefault;
    }

    protected PluginInfo(Parcel in) {
        this();
        pluginId = in.readString();
        version = in.readInt();
        targetPlugin = in.readString();
        entryClass = in.readString();
        entryUri = in.readParcelable(Uri.class.getClassLoader());
        installPath = in.readString();
        tags = in.createStringArray();
        metaData = in.readBundle(getClass().getClassLoader());
        signatures = in.createTypedArray(Signature.CREATOR);
        minFrameworkVersion = in.readInt();
        maxFrameworkVersion = in.readInt();
        builtIn = in.readInt() != 0;
        options.launchMode = in.readInt();
        options.singleProcess = in.readInt() != 0;
        options.mergeHostResources = in.readInt() != 0;
        settings.updateByDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pluginId);
        dest.writeInt(version);
        dest.writeString(targetPlugin);
        dest.writeString(entryClass);
        dest.writeParcelable(entryUri, flags);
        dest.writeString(installPath);
        dest.writeStringArray(tags);
        dest.writeBundle(metaData);
        dest.writeTypedArray(signatures, flags);
        dest.writeInt(minFrameworkVersion);
        dest.writeInt(maxFrameworkVersion);
        dest.writeInt(builtIn ? 1 : 0);
        dest.writeInt(options.launchMode);
        dest.writeInt(options.singleProcess ? 1 : 0);
        dest.writeInt(options.mergeHostResources ? 1 : 0);
        dest.writeValue(settings.updateByDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PluginInfo> CREATOR = new Creator<PluginInfo>() {
        @Override
        public PluginInfo createFromParcel(Parcel source) {
            return new PluginInfo(source);
        }

        @Override
        public PluginInfo[] newArray(int size) {
            return new PluginInfo[size];
        }
    };

    @Override
    public String toString() {
        return "PluginInfo{" + pluginId + ", version=" + version + ", target=" + targetPlugin
                + ", builtIn=" + builtIn + ", tags=" + Arrays.toString(tags) + ", path=" + installPath + "}";
    }
}
