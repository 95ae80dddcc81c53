/*
 * Turns caller arguments into RemoteData command, config, logout and report objects and passes
 * each one to an inherited WnsServiceHost send method, so results come back through the
 * RemoteCallbacks the caller supplies. When the class loads, it cancels two alarm broadcasts.
 * Building it with a Client also runs init and start on the shared ReportManager. Debug and
 * free-flow server addresses are first written to OptionsPreferences and are forwarded to the
 * service only when isServiceAlive() returns true.
 */
package zalrenix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.tencent.wns.client.WnsServiceHost;
import com.tencent.wns.data.Client;
import com.tencent.wns.ipc.RemoteData;

import java.util.HashMap;

public class PropertyStore extends WnsServiceHost
{
    
    /**
     * Runs once at class load and cancels any pending alarms for the MASTER and SLAVE actions.
     * AlarmManager.cancel matches by Intent equality and request code, so newly built
     * PendingIntents with code 0 are enough to hit alarms that were scheduled earlier. Exceptions
     * are logged and swallowed so that they do not abort class initialisation.
     */
    static
    {
        try {
            AlarmManager alarmManager = (AlarmManager) Global.getSystemService("alarm");
    
            // getSystemService can return null, and in that case there is nothing to cancel.
            if (alarmManager != null) {
                Intent masterIntent = new Intent("com.tencent.wns.alarm.MASTER");
                Intent slaveIntent = new Intent("com.tencent.wns.alarm.SLAVE");
                PendingIntent master = PendingIntent.getBroadcast(Global.getContext(), 0, masterIntent, 0);
                PendingIntent slave = PendingIntent.getBroadcast(Global.getContext(), 0, slaveIntent, 0);
                alarmManager.cancel(master);
                alarmManager.cancel(slave);
            }
            
        } catch (Exception ex) {
            DebugLogger.warn("WnsBinder", "There's Something Happened, Morgan may Know ... ");
        }
    }

    /**
     * Skips super(client) and the ReportManager setup, so an instance built this way has no
     * reporting started by this class.
     */
    protected PropertyStore()
    {
    }
    
    public PropertyStore(final Client client)
    {
        super(client);
        
        long begin = System.currentTimeMillis();
        
        // ReportManager is a singleton, so every PropertyStore built with a Client runs init and
        // then start again on the same shared instance.
        ReportManager.getInstance().init(client);
        ReportManager.getInstance().start(client);

        // begin is taken after super(client), so the logged milliseconds cover only the two
        // ReportManager calls.
        ApiLogger.log("WnsClient init cost=" + (System.currentTimeMillis() - begin));
    }
    
    public void sendCommand(final String cmd, final RemoteCallbacks.GCallback callback, final int type) {
        // A null busiBuff means the command carries no business payload.
        sendCommand(cmd, callback, type, null);
    }
    
    public void sendCommand(final String cmd, final RemoteCallbacks.GCallback callback, final int type, final byte[] busiBuff)
    {
        // Fills the command with cmd, then the caller's type, then the payload, and hands it to
        // the inherited sendCommand with the callback.
        RemoteData.a commandData = new RemoteData.a();
        commandData.b(cmd);
        commandData.b(type);
        commandData.a(busiBuff);
        
        sendCommand(commandData, callback);
    }
    
    public void sendRequest(final String refReqCmd, final String reqCmd, final long ticket, final RemoteCallbacks.GCallback callback) {
        sendRequest(refReqCmd, reqCmd, ticket, callback, null);
    }

    public void sendRequest(final String refReqCmd, final String reqCmd, final long ticket, final RemoteCallbacks.GCallback callback, final byte[] busiBuff) {
        // Uses the same command type as sendCommand but carries refReqCmd, the ticket and reqCmd.
        // The int slot that sendCommand fills with the caller's type is fixed to 3 here.
        RemoteData.a commandData = new RemoteData.a();
        commandData.a(refReqCmd);
        commandData.a(ticket);
        commandData.d(reqCmd);
        commandData.b(3);
        commandData.a(busiBuff);
        
        sendCommand(commandData, callback);
    }

