/*
 * Performs anonymous login for IPC callers and reports the result through an IPushCallback.
 * loginAnonymous first tries to reuse an anonymous id saved in preferences, together with a cached
 * B2 ticket for the fixed id 999; if a servant can be obtained, it marks that servant logged in
 * and answers at once. Otherwise it sends a GetAnonymousUidRequest, whose callback stores the
 * returned ticket and id, persists the servant registry and preferences, and then answers.
 * notifySuccess and notifyFailure pack each result into a RemoteData.b before handing it to the
 * callback.
 */
package zalrenix;

import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.ipc.RemoteData;

public class AnonyAuthHelper extends AuthHelperBase
{
  private static final AuthHelperBase instance = new AnonyAuthHelper();

  public static AuthHelperBase getInstance()
  {
    return instance;
  }

  private void notifyFailure(long paramLong, int paramInt, String paramString, IPushCallback paramIPushCallback)
  {
    // The response is built even when there is no callback, but it is only sent to a non-null one;
    // a RemoteException from the callback is logged and not rethrown.
    RemoteData.b localb = new RemoteData.b();
    localb.a(paramInt);
    localb.a(paramString);
    if (paramIPushCallback != null)
    {
      try
      {
        paramIPushCallback.onResponse(localb.b());
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.error("AuthHelper", "", localRemoteException);
      }
    }
  }

  private void notifySuccess(long paramLong, int paramInt, byte[] paramArrayOfByte, IPushCallback paramIPushCallback)
  {
    if (paramIPushCallback != null)
    {
      RemoteData.b localb = new RemoteData.b();
      localb.a(paramInt);
      localb.b(paramArrayOfByte);
      AccountInfo localAccountInfo = new AccountInfo();
      // The account always carries the fixed id 999, both as a number and as the string "999".
      localAccountInfo.a(999L);
      localAccountInfo.a(String.valueOf(999L));
      // A servant registered for the caller's id supplies the UserId; without one, the account is
      // sent with no UserId.
      DefaultRadioServant localDefaultRadioServant = (DefaultRadioServant)UinSessionRegistry.instance.getServant(paramLong);
      if (localDefaultRadioServant != null)
      {
        Logger3.debug("AuthHelper", "onSucess anonyId = " + localDefaultRadioServant.periodicHeartbeat());
        localAccountInfo.a(new UserId(localDefaultRadioServant.periodicHeartbeat(), 999L));
      }
      localb.a(localAccountInfo);
      try
      {
        paramIPushCallback.onResponse(localb.b());
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.error("AuthHelper", "", localRemoteException);
      }
    }
  }

  @Override
  public int loginAnonymous(RemoteData.a parama, final IPushCallback paramIPushCallback)
    throws RemoteException
  {
    if (parama == null)
    {
      notifyFailure(0L, 522, "", paramIPushCallback);
      return -1;
    }
    String str = OptionsPreferences.getString("anony_id", "");
    Logger3.debug("AuthHelper", "anonyId = " + str);
    if (!TextUtils.isEmpty(str))
    {
      // reuse the stored anonymous id when a B2 ticket is still available
      B2Ticket localB2Ticket = TicketManager.getB2Ticket(999L);
      // Both key parts of the cached ticket must be present; otherwise the code falls through to a
      // fresh network request.
      if ((localB2Ticket != null) && (localB2Ticket.b() != null) && (localB2Ticket.c() != null))
      {
        if (UinSessionRegistry.instance.getServant(999L) == null)
        {
          try
          {
            UinSessionRegistry.instance.initServant(true);
          }
          catch (RemoteException localRemoteException)
          {
            // the servant is looked up again below
          }
        }
        // If initServant threw or created nothing, this lookup yields null and the method falls
        // through to the network path instead of reporting an error.
        DefaultRadioServant localDefaultRadioServant = (DefaultRadioServant)UinSessionRegistry.instance.getServant(999L);
        if (localDefaultRadioServant != null)
        {
          localDefaultRadioServant.setExtraInfo(str);
          localDefaultRadioServant.setLoginState(true, 0);
          UinSessionRegistry.instance.persist();
          // Success on this path carries code 0 and no payload bytes, since no server reply is
          // involved.
          notifySuccess(999L, 0, null, paramIPushCallback);
          localDefaultRadioServant.reportLoginState(true, (short)1);
          return 0;
        }
      }
    }
    // This check runs only after the cache attempt, so a cached login works offline; without a
    // network the caller gets code 519.
    if (!NetworkUtil.isNetworkAvailable())
    {
      notifyFailure(0L, 519, "", paramIPushCallback);
      return -1;
    }
    GetAnonymousUidRequest localGetAnonymousUidRequest = new GetAnonymousUidRequest(999L, parama.c());
    localGetAnonymousUidRequest.setCallback(new RequestCallback()
    {
      @Override
      public void onError(long paramAnonymousLong, int paramAnonymousInt, String paramAnonymousString)
      {
        AnonyAuthHelper.this.notifyFailure(paramAnonymousLong, paramAnonymousInt, paramAnonymousString, paramIPushCallback);
      }

      @Override
      public void onPush(long paramAnonymousLong, boolean paramAnonymousBoolean, byte[] paramAnonymousArrayOfByte)
      {
      }

      @Override
      public void onResponse(long paramAnonymousLong, int paramAnonymousInt, Object paramAnonymousObject, boolean paramAnonymousBoolean)
      {
        if (paramAnonymousObject != null)
        {
          // A non-null response is read as an array of payload bytes, anonymous id string and
          // B2Ticket, in that order; any other shape throws ClassCastException here.
          Object[] arrayOfObject = (Object[])paramAnonymousObject;
          byte[] arrayOfByte = (byte[])arrayOfObject[0];
          String str = (String)arrayOfObject[1];
          TicketManager.setB2Ticket(paramAnonymousLong, (B2Ticket)arrayOfObject[2]);
          if (UinSessionRegistry.instance.getServant(paramAnonymousLong) == null)
          {
            try
            {
              UinSessionRegistry.instance.initServant(true);
            }
            catch (RemoteException localRemoteException)
            {
              // the servant is looked up again below
            }
          }
          DefaultRadioServant localDefaultRadioServant = (DefaultRadioServant)UinSessionRegistry.instance.getServant(paramAnonymousLong);
          if (localDefaultRadioServant == null)
          {
            AnonyAuthHelper.this.notifyFailure(paramAnonymousLong, 533, "cannot create bizServant", paramIPushCallback);
          }
          else
          {
            Logger3.debug("AuthHelper", "GetUidAnonyRequest anonyId = " + str);
            localDefaultRadioServant.setExtraInfo(str);
            UinSessionRegistry.instance.persist();
            // The id is written only after the servant registry is persisted; committing it lets
            // the next call take the reuse path above.
            OptionsPreferences.putString("anony_id", str).commit();
            AnonyAuthHelper.this.notifySuccess(paramAnonymousLong, paramAnonymousInt, arrayOfByte, paramIPushCallback);
            localDefaultRadioServant.reportLoginState(true, (short)1);
          }
        }
        else
        {
          AnonyAuthHelper.this.notifyFailure(paramAnonymousLong, 601, " rsp is invalid", paramIPushCallback);
        }
      }
    });
    // Returns 0 once the dispatcher accepts the request and -1 if sendRequest refuses it; the
    // login outcome itself only arrives through the callback.
    return !ResponseDispatcher.getInstance().sendRequest(localGetAnonymousUidRequest) ? -1 : 0;
  }
}
