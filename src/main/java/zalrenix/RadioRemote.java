/*
 * Defines a Binder IPC contract with two halves: a Stub that a service subclasses to receive
 * calls, and a Proxy that a client uses to send them. Stub.asInterface hands callers either the
 * in-process implementation or a Proxy around the binder. Each Proxy method writes the descriptor
 * token, then its arguments in a fixed order, sends a numbered transaction, and reads an exception
 * marker followed by any result. Stub.onTransact reads the same layout for that number and calls
 * the matching abstract method, so both halves must agree on every code and field order. The
 * static Proxy.defaultImpl is shared by all proxies.
 */
package zalrenix;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.component.ipc.ProxyConfig;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.report.RadioKeyData;

import java.util.List;

/**
 * Binder contract under the descriptor "zalrenix.aqk". Each method is one synchronous
 * transaction whose code is fixed in Stub.onTransact, and every method can throw RemoteException
 * when the remote process is unreachable.
 */
public interface RadioRemote extends IInterface
{
  /**
   * Travels as transaction 19: the two strings and then the int are written in that order, and the
   * reply holds a single int after the exception marker.
   */
  int getIntValue(String paramString1, String paramString2, int paramInt) throws RemoteException;

  /**
   * Transaction 18, laid out like getIntValue except that the third argument and the reply are
   * longs, written and read with writeLong and readLong.
   */
  long getLongValue(String paramString1, String paramString2, long paramLong) throws RemoteException;

  /**
   * Transaction 5. The reply starts with a presence int, 1 followed by the Bundle or 0 alone, so a
   * null result arrives as null instead of breaking the read.
   */
  Bundle queryBundle(List<String> paramList) throws RemoteException;

  /**
   * Transaction 20: int, string, int, then the list as a typed list whose elements are rebuilt
   * through IpSpeedStruct.CREATOR. The result uses the same presence-int scheme as the Bundle
   * methods.
   */
  IpSpeedStruct selectSpeedStruct(int paramInt1, String paramString, int paramInt2, List<IpSpeedStruct> paramList) throws RemoteException;

  /**
   * Transaction 30. A null struct is sent as a lone 0, and the string always follows the presence
   * marker, whether or not the struct was written.
   */
  String formatSpeedStruct(IpSpeedStruct paramIpSpeedStruct, String paramString) throws RemoteException;

  /**
   * Transaction 4: one string in, one string out; a null key or result travels as a null string.
   */
  String getString(String paramString) throws RemoteException;

  /**
   * Transaction 17: three strings are written in parameter order and one string is read back.
   */
  String getStringValue(String paramString1, String paramString2, String paramString3) throws RemoteException;

  /**
   * Transaction 1 carries no arguments and returns nothing, so its reply holds only the exception
   * marker.
   */
  void prepare() throws RemoteException;

  void setState(int paramInt) throws RemoteException;

  /**
   * Transaction 21: two ints, a string, a presence-marked struct, and the boolean encoded as int 1
   * or 0, in that order.
   */
  void reportSpeed(int paramInt1, int paramInt2, String paramString, IpSpeedStruct paramIpSpeedStruct, boolean paramBoolean) throws RemoteException;

  void notifyEvent(int paramInt, String paramString1, String paramString2) throws RemoteException;

  void handleIntent(Intent paramIntent) throws RemoteException;

  void setProxyConfig(ProxyConfig paramProxyConfig) throws RemoteException;

  /**
   * Transaction 10. The callback crosses as a strong binder, so the service side receives an
   * IRadioService built from that binder.
   */
  void registerCallback(IRadioService paramIRadioService) throws RemoteException;

  void putString(String paramString1, String paramString2) throws RemoteException;

  void setEnabledFor(boolean paramBoolean, String paramString) throws RemoteException;

  long getLongByKey(String paramString) throws RemoteException;

  void reset() throws RemoteException;

