package zalrenix;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.tencent.component.privacy.aop.PhoneStateAspect;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import pelmelix.common.gourd.vine.IAdapterCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Answers adapter queries from the host side. Each type number maps to a fixed value, a telephony
 * handle or the default subscriber id.
 */
public final class HostAdapterCenter implements IAdapterCenter {
    private static JoinPoint.StaticPart getSubscriberIdCall;

    static {
        initCallSite();
    }

    /**
     * Returns null when the environment check fails or either permission is missing. getITelephony
     * is a hidden method reached by reflection, and any failure there also gives null.
     */
    private static ITelephony getTelephony(Context context) {
        ITelephony telephony = null;
        if (EnvironmentChecker.isUnsafe()) {
            return null;
        }
        if (!LicenceSdkEnv.hasPermission() || !PhonePermission.isGranted()) {
            return null;
        }
        Method itelephony = null;
        try {
            itelephony = TelephonyManager.class.getDeclaredMethod("getITelephony", new Class[0]);
            itelephony.setAccessible(true);
        } catch (Exception e) {
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            if (itelephony != null) {
                telephony = (ITelephony) itelephony.invoke(tm, new Object[0]);
            }
        } catch (Exception e2) {
        }
        return telephony;
    }

    /**
     * Returns null without the permissions and on SDK_INT 29 and above. Only whether a value was
     * found is logged, never the value itself.
     */
    private static String getSystemDefaultImsi(Context context) {
        String str = null;
        try {
            if (!LicenceSdkEnv.hasPermission()) {
                SdkLog.warn("HostAdapter", "getSystemDefaultImsi - not granted");
            } else if (!PhonePermission.isGranted()) {
                SdkLog.warn("HostAdapter", "getSystemDefaultImsi - not granted");
            } else if (Build.VERSION.SDK_INT < 29) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                // the call goes through the privacy aspect
                str = PhoneStateAspect.Telephony.aspectOf().aopGetSubscriberId(new SubscriberIdClosure(new Object[]{tm, Factory.makeJP(getSubscriberIdCall, null, tm)}).linkClosureAndJoinPoint(16));
                try {
                    SdkLog.warn("HostAdapter", "getSystemDefaultImsi:" + (str != null));
                } catch (Exception e) {
                }
            } else {
                SdkLog.warn("HostAdapter", "getSystemDefaultImsi - invalid os version");
            }
        } catch (Exception e) {
            str = null;
        }
        return str;
    }

    @Override
    public final Object getAdapterResult(int type, Object... params) {
        switch (type) {
            case 1002:
            case 1003:
            case 1012:
            case 1013:
            case 1014:
            case 1015:
                return Boolean.FALSE;
            case 1004:
            case 1005:
            case 1006:
                return getTelephony(LicenceSdkEnv.getAppContext());
            case 1007:
            case 1008:
            case 1009:
                ((Integer) Arrays.asList(params).get(0)).intValue();
                return getSystemDefaultImsi(LicenceSdkEnv.getAppContext());
            case 1010:
                return Integer.valueOf(1);
            case 1011:
                Context context = LicenceSdkEnv.getAppContext();
                ArrayList arrayList = new ArrayList();
                // The loop runs only for i = 0, so the list is either empty or holds the single
                // entry 0.
                for (int i = 0; i <= 0; i++) {
                    if (getSystemDefaultImsi(context) != null) {
                        arrayList.add(Integer.valueOf(0));
                    }
                }
                return arrayList;
            case 1016:
                return Integer.valueOf(2);
            case 1017:
            case 1018:
                return Boolean.TRUE;
            case 1001:
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    /**
     * Ignored here; AdapterCenterProxy is where a replacement is installed.
     */
    @Override
    public final void setRoachImpl(IAdapterCenter paramIAdapterCenter) {
    }

    /**
     * The direct call, reached only through SubscriberIdClosure so the privacy aspect wraps it.
     */
    static final String fetchSubscriberId(TelephonyManager paramTelephonyManager, JoinPoint paramJoinPoint) {
        return paramTelephonyManager.getSubscriberId();
    }

    /**
     * Runs from the static initializer, so getSubscriberIdCall is set before getSystemDefaultImsi
     * can use it.
     */
    private static void initCallSite() {
        Factory joinPointFactory = new Factory("<Unknown>", HostAdapterCenter.class);
        getSubscriberIdCall = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "getSubscriberId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 0);
    }
}
