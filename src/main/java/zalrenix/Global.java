/*
 * Process-wide static holder for the application Context, the host callbacks and the debug and
 * gray flags. init must run first: it checks the domain and the host, publishes the domain to
 * AppConstants, stores the host, and then initFlags stores the context and reads the flags from
 * the manifest. Until then getContext and getHostInterface throw BaseLibException. Every Context
 * wrapper at the bottom goes through getContext, so those throw too. isRedDotCountEnabled reads
 * the host field directly and returns false instead.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.base.BaseLibException;

import java.io.File;
import java.util.Map;

public final class Global {
    
    /**
     * report brackets one write call between begin and end calls that carry the same id.
     */
    public static abstract class Tracer {
        public abstract void open();
        public abstract void begin(int one);
        public abstract void write(int one, String two, long three);
        public abstract void end(int one);
        public void report(int one, String two, long three) {
            begin(one);
            write(one, two, three);
            end(one);
        }
    }
    
    /**
     * Callbacks supplied by the embedding app through init and handed out by getHostInterface.
     */
    public static interface HostInterface {

        public int getAppId();

        public Tracer getReporter();

        /** 获取持久化配置 */
        public Map<String, String> getConfig();

        /** 设置持久化配置 */
        public void putConfig(String key, String value);

        /** 获取app数据目录 */
        public File getDataDir();

        /**
         * 事件上报。
         * @param eventName 要上报的事件
         * @param value 要上报的值
         */
        public void logEvent(String eventName, String value);

        void logError(String message);

    }

    private static Context        context    = null;
    private static boolean        debug      = false;
    private static boolean        gray       = false;
    private static HostInterface  hostInterface = null;
    private static boolean        initialized = false;
    
    private static String cachedPackageName = null;
    /**
     * Caches the first non-empty result; while the cache is empty each call fetches again, which
     * throws if no context is set.
     */
    public static String getCachedPackageName() {
        if(TextUtils.isEmpty(cachedPackageName)){
            cachedPackageName = getPackageName();
        }
        return cachedPackageName;
    }
    
    public static final void init(final Context context, HostInterface hostInterface, AccDomain domain) {
        // 必须在初始化的配置中配上
        if (TextUtils.isEmpty(domain.getDomain())) {
            throw new IllegalArgumentException("wns acc domain is not illegal");
        }

        if (hostInterface == null) {
            throw new BaseLibException(
                    "Global's hostInterface is NULL, have your Application in manifest subclasses BaseApplication or Call 'Global.init(this)' in your own Application ? ");
        }
        initialized = true;
        
        AppConstants.wnsAccDomain = domain.getDomain();

        // The host is stored before initFlags runs, and initFlags also stores the context that
        // getContext needs.
        Global.setHostInterface(hostInterface);
        Global.initFlags(context);
    }

    public static final Context getContext() {
        if (context == null) {
            throw new BaseLibException(
                    "Global's Context is NULL, have your Application in manifest subclasses BaseApplication or Call 'Global.init(this)' in your own Application ? ");
        }
        return context;
    }

    public static final void initFlags(Context ctx) {
        // Stored before the try block, so the context is set even when reading the flags fails.
        context = ctx;
        try {
            ApplicationInfo ai = PackageUtils.getApplicationInfo(ctx, PackageManager.GET_META_DATA);
            if (ai != null) {
                // debug follows the manifest's debuggable flag; gray needs a boolean meta-data
                // entry named after the package plus ".isGray" set to true.
                debug = ((ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                gray = ai.metaData != null && ai.metaData.getBoolean(ctx.getPackageName() + ".isGray");
            }
            if (debug || gray) {
                Logger.log(1 << 3, "Wns.Global.Runtime", "DEBUG or gray is ON , debug = " + debug + ", gray=" + gray, null);
            }
        } catch (Exception e) {
            // Any failure while reading package info leaves both flags false.
            debug = false;
            gray = false;
        }
    }

    public static final HostInterface getHostInterface() {
        if (hostInterface == null) {
            throw new BaseLibException(
                    "Global's hostInterface is NULL, have your Application in manifest subclasses BaseApplication or Call 'Global.init(this)' in your own Application ? ");
        }

        return hostInterface;
    }

    public static final void setHostInterface(HostInterface hostInterface) {
        Global.hostInterface = hostInterface;
    }

    public static final boolean isMainProcess() {
        String processName = getProcessName();
        // A null name gives false. A name with no colon (index -1) counts as main, while
        // "com.example:push", whose colon lies past index 0, does not.
        return processName != null && processName.indexOf(':') < 1;
    }

    /** Whether incoming pushes are counted for the red dot: host config "push_red_dot_count" = "1". */
    public static final boolean isRedDotCountEnabled() {
        // Reads the field rather than calling getHostInterface, so before init this returns false
        // instead of throwing.
        HostInterface host = hostInterface;
        Map<String, String> config = host != null ? host.getConfig() : null;
        return config != null && "1".equals(config.get("push_red_dot_count"));
    }

    public static final boolean isDebug() {
        return debug;
    }

    public static final boolean isDebugOrGray() {
        return debug || gray;
    }

    public static final String getProcessName() {
        // Passes the raw field, which stays null until initFlags runs.
        return ProcessUtils.getProcessName(context);
    }

    // --------------------------------------------------
    // 下面的 API 与Context OverRide 的方法一一对应
    public static final AssetManager getAssets() {
        return getContext().getAssets();
    }

    public static final PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    public static final Looper getMainLooper() {
        return getContext().getMainLooper();
    }

    public static final Context getAppContext() {
        Context ctx = getContext();
        Context appContext = ctx.getApplicationContext();
        // Falls back to the stored context when getApplicationContext returns null.
        return appContext != null ? appContext : ctx;
    }

    public static final String getPackageName() {
        return getContext().getPackageName();
    }

    public static final SharedPreferences getSharedPreferences(String name, int mode) {
        return getContext().getSharedPreferences(name, mode);
    }

    public static final File getFilesDir() {
        return getContext().getFilesDir();
    }

    public static final File getCacheDir() {
        return getContext().getCacheDir();
    }

    public static final void sendBroadcast(Intent intent) {
        getContext().sendBroadcast(intent);
    }

    public static final Intent registerReceiver(BroadcastReceiver receiver,
            IntentFilter filter) {
        return getContext().registerReceiver(receiver, filter);
    }

    public static final ComponentName startService(Intent service) {
        return getContext().startService(service);
    }

    public static final boolean stopService(Intent name) {
        return getContext().stopService(name);
    }

    public static final boolean bindService(Intent service, ServiceConnection conn,
            int flags) {
        return getContext().bindService(service, conn, flags);
    }

    public static final void unbindService(ServiceConnection conn) {
        getContext().unbindService(conn);
    }

    public static final Object getSystemService(String name) {
        return getContext().getSystemService(name);
    }
}
