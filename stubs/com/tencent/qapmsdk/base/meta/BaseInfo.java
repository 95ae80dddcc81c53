// Stand-in for the QAPM SDK's BaseInfo (Tencent, not served): the application and the SDK/user settings the SDK runs with.
package com.tencent.qapmsdk.base.meta;

import android.app.Application;
import android.content.Context;

public class BaseInfo {
    public static Application app;
    public static Context context;
    public static final SdkMeta meta = new SdkMeta();
    public static final UserMeta userMeta = new UserMeta();

    public static class SdkMeta {
        public int id;
        public String key = "";
        public String token = "";
    }

    public static class UserMeta {
        public int appId;
        public String userId = "";
        public String version = "";
        public String buildId = "";
        public String deviceId = "";
        public String model = android.os.Build.MODEL;
        public String os = "android " + android.os.Build.VERSION.RELEASE;
        public String sdkVersion = "";
    }
}
