/*
 * Process-wide singleton that decides whether the app starts in safe mode and records that
 * decision in a tag file. Construction reads the ENABLE pref and, unless shouldSkipSafeMode says
 * otherwise, runs init. init checks the config file for an API level change, loads the tag file
 * and checks its device id, qua and age, and honours pending data-clear flags from SafeModePrefs2.
 * Later, enterSafeMode either writes the tag and kills every process of the app's uid, or only
 * notifies listeners. That second branch applies when the process is neither on its first run nor
 * the service process.
 */
package zalrenix;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.safemode.SafeModeConst;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 安全模式管理类
 */
public class SafeModeManager3 {
    static {
        // Runs before the static context field is set, since static initialisers execute in
        // textual order; it only builds the join-point signature used by getDeviceId.
        initJoinPoints();
    }

    /**
     * Taken once at class load; a null value makes shouldSkipSafeMode return true.
     */
    private static Context context = Global.getContext();

    public int state;
    private long startTimeMillis;
    private boolean inSafeMode;

    private List<SafeModeListener> listeners;

    /**
     * Read once from the ENABLE pref in the constructor; when true, safe mode applies even in
     * debuggable builds.
     */
    private boolean safeModeEnabled = false;

    private long lastRecordTime = -1L;

    private Integer displayBit = null;

    private static String cachedKey = null;

    /**
     * Static cache for getDeviceId; a null lookup result is not kept, so the next call queries
     * again.
     */
    public static String cachedDeviceId = null;

    private static JoinPoint.StaticPart getStringSignature;

    /**
     * tagFile holds the safe-mode tag (enterTag, scene, process, device id, qua, record time);
     * configFile holds the API level and the thresholds read by the getters below.
     */
    private SafeModeMapFile tagFile;
    private SafeModeMapFile configFile;

    private static volatile SafeModeManager3 instance;

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static SafeModeManager3 getInstance() {
        if (instance == null) {
            synchronized (SafeModeManager3.class) {
                if (instance == null) {
                    instance = new SafeModeManager3();
                }
            }
        }
        return instance;
    }

    /**
     * 调试相关开关量
     */
    private Boolean debuggable = null;

    /**
     * 构造函数
     */
    private SafeModeManager3() {
        listeners = Collections.synchronizedList(new ArrayList<SafeModeListener>());
        state = 0;
        inSafeMode = false;
        startTimeMillis = System.currentTimeMillis();

        tagFile = new SafeModeMapFile();
        configFile = new SafeModeMapFile();

        // Any failure during setup is logged and swallowed, leaving the empty in-memory map files
        // created above.
        try {
            if (context != null) {
                safeModeEnabled = SafeModePrefs2.getBoolean("ENABLE", false);
            }
            // In debuggable builds without ENABLE, init is skipped and neither the tag file nor
            // the config file is loaded.
            if (!shouldSkipSafeMode()) {
                init();
            }
        } catch (Throwable tr) {
            SafeModeLog.log(16, TAG, "", tr);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SafeModeManagerClient.java", SafeModeManager3.class);
        // Describes the static call Settings.Secure.getString(ContentResolver, String) to AspectJ,
        // so the device-id read in getDeviceId can be routed through an aspect.
        getStringSignature = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 517);
    }

    private static final String KEY_API_LEVEL = "api-level";
    /**
     * Names kept when data is cleared after an API level change or for the business-data flag; the
     * full-data clear keeps only lib.
     */
    private static final String[] clearDirNames = { "tk_file", AppStorage.reservedDirName, "lib" };

    /**
     * SafeModeManager类初始化,主要完成以下3件事情 <br>
     * 1. 检查api level<br>
     * 2. 读取标记文件<br>
     * 3. 按需清除应用数据<br>
     */
    private void init() {
        // checkApiLevel must run first, because loadTagFile reads TagFileExpireTime from the
        // configFile that checkApiLevel loads.
        checkApiLevel();
        loadTagFile();
        clearAppDataIfNeeded();
    }

