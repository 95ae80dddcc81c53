/*
 * Login helper for dispatch type 3 that starts from a token carried in the request. It stores a
 * provisional client whose uin is hashed from the account name and whose refresh token is built
 * from request.m() and request.n(). It then tries the secret channel before sending the auth
 * request, and both paths share one response callback. On success the server's record replaces the
 * provisional one and the account data goes out through sendAuthResult; exceptions in that handler
 * are pushed as error 601.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.ipc.RemoteData;

public class QQOAuthHelper extends AuthHelper
{
  private static final AuthHelperBase instance = new QQOAuthHelper();

  public static AuthHelperBase getInstance()
  {
    return instance;
  }

  @Override
  public int loginAnonymous(RemoteData.a request, final IPushCallback callback)
    throws RemoteException
  {
    // request.m() must be non-empty and request.n() positive, because both feed the refresh token
    // below.
    if ((request == null) || (request.m() == null) || (request.m().length() < 1) || (request.n() <= 0L))
    {
      sendAuthError(callback, 0L, 522, "");
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable())
    {
      sendAuthError(callback, 0L, 519, "");
      return -1;
    }
    final String accountName = request.d();
    final int busiType = request.l();
    final ExtendedPushRequest oauth = new ExtendedPushRequest();
    oauth.setScope(accountName);
    oauth.setType(busiType);
    // The uin comes from hashToId of the account name, not from the request.
    final long uin = AuthHelperBase.hashToId(accountName);
    oauth.setUserId(new UserId(accountName, uin));
    String token = request.m();
    // request.n() is multiplied by 1000, so 7200 becomes 7200000.
    long newExpTime = request.n() * 1000L;
    oauth.setRefreshToken(new OAuthToken(token, newExpTime));
    AuthManager.getInstance().putClient(accountName, oauth);
    final RequestCallback authCallback = new RequestCallback()
    {
      @Override
      public void onResponse(long id, int resultCode, Object response, boolean flag)
      {
        try
        {
          ExtendedPushRequest result = (ExtendedPushRequest)response;
          // Scope and refresh token are copied from the provisional client, because putClient will
          // drop the provisional entry that held them.
          result.scope = oauth.scope;
          result.refreshToken = oauth.getRefreshToken();
          Logger7.verbose("QQOAuthHelper", "b2ticket=" + ((B2Ticket)result.getExtra("b2ticket")).b());
          TicketManager.saveTicket(id, (B2Ticket)result.getExtra("b2ticket"), busiType);
          if (result.enabled)
          {
            TicketManager.saveTicket(result.getUserIdNumber(), (B2Ticket)result.getExtra("b2ticket"), busiType);
          }
          else
          {
            // When enabled is false, the id text is rebuilt from the scope hash. When enabled is
            // true, the existing user id text must already be numeric or Long.valueOf throws and
            // the catch pushes 601.
            result.setUserIdText(String.valueOf(AuthHelperBase.hashToId(result.scope)));
            TicketManager.saveTicket(Long.valueOf(result.getUserIdText()).longValue(), (B2Ticket)result.getExtra("b2ticket"), busiType);
          }
          result.setUserIdNumber(Long.valueOf(result.getUserIdText()).longValue());
          result.setType(busiType);
          AuthManager.getInstance().putClient(result.scope, result);
          // extraBusiCode must be present and its text must parse as an int. extraBusiBuff is
          // passed on as the payload.
          QQOAuthHelper.this.sendAuthResult(callback, result.getUserIdNumber(), resultCode, result.getExtra("extraBusiBuff"), Integer.valueOf(result.getExtra("extraBusiCode").toString()).intValue());
        }
        catch (Exception e)
        {
          Logger7.error("QQOAuthHelper", "auth failed", e);
          QQOAuthHelper.this.sendAuthError(callback, id, 601, "");
        }
      }

      @Override
      public void onError(long id, int errorCode, String message)
      {
        QQOAuthHelper.this.sendAuthError(callback, id, errorCode, message);
      }

      @Override
      public void onPush(long id, boolean flag, byte[] data)
      {
      }
    };
    final byte[] extra = request.c();
    // Without a secret channel the auth request is sent directly
    if (!startSecretChannelAuth(accountName, uin, new RequestCallback()
      {
        @Override
        public void onResponse(long id, int resultCode, Object response, boolean flag)
        {
          // The channel's reply is saved as a B2Ticket under its id before the auth request is
          // sent.
          TicketManager.saveTicket(id, (B2Ticket)response, true);
          QQOAuthHelper.this.startAuthRequest(1, accountName, uin, authCallback, busiType, extra);
        }

        @Override
        public void onPush(long id, boolean flag, byte[] data)
        {
        }

        @Override
        public void onError(long id, int errorCode, String message)
        {
          QQOAuthHelper.this.sendAuthError(callback, id, errorCode, message);
        }
      }))
      startAuthRequest(1, accountName, uin, authCallback, busiType, extra);
    // 0 only means the chain started. Success or failure reaches the IPC callback later.
    return 0;
  }
}
