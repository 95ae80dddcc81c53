package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.MultipartEntity;
import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.feedback.aisee.CallbackData;
import com.tencent.radio.os.RadioFileProvider;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;

public final class AiSeeH5Manager
{
    private static final String AISEE_RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAm2hUiqH37I0i18SDGr1jJsoEgSNSg8vTCDh/JAWNiFQ3PWdKXz+fJLv7COQO4lPV68YMoWE+tpYiM/+mq/16bsLCHftsCs4R0G2qtcHR94kBTga0QQkvhydGlr7+Cv0QaQtpCaI0a9g4azlnRdFQmxzKBpQQP/xclIGmeQtO2pyHZWEWpeba4+QUySAP8JsN8RvYnshvy2S9KT3XC3MNm/XjQQIt5+mgzwmu39LtwIuQMwIpe0txmjmWG+ma0i/mzrpLXPsfSQeX2mGFyIhPjM2lmTOanXKdVE5+12qJtBSmvi57Vua4Z3dI63SVT/Tq2IFTxQgs1Fc8lNmXvzWYyQIDAQAB";

    /**
     * Each service id is read through the config manager once, when the class loads; because these
     * are static finals, later config changes are not seen.
     */
    public static final String searchServiceId = AppContext.getInstance().getConfigManager().getConfig("RadioConfig", "AiSeeServiceIdSearch", "222");
    public static final String playShowServiceId = AppContext.getInstance().getConfigManager().getConfig("RadioConfig", "AiSeeServiceIdPlayShow", "223");
    public static final String commentServiceId = AppContext.getInstance().getConfigManager().getConfig("RadioConfig", "AiSeeServiceIdComment", "226");
    public static final String walletServiceId = AppContext.getInstance().getConfigManager().getConfig("RadioConfig", "AiSeeServiceIdWallet", "321");

    @SingleClick
    public void gotoAiSeeFeedback(@Nullable Activity activity)
    {
        // The payload is rebuilt on every call, so its timestamp and network code reflect the
        // moment of the call. On failure buildEncryptedPayload has already shown a toast, so this
        // only logs and stops.
        String data = buildEncryptedPayload();
        if (TextUtils.isEmpty(data)) {
            Logger3.error("AiSeeH5Manager", "data is null");
            return;
        }
        String url = "https://h5.aisee.qq.com/index?appId=YOUR_AISEE_APP_ID&pid=1" + "&" + "data" + "=" + data;
        openAiSeeUrl(activity, url);
    }

    @SingleClick
    public void gotoSpecificClassificationFeedback(@Nullable Context context, String serviceId, Map<String, String> customProperties)
    {
        String data = buildEncryptedPayload();
        if (TextUtils.isEmpty(data)) {
            Logger3.error("AiSeeH5Manager", "data is null");
            return;
        }
        // The map is stored on the singleton for handleAiSeeSubmitCallback, which posts and then
        // clears it. A second call before that replaces the map, so only the latest set is sent.
        this.customProperties.clear();
        this.customProperties = customProperties;
        // Unlike the index page, the submit URL also carries serviceId, for example serviceId=226
        // with the comment default.
        String url = "https://h5.aisee.qq.com/submit?appId=YOUR_AISEE_APP_ID&pid=1&" + "data" + "=" + data + "&" + "serviceId" + "=" + serviceId;
        openAiSeeUrl(context, url);
    }

    private Map<String, String> customProperties = new HashMap<>();
    /**
     * create ignores its parameter; getInstance always passes ObjectUtils.NULL.
     */
    private static final LazySingleton<AiSeeH5Manager, ObjectUtils.Null> instanceHolder = new LazySingleton<AiSeeH5Manager, ObjectUtils.Null>() {
        @Override
        protected AiSeeH5Manager create(ObjectUtils.Null param)
        {
            return new AiSeeH5Manager();
        }
    };

    /**
     * Private, so instances come only through getInstance.
     */
    private AiSeeH5Manager()
    {
    }