    /**
     * 读取api level配置,如果保存的api小于配置的值且配置的值不大于当前的api,则清除数据<br>
     */
    private void checkApiLevel() {
        File file = getInternalFile("SAFE_MODE_CONFIG.safe");
        configFile = new SafeModeMapFile(file == null ? null : file.getPath());

        int oldLevel = configFile.getInt(KEY_API_LEVEL, -1);
        String persistType = configFile.getString("persist-type", "map");
        // A missing level with persist-type map means a first run. An old-format file is marked
        // bundle when read, so it falls through to the clearing check.
        if (oldLevel == -1 && !persistType.equals("bundle")) {
            // no value first run
        } else {
            int cfgLevel = configFile.getInt("ApiLevelDelete", 20);
            // Example: with ApiLevelDelete at its default 20 and a saved level of 19, running on
            // SDK 30 clears all data; a saved level of 25, or a device on SDK 19, does not.
            if (oldLevel < cfgLevel && cfgLevel <= Build.VERSION.SDK_INT) {
                SafeModeLog.log(4, TAG, "cleaning all app data cfgApi=" + cfgLevel + " savedApi=" + oldLevel
                        + ", cfgType="
                        + persistType,
                        null);
                // 清除所有app数据
                SafeModeFileCleaner.clearAll(context, clearDirNames);
            }
        }
        // Written on every init, so the next start compares against the current SDK level.
        configFile.putInt(KEY_API_LEVEL, Build.VERSION.SDK_INT);
        configFile.putString("persist-type", "map");
        configFile.save();
    }

    /**
     * 读取SAFE_MODE_TAG_NEW.safe标记文件 <br>
     */
    private void loadTagFile() {
        // Internal storage is preferred; the external files directory is used only when the
        // internal files directory is missing or not readable and writable.
        File tagFile = getTagFile("SAFE_MODE_TAG_NEW.safe");
        if (tagFile != null) {
            this.tagFile = new SafeModeMapFile(tagFile.getPath());
        } else {
            this.tagFile = new SafeModeMapFile();
            return;
        }
        // An empty tag file, including one that failed to load, means there is no safe-mode
        // record, so validation is skipped.
        if (this.tagFile.isEmpty()) {
            return;
        }
        SafeModeLog.log(1, TAG, "tag: " + dumpTagInfo(), null);

        /*
         * 如果出现以下两种情况则清除标记文件：
         * 		1、没有保存当前devce id
         * 		2、保存的device id与当前取出来的不符合
         */
        String id = this.tagFile.getString("deviceID", "");
        if (TextUtils.isEmpty(id)) {
            SafeModeLog.log(8, TAG, "no device id , clear tag file", null);
            this.tagFile.clear().save();
            return;
        } else {
            // 防止错误
            String deviceId = getDeviceId();
            // A null current id keeps the tag, so a failed lookup does not discard it.
            if (deviceId != null) {
                if (!deviceId.equals(id)) {
                    SafeModeLog.log(8, TAG, " device id not match, clear tag file", null);
                    this.tagFile.clear().save();
                    return;
                }
            }
        }

        /**
         * 存在以下两种情况清除标记
         * （1）标记中没有保存qua
         * （2）保存的qua与当前的qua不符合
         */
        id = this.tagFile.getString("qua", "");
        if (TextUtils.isEmpty(id)) {
            SafeModeLog.log(8, TAG, "no qua , clear tag file", null);
            this.tagFile.clear().save();
            return;
        } else {
            String versionName = getVersionName(context);
            if (versionName != null && !versionName.equals(id)) {
                SafeModeLog.log(8, TAG, "qua not match , clear tag file", null);
                this.tagFile.clear().save();
                return;
            }
        }

        // The default expiry is 43200000 ms, which is 12 hours. A tag recorded 13 hours ago, or
        // one with no record time, is cleared.
        long recordTime = this.tagFile.getLong("recordTime", 0);
        long tagExpire = configFile.getLong("TagFileExpireTime", 43200000L);
        if (recordTime == 0 || System.currentTimeMillis() - recordTime >= tagExpire) {// 标记文件过期,清楚文件
            SafeModeLog.log(8, TAG, "tag file expired, clear tag file", null);
            this.tagFile.clear().save();
        } else {
            if (hasEnterTag()) {
                SafeModeLog.logProcess(context);
            }
            SafeModeLog.log(8, TAG, "valid tag file loaded", null);

            /**
             * 如果有标记且记录的进程不是当前进程,重置prefs
             */
            if (hasEnterTag()) {
                String enterTagProcess = this.tagFile.getString("processName", "");
                String curProcess = FirstRunChecker.getProcessName(context);
                // An enter tag written by another process resets this process's prefs, which
                // SafeModePrefs2 keeps in a file named after the process.
                if (!enterTagProcess.equals(curProcess)) {
                    resetPrefs();
                }
            }
        }
    }

