/*
 * Login helper for dispatch types 7 and 8, where the account name is itself the numeric uin. It
 * stores a provisional client whose refresh token uses tokenValidityMillis. It then tries the
 * secret channel and sends an OAuth B2 request for the uin, either after the channel replies or
 * directly. The B2 reply is saved as the uin's ticket and reported through sendAuthResult, with
 * the result code also used as bizCode.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.ipc.RemoteData;

public class TinyQQAuthHelper extends AuthHelper
{
  private static final AuthHelperBase instance = new TinyQQAuthHelper();
  // 30 days
  long tokenValidityMillis = 2592000000L;

  public static AuthHelperBase getInstance()
  {
    return instance;
  }

  @Override
  public int loginAnonymous(RemoteData.a request, final IPushCallback callback)
    throws RemoteException
  {
    // Both request.m() and request.d() must be non-empty. request.d() also has to parse as a long
    // below.
    if ((request == null) || (request.m() == null) || (request.m().length() < 1) || (request.d() == null) || (request.d().length() < 1))
    {
      sendAuthError(callback, 0L, 522, "");
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable())
    {
      sendAuthError(callback, 0L, 519, "");
      return -1;
    }
    String accountName = request.d();
    final int busiType = request.l();
    ExtendedPushRequest client = new ExtendedPushRequest();
    client.setScope(accountName);
    client.setType(busiType);
    // Validation checks only emptiness. A non-numeric name such as "abc" makes Long.valueOf throw
    // NumberFormatException out of loginAnonymous before any client is stored.
    final long uin = Long.valueOf(accountName).longValue();
    client.setUserId(new UserId(accountName, uin));
    String oauthToken = request.m();
    // A fixed validity is used here instead of an expiry taken from the request.
    client.setRefreshToken(new OAuthToken(oauthToken, this.tokenValidityMillis));
    AuthManager.getInstance().putClient(accountName, client);
    final RequestCallback authCallback = new RequestCallback()
    {
      @Override
      public void onResponse(long id, int resultCode, Object response, boolean flag)
      {
        try
        {
          // Here response is the B2Ticket itself, not an ExtendedPushRequest. A wrong type lands
          // in the catch and pushes 601.
          TicketManager.saveTicket(id, (B2Ticket)response, busiType);
          TinyQQAuthHelper.this.sendAuthResult(callback, id, resultCode, null, resultCode);
        }
        catch (Exception e)
        {
          Logger7.error("TinyQQAuthHelper", "auth failed", e);
          TinyQQAuthHelper.this.sendAuthError(callback, id, 601, "");
        }
      }

      @Override
      public void onError(long id, int errorCode, String message)
      {
        TinyQQAuthHelper.this.sendAuthError(callback, id, errorCode, message);
      }

      @Override
      public void onPush(long id, boolean flag, byte[] data)
      {
      }
    };
    // Without a secret channel the B2 request is sent directly
    if (!startSecretChannelAuth(accountName, uin, new RequestCallback()
      {
        @Override
        public void onResponse(long id, int resultCode, Object response, boolean flag)
        {
          // The channel's ticket is saved before the B2 request for the same uin is sent.
          TicketManager.saveTicket(id, (B2Ticket)response, true);
          TinyQQAuthHelper.this.startTinyAuthRequest(uin, authCallback);
        }

        @Override
        public void onPush(long id, boolean flag, byte[] data)
        {
        }

        @Override
        public void onError(long id, int errorCode, String message)
        {
          TinyQQAuthHelper.this.sendAuthError(callback, id, errorCode, message);
        }
      }))
      startTinyAuthRequest(uin, authCallback);
    // 0 only means the chain started. Errors from either request are pushed later through
    // sendAuthError.
    return 0;
  }
}
