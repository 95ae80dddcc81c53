package zalrenix;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * SIM 与系统信息的分类：运营商 0 中国移动、1 中国联通、2 中国电信、-2 未知
 */
public final class NumberClassifier {
    private NumberClassifier() {
    }

    /**
     * 由 IMSI 前 5 位（MCC+MNC）得出运营商
     */
    public static int classifyCode(String imsi) {
        if (imsi == null || imsi.length() < 5) {
            return -2;
        }
        switch (imsi.substring(0, 5)) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 0;
            case "46001":
            case "46006":
            case "46009":
                return 1;
            case "46003":
            case "46005":
            case "46011":
                return 2;
            default:
                return -2;
        }
    }

    /**
     * SIM 状态：1 可用，0 没有 SIM，2 其他状态（锁定、未就绪等），-1 取不到
     */
    public static int classify(Context context) {
        TelephonyManager tm = context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
        if (tm == null) {
            return -1;
        }
        switch (tm.getSimState()) {
            case TelephonyManager.SIM_STATE_READY:
                return 1;
            case TelephonyManager.SIM_STATE_ABSENT:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * 系统属性，取不到时为空串
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Throwable e) {
            return "";
        }
    }
}
