/*
 * Login helper for dispatch type 9. It validates like the type-4 helper, but hashes the uin from
 * the account name and sends the request with auth type 0. The response callback saves the
 * returned B2Ticket, works out the final numeric id, stores the server's record under the account
 * name and pushes the account data. Casting or parsing failures in that path become error 601.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.ipc.RemoteData;

public class QQSecureAuthHelper extends AuthHelper
{
  private static final AuthHelperBase instance = new QQSecureAuthHelper();

  public static AuthHelperBase getInstance()
  {
    return instance;
  }

  @Override
  public int loginAnonymous(RemoteData.a request, final IPushCallback callback)
    throws RemoteException
  {
    // A missing request or empty account name gets code 522 and -1. No request is sent and no
    // client is stored.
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
    long uin = AuthHelperBase.hashToId(accountName);
    final int busiType = request.l();
    ExtendedPushRequest client = new ExtendedPushRequest();
    client.setScope(accountName);
    client.setType(busiType);
    client.setUserId(new UserId(accountName, uin));
    // The provisional client is replaced by the server's record on success.
    AuthManager.getInstance().putClient(accountName, client);
    startAuthRequest(0, accountName, uin, new RequestCallback()
    {
      @Override
      public void onPush(long id, boolean flag, byte[] data)
      {
      }

      @Override
      public void onResponse(long id, int resultCode, Object response, boolean flag)
      {
        try
        {
          ExtendedPushRequest result = (ExtendedPushRequest)response;
          Logger7.verbose("QQAuthHelper", "b2ticket=" + ((B2Ticket)result.getExtra("b2ticket")).b());
          // The ticket is saved under the reply id first, then again under the final numeric id.
          TicketManager.saveTicket(id, (B2Ticket)result.getExtra("b2ticket"), busiType);
          if (result.enabled)
          {
            TicketManager.saveTicket(result.getUserIdNumber(), (B2Ticket)result.getExtra("b2ticket"), busiType);
          }
          else
          {
            // When enabled is false, the id text is rebuilt from the scope hash. Otherwise it must
            // already be numeric, or Long.valueOf throws into the catch.
            result.setUserIdText(String.valueOf(AuthHelperBase.hashToId(result.scope)));
            TicketManager.saveTicket(Long.valueOf(result.getUserIdText()).longValue(), (B2Ticket)result.getExtra("b2ticket"), busiType);
          }
          result.setUserIdNumber(Long.valueOf(result.getUserIdText()).longValue());
          result.setType(busiType);
          // Scope is reset to the requested account name, so the stored record's scope matches the
          // key given to putClient.
          result.setScope(accountName);
          AuthManager.getInstance().putClient(accountName, result);
          // extraBusiCode must be present and its text must parse as an int.
          QQSecureAuthHelper.this.sendAuthResult(callback, result.getUserIdNumber(), resultCode, result.getExtra("extraBusiBuff"), Integer.valueOf(result.getExtra("extraBusiCode").toString()).intValue());
        }
        catch (Exception e)
        {
          Logger7.error("QQAuthHelper", "auth failed", e);
          QQSecureAuthHelper.this.sendAuthError(callback, id, 601, "");
        }
      }

      @Override
      public void onError(long id, int errorCode, String message)
      {
        QQSecureAuthHelper.this.sendAuthError(callback, id, errorCode, message);
      }
    }
    , busiType, null);
    return 0;
  }
}
