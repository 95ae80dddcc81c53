/*
 * Reads SIM identity and carrier details for the data SIM: a subscriber ID (the Android ID from
 * Android 10 on), the line-1 phone number, and an operator code mapped to a small integer. Each
 * read picks its path by SDK level and by whether the default data subscription differs from the
 * default subscription; a differing one is queried by reflection with its sub ID. The direct
 * subscriber-ID, line-number and Android ID reads go through PhoneStateAspect or DeviceIdAspect.
 * They do this by packing arguments and a JoinPoint into a closure whose run calls back the
 * matching read method here. Non-empty IMSI and phone number results are kept in static fields and
 * reused, while empty ones are queried again on the next call.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.component.privacy.aop.PhoneStateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings ("unused")
public class SimCardUtils
{
    // Static join-point descriptions, one per intercepted call site, built once by initJoinPoints
    // and passed to Factory.makeJP on each intercepted read.
    private static JoinPoint.StaticPart subscriberIdPart;
    private static JoinPoint.StaticPart slotSubscriberIdPart;
    private static JoinPoint.StaticPart line1NumberPart;
    private static JoinPoint.StaticPart settingsStringPart;

    static {
        // This block runs before the field initializers below it, so initJoinPoints must not read
        // imsi, phoneNumber or invalidImsis; they are assigned only afterwards.
        initJoinPoints();
    }

    // Process-wide cache for getImsi; a null or empty value means the next call queries again.
    private static String imsi = null;
    // Cache for getPhoneNumber; it holds null, empty, or a number of at least 11 characters.
    private static String phoneNumber = null;
    // Carrier-card IMSI values equal to any entry here are treated as unusable.
    private static final String[] invalidImsis = {"000000000000000"};

    /**
     * 创建经隐私切面拦截的调用所对应的连接点静态信息
     */
    private static void initJoinPoints()
    {
        // Each makeSJP call describes a method-call join point with the target method's signature.
        // The two getSubscriberId parts differ only in their last argument, so each read path gets
        // its own static part.
        Factory factory = new Factory("SimCardUtils.java", SimCardUtils.class);
        subscriberIdPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getSubscriberId", "android.telephony.TelephonyManager", "", "", "",
                        "java.lang.String"), 75);
        slotSubscriberIdPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getSubscriberId", "android.telephony.TelephonyManager", "", "", "",
                        "java.lang.String"), 88);
        line1NumberPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getLine1Number", "android.telephony.TelephonyManager", "", "", "",
                        "java.lang.String"), 150);
        settingsStringPart = factory.makeSJP("method-call",
                factory.makeMethodSig("9", "getString", "android.provider.Settings$System",
                        "android.content.ContentResolver:java.lang.String", "resolver:name", "",
                        "java.lang.String"), 243);
    }

    // Checks READ_PHONE_STATE for the app context. The TelephonyManager subscriber-ID reads and
    // all phone-number reads are gated on it, and a denied check leaves those results null.
    private static boolean hasPhoneStatePermission()
    {
        int res = PermissionChecker.checkSelfPermission(getAppContext(), android.Manifest.permission.READ_PHONE_STATE);
        return (res == PermissionChecker.PERMISSION_GRANTED);
    }

    /**
     * 获取IMSI，用于King Card
     * <p>
     * 优先使用 King
     *
     * @return null if not get
     */
    @Nullable
    @SuppressLint ("HardwareIds")
    public static String getImsi()
    {
        // A cached non-empty value short-circuits; an earlier failure leaves imsi null or empty,
        // so it is retried.
        if (!TextUtils.isEmpty(imsi)) {
            return imsi;
        }

        TelephonyManager telephonyManager = getTelephonyManager();
        // If getSystemService yields null, nothing is cached and null is returned.
        if (telephonyManager == null) {
            return null;
        }
        // From Android 10 the result is the Android ID, which skips both the permission check and
        // the digits-only check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上使用 androidId
            imsi = getAndroidId();
        }
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // 优先从 KingCardManager 获取数据SIM所对应的IMSI
            imsi = KingCardManager.getInstance().getDataSimImsi();
            // On Android 5.0 and older, an empty carrier-card IMSI or one listed in invalidImsis
            // is discarded. Only then, and only with READ_PHONE_STATE, is the TelephonyManager
            // subscriber ID requested instead.
            if (TextUtils.isEmpty(imsi) || equalsAny(imsi, invalidImsis)) {
                Logger3.warn("SimCardUtils", "fail to get data IMSI from king card sdk, IMSI is invalid: " + imsi);
                imsi = null;
                if (hasPhoneStatePermission()) {
                    // The JoinPoint records this call site with telephonyManager as its target.
                    // The closure state must be ordered [manager, joinPoint], as
                    // SubscriberIdClosure.run unpacks it, and whatever aopGetSubscriberId returns
                    // becomes imsi.
                    JoinPoint joinPoint = Factory.makeJP(subscriberIdPart, null, telephonyManager);
                    PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                    Object[] state = {telephonyManager, joinPoint};
                    imsi = telephony.aopGetSubscriberId(
                            new SubscriberIdClosure(state).linkClosureAndJoinPoint(16));
                }
            }
        }
        else {
            // 5.1及以上直接取数据卡
            int ds = getDefaultDataSubId();
            if (hasPhoneStatePermission()) {
                // A data sub ID that is not -1 and differs from the default sub is queried by
                // reflection with getSubscriberId(int). For example, ds 2 with default 1 goes
                // reflective, while ds -1 or ds equal to the default goes through
                // SlotSubscriberIdClosure and the aspect.
                if (ds != -1 && ds != getDefaultSubId()) {
                    imsi = (String) ReflectionUtils
                            .invokeMethod(TelephonyManager.class, "getSubscriberId", new Class<?>[]{int.class},
                                    telephonyManager, new Object[] {ds}, 2);
                }
                else {
                    JoinPoint joinPoint = Factory.makeJP(slotSubscriberIdPart, null, telephonyManager);
                    PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                    Object[] state = {telephonyManager, joinPoint};
                    imsi = telephony.aopGetSubscriberId(
                            new SlotSubscriberIdClosure(state).linkClosureAndJoinPoint(16));
                }
            }
            else {
                imsi = null;
            }
        }

        // androidId 不做数字校验
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !TextUtils.isEmpty(imsi)
                && !TextUtils.isDigitsOnly(imsi)) {
            // Below Android 10 a non-numeric subscriber ID such as 12ab is rejected and the cache
            // is cleared, so the next call retries.
            Logger3.warn("SimCardUtils", "fail to get data IMSI, IMSI should be numbers, not " + imsi);
            imsi = null;
        }

        // Normalises an empty result to null, so callers see either null or a non-empty string.
        if (TextUtils.isEmpty(imsi)) {
            return null;
        }
        return imsi;
    }

    /**
     * 将 telephonyManager 的 getSubscriberId 调用封装
     */
    final static String readSubscriberId(TelephonyManager telephonyManager, JoinPoint joinPoint)
    {
        // Invoked from SubscriberIdClosure.run; the joinPoint argument is not used.
        return telephonyManager.getSubscriberId();
    }

    /**
     * 将 telephonyManager 的 getSubscriberId 调用封装
     */
    final static String readSubscriberIdForSlot(TelephonyManager telephonyManager, JoinPoint joinPoint)
    {
        // Invoked from SlotSubscriberIdClosure.run; like readSubscriberId, it calls the
        // no-argument getSubscriberId and ignores joinPoint.
        return telephonyManager.getSubscriberId();
    }

    /**
     * 获取本机号码
     * <p>
     * 优先使用本机的SIM
     */
    @SuppressLint ("HardwareIds")
    public static String getPhoneNumber()
    {
        if (!TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        // From Android 11 no query is made; since the cache check above failed, the return is null
        // or empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return phoneNumber;
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager == null) {
            return null;
        }
        if (hasPhoneStatePermission()) {
            String number = null;
            int ds = getDefaultDataSubId();
            // Below Lollipop, getDefaultDataSubId returns -1, so older devices always take this
            // aspect path. Lollipop and later take it only when the data sub is -1 or equals the
            // default sub.
            if (ds == -1 || ds == getDefaultSubId()) {
                JoinPoint joinPoint = Factory.makeJP(line1NumberPart, null, telephonyManager);
                PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                Object[] state = {telephonyManager, joinPoint};
                number = telephony.aopGetLine1Number(new Line1NumberClosure(state).linkClosureAndJoinPoint(16));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android 7 and later ask for the data sub's number with getLine1Number(int).
                // Android 5.1 to 6 use getLine1NumberForSubscriber(int), and 5.0 uses the
                // long-parameter variant of that method.
                number = (String) ReflectionUtils.invokeMethod(TelephonyManager.class, "getLine1Number",
                        new Class<?>[]{int.class}, telephonyManager, new Object[] {ds},
                        2);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                number = (String) ReflectionUtils.invokeMethod(TelephonyManager.class,
                        "getLine1NumberForSubscriber", new Class<?>[]{int.class}, telephonyManager,
                        new Object[] {ds}, 2);
            }
            else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                number = (String) ReflectionUtils.invokeMethod(TelephonyManager.class,
                        "getLine1NumberForSubscriber", new Class<?>[]{long.class}, telephonyManager,
                        new Object[] {ds}, 2);
            }

            // Results shorter than 11 characters are rejected, so a 7-character result becomes
            // null; an empty result is kept as it is.
            if (!TextUtils.isEmpty(number) && number.length() < 11) {
                Logger3.warn("SimCardUtils", "fail to get data phone number, invalid number: " + number);
                number = null;
            }

            // The value is stored even when null or empty, but the emptiness check on entry makes
            // such values get re-queried next time.
            phoneNumber = number;
        }
        else {
            Logger3.warn("SimCardUtils", "fail to get data phone number, permission not granted");
            phoneNumber = null;
        }
        return phoneNumber;
    }

    /**
     * 将 telephonyManager 的 getLine1Number 调用封装
     */
    final static String readLine1Number(TelephonyManager telephonyManager, JoinPoint joinPoint)
    {
        // Invoked from Line1NumberClosure.run; joinPoint is unused.
        return telephonyManager.getLine1Number();
    }

    /**
     * 获取数据卡Id
     *
     * @return -1 if can't get it, error
     */
    @SuppressLint ("NewApi")
    private static int getDefaultDataSubId()
    {
        // -1 is the failure value shared with getDefaultSubId. Callers treat -1 like an ID equal
        // to the default sub and take the direct read.
        int defaultDataSubId = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultDataSubId = SubscriptionManager.getDefaultDataSubscriptionId();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Android 5.1 to 6 call getDefaultDataSubId by reflection; any non-Integer result,
            // such as null, keeps -1.
            Object retval = ReflectionUtils
                    .invokeMethod(SubscriptionManager.class, "getDefaultDataSubId", null, null, null,
                            2);
            if (retval instanceof Integer) {
                defaultDataSubId = (int) retval;
            }
            else {
                defaultDataSubId = -1;
            }
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0 resolves the class by name; below 5.0 no branch runs and -1 is returned.
            Object retval = ReflectionUtils
                    .invokeMethod("android.telephony.SubscriptionManager", "getDefaultDataSubId", null, null, null,
                            2);
            if (retval instanceof Integer) {
                defaultDataSubId = (int) retval;
            }
        }

        return defaultDataSubId;
    }

    /**
     * 获取默认卡Id
     *
     * @return -1 if can't get it, error
     */
    @SuppressLint ("NewApi")
    private static int getDefaultSubId()
    {
        // Uses the same SDK branches and -1 failure value as getDefaultDataSubId, but for the
        // default subscription.
        int defaultSubId = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultSubId = SubscriptionManager.getDefaultSubscriptionId();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Object retval = ReflectionUtils
                    .invokeMethod(SubscriptionManager.class, "getDefaultSubId", null, null, null,
                            2);
            if (retval instanceof Integer) {
                defaultSubId = (int) retval;
            }
            else {
                defaultSubId = -1;
            }
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            Object retval = ReflectionUtils
                    .invokeMethod("android.telephony.SubscriptionManager", "getDefaultSubId", null, null, null,
                            2);
            if (retval instanceof Integer) {
                defaultSubId = (int) retval;
            }
        }

        return defaultSubId;
    }

    // 飞行模式是否打开
    @SuppressLint ("InlinedApi")
    private static boolean isAirplaneModeOn()
    {
        // Reads the airplane-mode flag with a default of 0, so a missing setting counts as off and
        // only the value 1 counts as on.
        return Settings.System
                .getInt(getAppContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    @Nullable
    private static String getAndroidId()
    {
        @SuppressLint ("HardwareIds")
        ContentResolver contentResolver = getAppContext().getContentResolver();
        // The JoinPoint records a static getString call with no target and (resolver, ANDROID_ID)
        // as arguments. The state order [resolver, name, joinPoint] matches what
        // SettingsStringClosure.run unpacks.
        JoinPoint joinPoint = Factory.makeJP(settingsStringPart, null, null, contentResolver,
                Settings.Secure.ANDROID_ID);
        DeviceIdAspect.SettingsSecure secure = DeviceIdAspect.SettingsSecure.aspectOf();
        Object[] state = {contentResolver, Settings.Secure.ANDROID_ID, joinPoint};
        // Whatever DeviceIdAspect returns for the linked closure, including null, is returned
        // unchanged; getImsi caches it only when it is non-empty.
        @SuppressLint ("HardwareIds")
        String androidID = secure.aopSystemAndroidID(new SettingsStringClosure(state).linkClosureAndJoinPoint(0));
        return androidID;
    }

    /**
     * 将 Settings.System 的 getString 调用封装
     */
    final static String readSettingsString(ContentResolver cr, String name, JoinPoint joinPoint)
    {
        // Invoked from SettingsStringClosure.run; joinPoint is ignored.
        return Settings.System.getString(cr, name);
    }

    /**
     * 获取运营商类型
     *
     * @return 运营商类型
     */
    public static int getOperatorType()
    {
        // resolveOperatorCode maps the operator string from readSimOperator to 0, 1, 2 or -2.
        return resolveOperatorCode(readSimOperator());
    }

    /**
     * 将 simOperator 构造成运营商类型
     *
     * @param simOperator 运营商SIMN
     * @return 如果蜂窝网络无法提供，返回 -2
     */
    private static int resolveOperatorCode(@Nullable String simOperator)
    {
        // -2 is the result for an empty operator, a missing TelephonyManager, airplane mode, a SIM
        // not in SIM_STATE_READY, or an unlisted code.
        int operatorType = -2;
        if (!TextUtils.isEmpty(simOperator)) {
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager != null) {
                // 飞行模式或SIM卡未就绪，认为是-2，此时蜂窝网络无法提供服务
                if (!isAirplaneModeOn() && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    // For example, 46006 misses the first list and matches the second, giving 1,
                    // while 46011 gives 2.
                    if (equalsAny(simOperator, "46000", "46002", "46007", "46008")) {
                        operatorType = 0;
                    }
                    else if (equalsAny(simOperator, "46001", "46006", "46009")) {
                        operatorType = 1;
                    }
                    else if (equalsAny(simOperator, "46003", "46005", "46011")) {
                        operatorType = 2;
                    }
                    else {
                        operatorType = -2;
                    }
                }
            }

        }
        return operatorType;
    }

    /**
     * 安全的获取 SIM operator
     *
     * @return 运营商sim
     */
    @Nullable
    private static String readSimOperator()
    {
        String operatorCode = null;
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager != null) {
            int ds = getDefaultDataSubId();
            // Applies the same data-sub rule as the other reads: -1 or the default sub uses
            // getSimOperator(), and any other ID uses getSimOperator(int) by reflection. Unlike
            // the ID reads, this path has no permission check and no aspect.
            if (ds == -1 || ds == getDefaultSubId()) {
                operatorCode = telephonyManager.getSimOperator();
            }
            else {
                operatorCode = (String) ReflectionUtils
                        .invokeMethod(TelephonyManager.class, "getSimOperator", new Class<?>[]{int.class},
                                telephonyManager, new Object[] {ds}, 2);
            }
        }
        return operatorCode;
    }

    // A null-safe membership test through TextUtils.equals: a null strA matches a null candidate,
    // and an empty candidate list returns false.
    private static boolean equalsAny(String strA, String... candList)
    {
        for (String strB : candList) {
            if (TextUtils.equals(strA, strB)) {
                return true;
            }
        }

        return false;
    }

    // May return null; each caller in this class checks for that before use.
    private static TelephonyManager getTelephonyManager()
    {
        return (TelephonyManager) getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static Context getAppContext()
    {
        // All system lookups here go through the context held by RadioContext.
        return RadioContext.getInstance().getContext();
    }
}