  /**
   * Transaction 11, with the same binder encoding as registerCallback.
   */
  void unregisterCallback(IRadioService paramIRadioService) throws RemoteException;

  void setStringValue(String paramString1, String paramString2) throws RemoteException;

  float getFloatValue(String paramString) throws RemoteException;

  Bundle getBundle() throws RemoteException;

  void flush() throws RemoteException;

  boolean hasKey(String paramString) throws RemoteException;

  long getTimestamp() throws RemoteException;

  ProxyConfig getProxyConfig() throws RemoteException;

  String getVersionName() throws RemoteException;

  String getDeviceId() throws RemoteException;

  String getAppId() throws RemoteException;

  boolean isActive() throws RemoteException;

  long getElapsedTime() throws RemoteException;

  /**
   * Transaction 25; the value crosses as a single byte through writeByte and readByte.
   */
  byte getStatusCode() throws RemoteException;

  String getDescription() throws RemoteException;

  void stop() throws RemoteException;

  RadioKeyData getKeyData() throws RemoteException;

  boolean isReady() throws RemoteException;

  /**
   * Server half. A subclass supplies the interface methods, and onTransact turns each incoming
   * transaction code into a call on them, using the same field order that Proxy writes.
   */
  public static abstract class Stub extends Binder implements RadioRemote
  {
    public Stub()
    {
      // attachInterface records this object under the descriptor. That record is what lets
      // queryLocalInterface in asInterface return this object directly for same-process callers,
      // so their calls skip parceling entirely.
      attachInterface(this, "zalrenix.aqk");
    }

    /**
     * Returns null for a null binder. It returns the local implementation when the binder's
     * queryLocalInterface finds one, and otherwise wraps the binder in a new Proxy on every call,
     * so repeated calls on one remote binder yield distinct Proxy objects.
     */
    public static RadioRemote asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("zalrenix.aqk");
      // The instanceof test means an object registered under this descriptor but of another type
      // is not cast; the code falls through to a Proxy instead.
      if ((localIInterface != null) && ((localIInterface instanceof RadioRemote)))
        return (RadioRemote)localIInterface;
      return new Proxy(paramIBinder);
    }

    /**
     * Reads the static Proxy.defaultImpl. Every Proxy method looks it up after a transaction and
     * uses it only when the remote reports the code as unhandled.
     */
    public static RadioRemote getDefaultImpl()
    {
      return Proxy.defaultImpl;
    }

    @Override
    public IBinder asBinder()
    {
      // The stub is itself the Binder, so it returns itself. Passing a stub to another process
      // therefore sends this object's binder.
      return this;
    }