    /**
     * 重置SafeMode的prefs<br>
     */
    private void resetPrefs() {
        SafeModePrefs2.resetPrefs();
    }

    /**
     * 获取设备ID,主要用于存储标记的时候唯一标识设备<br>
     */
    private String
            getDeviceId() {
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        } else {
            ContentResolver c = context.getContentResolver();

            // Builds the join point for the Settings.Secure.getString call. The aspect receives a
            // closure that, if it proceeds, calls getSecureSetting with the stored resolver and
            // the android_id key.
            JoinPoint joinPoint = Factory.makeJP(getStringSignature, this, null, c, "android_id");
            cachedDeviceId = DeviceIdAspect.SettingsSecure.aspectOf().aopAndroidID(new DeviceIdJoinPoint(new Object[]{this, c, "android_id", joinPoint}).linkClosureAndJoinPoint(4096));
            return cachedDeviceId;
        }
    }

    /**
     * Target of DeviceIdJoinPoint.run; it performs the actual Settings.Secure lookup.
     */
    static final String getSecureSetting(SafeModeManager3 safeModeManager3, ContentResolver resolver, String str, JoinPoint jp) {
        return Settings.Secure.getString(resolver, str);
    }

    /**
     * 应用是否为debuggable<br>
     */
    private boolean isDebuggable() {
        boolean debuggable = false;
        try {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // 出错时按非debug处理
        }
        return debuggable;
    }

    /**
     * 获取rdm or Debug版本标志<br>
     * 主要用于在初始化未完成之前,先检查版本进行判断是否需要安全模式<br>
     */
    private boolean shouldSkipSafeMode() {
        // With no context nothing can be read or written, so safe mode is always skipped.
        if (context == null) {
            return true;
        }

        // 如果开启了安全模式，那么直接走安全模式流程
        if (safeModeEnabled) {
            SafeModeLog.log(2, TAG, "assertMe,safe mode opened", null);
            return false;
        }

        // Computed on the first check and kept; later calls return the stored flag.
        if (debuggable == null) {
            boolean isRdm = isDebuggable();
            SafeModeLog.log(4, TAG, "assertMe=" + isRdm, null);

            // detect whether debuggable, exception protected
            debuggable = isRdm;
            SafeModeLog.log(2, TAG, "assertMe,is rdm or debug =" + debuggable, null);
        }

        return debuggable;
    }

    /**
     * Empty means not cached yet. The RDM_T fallback is returned without being cached, and a null
     * versionName also leads to a fresh lookup next time.
     */
    private static String cachedVersionName = "";

    /**
     * 获取version Name
     */
    public static String getVersionName(Context context) {
        String result;
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        } else if (context == null) {
            result = "RDM_T";
        } else {
            try {
                cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                return cachedVersionName;
            } catch (PackageManager.NameNotFoundException e) {
                result = "RDM_T";
            }
        }
        return result;
    }

    /**
     * 进入安全模式
     */
    public void enterSafeMode(int reason, SafeModeConst.SafeModeScene scene) {
        try {
            // Skipped entirely in debuggable builds without ENABLE, and when context is null.
            if (shouldSkipSafeMode()) {
                return;
            }

            if (inSafeMode) {
                SafeModeLog.log(8, TAG, "is in safe mode, can not enter safemode again", null);
                return;
            }
            SafeModeLog.log(8, TAG,
                    FirstRunChecker.getProcessName(context) + " begins write enter tag"
                            + ",DisplayBit=" + Integer.toBinaryString(reason)
                            + ",scene=" + scene, null);

            // Only the first-run process or the service process writes the tag and restarts; any
            // other process only tells its listeners.
            if (FirstRunChecker.isFirstRun(context) || isServiceProcess()) {// 需要进入安全模式

                tagFile.putBoolean("enterTag", true);
                // The reason bits are stored as displayTag and were logged above in binary.
                tagFile.putLong("displayTag", reason);
                tagFile.putString("scene", scene.name());
                tagFile.putString("processName", FirstRunChecker.getProcessName(context));

                String id = getDeviceId();
                if (id != null) {
                    tagFile.putString("deviceID", id);
                }
                String versionName = getVersionName(context);
                if (versionName != null) {
                    tagFile.putString("qua", versionName);
                }
                tagFile.putLong("recordTime", System.currentTimeMillis());

                // The tag must be saved before killAllProcesses, since nothing after the kill runs
                // in this process.
                tagFile.save();
                // The service process records SHOULD_START_WNS as false and any other process
                // records it as true; commit writes synchronously before the kill.
                if (isServiceProcess()) {
                    SafeModePrefs2.putBoolean(SHOULD_START_WNS, false).commit();
                } else {
                    SafeModePrefs2.putBoolean(SHOULD_START_WNS, true).commit();
                }

                killAllProcesses();
            } else {
                SafeModeLog.log(8, TAG,
                        "trigger tag , process=" + FirstRunChecker.getProcessName(context),
                        null);
                // Listeners run on this thread; a throwing listener ends the loop and is logged by
                // the outer catch.
                for (SafeModeListener listener : listeners) {
                    if (listener != null) {
                        listener.onTrigger();
                    }
                }
            }
        } catch (Throwable tr) {
            SafeModeLog.log(16, TAG, "", tr);
        }
    }

    private static final String SHOULD_START_WNS = "SHOULD_START_WNS";

    private void killAllProcesses() {
        SafeModeLog.log(4, TAG, "killing all process", null);
        // 先杀所有同一私有uid的其他进程
        // 再杀自己
        int mypid = android.os.Process.myPid();
        // The list includes this process, hence the pid check; this process is killed last so the
        // loop can finish.
        Collection<ActivityManager.RunningAppProcessInfo> p = getOtherProcesses();
        if (p != null) {
            for (ActivityManager.RunningAppProcessInfo pi : p) {
                if (mypid != pi.pid) {
                    android.os.Process.killProcess(pi.pid);
                }
            }
        }
        android.os.Process.killProcess(mypid);
    }

    /**
     * 获取运行同一私有uid的其他进程
     */
    private Collection<ActivityManager.RunningAppProcessInfo> getOtherProcesses() {
        Collection<ActivityManager.RunningAppProcessInfo> ret = null;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ret = am.getRunningAppProcesses();

            if (ret != null) {
                int uid = android.os.Process.myUid();

                Iterator<ActivityManager.RunningAppProcessInfo> iterator = ret.iterator();

                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
                    // Null entries and processes of other uids are removed in place, leaving only
                    // this app's processes.
                    if (procInfo == null || procInfo.uid != uid) {
                        iterator.remove();
                    }
                }
            }
        }

        return ret;
    }

    /**
     * 判断是否在":service"进程中<br>
     */
    public boolean isServiceProcess() {
        String process = FirstRunChecker.getProcessName(context);
        // Matches any process name containing :service, not only one ending with it.
        return process != null && process.contains(":service");
    }

    /**
     * 获取tag文件<br>
     * 优先级：（1）internal 目录下 （2）external files 目录下
     */
    private File getTagFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        File file = getInternalFile(fileName);
        SafeModeLog.log(4, TAG, "internal path=" + (file == null ? null : file.getAbsolutePath()), null);
        if (file == null) {
            file = getExternalFile(fileName);
            SafeModeLog.log(4, TAG, "external path=" + (file == null ? null : file.getAbsolutePath()), null);
        }
        return file;
    }

    /**
     * 获取internal目录下的文件 <br>
     */
    private File getInternalFile(String fileName) {
        File f = null;
        if (!TextUtils.isEmpty(fileName)) {
            f = context.getFilesDir();
            if (f != null && f.exists()) {
                // Used only when the directory is readable and writable; otherwise null sends
                // getTagFile to external storage.
                if (f.canWrite() && f.canRead()) {
                    f = new File(f, fileName);
                } else {
                    f = null;
                }
            } else {
                f = null;
            }
        }
        return f;
    }

    /**
     * 获取external目录下的文件 <br>
     */
    private File getExternalFile(String fileName) {
        File f = null;
        if (!TextUtils.isEmpty(fileName)) {
            f = context.getExternalFilesDir(null);
            if (f != null && f.exists()) {
                f = new File(f, fileName);
            } else {
                f = null;
            }
        }
        return f;
    }

    private static final String TAG = "SafeModeManager";

    /**
     * 输出标记信息<br>
     */
    private String dumpTagInfo() {
        String ret = "";
        // Built only when logging is enabled, which avoids the string work otherwise.
        if (tagFile != null && SafeModeLog.enabled) {
            String enterTag = "enterTag=" + tagFile.getBoolean("enterTag", false) + "  ,";
            String displayTag = "displayTag=" + tagFile.getLong("displayTag", 0) + "  ,";
            String scene = "scene=" + tagFile.getString("scene", "") + "  ,";
            String processName = "processName=" + tagFile.getString("processName", "") + "  ,";
            String deviceID = "deviceID=" + tagFile.getString("deviceID", "") + "  ,";
            String qua = "qua=" + tagFile.getString("qua", "") + "  ,";
            String recordTime = "recordTime=" + tagFile.getLong("recordTime", 0) + "  ,";
            ret = enterTag + displayTag + scene + processName + deviceID + qua + recordTime;
        }

        return ret;
    }

    /**
     * 获取上下文<br>
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 获取重启检查间隔<br>
     */
    public long getRestartDurationThreshold() {
        // Both thresholds read 0 when safe mode is skipped; otherwise they come from the config,
        // defaulting to 0 and 100.
        long ret = shouldSkipSafeMode() ? 0 : configFile.getLong("RestartDurationThreShold", 0L);

        return ret;
    }

    /**
     * 获取安全模式的最大重启次数<br>
     */
    public long getRestartMaxTimes() {
        long ret = shouldSkipSafeMode() ? 0 : configFile.getLong("RestartMaxTimes", 100L);
        return ret;
    }

    private final static String KEY_CLEAR_APP_BIZ_DATA = "clear-app-biz-data";
    private final static String KEY_CLEAR_APP_DATA = "clear-app-data";

    /**
     * 是否含有标记
     */
    private boolean hasEnterTag() {
        return tagFile.getBoolean("enterTag", false);
    }

    /**
     * 清除应用数据
     */
    private void clearAppDataIfNeeded() {
        // The business-data clear keeps clearDirNames and then resets only its own flag.
        boolean flag = SafeModePrefs2.getBoolean(KEY_CLEAR_APP_BIZ_DATA, false);
        if (flag) {
            SafeModeFileCleaner.clearAll(context, clearDirNames);
            clearBizData(false);
        }

        flag = SafeModePrefs2.getBoolean(KEY_CLEAR_APP_DATA, false);
        // The full clear keeps only lib, then resets the second flag so the clear runs once.
        if (flag) {
            SafeModeFileCleaner.clearAll(context, "lib");
            setClearFlag(false, true);
        }
    }

    /**
     * 重置业务数据的清除flag
     */
    public void clearBizData(boolean isClear) {
        setClearFlag(isClear, false);
    }

    /**
     * 设置清除flag
     */
    public void setClearFlag(boolean isClear, boolean isLevel2) {
        // isLevel2 picks the full-data key, otherwise the business-data key; commit writes
        // synchronously, so the flag is on disk before the call returns.
        SafeModePrefs2.putBoolean(isLevel2 ? KEY_CLEAR_APP_DATA : KEY_CLEAR_APP_BIZ_DATA, isClear).commit();
    }

}
