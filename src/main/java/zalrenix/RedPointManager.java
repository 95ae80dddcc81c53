package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 红点管理：设置页红点（RedPointManager2）、业务红点（MineRedPointManager）与各红点处理类。
 * Kotlin callers use the members statically, Java callers through INSTANCE.
 */
public final class RedPointManager {

    public static final RedPointManager INSTANCE = new RedPointManager();

    private static final String TAG = "FMRedPointManager";
    private static final String SP_NAME = "red_point_manager";

    private static volatile boolean debugEnabled;

    private static final Map<Class<?>, RedPointProcess> processes = new HashMap<>();

    private static final RedPointManager2 settingCollector = new RedPointManager2();

    private static final MineRedPointManager businessCollector = new MineRedPointManager();

    private RedPointManager() {
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * True when any bit of mask is set in flag.
     */
    public static boolean hasMask(int flag, int mask) {
        return (flag & mask) != 0;
    }

    /**
     * One instance of each process class, made on first request; null if it cannot be made.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static synchronized <T extends RedPointProcess> T getProcess(@NonNull Class<T> cls) {
        RedPointProcess process = processes.get(cls);
        if (process == null) {
            try {
                process = cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                Logger3.error(TAG, "getProcess failed: " + cls, e);
                return null;
            }
            processes.put(cls, process);
        }
        return (T) process;
    }

    @NonNull
    public static RedPointManager2 getSettingCollector() {
        return settingCollector;
    }

    @NonNull
    public static MineRedPointManager getBusinessCollector() {
        return businessCollector;
    }

    public static void preCollectBusinessRedPointInfo() {
        businessCollector.requestRedPoints();
    }

    public static void preCollectBusinessRedPointInfoDelay(long delayMillis) {
        businessCollector.scheduleRefresh(delayMillis);
    }

    /**
     * Settings flags are recomputed and announced.
     */
    public static void refresh() {
        settingCollector.refreshAndNotify();
    }

    /**
     * Business flags are fetched again from the server.
     */
    public static void sync() {
        businessCollector.requestRedPoints();
    }

    public static void reportRemoveRedPoint(int operationID) {
        MineRedPointService service = getRedPointService();
        if (service != null) {
            service.reportRedPoint(operationID);
        }
    }

    public static void reportRemoveRedPointWithAlbum(int operationID, @Nullable String albumId, @Nullable String anchorId) {
        MineRedPointService service = getRedPointService();
        if (service != null) {
            service.reportRedPointOperation(operationID, albumId, anchorId);
        }
    }

    public static void reportRemoveRedPointV2(@NonNull String reportKey, @Nullable String id) {
        ReportRecordFactory2.wrapRecord(reportKey, id).send();
    }

    /**
     * Values are kept per account: the key carries the current uid.
     */
    public static void saveDataWithUidToSp(@NonNull String key, int value) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            sp.edit().putInt(uidKey(key), value).apply();
        }
    }

    public static int getDataWithUidFromSp(@NonNull String key) {
        SharedPreferences sp = getPreferences();
        return sp == null ? 0 : sp.getInt(uidKey(key), 0);
    }

    private static String uidKey(String key) {
        return key + "_" + RadioContext.getInstance().getUid();
    }

    @Nullable
    private static SharedPreferences getPreferences() {
        Context context = RadioContext.getInstance().getApplication();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    private static MineRedPointService getRedPointService() {
        return RadioContext.getInstance().getService(MineRedPointService.class);
    }

    /**
     * State of one red point as shown by a process's live data.
     */
    public static final class RedPointInfo {
        private boolean showRedPoint;
        private String redPointText;
        private int unReadNum;

        public boolean isShowRedPoint() {
            return showRedPoint;
        }

        public boolean isShow() {
            return showRedPoint;
        }

        public void setShowRedPoint(boolean showRedPoint) {
            this.showRedPoint = showRedPoint;
        }

        public String getRedPointText() {
            return redPointText;
        }

        public void setRedPointText(String redPointText) {
            this.redPointText = redPointText;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        @Override
        public String toString() {
            return "RedPointInfo{showRedPoint=" + showRedPoint + ", redPointText=" + redPointText + ", unReadNum=" + unReadNum + "}";
        }
    }
}
