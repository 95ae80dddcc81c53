/*
 * Keeps the process-wide map of OAuthClient records that the login helpers create and query, and
 * persists it to OptionsPreferences as hex text encrypted with a key taken from ANDROID_ID. The
 * singleton restores the saved records once, during class initialisation. putClient, removeClient,
 * setUid and setToken rewrite the whole store through saveClients after changing the map, while
 * holding the clients lock. A client can sit in the map under several keys, because findClient
 * caches aliases, so removals sweep by scope, user id text and uin. dispatchRequest routes an
 * incoming login request to the helper for its type code.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.content.ContentResolver;
import android.os.RemoteException;
import android.provider.Settings;

import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.service.WnsGlobal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AuthManager
{
  private static JoinPoint.StaticPart getStringCallSite;
  private static final Map<String, OAuthClient> clients;
  private static AuthManager instance;

  /**
   * Order matters here. The call site and the map must exist before the constructor runs
   * recoverClients, which fills the map and calls getSaveKey.
   */
  static
  {
    initCallSites();
    clients = new HashMap<>();
    instance = new AuthManager();
  }

  // Describes the woven Settings.Secure.getString call used by getSaveKey
  private static void initCallSites()
  {
    Factory factory = new Factory("AuthManager.java", AuthManager.class);
    // The signature names Settings.Secure.getString(ContentResolver, String) returning String,
    // recorded as a method-call join point.
    getStringCallSite = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 115);
  }

  private AuthManager()
  {
    recoverClients();
  }

  public static AuthManager getInstance()
  {
    return instance;
  }

  // Clients are persisted as ';'-separated records, encrypted with a key derived from ANDROID_ID
  private void recoverClients()
  {
    // An absent or empty preference means nothing was saved, or the last save removed the key.
    String saved = OptionsPreferences.getString("AuthManager.CLIENTS", "");
    if (saved.length() <= 0)
    {
      Logger7.info("AuthManager", "recoveryClients count= 0");
      return;
    }
    byte[] encrypted = ByteUtils.hexToBytes(saved);
    // getSaveKey returns null when ANDROID_ID cannot be read. A null decrypt result abandons the
    // restore and leaves the map empty.
    byte[] decrypted = new AndroidIdCryptor(getSaveKey()).decrypt(encrypted);
    if (decrypted == null)
    {
      Logger7.warn("AuthManager", "recoveryClients decrypt failed");
      return;
    }
    String text = new String(decrypted);
    if (text.length() > 0)
    {
      // Records are ';'-separated and their fields are split on '|' for parseClient. Empty
      // records, such as the one after a trailing ';', are skipped.
      String[] records = text.split(";");
      synchronized (clients)
      {
        for (String record : records)
        {
          if (record.length() > 0)
          {
            OAuthClient client = OAuthClient.parseClient(record.split("\\|"));
            String description = "NULL";
            if (client != null)
            {
              // A restored client is keyed only by its user id text. Scope and uin aliases come
              // back later, when findClient is called with them.
              clients.put(client.getUserIdText(), client);
              description = client.toCompactString();
            }
            Logger7.info("AuthManager", "recoveryClients client= " + description);
          }
        }
        Logger7.info("AuthManager", "recoveryClients count= " + clients.size());
      }
    }
  }

  static final String getSecureString(AuthManager authManager, ContentResolver resolver, String name, JoinPoint joinPoint)
  {
    // Performs the underlying getString. The authManager and joinPoint arguments are not used.
    return Settings.Secure.getString(resolver, name);
  }

  /**
   * Returns the ANDROID_ID bytes in the platform default charset. It returns null when the value
   * is null or when any exception occurs during the lookup.
   */
  private byte[] getSaveKey()
  {
    byte[] key = null;
    try
    {
      ContentResolver resolver = Global.getContext().getContentResolver();
      JoinPoint joinPoint = Factory.makeJP(getStringCallSite, this, null, resolver, "android_id");
      DeviceIdAspect.SettingsSecure aspect = DeviceIdAspect.SettingsSecure.aspectOf();
      // The array order must match the casts in AndroidIdClosure.run: receiver, resolver, name,
      // join point.
      Object[] state = { this, resolver, "android_id", joinPoint };
      String androidId = aspect.aopAndroidID(new AndroidIdClosure(state).linkClosureAndJoinPoint(4096));
      if (androidId != null)
        key = androidId.getBytes();
    }
    catch (Exception e)
    {
      Logger7.warn("AuthManager", "getSaveKey failed,do something", e);
    }
    return key;
  }

  public void removeClient(String accountName)
  {
    synchronized (clients)
    {
      removeClientByKey(accountName);
      saveClients();
      return;
    }
  }

  private void saveClients()
  {
    StringBuilder builder = new StringBuilder();
    synchronized (clients)
    {
      // Every map entry is written, so a client cached under three keys is written three times. On
      // restore those copies collapse into one entry keyed by user id text.
      for (OAuthClient client : clients.values())
      {
        builder.append(client.toString());
        builder.append(";");
      }
      // An empty map or a failed encryption deletes the stored preference, so a later restore does
      // not bring back removed clients.
      if (builder.length() == 0)
      {
        OptionsPreferences.remove("AuthManager.CLIENTS").commit();
      }
      else
      {
        byte[] encrypted = new AndroidIdCryptor(getSaveKey()).encrypt(builder.toString().getBytes());
        if (encrypted != null)
        {
          OptionsPreferences.putString("AuthManager.CLIENTS", ByteUtils.bytesToHex(encrypted)).commit();
        }
        else
        {
          OptionsPreferences.remove("AuthManager.CLIENTS").commit();
          Logger7.warn("AuthManager", "saveClients encrypt failed");
        }
      }
      Logger7.info("AuthManager", "saveClients client size=" + clients.size() + ", save str len=" + builder.length());
      return;
    }
  }

  public int dispatchRequest(RemoteData.a request, IPushCallback callback)
    throws RemoteException
  {
    // Codes 5, 6 and any unlisted value return -1. Code 9 leaves the switch and reaches
    // QQSecureAuthHelper, and codes 7 and 8 share TinyQQAuthHelper. Only code 0 passes request.o()
    // to WnsGlobal first.
    switch (request.l())
    {
    case 5:
    case 6:
    default:
      return -1;
    case 3:
      return QQOAuthHelper.getInstance().loginAnonymous(request, callback);
    case 4:
      return QQAuthHelper.getInstance().loginAnonymous(request, callback);
    case 2:
      return AnonyAuthHelper.getInstance().loginAnonymous(request, callback);
    case 7:
    case 8:
      return TinyQQAuthHelper.getInstance().loginAnonymous(request, callback);
    case 1:
      return WeChatAuthHelper2.getInstance().loginAnonymous(request, callback);
    case 0:
      WnsGlobal.a(request.o());
      return WnsAuthHelper.getInstance().loginAnonymous(request, callback);
    case 9:
    }
    return QQSecureAuthHelper.getInstance().loginAnonymous(request, callback);
  }

  // Removes the entry stored under the key and every client whose scope, user id text or uin matches it
  public void removeClientByKey(String key)
  {
    if ((key == null) || (key.length() == 0))
      return;
    synchronized (clients)
    {
      // The direct key is removed first, then the sweep catches alias entries. For example, a
      // client with uin 123 stored under its scope, "123" and its user id text loses all three
      // entries on removeClientByKey("123"). Removing through the iterator avoids
      // ConcurrentModificationException.
      clients.remove(key);
      Iterator<Map.Entry<String, OAuthClient>> iterator = clients.entrySet().iterator();
      while (iterator.hasNext())
      {
        OAuthClient client = iterator.next().getValue();
        if ((key.equals(client.getScope())) || (key.equals(client.getUserIdText())) || (key.equals(String.valueOf(client.getUserIdNumber()))))
          iterator.remove();
      }
    }
  }

  public void putClient(String key, OAuthClient client)
  {
    // The lock is reentrant, so the nested removals and saveClients run under this same hold.
    synchronized (clients)
    {
      // Entries under the new key and under the new client's uin, scope and user id text are
      // cleared before the insert. The new client therefore replaces any older record that shares
      // one of those values.
      removeClientByKey(key);
      removeClientIds(client);
      clients.put(key, client);
      Logger7.info("AuthManager", "saveClients client=" + client.toCompactString());
      saveClients();
      return;
    }
  }

  private void removeClientIds(OAuthClient client)
  {
    if (client == null)
      return;
    removeClientByKey(String.valueOf(client.getUserIdNumber()));
    removeClientByKey(client.getScope());
    removeClientByKey(client.getUserIdText());
  }

  public void setUid(String accountName, UserId userId)
  {
    // This is a no-op when userId is null, the account is unknown, or userId.a already equals the
    // stored uin.
    if (userId == null)
      return;
    synchronized (clients)
    {
      OAuthClient client = findClient(accountName);
      if (client == null)
        return;
      long originalUin = client.getUserIdNumber();
      if (originalUin == userId.a)
      {
        Logger7.info("AuthManager", "same uid,nothing changed");
        return;
      }
      B2Ticket ticket = TicketManager.getTicket(originalUin);
      Logger7.info("AuthManager", "setUid nameAccount=" + accountName + ", uid=" + userId + ", oriUin=" + originalUin + ", oriB2=" + ticket);
      // Old aliases are swept before setUserId, because afterwards they would no longer match this
      // client.
      removeClientIds(client);
      client.setUserId(userId);
      Logger7.info("AuthManager", "saveClients client=" + client.toCompactString());
      clients.put(client.getUserIdText(), client);
      saveClients();
      // A B2Ticket found under the old uin is saved again under userId.a.
      if (ticket != null)
        TicketManager.saveTicket(userId.a, ticket, true);
    }
  }

  public long getUin(String key)
  {
    OAuthClient client = findClient(key);
    if (client != null)
      return client.getUserIdNumber();
    // -1 signals an unknown key.
    return -1L;
  }

  public UserId getUserId(String key)
  {
    OAuthClient client = findClient(key);
    if (client != null)
      return client.getUserId();
    return null;
  }

  public int getClientType(String key)
  {
    // "999" is answered with type 2 without a lookup. Unknown keys give 0.
    if ("999".equals(key))
      return 2;
    OAuthClient client = findClient(key);
    if (client != null)
      return client.getType();
    return 0;
  }

  public String getAccountNameByUin(long uin)
  {
    OAuthClient client = findClient(String.valueOf(uin));
    if (client != null)
      return client.getScope();
    return null;
  }

  public String getAccountName(String key)
  {
    OAuthClient client = findClient(key);
    if (client != null)
      return client.getScope();
    return null;
  }

  public OAuthToken getSigToken(String key)
  {
    OAuthClient client = findClient(key);
    if (client != null)
      return client.getRefreshToken();
    return null;
  }

  public OAuthToken getStateToken(String key)
  {
    OAuthClient client = findClient(key);
    if (client != null)
      return client.getAccessToken();
    return null;
  }

  public void setToken(String key, OAuthToken token)
  {
    synchronized (clients)
    {
      OAuthClient client = findClient(key);
      if (client != null)
      {
        client.setAccessToken(token);
        saveClients();
      }
      return;
    }
  }

  public boolean isTokenValid(String key)
  {
    // Validity is judged on the refresh token that getSigToken returns.
    OAuthToken token = getSigToken(key);
    if (token != null)
    {
      long expireTime;
      // Only types 1 and 3 read a configured maximum age, and both default to 0. For example, with
      // StateExpireTimeQQ set to 5000, a type-3 token passes only while isOlderThan(5000) is
      // false.
      switch (getInstance().getClientType(key))
      {
      case 1:
        expireTime = ConfigManager.a().e().a("StateExpireTimeWechat", 0L);
        break;
      case 3:
        expireTime = ConfigManager.a().e().a("StateExpireTimeQQ", 0L);
        break;
      default:
        expireTime = 0L;
        break;
      }
      if ((expireTime > 0L) && (!token.isOlderThan(expireTime)))
      {
        Logger7.info("AuthManager", "token valid with server realTtl=" + expireTime);
        return true;
      }
      // With no configured age, the token's own expiry decides. A negative configured age reaches
      // neither check and yields false.
      if ((expireTime == 0L) && (!token.isExpired()))
        return true;
      Logger7.warn("AuthManager", "token expired time=" + expireTime);
    }
    return false;
  }

  public AccountInfo getAccountInfo(String key, int type)
  {
    // type is ignored. A null or unknown key yields null.
    if (key != null)
      return toAccountInfo(findClient(key));
    return null;
  }

  public AccountInfo findAccountInfo(String key)
  {
    return toAccountInfo(findClient(key));
  }

  private AccountInfo toAccountInfo(OAuthClient client)
  {
    // Scope is copied into two fields. The current time is stamped on the info, and profile fields
    // are copied only when userInfo is present.
    AccountInfo info = new AccountInfo();
    if (client != null)
    {
      info.a(client.getScope());
      info.g(client.getScope());
      info.a(client.getUserIdNumber());
      info.a(client.getUserId());
      info.b(System.currentTimeMillis());
      info.e(client.type);
      info.a(client.enabled);
      UserInfoObj userInfo = client.userInfo;
      if (userInfo != null)
      {
        info.b(userInfo.b());
        info.e(userInfo.f());
        info.b(userInfo.h());
        info.c(userInfo.d());
        String gender = userInfo.c();
        if (gender != null)
        {
          // The two gender strings map to 1 and 0. Null or any other value maps to -1.
          if (gender.equals("男"))
            info.b(1);
          else if (gender.equals("女"))
            info.b(0);
          else
            info.b(-1);
        }
        else
        {
          info.b(-1);
        }
        info.f(userInfo.g());
        info.d(userInfo.e());
      }
    }
    else
    {
      info = null;
    }
    return info;
  }

  public UserInfoObj getUserInfo(String key)
  {
    OAuthClient client = findClient(key);
    if (client != null)
      return client.userInfo;
    return null;
  }

  // Looks up by map key first, then by scope, uin or user id text, caching the key on a match
  private OAuthClient findClient(String key)
  {
    if (key == null)
      return null;
    synchronized (clients)
    {
      OAuthClient client = clients.get(key);
      if (client == null)
      {
        // When several clients match, the first in HashMap iteration order wins.
        for (Map.Entry<String, OAuthClient> entry : clients.entrySet())
        {
          if ((entry.getValue().getScope().equals(key)) || (key.equals(String.valueOf(entry.getValue().getUserIdNumber()))) || (key.equals(entry.getValue().getUserIdText())))
          {
            client = entry.getValue();
            break;
          }
        }
        if (client != null)
          clients.put(key, client);
      }
      return client;
    }
  }
}
