/*
 * Login helper for dispatch type 4. It checks the request's account name and the network, stores a
 * provisional client keyed by that name with a uin from TicketManager, and sends a GetUidByBusiId
 * request with auth type 1. The response callback replaces the provisional client with the
 * server's ExtendedPushRequest, re-tagged with the original scope and busiType. Errors are pushed
 * to the IPC callback carrying only the received code.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.ipc.RemoteData;

public class QQAuthHelper extends AuthHelper
{
  private static final AuthHelperBase instance = new QQAuthHelper();

  public static AuthHelperBase getInstance()
  {
    return instance;
  }

  @Override
  public int loginAnonymous(RemoteData.a request, final IPushCallback callback)
    throws RemoteException
  {
    // A missing request or empty account name gets an immediate push of code 522 and a return of
    // -1. The push is skipped when callback is null.
    if ((request == null) || (request.e() == null) || (request.e().length() < 1))
    {
      RemoteData.g result = new RemoteData.g();
      result.a(522);
      if (callback != null)
        callback.onPush(result.b());
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable())
    {
      RemoteData.g result = new RemoteData.g();
      result.a(519);
      if (callback != null)
        callback.onPush(result.b());
      return -1;
    }
    final String accountName = request.e();
    long uin = TicketManager.getUinFromAccount(accountName);
    final int busiType = request.l();
    ExtendedPushRequest client = new ExtendedPushRequest();
    client.setScope(accountName);
    client.setType(busiType);
    client.setUserId(new UserId(accountName, uin));
    // The client is stored before the request goes out, so lookups by account name work while the
    // auth is pending.
    AuthManager.getInstance().putClient(accountName, client);
    startAuthRequest(1, accountName, uin, new RequestCallback()
    {
      @Override
      public void onPush(long id, boolean flag, byte[] data)
      {
      }

      @Override
      public void onResponse(long id, int resultCode, Object response, boolean flag)
      {
        // response must be an ExtendedPushRequest holding a B2Ticket under "b2ticket". The cast
        // and the ticket dereference are not guarded here.
        ExtendedPushRequest result = (ExtendedPushRequest)response;
        result.scope = accountName;
        Logger7.verbose("QQAuthHelper", "b2ticket=" + ((B2Ticket)result.getExtra("b2ticket")).b());
        TicketManager.saveTicket(id, (B2Ticket)result.getExtra("b2ticket"), busiType);
        if (result.enabled)
        {
          TicketManager.saveTicket(id, (B2Ticket)result.getExtra("b2ticket"), busiType);
        }
        else
        {
          // When enabled is false, the user id text becomes the returned id. The id is also set as
          // the uin, and putClient then keys the record by scope after sweeping those ids.
          result.setUserIdText(String.valueOf(id));
          TicketManager.saveTicket(id, (B2Ticket)result.getExtra("b2ticket"), busiType);
        }
        result.setUserIdNumber(id);
        result.setType(busiType);
        AuthManager.getInstance().putClient(result.scope, result);
      }

      @Override
      public void onError(long id, int errorCode, String message)
      {
        if (callback == null)
          return;
        RemoteData.g result = new RemoteData.g();
        result.a(errorCode);
        try
        {
          callback.onPush(result.b());
        }
        catch (RemoteException e)
        {
          Logger7.verbose("QQAuthHelper", "auth error push failed: " + e);
        }
      }
    }
    , busiType, null);
    // 0 only means the request was submitted. The outcome arrives through the callback.
    return 0;
  }
}