    public void sendConfigRequest(String keyName, String keyValue, 
            boolean isPublish, boolean isSave, int seq, RemoteCallbacks.CCallback commandCallbacks, int configAction)        
    {
        // Copies all six config arguments into a RemoteData.c and sends it through sendRequest, so
        // the reply goes to a CCallback rather than a GCallback.
        RemoteData.c commandData = new RemoteData.c();
        commandData.a(keyName);
        commandData.b(keyValue);
        commandData.a(isPublish);
        commandData.b(isSave);
        commandData.a(seq);
        commandData.b(configAction);
        
        sendRequest(commandData, commandCallbacks);
    }

    public void sendPing(RemoteCallbacks.BCallback callback, byte data[]) {
        // Built only from fixed values (110, "999" and 2 in the int slot that sendCommand uses for
        // type) plus the caller's data, then sent like any other command.
        RemoteData.a commandData = new RemoteData.a();
        commandData.a(110);
        commandData.c("999");
        commandData.b(2);
        commandData.a(data);
        
        sendCommand(commandData, callback);
    }

    /**
     * 退出指定用户uin的登录
     */
    public void logout(final String uin, final boolean exitAct, final RemoteCallbacks.ECallback callbacks)
    {
        // Always sends seq -1 with clearm set to true.
        logoutRequest(-1, uin, exitAct, true, callbacks);
    }
    
    /**
     * 退出指定用户uin的登录.
     */
    public void logoutSilently(final String uin, final boolean exitAct, final RemoteCallbacks.ECallback callbacks)
    {
        // Forwards the same arguments as logout: seq -1 and clearm true.
        logoutRequest(-1, uin, exitAct, true, callbacks);
    }
    
    public void logoutRequest(final long seq, final String uin, final boolean exitAct, final boolean clearm, 
           final RemoteCallbacks.ECallback callbacks)
    {
        // t is taken before the logout data is built, so the logged cost covers building it and
        // the sendLogout call.
        final long t = System.currentTimeMillis();
        
        RemoteData.e logoutData = new RemoteData.e();
        logoutData.a(seq);
        logoutData.a(uin);
        logoutData.a(exitAct);
        logoutData.b(clearm);
        
        sendLogout(logoutData, callbacks);
        
        ApiLogger.log("logout cost=" + (System.currentTimeMillis() - t));
    }
    
    public void setIdle(boolean idle)
    {
        // The flag is sent as the text "true" or "false", and the same value is kept in
        // background.
        setExtraParams("idle.timespan", String.valueOf(idle));
        
        background = idle;
    }
    
    public void setDebugServer(String host)
    {
        DebugLogger.info("WnsClient", "Set Debug Server => " + host);
        // commit() writes the host synchronously, so it is stored even when the service is down
        // and pushServerInfo is skipped.
        OptionsPreferences.putString("wns.debug.ip", host).commit();
        if (isServiceAlive()) {
        	pushServerInfo();
        }
    }
    
    public void setFreeFlowServer(String host) {
    	DebugLogger.info("WnsClient", "Set free flow Server => " + host);
        // Stored first, then passed under the same key as an extra parameter only while the
        // service is alive.
        OptionsPreferences.putString("wns.free.flow.ip", host).commit();
        if (isServiceAlive()) {
        	setExtraParams("wns.free.flow.ip", host);
        }
    }
    
    public void sendReport(String event
        , String ip
        , String cmd
        , long beginTs
        , long flow
        , String msg
        , HashMap<String, String> extrajson
        , RemoteCallbacks.KCallback callbacks)
    {
        // The second long is beginTs minus flow, not flow itself. For example, beginTs 1000 and
        // flow 200 store 800. The filled object is sent with sendTimedRequest.
        RemoteData.k popData = new RemoteData.k();
        popData.c(event);
        popData.a(ip);
        popData.b(cmd);
        popData.a(beginTs);
        popData.b(beginTs - flow);
        popData.d(msg);
        popData.a(extrajson);
        
        sendTimedRequest(popData, callbacks);
    }
    
    public void setDeviceInfo2(final String key, final String value)
    {
        setDeviceInfo(key, value);
    }
    
    public void setParam(String paramName, String paramValue)
    {
    	setExtraParams(paramName, paramValue);
    }
    
    public int prepareService()
    {
        // Returns the value from getServiceStatus unchanged.
        return getServiceStatus();
    }
}