    public static AiSeeH5Manager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    @Nullable
    private static String buildEncryptedPayload()
    {
        String deviceInfo = buildDeviceInfo();
        // Starting from an empty array rather than null sends the encoding-exception path into the
        // same empty check, toast and null return as a failed encryption.
        byte[] key = new byte[0];
        try {
            // The device string is URL-encoded first, so its '&' and '=' separators are encrypted
            // as %26 and %3D. RSA then encrypts the UTF-8 bytes as one block, so a string that is
            // too long makes encryptWithPublicKey return null.
            key = RsaAlgorithmUtils.encryptWithPublicKey(URLEncoder.encode(deviceInfo, "UTF-8").getBytes(StandardCharsets.UTF_8), AISEE_RSA_PUBLIC_KEY);
        }
        catch (UnsupportedEncodingException e) {
            Logger3.error("AiSeeH5Manager", e.getMessage());
        }
        // Catches both a null from encryptWithPublicKey and the untouched empty array.
        if (key == null || key.length == 0) {
            ToastUtils.showInfoTip(AppRuntime.getInstance().getContext(), ResourceUtils.getString3(R.string.feedback_goto_aisee_failed));
            Logger3.error("AiSeeH5Manager", "gotoAiSeeFeedback, key=" + Arrays.toString(key));
            return null;
        }
        return RsaAlgorithmUtils.encodeBase64(key);
    }

