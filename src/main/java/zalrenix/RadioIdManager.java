/*
 * Collects device identifiers and a Turing open id for reporting. The IMEI (or legacy device id)
 * and the Android ID are read once through AspectJ privacy aspects and cached in fields. The real
 * platform calls sit in the fetch methods at the bottom and are reached through the closure
 * classes. The Turing tickets need the SDK, which start initializes on the IO executor and
 * isSdkReady initializes on demand; both do nothing until start has enabled the manager.
 * syncTuringOpenId uses a locally cached open id or asks the server for one, and either way writes
 * it into the WNS client parameters.
 */
package zalrenix;

import EVBEBEX.GetTuringOpenIdReq;
import EVBEBEX.GetTuringOpenIdRsp;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.component.privacy.aop.PhoneStateAspect;
import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.turingfd.sdk.base.TuringFdConfig;
import com.tencent.turingfd.sdk.base.TuringFdService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RadioIdManager
    implements BizResultListener
{
    /**
     * Created on the first getInstance call through the lazy holder that the static block sets up
     * after the join-point signatures.
     */
    private static final LazySingleton<RadioIdManager, ObjectUtils.Null> instanceHolder;

    private String imei = null;

    private String androidId = null;

    /**
     * Volatile so that the unlocked check in initTuringSdk sees an initialization finished on
     * another thread.
     */
    private volatile boolean turingInitialized = false;

    /**
     * Stays false until start; while false, initTuringSdk returns early and every ticket getter
     * returns an empty string.
     */
    private boolean enabled = false;

    private RadioIdManager()
    {
        // do nothing
    }

    public static RadioIdManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Enables the manager and initializes the SDK off the calling thread; after this, the ticket
     * getters can also trigger initialization themselves.
     */
    public void start(final Context context)
    {
        enabled = true;
        RadioContext.getInstance().getIoExecutor().execute(new Runnable()
        {
            @Override
            public void run()
            {
                initTuringSdk(context);
            }
        });
    }

    private void initTuringSdk(final Context context)
    {
        // Skips initialization while not enabled, when already done, or while the arraignment
        // toggle is on; in those cases the tickets stay empty.
        if (!enabled || turingInitialized || RadioToggleHelper.INSTANCE.isInArraignment())
        {
            return;
        }

        // Double-checked under the lock, so a concurrent start and ticket call initialize the SDK
        // only once.
        synchronized (RadioIdManager.this)
        {
            if (!turingInitialized)
            {
                Logger3.debug("RadioIDManager", "[init]");
                TuringFdService.init(
                        TuringFdConfig.newBuilder(context.getApplicationContext(), "")
                                .channel(105648)
                                .build());
                turingInitialized = true;
            }
        }
    }

    /**
     * Cached after the first non-null result. A null result or an exception leaves the field null,
     * so the next call tries again.
     */
    @Nullable
    public String getImei(Context context)
    {
        if (imei == null)
        {
            try
            {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                if (tm != null)
                {
                    // the device id calls go through the privacy aspects
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        // On O and later the IMEI call is used; the state array holds this, tm and
                        // the join point in the order ImeiFetchClosure unpacks them.
                        JoinPoint jp = Factory.makeJP(imeiSignature, this, tm);
                        PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                        Object[] state = {this, tm, jp};
                        imei = telephony.aopGetImei(new ImeiFetchClosure(state).linkClosureAndJoinPoint(4112));
                    }
                    else
                    {
                        // Before O the same pattern goes through the device-id signature and
                        // closure instead.
                        JoinPoint jp = Factory.makeJP(deviceIdSignature, this, tm);
                        PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                        Object[] state = {this, tm, jp};
                        imei = telephony.aopGetDeviceId(new DeviceIdFetchClosure(state).linkClosureAndJoinPoint(4112));
                    }
                }
            }
            catch (SecurityException se)
            {
                // A missing phone-state permission, like any other error, just leaves imei null.
                Logger3.debug("RadioIDManager", "getIMEI No READ_PHONE_STATE permission " + se.getMessage());
            }
            catch (Throwable e)
            {
                Logger3.debug("RadioIDManager", "getIMEI error = " + e.getMessage());
            }

        }
        return imei;
    }

    /**
     * Returns the lowercase MD5 of the ID rather than the raw value, cached after the first call;
     * the state array order matches what AndroidIdFetchClosure unpacks.
     */
    public String getAndroidId(Context context)
    {
        if (androidId == null)
        {
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            JoinPoint jp = Factory.makeJP(androidIdSignature, this, null, resolver, Settings.Secure.ANDROID_ID);
            DeviceIdAspect.SettingsSecure secure = DeviceIdAspect.SettingsSecure.aspectOf();
            Object[] state = {this, resolver, Settings.Secure.ANDROID_ID, jp};
            androidId = RadioUtil.getMd5(secure.aopSystemAndroidID(
                    new AndroidIdFetchClosure(state).linkClosureAndJoinPoint(4096))).toLowerCase();
        }
        return androidId;
    }

    /**
     * Returns an empty string when the SDK is not ready or reports a non-zero error code; the SDK
     * query runs on the calling thread, hence the worker-thread annotation.
     */
    @WorkerThread
    public String getTaIdTicket(Context context)
    {
        if (!isSdkReady(context))
        {
            return "";
        }

        TuringFdService.ITuringDID turingID = TuringFdService.getTuringDID(context);
        if (turingID.getErrorCode() != 0)
        {
            Logger3.error("RadioIDManager", "getTAIDTicket error = " + turingID.getErrorCode());
            return "";
        }
        else
        {
            return turingID.getTAIDTicket();
        }
    }

    /**
     * Same contract as getTaIdTicket, for the AID ticket.
     */
    @WorkerThread
    public String getAIdTicket(Context context)
    {
        if (!isSdkReady(context))
        {
            return "";
        }

        TuringFdService.ITuringDID turingID = TuringFdService.getTuringDID(context);
        if (turingID.getErrorCode() != 0)
        {
            Logger3.error("RadioIDManager", "getAIDTicket error = " + turingID.getErrorCode());
            return "";
        }
        else
        {
            return turingID.getAIDTicket();
        }
    }

    /**
     * Same contract again; requestTuringOpenId uses it to build its request.
     */
    @WorkerThread
    private String getOpenIdTicket(Context context)
    {
        if (!isSdkReady(context))
        {
            return "";
        }

        TuringFdService.ITuringDID turingID = TuringFdService.getTuringDID(context);
        if (turingID.getErrorCode() != 0)
        {
            Logger3.error("RadioIDManager", "getOpenIDTicket error = " + turingID.getErrorCode());
            return "";
        }
        else
        {
            return turingID.getOpenIdTicket();
        }
    }

    /**
     * A non-empty cached open id is pushed straight to the WNS client. Otherwise a request is sent
     * and onBizResult pushes and caches the answer, so the server is asked only until one success
     * is stored. The imei argument is only forwarded into the request.
     */
    public void syncTuringOpenId(String imei)
    {
        String openID = loadOpenIdLocal();
        if (!TextUtils.isEmpty(openID))
        {
            saveImeiToReport(openID);
            Logger3.debug("RadioIDManager", "[setTuringOpenIDToWNS] sp return");
        }
        else
        {
            requestTuringOpenId(imei, this);
        }
    }

    /**
     * Skipped when no WNS client exists yet.
     */
    public void reportQimei() {
        WnsClient wnsClient = AppWnsManager.getInstance().getClient();
        if (wnsClient != null) {
            wnsClient.setParam("qimei", BeaconHelper.getQimei());
        }
    }

    /**
     * Attempts a synchronous initialization first, so a ticket call made before the background
     * initialization finishes can still succeed once start has run.
     */
    private boolean isSdkReady(Context context)
    {
        initTuringSdk(context.getApplicationContext());
        return turingInitialized;
    }

    /**
     * Writes the open id under the imei parameter together with a flag marking it as a Turing open
     * id; nothing happens if no WNS client exists.
     */
    private void saveImeiToReport(String openID)
    {
        WnsClient wnsClient = AppWnsManager.getInstance().getClient();
        if (wnsClient != null)
        {
            wnsClient.setParam("imei", openID);
            wnsClient.setParam("isTuringOpenID", "1");
        }
    }

    /**
     * Runs on the IO executor because building the request fetches the open id ticket from the
     * SDK. The task callback copies the response payload into the result data before
     * sendBizResult, which is how onBizResult gets a GetTuringOpenIdRsp.
     */
    private void requestTuringOpenId(final String imei, BizResultListener listener)
    {
        RadioContext.getInstance().getIoExecutor().submit(new Runnable()
        {
            @Override
            public void run()
            {
                GetTuringOpenIdReq req = new GetTuringOpenIdReq(imei, getOpenIdTicket(RadioContext.getInstance().getApplication()));

                TransferRequest transferReq = new TransferRequest("GetTuringOpenId",
                        TransferRequest.Type.READ, req, GetTuringOpenIdRsp.class);

                new RequestTask(22006, transferReq, listener)
                        .setPriority(RequestTask.PRIORITY_NORMAL).execute(
                        new WorkerTask.Callback<RequestResult>()
                        {
                            @Override
                            public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult requestResult)
                            {
                                RequestTask task = (RequestTask)workerTask;
                                if(requestResult.getResponse() != null)
                                {
                                    requestResult.setData(requestResult.getResponse().getData());
                                }
                                task.sendBizResult(requestResult);
                            }
                        });
            }
        });
    }

    /**
     * Only a successful result carrying a GetTuringOpenIdRsp is used. Anything else, including a
     * null result, is logged and dropped, so the next sync requests again.
     */
    @Override
    public void onBizResult(BizResult bizResult)
    {
        Logger3.debug("RadioIDManager", "[setTuringOpenIDToWNS] bizResult = " + bizResult);
        if (bizResult != null && bizResult.getSucceed() && bizResult.getData() instanceof GetTuringOpenIdRsp)
        {
            GetTuringOpenIdRsp rsp = (GetTuringOpenIdRsp)bizResult.getData();
            saveImeiToReport(rsp.openID);
            saveOpenIdLocal(rsp.openID);
        }
        else
        {
            Logger3.debug("RadioIDManager", "[onBizResult] failed");
        }
    }

    // 把获取到的turingOpenId缓存本地
    private void saveOpenIdLocal(String openID)
    {
        RadioContext.getInstance().getPrefsHelper().getSharedPreferences()
                .edit()
                .putString("Turing_OpenID", openID)
                .apply();
    }

    // 从本地读取openID, 没有则返回null
    private String loadOpenIdLocal()
    {
        return RadioContext.getInstance().getPrefsHelper().getSharedPreferences()
                .getString("Turing_OpenID", null);
    }

    /**
     * Static join-point parts built once in initSignatures; each describes one intercepted call to
     * the aspects.
     */
    private static JoinPoint.StaticPart imeiSignature;
    private static JoinPoint.StaticPart deviceIdSignature;

    private static JoinPoint.StaticPart androidIdSignature;

    /**
     * The signatures are set up before the holder, so they exist before any instance can call
     * getImei or getAndroidId.
     */
    static
    {
        initSignatures();
        instanceHolder = new LazySingleton<RadioIdManager, ObjectUtils.Null>()
        {
            @Override
            protected RadioIdManager create(ObjectUtils.Null params)
            {
                return new RadioIdManager();
            }
        };
    }

    private static void initSignatures()
    {
        Factory factory = new Factory("RadioIDManager.java", RadioIdManager.class);

        imeiSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "getImei", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 111);

        deviceIdSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 113);

        androidIdSignature = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$System", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 128);
    }

    // !!!! UNDER THIS LINE IS WEAVED ASPECTS !!!!
    static final String fetchAndroidId(RadioIdManager inst, ContentResolver resolver, String name, JoinPoint jp) {
        return Settings.System.getString(resolver, name);
    }

    /**
     * These are the real platform calls the closures run when an aspect lets the intercepted call
     * proceed; inst and jp are not used.
     */
    static final String fetchImei(RadioIdManager inst, TelephonyManager tm, JoinPoint jp) {
        return tm.getImei();
    }

    static final String fetchDeviceId(RadioIdManager inst, TelephonyManager tm, JoinPoint jp) {
        return tm.getDeviceId();
    }

}
