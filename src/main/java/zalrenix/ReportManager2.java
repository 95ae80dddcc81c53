package zalrenix;

import com.tencent.wns.backend.Backend;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.jce.QMF_SERVICE.TokenInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The WNS service's session and request dispatcher. The WNS service runs in the app's process and
 * reaches the backend stand-in directly, so a session is a flag, not a socket: requests are answered
 * by the backend on one worker thread and their replies handed to the requests' callbacks.
 */
public class ReportManager2 {
    private static final String TAG = "SessionDispatcher";
    private static final ReportManager2 INSTANCE = new ReportManager2();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Wns.Session");
        t.setDaemon(true);
        return t;
    });
    private final Map<Long, Boolean> online = new ConcurrentHashMap<>();
    private volatile boolean sessionOpened;
    private volatile CustomizeServer customizeServer;
    private volatile int fragmentedPackets;

    public static ReportManager2 getInstance() {
        return INSTANCE;
    }

    private static Backend backend() {
        return Backend.get(Global.getContext());
    }

    private static QmfDownstream answer(long uin, int seq, String cmd, byte[] body) {
        Backend.Result r = backend().handle(cmd, body, String.valueOf(uin));
        QmfDownstream ds = new QmfDownstream();
        ds.Uin = uin;
        ds.Seq = seq;
        ds.ServiceCmd = cmd;
        ds.BizCode = r.code;
        ds.WnsErrorMsg = r.message;
        ds.BusiBuff = r.body;
        return ds;
    }

    /** Requests go straight to the backend: there is no proxy between. */
    public boolean isProxyEnabled() {
        return false;
    }

    public CustomizeServer getCustomizeServer() {
        return customizeServer;
    }

    public boolean isSessionOpened() {
        return sessionOpened;
    }

    public void openSession(long uin) {
        sessionOpened = true;
        online.put(uin, Boolean.TRUE);
    }

    public void onReconnectRequired(long uin) {
        sessionOpened = false;
        openSession(uin);
    }

    public void setOnline(long uin, boolean isOnline) {
        online.put(uin, isOnline);
    }

    public void logout(long uin, boolean tellServer, boolean clearTicket) {
        online.remove(uin);
        if (clearTicket) {
            TicketManager.clearTicket(uin);
        }
        Logger7.info(TAG, "logout " + uin + " tellServer=" + tellServer);
    }

    /** Tickets are issued by the in-process WNS service at login; b2 login only marks the uin online. */
    public void b2Login(long uin) {
        setOnline(uin, TicketManager.getB2Ticket(uin) != null);
    }

    public void fetchConfig(long uin) {
        worker.execute(() -> ConfigManager.getInstance().load(new HashMap<String, Map<String, Object>>(backend().getConfig())));
    }

    public void registerPush(long uin, boolean enable, int flag, short scene, String xiaomiId, String huaweiId,
                             String oppoId, String vivoId) {
        String token = enable ? (xiaomiId.length() > 0 ? xiaomiId : huaweiId.length() > 0 ? huaweiId : oppoId.length() > 0 ? oppoId : vivoId) : "";
        worker.execute(() -> backend().registerPush(uin, token, flag));
    }

    public boolean transfer(long uin, byte[] data, String cmd, boolean cancelQueue, boolean cancelLimitTimeout,
                            int retryCount, int timeout, RetryInfo retryInfo, byte businessType, RequestCallback callback) {
        worker.execute(() -> {
            QmfDownstream ds = answer(uin, 0, cmd, data);
            if (callback != null) {
                callback.onResponse(uin, 0, ds, false);
            }
        });
        return true;
    }

    public boolean retransfer(long uin, byte[] data, String cmd, boolean cancelQueue, boolean cancelLimitTimeout,
                              int retryCount, int timeout, RetryInfo retryInfo, byte businessType, int tokenType,
                              RequestCallback callback) {
        return transfer(uin, data, cmd, cancelQueue, cancelLimitTimeout, retryCount, timeout, retryInfo, businessType, callback);
    }

    /** A new access token (type 193) from the backend's ticket for the uin. */
    public void renewToken(long uin, RequestCallback callback) {
        worker.execute(() -> {
            WnsCmdGetTokenRsp rsp = new WnsCmdGetTokenRsp();
            TokenInfo token = new TokenInfo();
            token.type = 193;
            token.token = backend().ticketFor(String.valueOf(uin));
            token.expire_in = 7200;
            rsp.tokens = new ArrayList<>();
            rsp.tokens.add(token);
            callback.onResponse(uin, 0, rsp, false);
        });
    }

    public void submit(BaseRequest request) {
        worker.execute(() -> {
            QmfDownstream ds = answer(request.getUin(), request.getSeqNo(), request.getCommand(), request.buildBusiData());
            if (ds.BizCode == Backend.ERR_UNKNOWN_COMMAND) {
                request.onFailure(ds.BizCode, ds.WnsErrorMsg);
            } else {
                request.setResponse(ds);
                dispatchResponse(request, 0);
            }
        });
    }

    public void retryRequest(BaseRequest request) {
        submit(request);
    }

    public void dispatchResponse(BaseRequest request, int source) {
        request.setFinishTime(System.currentTimeMillis());
        request.onResponse(request.getResponse());
    }

    public void dispatchTlvResponse(ResponseHolder holder, int source) {
        if (holder.isSuccess()) {
            holder.getPayload().handleData(true, holder.getBody());
        } else {
            holder.getPayload().onFailure(-1, "tlv response failed");
        }
    }

    public void notifyUpgrade(int wnsCode, String message, String url) {
        Logger7.warn(TAG, "upgrade required (" + wnsCode + "): " + message + " " + url);
    }

    public void reportPushReceived(long uin, String cmd, int seq, long time, String attach) {
        ReportManager.getInstance().onPushReceived(1);
    }

    public void ackPush(long uin, Object pushInfo) {
        Logger7.info(TAG, "ack push of " + uin + ": " + pushInfo);
    }

    public void onFragmentedPacket() {
        fragmentedPackets++;
    }

    public void onLogUploadPush(long uin) {
        Statistic s = ReportManager.getInstance().obtainStatistic();
        s.setValue(9, "wns.logupload.push");
        s.setValue(12, String.valueOf(uin));
        ReportManager.getInstance().report(s);
    }

    /** No access servers to test in process: the speed test gets an empty report. */
    public void requestSpeedTest(long seq, byte apn) {
        Logger7.info(TAG, "speed test " + seq + " apn " + apn + ": no access servers in process");
    }

    public void reportTestResult(long seq, ArrayList<WnsReportTestIpInfo> infos) {
        Logger7.info(TAG, "speed test " + seq + " results: " + (infos == null ? 0 : infos.size()));
    }
}
