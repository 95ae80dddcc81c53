/*
 * Builds an identification string from an app id, a platform, the app's version and build, and a
 * channel read from the application's manifest meta-data. It also builds a shorter prefix from the
 * platform and version. All three values are computed once in the constructor and kept in final
 * fields, so later changes to AppConfig are not reflected. getKey, getValue and getQuaString all
 * return the same full string.
 */
package com.tencent.app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.Logger3;

public class ConfigQua {
    private final String key;
    private final String prefix;
    private final String channel;

    public ConfigQua(@NonNull String appId, @NonNull String platform, @NonNull String defaultChannel) {
        String version = AppConfig.getInstance().getApp().getVersion();
        String build = AppConfig.getInstance().getApp().getBuild();

        // The channel is resolved first because the key embeds it.
        channel = readChannel(AppContext.getInstance().getApplication(), defaultChannel);
        // Example: appId "A", platform "P", version "1.2", build "34" and channel "C" give
        // "A_AND_P_1.2_34_C".
        key = appId + "_AND_" + platform + "_" + version + "_" + build + "_" + channel;
        // With the same inputs this gives "AND_P_1.2", leaving out the app id, build and channel.
        prefix = "AND_" + platform + "_" + version;
    }

    @SuppressWarnings("WeakerAccess")
    public String getKey() {
        return key;
    }

    public String getValue() {
        return key;
    }

    public String getQuaString() {
        return key;
    }

    @SuppressWarnings("WeakerAccess")
    public String getPrefix() {
        return prefix;
    }

    @SuppressWarnings("WeakerAccess")
    public String getChannel() {
        return channel;
    }

    /**
     * Reads the 'CHANNEL' meta-data value of the application, falling back to the default.
     * @param ctx ctx
     * @param defaultChannel default value
     * @return channel
     */
    @NonNull
    private static String readChannel(@NonNull Context ctx, @NonNull String defaultChannel) {
        ApplicationInfo ai = ctx.getApplicationInfo();
        // Falls back to the package manager when the context's ApplicationInfo has no meta-data.
        // GET_META_DATA asks it to fill in the metaData bundle. If that call throws, ai keeps its
        // earlier value.
        if (ai == null || ai.metaData == null) {
            Logger3.error("AppConfig", "readChannel getApplicationInfo from context fail. ai=" + ai);
            try {
                ai = ctx
                    .getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Throwable e) {
                Logger3.error("AppConfig", "readChannel getApplicationInfo from pkg mgr fail. " + e.getMessage());
            }
        }

        String channel = null;
        if (ai != null && ai.metaData != null) {
            try {
                // Bundle.getString returns null when the key is absent or not stored as a string.
                // The empty check below then swaps in the default.
                channel = ai.metaData.getString("CHANNEL");
            } catch (Throwable e) {
                Logger3.error("AppConfig", "readChannel get metaData fail. " + e.getMessage());
            }
        } else {
            Logger3.error("AppConfig", "readChannel getApplicationInfo or metaData fail. ai=" + ai);
        }

        // TextUtils.isEmpty covers both null and "", so the result is empty only if defaultChannel
        // is.
        if (TextUtils.isEmpty(channel)) {
            Logger3.error("AppConfig", "readChannel get channel empty. defaultChannel=" + defaultChannel);
            channel = defaultChannel; // default channel value.
        }
        return channel;
    }
}
