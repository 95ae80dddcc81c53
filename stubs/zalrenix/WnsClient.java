// Stand-in for the WNS SDK's WnsClient (Tencent, not served). The SDK's client facade is in the tree as
// PropertyStore (on WnsServiceHost); this class adds the members the app calls that PropertyStore lacks
// (transfer, anonymous transfer, start/stop, server state, push tokens) and connects the host to the WNS
// service stand-in in this process (com.tencent.wns.service.WnsMain) instead of binding the :service process.
package zalrenix;

import android.content.ComponentName;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.Client;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.service.WnsMain;

public class WnsClient extends PropertyStore {

    public WnsClient(Client client) {
        super(client);
    }

    /** Connects the host to the WNS service; the service runs in this process. */
    public void start() {
        synchronized (this) {
            if (!isServiceAlive()) {
                onServiceConnected(new ComponentName(Global.getContext(), WnsMain.class.getName()),
                        WnsMain.getLocalBinder(Global.getContext()));
            }
        }
    }

    public void connect() {
        start();
    }

    /** Brings the session to the service up before a sign-in; the service runs in this process. */
    public void refreshSession() {
        start();
    }

    public void reconnect() {
        stopServiceByUser(false, false);
        start();
    }

    public void stop() {
        stopServiceByUser(false, false);
    }

    /**
     * The service is always reached in this process, so a lost connection is made again here
     * instead of by binding.
     */
    @Override
    public TicketService getService() {
        if (!isConnected()) {
            start();
        }
        return super.getService();
    }

    /** Raw WNS server state: 0 none, 1 connecting, 2 connected. */
    public int getServerState() {
        try {
            return isServiceAlive() ? getService().getStatus() : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** Free-flow state: 1 while a free-flow server is set (setFreeFlowServer), else 0. */
    public int getFreeFlowState() {
        String host = OptionsPreferences.getString("wns.free.flow.ip", null);
        return host != null && !host.isEmpty() ? 1 : 0;
    }

    /** Business request of the current account. */
    public void sendRequest(RemoteData.o request, RemoteCallbacks.OCallback callback) {
        sendTimedRequest(request, callback);
    }

    /** Business request without a signed-in account (anonymous accounts, uid-less requests). */
    public void sendAnonymousRequest(RemoteData.o request, RemoteCallbacks.OCallback callback) {
        sendTimedRequestAlt(request, callback);
    }

    public B2Ticket getB2Ticket(String uid, int loginType) {
        return getB2TicketByUid(uid, loginType);
    }

    public void setExtraInfo(String key, String value) {
        setExtraParams(key, value);
    }

    /** Registers the push token of a vendor channel for uin (999 when not signed in). */
    public void setPushToken(long uin, String token) {
        sendPush(new RemoteData.PushArgs(uin, token, 0), null);
    }

    public void bindPushToken(long uin, String token) {
        sendPush(new RemoteData.PushArgs(uin, token, 1), null);
    }

    public void bindMiPushToken(long uin, String token) {
        sendPush(new RemoteData.PushArgs(uin, token, 2), null);
    }

    public void bindOppoPushToken(long uin, String token) {
        sendPush(new RemoteData.PushArgs(uin, token, 3), null);
    }

    /** Acknowledges to WNS the newest push time that uin has handled, so older pushes are not resent. */
    public void updateLastPushTime(long pushTime, long uin) {
        setExtraParams("lastPushTime_" + uin, String.valueOf(pushTime));
    }
}
