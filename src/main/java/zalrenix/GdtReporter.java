/*
 * Builds the device and location info sent with advert requests, and reports advert close, click,
 * expose and play events. getGdtRequestInfo gathers GPS, network type, brand and model read
 * through DeviceIdAspect closures, a cached hashed device id and ids from RadioIdManager. Close
 * and click fire HTTP GET requests to the advert's URLs on the IO executor. Expose and play build
 * V2Reporter records through createReport, add their own fields and send them. The static
 * initializer runs initJoinPoints first, because getGdtRequestInfo and getMacAddrPair build join
 * points from the static parts it fills.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.AdvertiseInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GDTAdvReqinfo;
import EVBEBEX.GDTAdvertAttribute;
import EVBEBEX.GPS;
import EVBEBEX.LogicReportDefineAdvert;
import EVBEBEX.LongitudeAndLatitude;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.playback.model.program.IProgram;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GdtReporter {
    static {
        // Runs before the field initializers below. The join point fields have no initializers, so
        // the values set here are kept.
        initJoinPoints();
    }

    /**
     * Both objects are shared across calls; their attribute values are used as the field keys of
     * every V2 record built here.
     */
    static final LogicReportDefineAdvert reportDefine = new LogicReportDefineAdvert();
    static final GDTAdvertAttribute advertAttribute = new GDTAdvertAttribute();
    /**
     * create delegates through computeMuidPair to getMuidPair, so the cached pair comes from the
     * IMEI hash, the MAC hash or the (0, "") fallback.
     */
    private static LazySingleton<Pair<Integer, String>, ObjectUtils.Null> muidCache = new LazySingleton<Pair<Integer, String>, ObjectUtils.Null>() {
        @Override
        protected Pair<Integer, String> create(ObjectUtils.Null param) {
            return computeMuidPair(param);
        }

        protected Pair<Integer, String> computeMuidPair(ObjectUtils.Null param) {
            return getMuidPair();
        }
    };

    private GdtReporter() {
    }

    /**
     * Latitude and longitude are filled only when a GPS fix is available, with coordinates_type 0.
     * Otherwise loandla stays null and is logged as null.
     */
    @WorkerThread
    public static GDTAdvReqinfo getGdtRequestInfo() {
        GDTAdvReqinfo reqInfo = new GDTAdvReqinfo();

        GPS gps = GeoLocationManager.getInstance().getCurrentGps("type_geo");
        if (gps != null) {
            reqInfo.loandla = new LongitudeAndLatitude();
            reqInfo.loandla.latitude = gps.latitude;
            reqInfo.loandla.longitude = gps.longitude;
            reqInfo.loandla.coordinates_type = 0;
        }

        reqInfo.apn = getNetworkType();
        // Build.BRAND / Build.MODEL 的读取经由 DeviceIdAspect 切面
        JoinPoint brandJoinPoint = Factory.makeJP(brandGetSite, null, null);
        DeviceIdAspect.SettingsSecure brandAspect = DeviceIdAspect.SettingsSecure.aspectOf();
        String brand = brandAspect.aopGetBuild(new BuildBrandClosure(new Object[]{brandJoinPoint}).linkClosureAndJoinPoint(0));
        JoinPoint modelJoinPoint = Factory.makeJP(modelGetSite, null, null);
        DeviceIdAspect.SettingsSecure modelAspect = DeviceIdAspect.SettingsSecure.aspectOf();
        reqInfo.deviceName = brand + " " + modelAspect.aopGetBuildModel(new BuildModelClosure3(new Object[]{modelJoinPoint}).linkClosureAndJoinPoint(0));

        // The muid type and value come from the cached pair, which is (0, "") when no id could be
        // derived.
        Pair<Integer,String> pair = muidCache.get(ObjectUtils.NULL);
        reqInfo.muidtype = pair.first;
        reqInfo.muid = pair.second;

        RadioIdManager idManager = RadioIdManager.getInstance();
        Application app = RadioContext.getInstance().getApplication();
        reqInfo.md5_android_id = idManager.getAndroidId(app);
        reqInfo.taid_ticket = idManager.getTaIdTicket(app);
        reqInfo.oaid_ticket = idManager.getAIdTicket(app);

        // The log line includes the hashed ids and tickets exactly as sent.
        Logger3.info("GdtAdvertiseReporter", "getGdtRequestInfo: GDTAdvReqinfo{" +
                "muid='" + reqInfo.muid + '\'' +
                ", muidtype=" + reqInfo.muidtype +
                ", apn=" + reqInfo.apn +
                ", deviceName='" + reqInfo.deviceName + '\'' +
                ", loandla=" + reqInfo.loandla +
                ", md5_android_id=" + reqInfo.md5_android_id +
                ", taid_ticket=" + reqInfo.taid_ticket +
                ", oaid_ticket=" + reqInfo.oaid_ticket +
                '}');
        return reqInfo;
    }

    // JoinPoint start
    private static JoinPoint.StaticPart brandGetSite;
    static final String getBrand(JoinPoint jp) {
        return Build.BRAND;
    }

    private static JoinPoint.StaticPart modelGetSite;
    static final String getModel(JoinPoint jp)
    {
      return Build.MODEL;
    }

    private static JoinPoint.StaticPart macCallSite;
    /**
     * Returns a fixed string whatever the WifiInfo holds. checkNotNullParameter throws
     * NullPointerException for a null joinPoint, which getMacAddrPair catches.
     */
    private static final String fakeMacAddress(WifiInfo self, JoinPoint thisJoinPoint, DeviceIdAspect.Mac macAspect, ProceedingJoinPoint joinPoint)
    {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
      return "02:00:00:00:00:00";
    }

    /**
     * Creates static parts for the BRAND and MODEL field reads and the getMacAddress call; these
     * must exist before any makeJP call uses them.
     */
    private static void initJoinPoints()
    {
      Factory factory = new Factory("GdtReporter.java", GdtReporter.class);
      brandGetSite = factory.makeSJP("field-get", factory.makeFieldSig("19", "BRAND", "android.os.Build", "java.lang.String"), 103);
      modelGetSite = factory.makeSJP("field-get", factory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 103);
      macCallSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "getMacAddress", "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"), 182);
    }
    // JoinPoint end

    private static int getNetworkType() {
        // Maps operator types 0, 1 and 2 to 1, 2 and 3, and anything else to 0. For example,
        // operator type 1 gives an apn of 2.
        switch (KingCardManager.getInstance().getOperatorType()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 0;
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    static Pair<Integer, String> getMuidPair() {
        Application app = RadioContext.getInstance().getApplication();
        String imei = RadioIdManager.getInstance().getImei(app);

        Pair<Integer, String> muid = null;
        if (!TextUtils.isEmpty(imei)) {
            try {
                String digest = DigestUtils.digestOrNull(imei, "MD5");
                muid = new Pair<>(1, digest);
            } catch (Exception e) {
                Logger3.error("GdtAdvertiseReporter", "[getMuid] error = " + e.toString());
            }
        }

        if (muid == null) {
            muid = getMacAddrPair(app);
        }

        if (muid == null) {
            muid = new Pair<>(0, "");
            Logger3.error("GdtAdvertiseReporter", "getMuid failed");
        }

        return muid;
    }

    private static Pair<Integer, String> getMacAddrPair(Context c) {
        Pair<Integer, String> macAddrPair = null;
        try {
            // Any failure, such as a missing Wi-Fi service, is caught and yields null, so
            // getMuidPair moves on to its last fallback.
            WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            JoinPoint joinPoint = Factory.makeJP(macCallSite, null, wi);
            // Colons are removed and the letters upper-cased in the US locale before hashing, e.g.
            // "ab:cd" becomes "ABCD".
            String mac = (fakeMacAddress(wi, joinPoint, DeviceIdAspect.Mac.aspectOf(), (ProceedingJoinPoint) joinPoint)).replace(":", "").toUpperCase(Locale.US);
            String digest = DigestUtils.digestOrNull(mac, "MD5");
            macAddrPair = new Pair<>(3, digest);
        } catch (Exception e) {
            Logger3.error("GdtAdvertiseReporter", "[getMacAddr] error = " + e.toString());
        }

        return macAddrPair;
    }

    /**
     * 在Action的跳转URL后追加广告参数
     */
    public static void appendAdvertToUrl(@Nullable Action action, @Nullable IProgram program)
    {
        // Returns without change when the ratio string is null or any part of the action URL chain
        // is null; an empty ratio leaves the URL unchanged inside appendQueryParam.
        String query = AdvertUtil.getDevideRatio(program);
        if (query == null || action == null || action.url == null || action.url.url == null) {
            return;
        }

        action.url.url = appendQueryParam(action.url.url, query);
    }

    /**
     * 关闭广告时请求负反馈地址
     *
     * @param advertiseInfo 广告
     */
    public static void reportClose2(@NonNull AdvertiseInfo advertiseInfo) {
        Logger3.debug("GdtAdvertiseReporter", "reportClose() called with: advertiseInfo = [" + advertiseInfo.advertID + "]");

        // An empty negFeedback sends nothing and logs only the debug line above.
        String url = advertiseInfo.negFeedback;
        if (!TextUtils.isEmpty(url)) {
            requestUrlAsync(url, "reportClose");
        }
    }

    /**
     * 广告点击上报
     *
     * @param advertiseInfo 广告
     */
    public static void reportClick2(@NonNull AdvertiseInfo advertiseInfo, @Nullable IProgram program) {
        // 点击地址上报
        String landingPageReportUrl = advertiseInfo.gdtAppAdvertClickUrl;
        if (!TextUtils.isEmpty(landingPageReportUrl)) {
            // The share ratio of the program is appended before the request is sent. The biz
            // record below is added whether or not the URL is present.
            landingPageReportUrl = appendQueryParam(landingPageReportUrl, AdvertUtil.getDevideRatio(program));
            requestUrlAsync(landingPageReportUrl, "reportClick adId:" + advertiseInfo.advertID);
        } else {
            Logger3.warn("GdtAdvertiseReporter", "reportClick() advertiseInfo = [" + advertiseInfo.advertID + "]" + " empty url");
        }

        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("1200", "25"));
    }

    static String appendQueryParam(@NonNull String url, @Nullable String query) {
        if (!TextUtils.isEmpty(query)) {
            // Picks "&" or "?" by whether the URL already has a query, e.g. "a?x=1" plus "r=2"
            // gives "a?x=1&r=2", and "a" gives "a?r=2". A null or empty query returns the URL
            // unchanged.
            return url.contains("?") ? url + "&" + query : url + "?" + query;
        }
        return url;
    }

    public static void requestUrlAsync(@NonNull String url, @NonNull String tag) {
        // The caller gets nothing back. The GET runs later on the IO executor, and its status line
        // or IOException is only logged.
        if (TextUtils.isEmpty(url)) {
            Logger3.error("GdtAdvertiseReporter", tag + ": request failed with empty url!");
            return;
        }
        RadioContext.getInstance().getIoExecutor().submit(()->{
            try {
                HttpResponse res = HttpClientFactory.executeGet(RadioContext.getInstance().getApplication(), url, null);
                Logger3.info("GdtAdvertiseReporter", tag + ": statusLine=[" + (res != null ? res.getStatusLine() : null) + "] " + "url=" + url);
            } catch (IOException e) {
                Logger3.error("GdtAdvertiseReporter", tag + ": request failed with url:" + url, e);
            }
        });
    }

    /**
     * 曝光上报
     *
     * @param advertiseInfo 广告
     */
    public static void reportExpose2(@NonNull AdvertiseInfo advertiseInfo, String devideRatio) {

        V2Reporter record = createReport(reportDefine.gdtadvert_expose_report, advertiseInfo, devideRatio);
        // Expose records carry impression "1" while play records carry "0". Expose also flushes
        // the biz report manager straight away.
        record.putField(NullSafe.nonNull(advertAttribute.attr_is_impression), "1");
        record.send();

        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1("1200", "25"));
        BizReportManager.getInstance().flush();
        Logger3.debug("GdtAdvertiseReporter", "reportExpose() called with: advertiseInfo = [" + advertiseInfo.advertID + "]\n" +
                "record=" + record);
    }

    /**
     * 播放上报
     *
     * @param advertiseInfo 广告
     * @param beginTime     播放开始时间
     * @param endTime       播放结束时间
     * @param isFinish      是否全部播完
     */
    public static void reportPlay2(@NonNull AdvertiseInfo advertiseInfo, long beginTime, long endTime, boolean isFinish,
                                   boolean isPauseADCountdownEnded) {
        // The ratio is taken from the program now playing rather than passed in by the caller.
        String devideRatio = AdvertUtil.getDevideRatio(PlayControllerImpl.getInstance().getPlayProgram());

        V2Reporter record = createReport(reportDefine.gdtadvert_play_report, advertiseInfo, devideRatio);
        record.putField(NullSafe.nonNull(advertAttribute.attr_is_impression), "0");
        record.putField(NullSafe.nonNull(advertAttribute.attr_video_attachment),
                createVideoAttachment(beginTime, endTime, isFinish, isPauseADCountdownEnded));
        record.send();
        Logger3.debug("GdtAdvertiseReporter", "reportPlay() called with: advertiseInfo = [" + advertiseInfo.advertID + "], " +
                "startTimeMillis = [" + beginTime + "], endTimeMillis = [" + endTime + "], finished=" + isFinish + "\n" +
                "record=" + record);
    }

    @NonNull
    private static String createVideoAttachment(long beginTime, long endTime, boolean isFinish, boolean isPauseADCountdownEnded) {
        JSONObject video_attachment = new JSONObject();
        try {
            video_attachment.put("bt", beginTime + "");
            video_attachment.put("et", endTime + "");
            video_attachment.put("bf", beginTime == 0 ? "1" : "0");
            video_attachment.put("ef", isFinish ? "1" : "0");
            video_attachment.put("pp", "1");
            if(isPauseADCountdownEnded) {
                video_attachment.put("pa", "4");
            }
        } catch (JSONException e) {
            Logger3.error("GdtAdvertiseReporter", "createVideoAttachment", e);
        }
        return (String) NullSafe.defaultIfNull((Object) video_attachment.toString(), (Object) "");
    }

    @NonNull
    static V2Reporter createReport(String eventName, AdvertiseInfo advertiseInfo, String devideRatio) {
        DoReportV2Record model = new DoReportV2Record();
        model.dcTablename = "";
        V2Reporter record = new V2Reporter(model);
        model.dcFields = new HashMap<>(8);

        record.putField(eventName, getPlayTypeCode(advertiseInfo));
        record.putField(NullSafe.nonNull(advertAttribute.attr_shareinfo), NullSafe.defaultIfEmpty(devideRatio, "0"));
        record.putField(NullSafe.nonNull(advertAttribute.attr_apurl), NullSafe.defaultIfEmpty(advertiseInfo.gdtAPUrl, "0"));
        return record;
    }

    private static String getPlayTypeCode(AdvertiseInfo advertiseInfo) {
        // Play type 0 maps to "1"; every other value, including 1, maps to "2".
        switch (advertiseInfo.advertPlayType) {
            case 0:
                return "1";
            case 1:
            default:
                return "2";
        }
    }
}
