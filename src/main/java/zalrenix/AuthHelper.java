/*
 * Shared request plumbing for the login helpers. Each start method builds one request type, sets
 * its timeout from the RequestTimeout config value (default 60000), attaches the caller's
 * RequestCallback and submits the request to ReportManager2. sendAuthResult and sendAuthError turn
 * an outcome into a RemoteData.g payload and push it through the IPC callback, and subclasses call
 * them from their RequestCallback handlers. The secret-channel request is sent only when the
 * native OpenSSL library is loaded, so its caller can fall back to the plain request on false.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.openssl.OpenSSLNative;

public abstract class AuthHelper extends AuthHelperBase
{
  // Returns false when the native OpenSSL library is unavailable and no request was sent
  protected boolean startSecretChannelAuth(String id, long uin, RequestCallback callback)
  {
    Logger7.info("AuthHelper", "buildSecretChannel with id=" + id);
    if (OpenSSLNative.isLoaded())
    {
      // The config value is a long and is narrowed to int. Timeout and callback are both set
      // before submit hands the request off.
      int timeout = (int)ConfigManager.a().e().a("RequestTimeout", 60000L);
      NoUinRequest noUinRequest = new NoUinRequest(id, uin);
      noUinRequest.setTimeout(timeout);
      noUinRequest.setCallback(callback);
      ReportManager2.getInstance().submit(noUinRequest);
      return true;
    }
    return false;
  }

  protected void startAuthRequest(int authType, String accountName, long uin, RequestCallback callback, int busiType, byte[] extra)
  {
    // authType and busiType travel with the request. extra may be null, and QQAuthHelper and
    // QQSecureAuthHelper pass null.
    GetUidByBusiIdRequest uidRequest = new GetUidByBusiIdRequest(authType, accountName, uin, busiType, extra);
    uidRequest.setTimeout((int)ConfigManager.a().e().a("RequestTimeout", 60000L));
    uidRequest.setCallback(callback);
    ReportManager2.getInstance().submit(uidRequest);
  }

  protected void startTinyAuthRequest(long uin, RequestCallback callback)
  {
    // Only the uin is needed. TinyQQAuthHelper sends this request either after the secret-channel
    // step or instead of it.
    OAuthGetB2Request b2Request = new OAuthGetB2Request(uin);
    b2Request.setTimeout((int)ConfigManager.a().e().a("RequestTimeout", 60000L));
    b2Request.setCallback(callback);
    ReportManager2.getInstance().submit(b2Request);
  }

  protected void sendAuthResult(IPushCallback callback, long uin, int resultCode, Object extra, int bizCode)
  {
    // A null callback sends nothing. A RemoteException from the push is logged and not rethrown.
    try
    {
      if (callback != null)
      {
        // The account is looked up by the uin's decimal text, which findClient matches against map
        // keys, scopes, uins and user id texts.
        AccountInfo info = AuthManager.getInstance().findAccountInfo(String.valueOf(uin));
        RemoteData.g result = new RemoteData.g();
        if (info != null)
        {
          result.b(bizCode);
          result.a(info);
          result.a(resultCode);
          result.a(TicketManager.getTicketBytes(info.u()));
          Logger7.info("AuthHelper", "auth result:" + info.toString());
          UserInfoObj userInfo = AuthManager.getInstance().getUserInfo(String.valueOf(uin));
          result.a(userInfo);
          // extra must be a byte array or null. Any other type throws ClassCastException, and this
          // method does not catch it.
          result.a(extra == null ? null : (byte[])extra);
          AppConfig2.reporter.report(info.a(), info.l());
          Logger7.info("AuthHelper", "auth result userInfo:" + (userInfo != null ? userInfo.toString() : null) + ",bizCode=" + bizCode);
        }
        else
        {
          // With no stored account for the uin, a fixed error code and message are pushed instead
          // of account data.
          result.a(581);
          result.a("wtf");
        }
        callback.onPush(result.b());
      }
    }
    catch (RemoteException e)
    {
      Logger7.warn("AuthHelper", "", e);
    }
  }

  protected void sendAuthError(IPushCallback callback, long uin, int errorCode, String message)
  {
    if (callback == null)
      return;
    try
    {
      Logger7.warn("AuthHelper", "auth failed, errCode=" + errorCode + ", errMsg=" + message);
      RemoteData.g result = new RemoteData.g();
      result.a(errorCode);
      result.a(ErrorMessages.getLoginMessage(errorCode));
      callback.onPush(result.b());
      // Reporting runs only after a successful push. A RemoteException skips it.
      maybeReportLoginFail(uin);
    }
    catch (RemoteException e)
    {
      Logger7.warn("AuthHelper", "", e);
    }
  }
}
