// Stand-in for the WNS SDK's BaseRequest (Tencent, not served): one request that a WNS session sends: command,
// sequence number, timings, tickets and callback; encode() packs it as a QmfUpstream; replies come back through
// onResponse/onFailure. Subclasses override one name of each hook (the SDK's versions named them differently).
package zalrenix;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.service.WnsGlobal;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseRequest {
    private static final AtomicInteger SEQ = new AtomicInteger(1);

    private final int seqNo = SEQ.getAndIncrement();
    private long uin;
    private String command = "";
    private int timeout = 60000;
    private boolean timeoutExtended;
    private boolean needResponse = true;
    private boolean requestPriority;
    private boolean sync;
    private boolean hasMore;
    private boolean acked;
    private boolean received;
    private Object result;
    private QmfDownstream response;
    private long responseUin;
    private int responseSize;
    private long sendTime, recvTime, handleTime, finishTime, ackTime, accCost;
    private String serverIP;
    private int serverPort;
    private int connectionType;
    private int ticketType;
    private long userId;

    RequestCallback callback;
    boolean callbackFlag;
    boolean cached;
    boolean userData;
    boolean direct;
    int sessionNo;
    int flags;
    int priority;
    String anonyId;
    RetryInfo retryInfo;
    QmfDownstream lastResponse;
    A2Ticket a2Ticket;
    B2Ticket b2Ticket;
    A2Ticket accessTicket;
    B2Ticket ticket;
    AccountInfo account;

    public BaseRequest(long uin) {
        this.uin = uin;
    }

    public static int getAppId() {
        return WnsGlobal.a().a();
    }

    /** The client's QUA and version, sent with each session. */
    public static String getClientInfo() {
        return WnsGlobal.a().c() + "|" + WnsGlobal.a().b();
    }

    public static String getUserCookie() {
        return "";
    }

    // ---- hooks: subclasses override one name of each ----

    byte[] buildBusiData() { return getBusiData(); }

    byte[] getBusiData() { return buildPayload(); }

    byte[] buildPayload() { return null; }

    void onResponse(QmfDownstream downstream) { handleDownstream(downstream); }

    void handleDownstream(QmfDownstream downstream) {
        if (callback != null) {
            callback.onResponse(getUin(), 0, downstream, userData);
        }
    }

    /** A failed request: a timeout, a broken link or a nonzero WNS code. */
    void onFailure(int errCode, String errMsg) {
        setResult(Integer.valueOf(errCode));
        handleFailure(errCode, errMsg);
    }

    void handleFailure(int errCode, String errMsg) { onError(errCode, errMsg); }

    void onError(int errCode, String errMsg) { onFailed(errCode, errMsg); }

    void onFailed(int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(getUin(), errCode, errMsg);
        }
    }

    void handleData(boolean finished, byte[] data) {
        if (callback != null) {
            callback.onResponse(getUin(), 0, data, !finished);
        }
    }

    protected BaseCryptor createSendStrategy() { return createCodec(); }

    protected BaseCryptor createCodec() { return createBody(); }

    /** B2 ticket key when the uin has one, else the wtlogin key. */
    protected BaseCryptor createBody() {
        b2Ticket = TicketManager.getB2Ticket(getUin());
        return b2Ticket != null && b2Ticket.b() != null ? new FixedKeyCryptor((byte) 3, b2Ticket.b()) : new WloginCryptor();
    }

    protected void addExtraParams(ParamsParser parser) {
    }

    public byte[] buildPingPacket(long sessionId, boolean isWifi) { return null; }

    // ---- packing ----

    /** Packs the request; null when the body or its encryption fails. */
    public byte[] encode(long sessionId, boolean sendSessionId) {
        byte[] busi = buildBusiData();
        if (busi == null) {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) Global.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return buildPingPacket(sessionId, info != null && info.getType() == android.net.ConnectivityManager.TYPE_WIFI);
        }
        ParamsParser extra = new ParamsParser();
        addExtraParams(extra);
        BaseCryptor cryptor = createSendStrategy();
        UpStreamPacket packet = new UpStreamPacket();
        packet.setSeqId(seqNo);
        packet.setUin(uin);
        packet.setServiceCmd(command);
        packet.setFlags(flags);
        byte[] up = packet.encode(busi, false, extra, retryInfo, DeviceInfos.getInstance().getDeviceInfo(false),
                sessionId, sendSessionId, getTokenInfo(), null, null);
        byte[] sealed = up == null || cryptor == null ? null : cryptor.encrypt(up);
        if (sealed == null) {
            return null;
        }
        packet.setPackType(cryptor.getType());
        packet.setBusiBuffer(sealed);
        return packet.pack();
    }

    public byte[] build(int sessionId, boolean sendSessionId) {
        return encode(sessionId, sendSessionId);
    }

    public QmfTokenInfo getTokenInfo() {
        QmfTokenInfo token = new QmfTokenInfo();
        B2Ticket b2 = TicketManager.getB2Ticket(uin);
        if (b2 != null) {
            token.Type = 3;
            token.setKey(b2.b());
        }
        return token;
    }

    // ---- reports ----

    void reportStatistics(String cmd, QmfDownstream downstream, String detail) {
        reportStatistics(cmd, downstream == null ? 0 : downstream.WnsCode, detail);
    }

    void reportStatistics(String cmd, int code, String detail) {
        Statistic s = ReportManager.getInstance().obtainStatistic();
        s.setValue(9, cmd);
        s.setValue(11, code);
        s.setValue(12, detail);
        s.setValue(10, finishTime > 0 && sendTime > 0 ? finishTime - sendTime : 0);
        ReportManager.getInstance().report(s);
    }

    void reportEvent(String cmd, QmfDownstream downstream, String detail) { reportStatistics(cmd, downstream, detail); }

    void reportEvent(String cmd, int code, String detail) { reportStatistics(cmd, code, detail); }

    // ---- state ----

    public int getSeqNo() { return seqNo; }

    public int getCallbackId() { return seqNo; }

    public int getReportId() { return seqNo; }

    public String getLinkTraceId() { return uin + "_" + seqNo; }

    public long getUin() { return uin; }

    public long getTargetUin() { return uin; }

    public long getUid() { return uin; }

    public String getUinNumber() { return String.valueOf(uin); }

    public long getTicketOwner() { return uin; }

    public void setUin(long uin) { this.uin = uin; }

    public void setUserId(long userId) { this.userId = userId; }

    public long getUserId() { return userId; }

    public String getCommand() { return command; }

    public void setCommand(String command) { this.command = command == null ? "" : command; }

    public void setCallback(RequestCallback callback) { this.callback = callback; }

    public int getTimeout() { return timeout; }

    public void setTimeout(int timeout) { this.timeout = timeout; }

    public void addTimeout(long ms) { this.timeout += (int) ms; }

    public boolean isTimeoutExtended() { return timeoutExtended; }

    public void setTimeoutExtended(boolean b) { this.timeoutExtended = b; }

    public boolean isTimedOut() { return sendTime > 0 && System.currentTimeMillis() - sendTime > timeout; }

    public boolean needResponse() { return needResponse; }

    public void setNeedResponse(boolean b) { this.needResponse = b; }

    public void setRequestPriority(boolean b) { this.requestPriority = b; }

    public boolean isRequestPriority() { return requestPriority; }

    public void setPriority(byte p) { this.priority = p; }

    public int getPriority() { return priority; }

    public void setSync(boolean sync) { this.sync = sync; }

    public boolean isSync() { return sync; }

    public void setMgrType(int type) { this.ticketType = type; }

    public int getTicketType() { return ticketType; }

    public int getAuthType() { return account == null ? 0 : account.l(); }

    public int getProtocol() { return connectionType; }

    public void setConnectionType(int type) { this.connectionType = type; }

    public void setSessionNo(int sessionNo) { this.sessionNo = sessionNo; }

    public void setServerIP(String ip) { this.serverIP = ip; }

    public void setServerPort(int port) { this.serverPort = port; }

    public void setHasMore(boolean b) { this.hasMore = b; }

    public boolean hasMore() { return hasMore; }

    public void setAcked(boolean b) { this.acked = b; }

    public void markReceived() { this.received = true; }

    public void setResult(Integer code) { this.result = code; }

    public void setResult(QmfDownstream downstream) { this.result = downstream; }

    public boolean hasResult() { return result != null; }

    public boolean isFinished() { return finishTime > 0; }

    public QmfDownstream getResponse() { return response; }

    public void setResponse(QmfDownstream downstream) { this.response = downstream; this.lastResponse = downstream; }

    public void setResponseUin(long uin) { this.responseUin = uin; }

    public void setResponseSize(int size) { this.responseSize = size; }

    public long getSendTime() { return sendTime; }

    public void setSendTime(long t) { this.sendTime = t; }

    public void setSentTime(long t) { this.sendTime = t; }

    public void setRecvTime(long t) { this.recvTime = t; }

    public void setHandleTime(long t) { this.handleTime = t; }

    public void setFinishTime(long t) { this.finishTime = t; }

    public void setAckTime(long t) { this.ackTime = t; }

    public void setAccCost(long cost) { this.accCost = cost; }

    @Override
    public String toString() {
        return "Request[seq=" + seqNo + ", cmd=" + command + ", uin=" + uin + ", timeout=" + timeout + "]";
    }
}