    private static void openAiSeeUrl(@Nullable Context context, @NonNull String url)
    {
        // A null context skips the launch without any message. The extra-info block is only
        // written to the log and never added to the URL.
        if (context != null) {
            Logger3.info("AiSeeH5Manager", "aisee url=" + url + "\n" + "extra info=" + buildExtraInfo());
            Intent intent = RadioIntents.getWebViewIntent(context, url, false, false, true, AppConfig.getInstance().getQua().getValue());
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private static String buildDeviceInfo()
    {
        // Builds key=value pairs joined by '&', such as
        // userid=<id>&version=...&hardware=<model>..., ending with t=<current millis> so each
        // payload differs.
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("userid").append("=").append(AppRuntime.getInstance().getAccountContext().getUserId());
        deviceInfo.append("&").append("version").append("=").append("7.16.8.96");
        // The character class removes whitespace, tabs, line breaks and also literal '*'
        // characters, so a model "ABC 12" is sent as "ABC12".
        deviceInfo.append("&").append("hardware").append("=").append(Build.MODEL.replaceAll("[\\s*\t\n\r]", ""));
        deviceInfo.append("&").append("brand").append("=").append(Build.BRAND);
        deviceInfo.append("&").append("os").append("=").append(Build.VERSION.RELEASE);
        deviceInfo.append("&").append("net").append("=").append(getNetworkType());
        deviceInfo.append("&").append("root").append("=").append(DeviceChipInfo.isRooted());
        deviceInfo.append("&").append("imei").append("=").append(RadioIdManager.getInstance().getImei(AppRuntime.getInstance().getContext()));
        deviceInfo.append("&").append("deviceId").append("=").append(DeviceInfoUtils.getLoginType());
        deviceInfo.append(",isCurrentQQVip:").append(AppRuntime.getInstance().getAccountContext().isQQVip());
        deviceInfo.append("&").append("t").append("=").append(System.currentTimeMillis());
        return deviceInfo.toString();
    }

    // Build field readers invoked by the DeviceIdAspect closures.
    static final String getBuildModel(JoinPoint joinPoint)
    {
        // The join point is not used; each reader returns the Build field unchanged, without the
        // stripping buildDeviceInfo applies to the model.
        return Build.MODEL;
    }

    static final String getBuildBrand(JoinPoint joinPoint)
    {
        return Build.BRAND;
    }

    static final String getBuildRelease(JoinPoint joinPoint)
    {
        return Build.VERSION.RELEASE;
    }

    private static String getNetworkType()
    {
        // Maps the network name to a one-digit code: "WiFi" to 1, "4G" to 4, "3G" to 3, "2G" to 2.
        // Any other name leaves null, which the caller's StringBuilder writes as the text "null".
        String netType = null;
        switch (ComponentUtils.UrlUtils.getNetworkTypeName()) {
            case "WiFi":
                netType = "1";
                break;
            case "4G":
                netType = "4";
                break;
            case "3G":
                netType = "3";
                break;
            case "2G":
                netType = "2";
                break;
            default:
                break;
        }
        return netType;
    }

    private static String buildExtraInfo()
    {
        // Each entry is a label:value pair, with newlines between entries and none after the last.
        // The result is only written to the info log by openAiSeeUrl.
        Context applicationContext = AppContext.getInstance().getApplication().getApplicationContext();
        StringBuilder extraInfo = new StringBuilder();
        extraInfo.append("free" + ":" + FreeFlowManager.getInstance().getFreeFlowConfig().getFreeFlowType()).append("\n");
        extraInfo.append("tinkerID" + ":" + TinkerReport.getTinkerId()).append("\n");
        extraInfo.append("sd\u5361" + ":" + DeviceInfoUtils.hasExternalStorage()).append("\n");
        extraInfo.append("cpu\u9891\u7387" + ":" + DeviceInfoUtils.getCpuInfo(applicationContext)).append("\n");
        extraInfo.append("cpu\u6838\u6570" + ":" + CpuInfo.getCoreCount()).append("\n");
        extraInfo.append("\u5185\u5b58" + ":" + DeviceInfoUtils.getMemoryInfo(applicationContext)).append("\n");
        extraInfo.append("\u5916\u90e8\u5b58\u50a8" + ":" + DeviceInfoUtils.getExternalStorageInfo(applicationContext)).append("\n");
        extraInfo.append("\u5185\u90e8\u5b58\u50a8" + ":" + DeviceInfoUtils.getInternalStorageInfo(applicationContext)).append("\n");
        extraInfo.append("\u767b\u5f55\u7c7b\u578b" + ":" + DeviceInfoUtils.getLoginType()).append("\n");
        extraInfo.append("\u662f\u5426\u662fQQ\u4f1a\u5458" + ":" + AppRuntime.getInstance().getAccountContext().isQQVip());
        return extraInfo.toString();
    }

    public boolean handleAiSeeSubmitCallback(String address)
    {
        // The return value tells the caller whether the address was an AiSee callback. It is false
        // for an empty or non-matching address, and true for any matching one, even when its JSON
        // or id is unusable.
        boolean z;
        Logger3.debug("AiSeeH5Manager", "handleAiSeeSubmitCallback ,url=" + address);
        if (TextUtils.isEmpty(address) || !address.startsWith("aisee://feedback/info?data=")) {
            z = false;
        }
        else {
            String data = address.replace("aisee://feedback/info?data=", "");
            JsonHelper helper = new JsonHelper();
            CallbackData callbackData = helper.fromJson(data, CallbackData.class);
            if (callbackData == null) {
                return true;
            }
            String sessionId = callbackData.getId();
            if (TextUtils.isEmpty(sessionId)) {
                Logger3.error("AiSeeH5Manager", "fid is null");
                return true;
            }
            String customJsonStr;
            // Properties are posted and cleared only once a valid feedback id exists, so a
            // callback that fails earlier leaves them pending for the next one.
            if (this.customProperties.size() > 0) {
                customJsonStr = buildCustomJson(this.customProperties);
                postCustomProperties(sessionId, customJsonStr);
                this.customProperties.clear();
            }
            customJsonStr = sessionId;
            // The log upload runs for every valid feedback id, whether or not properties were
            // sent. Both uploads are queued on the executor, and this method waits for neither.
            uploadLog(customJsonStr);
            z = true;
        }
        return z;
    }

    private static String buildCustomJson(@NonNull Map<String, String> customProperties)
    {
        // The map is turned into JSON text and stored as a string under "custom", not as a nested
        // object. If the map's JSON is {"k":"v"}, the body is {"custom":"{\"k\":\"v\"}"}.
        JsonHelper helper = new JsonHelper();
        String customPropertiesJson = helper.toJson(customProperties);
        JSONObject object = new JSONObject();
        try {
            object.put("custom", customPropertiesJson);
        }
        catch (JSONException e) {
            Logger3.error("AiSeeH5Manager", e.getMessage());
        }
        return object.toString();
    }

    private static void postCustomProperties(@NonNull final String sessionId, @NonNull final String customJsonStr)
    {
        if (TextUtils.isEmpty(customJsonStr)) {
            Logger3.error("AiSeeH5Manager", "customJsonStr is null");
            return;
        }
        final String url = "https://api.aisee.qq.com/custom?appId=YOUR_AISEE_APP_ID&pid=1&" + "data"
                + "=" + signFeedbackId(sessionId);
        // The POST runs on the app executor, so this returns before it is sent. The caller's later
        // clear() of the map does not affect it, because the JSON string was already built.
        AppRuntime.getInstance().getExecutor().execute(new Runnable() {
            public void run()
            {
                try {
                    StringEntity stringEntity = new StringEntity(customJsonStr, "UTF-8");
                    stringEntity.setContentType("application/json");
                    postRequest(url, stringEntity, "postCustomProperties");
                }
                catch (Exception e) {
                    Logger3.error("AiSeeH5Manager", "postCustomProperties error,ex=" + e.getMessage());
                }
            }
        });
    }

    private static void uploadLog(@NonNull final String postId)
    {
        final String url = "https://api.aisee.qq.com/upload-attach?appId=YOUR_AISEE_APP_ID&pid=1&" + "data" + "=" + signFeedbackId(postId);
        AppRuntime.getInstance().getExecutor().execute(new Runnable() {
            public void run()
            {
                // The zip is named FM_Android_<userId>_<yyyyMMdd-HHmmss>.log.zip in the cache,
                // using local time with the CHINA locale.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA);
                File logFile = XlogFileUtils.getLogFileInDir(RadioFileProvider.getCachedFile("FM_Android_" + AppRuntime.getInstance().getAccountContext().getUserId() + "_" + df.format(new Date()) + ".log.zip"), 86400000);
                // When no log file is produced, nothing is uploaded and the upload is not retried.
                if (logFile == null || !logFile.exists()) {
                    Logger3.error("AiSeeH5Manager", "logFile not exists");
                    return;
                }
                String logFileMd5 = RsaAlgorithmUtils.computeFileMd5(logFile);
                if (TextUtils.isEmpty(logFileMd5)) {
                    Logger3.error("AiSeeH5Manager", "logFileMd5 is null");
                    return;
                }
                try {
                    // The multipart form carries the file type, the zip's hex MD5, needBind=true
                    // and the zip itself under the part name "file".
                    Part[] parts = new Part[] {
                            new StringPart("fileType", "zip"),
                            new StringPart("fileMd5", logFileMd5),
                            new StringPart("needBind", Boolean.toString(true)),
                            new FilePart("file", logFile)
                    };
                    MultipartEntity entity = new MultipartEntity(parts);
                    postRequest(url, entity, "postUploadLog");
                }
                catch (Exception e) {
                    Logger3.error("AiSeeH5Manager", "postUploadLog error,ex=" + e.getMessage());
                }
            }
        });
    }

    /**
     * Only logs the outcome: 200 counts as success, any other status is logged as a warning, and
     * exceptions are caught, so callers learn nothing of a failure.
     */
    private static void postRequest(@NonNull final String url, @NonNull final HttpEntity entity, @NonNull final String action)
    {
        try {
            HttpResponse response = HttpUtils.post(AppRuntime.getInstance().getContext(), url, entity);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                Logger3.info("AiSeeH5Manager", action + "success.");
            }
            else {
                Logger3.warn("AiSeeH5Manager", action + "HttpStatus error : " + response.getStatusLine().getStatusCode());
            }
        }
        catch (Exception e) {
            Logger3.error("AiSeeH5Manager", action + "error,ex=" + e.getMessage());
        }
    }

    private static String signFeedbackId(@NonNull String postId)
    {
        // For example, postId "42" gives "t=<millis>&fid=42", which encryptUrlParam URL-encodes,
        // RSA-encrypts and Base64-encodes. The timestamp makes each signed id different.
        String feedbackIdInfo = String.format("t=%s&fid=%s", System.currentTimeMillis(), postId);
        String feedbackId = RsaAlgorithmUtils.encryptUrlParam(feedbackIdInfo, AISEE_RSA_PUBLIC_KEY);
        // Newlines are removed from the Base64 text so it can sit in a single query parameter; an
        // empty result becomes null.
        return TextUtils.isEmpty(feedbackId) ? null : feedbackId.replace("\n", "");
    }
}
