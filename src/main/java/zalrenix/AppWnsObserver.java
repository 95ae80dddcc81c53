/*
 * Reacts to connection-client callbacks by logging them and, for some, sending in-process
 * broadcasts through the local broadcast manager: config updates, connection-state changes,
 * relogin requests, unavailable-wifi errors and main-session events. A connection-state broadcast
 * depends on AppWnsManager.updateConnectionState, so one fires only when the mapped state changes.
 * Handlers with empty bodies ignore their events.
 */
package zalrenix;

import android.content.Intent;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public final class AppWnsObserver extends WnsObserver
{
  @Override
  public void onExtraMap(Map<String, Map<String, Object>> paramMap)
  {
    Intent localIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Config_action_update_config");
    // The cast requires the runtime map to be a HashMap, which selects the Serializable putExtra
    // overload. Any other Map type throws ClassCastException.
    localIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Config_extra_config", (HashMap)paramMap);
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(localIntent);
  }

  @Override
  public void onStringInt(String paramString, int paramInt)
  {
    Logger3.error("AppWnsObserver", "wns onAuthFailed [nameAccount:" + paramString + ", errCode:" + paramInt + "]");
  }

  @Override
  public void onCode(int paramInt)
  {
  }

  @Override
  public void onOtherEvent(Message paramMessage)
  {
  }

  @Override
  public void onIntPair(int paramInt1, int paramInt2)
  {
    // Only the second int is used: it is logged raw, then mapped before the comparison.
    Logger3.info("AppWnsObserver", "onServerStateUpdate[state: " + paramInt2 + "]");
    paramInt2 = ConnectionStateMapper.map(paramInt2);
    // No broadcast is sent when the mapped state equals the cached one.
    if (!AppWnsManager.getInstance().updateConnectionState(paramInt2))
      return;
    Intent localIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed");
    localIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state", paramInt2);
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(localIntent);
  }

  @Override
  public void onLongIntString(long paramLong, int paramInt, String paramString)
  {
    Logger3.error("AppWnsObserver", "onServerLoginFailed [uin:" + paramLong + ",errCode:" + paramInt + "]");
    Intent localIntent;
    // The codes listed before 3020 send a plain relogin broadcast. Case 3020 breaks out of the
    // switch into the code below, which also sets notify_server to false. Any other code is only
    // logged.
    switch (paramInt)
    {
    default:
      return;
    case 585:
    case 1052:
    case 1904:
    case 1906:
    case 1907:
      localIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_relogin");
      localIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_relogin_msg", paramString);
      AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(localIntent);
      return;
    case 3020:
    }
    Logger3.error("AppWnsObserver", "need re-login, sso received:" + paramString);
    localIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_relogin");
    localIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_relogin_msg", paramString);
    localIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_notify_server", false);
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(localIntent);
  }

  @Override
  public void onIntLong(int paramInt, long paramLong)
  {
    // Only 0 counts as success, and only then is the outbox callback told onSuccess. Other values
    // are just logged.
    boolean bool = paramInt == 0;
    Logger3.info("AppWnsObserver", "wns onHeartBeatResult:" + bool);
    if (bool)
      OutboxManager2.getInstance().getCallback().onSuccess();
  }

  @Override
  public void onLong(long paramLong)
  {
  }

  @Override
  public void onIntStrings(int paramInt, String paramString1, String paramString2)
  {
    // Only code 1915 is logged; every other code is dropped without a trace.
    if (paramInt != 1915)
      return;
    Logger3.error("AppWnsObserver", "no permission access beta version,code:" + paramInt + ",message:" + paramString1 + ",url:" + paramString2);
  }

  @Override
  public void onIntString(int paramInt, String paramString)
  {
    switch (paramInt)
    {
    default:
      return;
    // Case 580 has no body and falls out of the switch into the broadcast below. Every other code
    // returns first.
    case 580:
    }
    Intent localIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Network_action_unavailable_wifi");
    localIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Network_action_unavailable_wifi_err_msg", paramString);
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(localIntent);
  }

  @Override
  public void onLongInt(long paramLong, int paramInt)
  {
  }

  @Override
  public void onReset()
  {
    Logger3.info("AppWnsObserver", "online state update");
    // Sent on every call, with no extras.
    Intent localIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Network_action_network_main_session_con");
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(localIntent);
  }
}