    /**
     * Each case reads the request in exactly the order the matching Proxy method wrote it. It then
     * writes the reply as an exception marker followed by any result, and returns true to mark the
     * code as handled. Unmatched codes go to Binder.onTransact, whose false result is what makes a
     * Proxy try its default implementation.
     */
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // paramInt1 is the transaction code, paramParcel1 the request, paramParcel2 the reply and
      // paramInt2 the call flags.
      switch (paramInt1)
      {
      case 1:
        // enforceInterface consumes the token written by writeInterfaceToken and throws
        // SecurityException when it names another descriptor. It must come first because the token
        // sits at the front of every request.
        paramParcel1.enforceInterface("zalrenix.aqk");
        prepare();
        // writeNoException must come before any result, since Proxy calls readException before
        // reading values. A void method's reply holds nothing else.
        paramParcel2.writeNoException();
        return true;
      case 2:
        paramParcel1.enforceInterface("zalrenix.aqk");
        reset();
        paramParcel2.writeNoException();
        return true;
      case 3:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 3 takes no arguments; its reply is the marker, a presence int, then the
        // Bundle when present.
        Bundle localBundle = getBundle();
        paramParcel2.writeNoException();
        if (localBundle != null)
        {
          // The presence int 1 tells Proxy.getBundle to rebuild a Bundle through Bundle.CREATOR;
          // any nonzero value would do on the reading side.
          paramParcel2.writeInt(1);
          // Request arguments on the Proxy side are written with flag 0.
          localBundle.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          // A null Bundle is sent as a lone 0, and Proxy returns null without reading further.
          paramParcel2.writeInt(0);
        }
        return true;
      }
      case 4:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // The key is read straight into the call, since it is the only field after the token.
        String str = getString(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        return true;
      }
      case 5:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // createStringArrayList rebuilds the list written by writeStringList; a null list sent by
        // the client comes back as null here.
        Bundle localBundle = queryBundle(paramParcel1.createStringArrayList());
        paramParcel2.writeNoException();
        if (localBundle != null)
        {
          paramParcel2.writeInt(1);
          localBundle.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        return true;
      }
      case 6:
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 6 has no arguments and no result.
        flush();
        paramParcel2.writeNoException();
        return true;
      case 7:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 7 answers with a single long.
        long l = getTimestamp();
        paramParcel2.writeNoException();
        paramParcel2.writeLong(l);
        return true;
      }
      case 8:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 8 returns the config with the same presence-int scheme that getBundle uses.
        ProxyConfig localProxyConfig = getProxyConfig();
        paramParcel2.writeNoException();
        if (localProxyConfig != null)
        {
          paramParcel2.writeInt(1);
          localProxyConfig.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        return true;
      }
      case 9:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 9: a presence int of 0 yields null without touching the rest of the parcel;
        // otherwise ProxyConfig.CREATOR reads the fields that Proxy wrote with flag 0.
        ProxyConfig localProxyConfig = paramParcel1.readInt() != 0 ? ProxyConfig.CREATOR.createFromParcel(paramParcel1) : null;
        setProxyConfig(localProxyConfig);
        paramParcel2.writeNoException();
        return true;
      }
      case 10:
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 10: the strong binder written by Proxy.registerCallback is turned back into
        // an IRadioService through RadioServiceStub.asInterface before the call.
        registerCallback(IRadioService.RadioServiceStub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        return true;
      case 11:
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 11 decodes the callback exactly as case 10 does.
        unregisterCallback(IRadioService.RadioServiceStub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        return true;
      case 12:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 12: one string in, one long out.
        long l = getLongByKey(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeLong(l);
        return true;
      }
      case 13:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 13 answers with writeFloat, which Proxy.getFloatValue reads with readFloat.
        float f = getFloatValue(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeFloat(f);
        return true;
      }
      case 14:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transactions 14, 15, 16 and 27 share one shape: no arguments and a single string in the
        // reply.
        String str = getVersionName();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        return true;
      }
      case 15:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        String str = getDeviceId();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        return true;
      }
      case 16:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        String str = getAppId();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        return true;
      }
      case 17:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // The three strings are read into locals first so they are consumed in the order
        // Proxy.getStringValue wrote them.
        String str1 = paramParcel1.readString();
        String str2 = paramParcel1.readString();
        String str3 = paramParcel1.readString();
        String str4 = getStringValue(str1, str2, str3);
        paramParcel2.writeNoException();
        paramParcel2.writeString(str4);
        return true;
      }
      case 18:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        String str1 = paramParcel1.readString();
        String str2 = paramParcel1.readString();
        // The third field must be read as a long because Proxy.getLongValue wrote it with
        // writeLong. Reading an int here would leave four bytes unread and misalign nothing else
        // only by luck.
        long l1 = paramParcel1.readLong();
        long l2 = getLongValue(str1, str2, l1);
        paramParcel2.writeNoException();
        paramParcel2.writeLong(l2);
        return true;
      }
      case 19:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        String str1 = paramParcel1.readString();
        String str2 = paramParcel1.readString();
        // Transaction 19 mirrors case 18, with int in place of long for both the argument and the
        // result.
        int i = paramParcel1.readInt();
        int j = getIntValue(str1, str2, i);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(j);
        return true;
      }
      case 20:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Fields are read as int, string, int, then the typed list, matching
        // Proxy.selectSpeedStruct. For a list of two structs the parcel holds the count 2, then a
        // presence int and the fields for each element.
        int n = paramParcel1.readInt();
        String str = paramParcel1.readString();
        int i1 = paramParcel1.readInt();
        IpSpeedStruct localIpSpeedStruct = selectSpeedStruct(n, str, i1, paramParcel1.createTypedArrayList(IpSpeedStruct.CREATOR));
        paramParcel2.writeNoException();
        if (localIpSpeedStruct != null)
        {
          // A returned struct is sent as 1 followed by its fields, and a null one as a lone 0.
          paramParcel2.writeInt(1);
          localIpSpeedStruct.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        return true;
      }
      case 21:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Five fields in Proxy.reportSpeed order: two ints, the string, a presence-marked struct,
        // and an int that encodes the boolean.
        int j = paramParcel1.readInt();
        int k = paramParcel1.readInt();
        String str = paramParcel1.readString();
        IpSpeedStruct localIpSpeedStruct = paramParcel1.readInt() != 0 ? IpSpeedStruct.CREATOR.createFromParcel(paramParcel1) : null;
        // Any nonzero int counts as true; Proxy writes 1 for true and 0 for false.
        boolean bool = paramParcel1.readInt() != 0;
        reportSpeed(j, k, str, localIpSpeedStruct, bool);
        paramParcel2.writeNoException();
        return true;
      }
      case 22:
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Java evaluates arguments left to right, so the first readString receives the first
        // string Proxy.putString wrote. Reordering these reads would swap the two values.
        putString(paramParcel1.readString(), paramParcel1.readString());
        paramParcel2.writeNoException();
        return true;
      case 23:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        boolean bool = isActive();
        paramParcel2.writeNoException();
        // Booleans cross as int 1 or 0, and Proxy.isActive treats any nonzero value as true.
        paramParcel2.writeInt(bool ? 1 : 0);
        return true;
      }
      case 24:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 24 answers with a single long.
        long l = getElapsedTime();
        paramParcel2.writeNoException();
        paramParcel2.writeLong(l);
        return true;
      }
      case 25:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        byte b = getStatusCode();
        paramParcel2.writeNoException();
        // A single byte is written, matching readByte in Proxy.getStatusCode.
        paramParcel2.writeByte(b);
        return true;
      }
      case 26:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 26: the Intent arrives presence-marked, so a null Intent from the client
        // reaches handleIntent as null.
        Intent localIntent = paramParcel1.readInt() != 0 ? Intent.CREATOR.createFromParcel(paramParcel1) : null;
        handleIntent(localIntent);
        paramParcel2.writeNoException();
        return true;
      }
      case 27:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        String str = getDescription();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        return true;
      }
      case 28:
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 28 has no arguments and no result.
        stop();
        paramParcel2.writeNoException();
        return true;
      case 29:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 29 returns RadioKeyData with the same presence-int scheme used for Bundle
        // and ProxyConfig.
        RadioKeyData localRadioKeyData = getKeyData();
        paramParcel2.writeNoException();
        if (localRadioKeyData != null)
        {
          paramParcel2.writeInt(1);
          localRadioKeyData.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        return true;
      }
      case 30:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // The struct, together with its presence int, is read before the string because
        // Proxy.formatSpeedStruct writes it first. The ternary runs before readString is evaluated
        // as the second argument.
        IpSpeedStruct localIpSpeedStruct = paramParcel1.readInt() != 0 ? IpSpeedStruct.CREATOR.createFromParcel(paramParcel1) : null;
        String str = formatSpeedStruct(localIpSpeedStruct, paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        return true;
      }
      case 31:
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 31 relies on the same left-to-right argument evaluation as case 22 to keep
        // the two strings in order.
        setStringValue(paramParcel1.readString(), paramParcel1.readString());
        paramParcel2.writeNoException();
        return true;
      case 32:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 32 returns its boolean as int 1 or 0.
        boolean bool = hasKey(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeInt(bool ? 1 : 0);
        return true;
      }
      case 33:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // The boolean int is read before the string, matching the order in Proxy.setEnabledFor.
        boolean bool = paramParcel1.readInt() != 0;
        String str = paramParcel1.readString();
        setEnabledFor(bool, str);
        paramParcel2.writeNoException();
        return true;
      }
      case 34:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 34 reads an int and then two strings.
        int i = paramParcel1.readInt();
        String str1 = paramParcel1.readString();
        String str2 = paramParcel1.readString();
        notifyEvent(i, str1, str2);
        paramParcel2.writeNoException();
        return true;
      }
      case 35:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        int i = paramParcel1.readInt();
        // Transaction 35 takes one int and returns nothing.
        setState(i);
        paramParcel2.writeNoException();
        return true;
      }
      case 36:
      {
        paramParcel1.enforceInterface("zalrenix.aqk");
        // Transaction 36 returns its boolean as int 1 or 0.
        boolean bool = isReady();
        paramParcel2.writeNoException();
        paramParcel2.writeInt(bool ? 1 : 0);
        return true;
      }
      // This code equals IBinder.INTERFACE_TRANSACTION, the standard query for a binder's
      // descriptor. It skips enforceInterface and writes only the descriptor string, with no
      // exception marker.
      case 1598968902:
        paramParcel2.writeString("zalrenix.aqk");
        return true;
      default:
        // Unknown codes go to Binder's handling, which may return false; the calling Proxy then
        // tries defaultImpl.
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      }
    }

    // Client-side proxy; when the remote side does not handle a call, it is passed to the default implementation if one is set.
    static class Proxy
      implements RadioRemote
    {
      /**
       * Static and public, so one value is shared by every Proxy of this interface. It stays null
       * until some code assigns it, and while it is null no fallback ever happens.
       */
      public static RadioRemote defaultImpl;
      /**
       * The binder for the remote Stub; every transaction goes through it.
       */
      private IBinder remote;

      Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }

      @Override
      public IBinder asBinder()
      {
        // Returns the wrapped binder rather than this object, so passing the proxy along in
        // another call sends the original service binder.
        return this.remote;
      }

      @Override
      public void flush()
        throws RemoteException
      {
        // Two pooled parcels, one for the request and one for the reply; the finally block returns
        // both to the pool even when transact or readException throws.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          // The token must be written first because Stub.onTransact calls enforceInterface before
          // reading anything else.
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Flag 0 makes the call wait for the reply. transact returns false when the remote
          // onTransact did not handle code 6.
          boolean bool = this.remote.transact(6, localParcel1, localParcel2, 0);
          // The reply is read when the code was handled or when no default exists. Only an
          // unhandled code with a default set leads to the local call below.
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            // readException rethrows an exception the service side recorded in the reply. It must
            // be read before any result value.
            localParcel2.readException();
            return;
          }
          // The default runs in this process, so the call still returns normally even though no
          // remote handled it.
          RadioRemote.Stub.getDefaultImpl().flush();
        }
        finally
        {
          // Recycling happens after any fallback call returns, so the parcels are released exactly
          // once per invocation.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public String formatSpeedStruct(IpSpeedStruct paramIpSpeedStruct, String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // A presence int precedes the struct; flag 0 marks it as an argument rather than a
          // return value.
          if (paramIpSpeedStruct != null)
          {
            localParcel1.writeInt(1);
            paramIpSpeedStruct.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // The string is written after the struct block in both branches, matching the read order
          // of Stub case 30.
          localParcel1.writeString(paramString);
          boolean bool = this.remote.transact(30, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readString();
          }
          return RadioRemote.Stub.getDefaultImpl().formatSpeedStruct(paramIpSpeedStruct, paramString);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public String getAppId()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 16; the reply holds the marker and one string, possibly null.
          boolean bool = this.remote.transact(16, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readString();
          }
          return RadioRemote.Stub.getDefaultImpl().getAppId();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public Bundle getBundle()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 3 has no arguments beyond the token.
          boolean bool = this.remote.transact(3, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // A nonzero presence int means a Bundle follows; 0 yields null without reading
            // further.
            return localParcel2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(localParcel2) : null;
          }
          return RadioRemote.Stub.getDefaultImpl().getBundle();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public String getDescription()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 27 follows the same no-argument, string-reply shape as getAppId.
          boolean bool = this.remote.transact(27, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readString();
          }
          return RadioRemote.Stub.getDefaultImpl().getDescription();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public String getDeviceId()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 15, same shape as getAppId.
          boolean bool = this.remote.transact(15, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readString();
          }
          return RadioRemote.Stub.getDefaultImpl().getDeviceId();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public long getElapsedTime()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 24; the reply is read with readLong to match the Stub's writeLong.
          boolean bool = this.remote.transact(24, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readLong();
          }
          return RadioRemote.Stub.getDefaultImpl().getElapsedTime();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public float getFloatValue(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // The key is the only field after the token for code 13.
          localParcel1.writeString(paramString);
          boolean bool = this.remote.transact(13, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // readFloat matches the Stub's writeFloat; reading another width would misread the
            // reply.
            return localParcel2.readFloat();
          }
          return RadioRemote.Stub.getDefaultImpl().getFloatValue(paramString);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public int getIntValue(String paramString1, String paramString2, int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Two strings, then the int, for code 19, in the order Stub case 19 reads them.
          localParcel1.writeString(paramString1);
          localParcel1.writeString(paramString2);
          localParcel1.writeInt(paramInt);
          boolean bool = this.remote.transact(19, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readInt();
          }
          return RadioRemote.Stub.getDefaultImpl().getIntValue(paramString1, paramString2, paramInt);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public RadioKeyData getKeyData()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 29; no arguments.
          boolean bool = this.remote.transact(29, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // RadioKeyData is rebuilt through its CREATOR only when the presence int is nonzero; 0
            // yields null.
            return localParcel2.readInt() != 0 ? RadioKeyData.CREATOR.createFromParcel(localParcel2) : null;
          }
          return RadioRemote.Stub.getDefaultImpl().getKeyData();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public long getLongByKey(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 12 carries one string and returns a long.
          localParcel1.writeString(paramString);
          boolean bool = this.remote.transact(12, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readLong();
          }
          return RadioRemote.Stub.getDefaultImpl().getLongByKey(paramString);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public long getLongValue(String paramString1, String paramString2, long paramLong)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          localParcel1.writeString(paramString1);
          localParcel1.writeString(paramString2);
          // The third argument is written as a long, so Stub case 18 must read it with readLong.
          localParcel1.writeLong(paramLong);
          boolean bool = this.remote.transact(18, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readLong();
          }
          return RadioRemote.Stub.getDefaultImpl().getLongValue(paramString1, paramString2, paramLong);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public ProxyConfig getProxyConfig()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 8; the reply uses the presence-int scheme decoded on the next line.
          boolean bool = this.remote.transact(8, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readInt() != 0 ? ProxyConfig.CREATOR.createFromParcel(localParcel2) : null;
          }
          return RadioRemote.Stub.getDefaultImpl().getProxyConfig();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public String getString(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          localParcel1.writeString(paramString);
          // Code 4: one string in, one string out.
          boolean bool = this.remote.transact(4, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readString();
          }
          return RadioRemote.Stub.getDefaultImpl().getString(paramString);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public String getStringValue(String paramString1, String paramString2, String paramString3)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Three strings are written in parameter order for code 17.
          localParcel1.writeString(paramString1);
          localParcel1.writeString(paramString2);
          localParcel1.writeString(paramString3);
          boolean bool = this.remote.transact(17, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readString();
          }
          return RadioRemote.Stub.getDefaultImpl().getStringValue(paramString1, paramString2, paramString3);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public byte getStatusCode()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          boolean bool = this.remote.transact(25, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // readByte matches the single byte that Stub case 25 writes.
            return localParcel2.readByte();
          }
          return RadioRemote.Stub.getDefaultImpl().getStatusCode();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public long getTimestamp()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 7, no arguments, long reply.
          boolean bool = this.remote.transact(7, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readLong();
          }
          return RadioRemote.Stub.getDefaultImpl().getTimestamp();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public String getVersionName()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 14, no arguments, string reply.
          boolean bool = this.remote.transact(14, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return localParcel2.readString();
          }
          return RadioRemote.Stub.getDefaultImpl().getVersionName();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void handleIntent(Intent paramIntent)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // The Intent is presence-marked, so a null Intent sends only a 0.
          if (paramIntent != null)
          {
            localParcel1.writeInt(1);
            paramIntent.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 26 is a void call; a successful reply holds only the exception marker.
          boolean bool = this.remote.transact(26, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().handleIntent(paramIntent);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public boolean hasKey(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 32 sends the key string and reads back a boolean encoded as an int.
          localParcel1.writeString(paramString);
          boolean bool2 = this.remote.transact(32, localParcel1, localParcel2, 0);
          if ((bool2) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // Any nonzero int counts as true, matching how the Stub encodes true as 1.
            return localParcel2.readInt() != 0;
          }
          return RadioRemote.Stub.getDefaultImpl().hasKey(paramString);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public boolean isActive()
        throws RemoteException
      {
        // Starts false and flips only on a nonzero reply int; for example, 1 gives true and 0
        // leaves false.
        boolean bool = false;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 23 has no arguments.
          boolean bool2 = this.remote.transact(23, localParcel1, localParcel2, 0);
          if ((bool2) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            int i = localParcel2.readInt();
            if (i != 0)
              bool = true;
            return bool;
          }
          return RadioRemote.Stub.getDefaultImpl().isActive();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public boolean isReady()
        throws RemoteException
      {
        // Same decoding as isActive, for code 36.
        boolean bool = false;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          boolean bool2 = this.remote.transact(36, localParcel1, localParcel2, 0);
          if ((bool2) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            int i = localParcel2.readInt();
            if (i != 0)
              bool = true;
            return bool;
          }
          return RadioRemote.Stub.getDefaultImpl().isReady();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void notifyEvent(int paramInt, String paramString1, String paramString2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // The int is written before the two strings, matching the reads in Stub case 34.
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString1);
          localParcel1.writeString(paramString2);
          boolean bool = this.remote.transact(34, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().notifyEvent(paramInt, paramString1, paramString2);
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void prepare()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 1 has no arguments and a void reply.
          boolean bool = this.remote.transact(1, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().prepare();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void putString(String paramString1, String paramString2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Two strings in parameter order for code 22. The Stub relies on left-to-right argument
          // evaluation to read them back in that order.
          localParcel1.writeString(paramString1);
          localParcel1.writeString(paramString2);
          boolean bool = this.remote.transact(22, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().putString(paramString1, paramString2);
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public Bundle queryBundle(List<String> paramList)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // writeStringList writes the element count followed by each string, or -1 for a null
          // list, which the Stub turns back into null.
          localParcel1.writeStringList(paramList);
          boolean bool = this.remote.transact(5, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // The reply uses the same presence-int Bundle encoding as getBundle.
            return localParcel2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(localParcel2) : null;
          }
          return RadioRemote.Stub.getDefaultImpl().queryBundle(paramList);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void registerCallback(IRadioService paramIRadioService)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // A null callback sends a null binder instead of throwing; otherwise the callback's own
          // binder crosses, so the service can call back into this process.
          IBinder localIBinder = paramIRadioService != null ? paramIRadioService.asBinder() : null;
          localParcel1.writeStrongBinder(localIBinder);
          boolean bool = this.remote.transact(10, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          // The fallback receives the original callback object, not its binder.
          RadioRemote.Stub.getDefaultImpl().registerCallback(paramIRadioService);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void reportSpeed(int paramInt1, int paramInt2, String paramString, IpSpeedStruct paramIpSpeedStruct, boolean paramBoolean)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Fields are written as int, int, string, the struct block, then the boolean, the exact
          // order Stub case 21 reads them.
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          localParcel1.writeString(paramString);
          if (paramIpSpeedStruct != null)
          {
            localParcel1.writeInt(1);
            paramIpSpeedStruct.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // The boolean crosses as an int, 1 for true and 0 for false.
          localParcel1.writeInt(paramBoolean ? 1 : 0);
          boolean bool = this.remote.transact(21, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().reportSpeed(paramInt1, paramInt2, paramString, paramIpSpeedStruct, paramBoolean);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void reset()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 2 has no arguments and a void reply.
          boolean bool = this.remote.transact(2, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().reset();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public IpSpeedStruct selectSpeedStruct(int paramInt1, String paramString, int paramInt2, List<IpSpeedStruct> paramList)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeString(paramString);
          localParcel1.writeInt(paramInt2);
          // writeTypedList writes the count and then, for each element, a presence int and its
          // fields; a null list is written as -1.
          localParcel1.writeTypedList(paramList);
          boolean bool = this.remote.transact(20, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // A returned struct is rebuilt only when the presence int is nonzero.
            return localParcel2.readInt() != 0 ? IpSpeedStruct.CREATOR.createFromParcel(localParcel2) : null;
          }
          return RadioRemote.Stub.getDefaultImpl().selectSpeedStruct(paramInt1, paramString, paramInt2, paramList);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void setEnabledFor(boolean paramBoolean, String paramString)
        throws RemoteException
      {
        // i carries the boolean as an int; it stays 0 for false and becomes 1 for true before it
        // is written.
        int i = 0;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          if (paramBoolean)
            i = 1;
          localParcel1.writeInt(i);
          // The string follows the boolean int, matching Stub case 33.
          localParcel1.writeString(paramString);
          boolean bool = this.remote.transact(33, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().setEnabledFor(paramBoolean, paramString);
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void setProxyConfig(ProxyConfig paramProxyConfig)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // The config is presence-marked, so a null config is sent as a lone 0 and the Stub
          // passes null to setProxyConfig.
          if (paramProxyConfig != null)
          {
            localParcel1.writeInt(1);
            paramProxyConfig.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 9 returns only the exception marker.
          boolean bool = this.remote.transact(9, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().setProxyConfig(paramProxyConfig);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void setState(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 35 carries a single int.
          localParcel1.writeInt(paramInt);
          boolean bool = this.remote.transact(35, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().setState(paramInt);
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void setStringValue(String paramString1, String paramString2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Two strings in parameter order for code 31, read back by the Stub in the same order.
          localParcel1.writeString(paramString1);
          localParcel1.writeString(paramString2);
          boolean bool = this.remote.transact(31, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().setStringValue(paramString1, paramString2);
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void stop()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Code 28 has no arguments and a void reply.
          boolean bool = this.remote.transact(28, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().stop();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void unregisterCallback(IRadioService paramIRadioService)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("zalrenix.aqk");
          // Same binder encoding as registerCallback, so a null callback sends a null binder.
          IBinder localIBinder = paramIRadioService != null ? paramIRadioService.asBinder() : null;
          localParcel1.writeStrongBinder(localIBinder);
          // Code 11 is read by the Stub with readStrongBinder, as in code 10.
          boolean bool = this.remote.transact(11, localParcel1, localParcel2, 0);
          if ((bool) || (RadioRemote.Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            return;
          }
          RadioRemote.Stub.getDefaultImpl().unregisterCallback(paramIRadioService);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
