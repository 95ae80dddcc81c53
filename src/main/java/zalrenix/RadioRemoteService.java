/*
 * Declares a Binder IPC contract of 36 calls, together with the stub that serves them and the
 * proxy that sends them across processes. A client turns an IBinder into this interface with
 * RadioRemoteStub.asInterface. A binder living in the same process yields the local object
 * directly, and any other binder yields a RadioRemoteProxy. Each proxy call writes the descriptor
 * token and its arguments into a Parcel and transacts with a code from 1 to 36; onTransact checks
 * the token, reads the arguments back in the same order, calls the abstract method a subclass
 * implements, then writes an exception header and the result. Nullable parcelables travel behind
 * an int marker (1 present, 0 null), booleans travel as ints, and a proxy falls back to the static
 * defaultImpl when the remote reports a code unhandled.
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

public interface RadioRemoteService extends IInterface {
    /**
     * Transaction 34. The values are written as commandId, then name, then subCommandName, and the
     * stub reads them in that same order; the reply carries only the exception header.
     */
    void notifyEvent(int commandId, String name, String subCommandName) throws RemoteException;

    /**
     * Transaction 1, with nothing beyond the descriptor token; an exception thrown on the service
     * side surfaces from the proxy's readException.
     */
    void reset() throws RemoteException;

    /**
     * Transaction 2. Like reset, it sends only the token and reads back only the exception header.
     */
    void stop() throws RemoteException;

    /**
     * Transaction 36. The result crosses as an int, where the proxy treats 0 as false and any
     * other value as true.
     */
    boolean isConnected() throws RemoteException;

    /**
     * Transaction 33. enable goes first as 1 or 0, then key, so the stub must read the int before
     * the string.
     */
    void setFlag(boolean enable, String key) throws RemoteException;

    /**
     * Transaction 10. Only the callback's binder crosses, and the stub rebuilds an
     * IMediaServiceClient from it with IMediaServiceClient.Stub.asInterface.
     */
    void registerCallback(IMediaServiceClient callback) throws RemoteException;

    /**
     * Transaction 11, encoded exactly like registerCallback with the callback's binder as the only
     * argument.
     */
    void unregisterCallback(IMediaServiceClient callback) throws RemoteException;

    /**
     * Transaction 18. key and subKey go as strings and defaultValue as a long, which the stub must
     * read with readLong to stay aligned.
     */
    long queryLong(String key, String subKey, long defaultValue) throws RemoteException;

    /**
     * Transaction 19, with the same layout as queryLong except that defaultValue and the result
     * are ints.
     */
    int queryInt(String key, String subKey, int defaultValue) throws RemoteException;

    /**
     * Transaction 17. Three strings cross in the order key, subKey, defaultValue, and one string
     * comes back, which may be null.
     */
    String resolveString(String key, String subKey, String defaultValue) throws RemoteException;

    /**
     * Transaction 14, with no arguments and a single string in the reply.
     */
    String getToken() throws RemoteException;

    /**
     * Transaction 16. Like getToken, it takes no arguments and returns one string from the reply.
     */
    String getUserId() throws RemoteException;

    /**
     * Transaction 3. The reply holds a 1 or 0 marker and, after a 1, the Bundle, so a null result
     * crosses as a lone 0.
     */
    Bundle getBundle() throws RemoteException;

    /**
     * Transaction 5. keys travel through writeStringList and reach the stub as a new list from
     * createStringArrayList; the reply uses the same marker framing as getBundle.
     */
    Bundle fetchBundle(List<String> keys) throws RemoteException;

    /**
     * Transaction 12, with one string in and one long out.
     */
    long getLongValue(String key) throws RemoteException;

    /**
     * Transaction 4, with one string in and one string out.
     */
    String lookupString(String key) throws RemoteException;

    /**
     * Transaction 22. key and then value are sent as strings, with no result.
     */
    void setValue(String key, String value) throws RemoteException;

    /**
     * Transaction 31. key and then subKey are sent as strings, with no result.
     */
    void removeValue(String key, String subKey) throws RemoteException;

    /**
     * Transaction 32. One string goes in, and the answer comes back as an int where 0 is false.
     */
    boolean hasKey(String key) throws RemoteException;

    /**
     * Transaction 15, with no arguments and one string out.
     */
    String getChannel() throws RemoteException;

    /**
     * Transaction 6. It sends the token only and returns no result.
     */
    void flush() throws RemoteException;

    /**
     * Transaction 7, with no arguments and one long out.
     */
    long getTimestamp() throws RemoteException;

    /**
     * Transaction 35. state crosses as a single int.
     */
    void setState(int state) throws RemoteException;

    /**
     * Transaction 26. The Intent is framed with a 1 or 0 marker, so null is sent as a lone 0 and
     * the stub passes null on.
     */
    void handleIntent(Intent intent) throws RemoteException;

    /**
     * Transaction 9. config is marker-framed, and the stub rebuilds it through ProxyConfig.CREATOR
     * only when the marker is nonzero.
     */
    void setProxyConfig(ProxyConfig config) throws RemoteException;

    /**
     * Transaction 8. A marker-framed ProxyConfig comes back, and it is null when the marker is 0.
     */
    ProxyConfig getProxyConfig() throws RemoteException;

    /**
     * Transaction 13, with one string in and one float out.
     */
    float getFloatValue(String key) throws RemoteException;

    /**
     * Transaction 23. The result crosses as an int, with 0 meaning false.
     */
    boolean isEnabled() throws RemoteException;

    /**
     * Transaction 24, with no arguments and one long out.
     */
    long getUptime() throws RemoteException;

    /**
     * Transaction 25. The result goes through writeByte on the stub and readByte on the proxy.
     */
    byte getStatus() throws RemoteException;

    /**
     * Transaction 27, with no arguments and one string out.
     */
    String getDescription() throws RemoteException;

    /**
     * Transaction 20. Arguments cross as connType, bizId, count and then prefer as a typed list;
     * the chosen struct returns marker-framed, so null comes back as a lone 0.
     */
    IpSpeedStruct pickIpSpeed(int connType, String bizId, int count, List<IpSpeedStruct> prefer) throws RemoteException;

    /**
     * Transaction 21. The values are written as connType, port, bizId, a marker with the struct if
     * present, and finally needResetPrefer as 1 or 0.
     */
    void reportIpSpeed(int connType, int port, String bizId, IpSpeedStruct ip, boolean needResetPrefer) throws RemoteException;

    /**
     * Transaction 28. It sends the token only and returns no result.
     */
    void release() throws RemoteException;

    /**
     * Transaction 29. The RadioKeyData reply is marker-framed and is null when the marker is 0.
     */
    RadioKeyData getRadioKey() throws RemoteException;

    /**
     * Transaction 30. The marker-framed struct is written before bizId, so the stub must read the
     * struct first.
     */
    String describeIpSpeed(IpSpeedStruct ip, String bizId) throws RemoteException;

    /**
     * Binder stub that dispatches incoming transactions to the local implementation.
     */
    abstract class RadioRemoteStub extends Binder implements RadioRemoteService {
        /**
         * attachInterface ties this object to the descriptor, so that queryLocalInterface in
         * asInterface finds it when the binder is this local object and no marshalling is needed.
         */
        public RadioRemoteStub() {
            attachInterface(this, "zalrenix.ayb");
        }

        /**
         * Returns null for a null binder and the local implementation when the binder carries one.
         * Otherwise it returns a new proxy that marshals every call, creating a fresh proxy on
         * each call for a remote binder.
         */
        public static RadioRemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("zalrenix.ayb");
            // A local interface registered under the same descriptor but of another type fails the
            // instanceof test, so it is wrapped in a proxy instead of being cast.
            if (localInterface == null || !(localInterface instanceof RadioRemoteService)) {
                return new RadioRemoteProxy(binder);
            }
            return (RadioRemoteService) localInterface;
        }

        /**
         * Implementation used by the proxy when the remote side does not handle a transaction.
         */
        public static RadioRemoteService getDefaultImpl() {
            // This stays null unless code assigns RadioRemoteProxy.defaultImpl. While it is null,
            // proxies read the reply even when transact returns false.
            return RadioRemoteProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each known code first checks the descriptor token and then reads arguments in exactly
         * the order the matching proxy method wrote them; a mismatch in order or type would
         * misread every later value. Returning true tells Binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            RadioKeyData localRadioKeyData;
            String str3;
            IpSpeedStruct localIpSpeedStruct;
            switch (code) {
                case 1: {
                    // enforceInterface consumes the token written by writeInterfaceToken and
                    // throws SecurityException on a different descriptor, so it must run before
                    // any argument is read.
                    data.enforceInterface("zalrenix.ayb");
                    reset();
                    // writeNoException writes the header that the proxy's readException consumes,
                    // so it must come before any result value in the reply.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("zalrenix.ayb");
                    stop();
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("zalrenix.ayb");
                    Bundle localBundle = getBundle();
                    reply.writeNoException();
                    // Writing 1 before the Bundle, or a lone 0, lets the proxy distinguish a null
                    // result from an empty one. The proxy reads this int before creating anything.
                    if (localBundle != null) {
                        reply.writeInt(1);
                        // Arguments in the proxy are written with flag 0.
                        localBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 4: {
                    data.enforceInterface("zalrenix.ayb");
                    // readString returns null for a null string the proxy wrote, so lookupString
                    // must accept a null key.
                    String str = lookupString(data.readString());
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                }
                case 5: {
                    data.enforceInterface("zalrenix.ayb");
                    // createStringArrayList rebuilds the list written by writeStringList, and a
                    // null list on the proxy side reads back as null here.
                    Bundle localBundle = fetchBundle(data.createStringArrayList());
                    reply.writeNoException();
                    if (localBundle != null) {
                        reply.writeInt(1);
                        localBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 6: {
                    data.enforceInterface("zalrenix.ayb");
                    flush();
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("zalrenix.ayb");
                    long l2 = getTimestamp();
                    reply.writeNoException();
                    reply.writeLong(l2);
                    return true;
                }
                case 8: {
                    data.enforceInterface("zalrenix.ayb");
                    ProxyConfig localProxyConfig = getProxyConfig();
                    reply.writeNoException();
                    if (localProxyConfig != null) {
                        reply.writeInt(1);
                        localProxyConfig.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 9: {
                    data.enforceInterface("zalrenix.ayb");
                    // Only a nonzero marker leads to ProxyConfig.CREATOR; a 0 passes null to
                    // setProxyConfig.
                    ProxyConfig localProxyConfig2 = data.readInt() != 0 ? ProxyConfig.CREATOR.createFromParcel(data) : null;
                    setProxyConfig(localProxyConfig2);
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface("zalrenix.ayb");
                    // readStrongBinder returns the binder the proxy wrote with writeStrongBinder,
                    // which is then wrapped as an IMediaServiceClient.
                    registerCallback(IMediaServiceClient.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface("zalrenix.ayb");
                    unregisterCallback(IMediaServiceClient.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface("zalrenix.ayb");
                    long l1 = getLongValue(data.readString());
                    reply.writeNoException();
                    reply.writeLong(l1);
                    return true;
                }
                case 13: {
                    data.enforceInterface("zalrenix.ayb");
                    float f = getFloatValue(data.readString());
                    reply.writeNoException();
                    reply.writeFloat(f);
                    return true;
                }
                case 14: {
                    data.enforceInterface("zalrenix.ayb");
                    String str = getToken();
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                }
                case 15: {
                    data.enforceInterface("zalrenix.ayb");
                    String str = getChannel();
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                }
                case 16: {
                    data.enforceInterface("zalrenix.ayb");
                    String str = getUserId();
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                }
                case 17: {
                    data.enforceInterface("zalrenix.ayb");
                    // Java evaluates arguments left to right, so the three readString calls yield
                    // key, subKey and defaultValue in the order the proxy wrote them.
                    String str = resolveString(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                }
                case 18: {
                    data.enforceInterface("zalrenix.ayb");
                    // The third value is read as a long because the proxy wrote it with writeLong.
                    // Reading an int here would misalign the reply.
                    long l = queryLong(data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(l);
                    return true;
                }
                case 19: {
                    data.enforceInterface("zalrenix.ayb");
                    int n = queryInt(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(n);
                    return true;
                }
                case 20: {
                    data.enforceInterface("zalrenix.ayb");
                    // The reads go into locals in wire order: connType, bizId, count, and then the
                    // typed list of preferred structs rebuilt through IpSpeedStruct.CREATOR.
                    int k = data.readInt();
                    String str6 = data.readString();
                    int m = data.readInt();
                    List<IpSpeedStruct> ar = data.createTypedArrayList(IpSpeedStruct.CREATOR);
                    localIpSpeedStruct = pickIpSpeed(k, str6, m, ar);
                    reply.writeNoException();
                    if (localIpSpeedStruct != null) {
                        reply.writeInt(1);
                        localIpSpeedStruct.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 21: {
                    data.enforceInterface("zalrenix.ayb");
                    int i = data.readInt();
                    int j = data.readInt();
                    String str5 = data.readString();
                    // For example, reportIpSpeed(1, 80, "a", null, true) arrives as ints 1 and 80,
                    // the string, and a 0 marker that yields a null struct with nothing more read.
                    // The final 1 then becomes true.
                    IpSpeedStruct ipSpeedStruct = data.readInt() != 0 ? IpSpeedStruct.CREATOR.createFromParcel(data) : null;
                    boolean bool1 = data.readInt() != 0;
                    reportIpSpeed(i, j, str5, ipSpeedStruct, bool1);
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface("zalrenix.ayb");
                    // key is read first and value second, matching the proxy's write order.
                    setValue(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 23: {
                    data.enforceInterface("zalrenix.ayb");
                    boolean bool2 = isEnabled();
                    reply.writeNoException();
                    // Booleans go out as 1 or 0, matching the proxy, which compares the int it
                    // reads against 0.
                    reply.writeInt(bool2 ? 1 : 0);
                    return true;
                }
                case 24: {
                    data.enforceInterface("zalrenix.ayb");
                    long l = getUptime();
                    reply.writeNoException();
                    reply.writeLong(l);
                    return true;
                }
                case 25: {
                    data.enforceInterface("zalrenix.ayb");
                    byte b = getStatus();
                    reply.writeNoException();
                    // writeByte here pairs with readByte in the proxy.
                    reply.writeByte(b);
                    return true;
                }
                case 26: {
                    data.enforceInterface("zalrenix.ayb");
                    // The marker chooses between Intent.CREATOR and null, the same framing used
                    // for ProxyConfig and IpSpeedStruct.
                    Intent localIntent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    handleIntent(localIntent);
                    reply.writeNoException();
                    return true;
                }
                case 27: {
                    data.enforceInterface("zalrenix.ayb");
                    String str = getDescription();
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                }
                case 28: {
                    data.enforceInterface("zalrenix.ayb");
                    release();
                    reply.writeNoException();
                    return true;
                }
                case 29: {
                    data.enforceInterface("zalrenix.ayb");
                    localRadioKeyData = getRadioKey();
                    reply.writeNoException();
                    if (localRadioKeyData != null) {
                        reply.writeInt(1);
                        localRadioKeyData.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 30: {
                    data.enforceInterface("zalrenix.ayb");
                    // The struct is read into a local before the call so that it is consumed ahead
                    // of bizId, which the proxy wrote after it.
                    IpSpeedStruct localIpSpeedStruct2 = data.readInt() != 0 ? IpSpeedStruct.CREATOR.createFromParcel(data) : null;
                    str3 = describeIpSpeed(localIpSpeedStruct2, data.readString());
                    reply.writeNoException();
                    reply.writeString(str3);
                    return true;
                }
                case 31: {
                    data.enforceInterface("zalrenix.ayb");
                    removeValue(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 32: {
                    data.enforceInterface("zalrenix.ayb");
                    boolean bool3 = hasKey(data.readString());
                    reply.writeNoException();
                    reply.writeInt(bool3 ? 1 : 0);
                    return true;
                }
                case 33: {
                    data.enforceInterface("zalrenix.ayb");
                    // The flag is read before the key because the proxy writes the int first.
                    boolean bool4 = data.readInt() != 0;
                    setFlag(bool4, data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 34: {
                    data.enforceInterface("zalrenix.ayb");
                    // Left-to-right evaluation reads commandId, then name, then subCommandName.
                    notifyEvent(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 35: {
                    data.enforceInterface("zalrenix.ayb");
                    setState(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 36: {
                    data.enforceInterface("zalrenix.ayb");
                    boolean bool5 = isConnected();
                    reply.writeNoException();
                    reply.writeInt(bool5 ? 1 : 0);
                    return true;
                }
                // Interface transaction: answer with the descriptor
                case 1598968902: {
                    // This reply carries only the descriptor string, with no token check and no
                    // exception header, which is all the caller of the interface query reads back.
                    reply.writeString("zalrenix.ayb");
                    return true;
                }
            }
            // Codes outside these cases go to Binder.onTransact, which returns false for codes it
            // does not know. The proxy treats that false result as the trigger for its defaultImpl
            // fallback.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that turns each method into one synchronous transact on
         * remote with flags 0, so every call waits for the reply.
         */
        static class RadioRemoteProxy implements RadioRemoteService {
            /**
             * Shared by every proxy instance; when set, it handles any call whose transact returns
             * false.
             */
            public static RadioRemoteService defaultImpl;
            /**
             * This is the service-side binder. asBinder returns it, so passing this proxy back
             * across processes refers to the service itself.
             */
            private IBinder remote;

            RadioRemoteProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void reset() throws RemoteException {
                // Two pooled parcels are used, one for the request and one for the reply. The
                // finally block recycles both even when transact or readException throws.
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // The reply is read when transact succeeds or when no fallback exists. Only a
                    // false transact with defaultImpl set delegates the call locally.
                    if ((remote.transact(1, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        // readException throws the exception reported by the service side, or
                        // returns when the header says there is none.
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().reset();
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(2, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().stop();
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public Bundle getBundle() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // On success the marker is read first: 0 returns null, and 1 rebuilds the
                    // Bundle through Bundle.CREATOR.
                    if ((remote.transact(3, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        Bundle localBundle = null;
                        if (localParcel2.readInt() != 0) {
                            localBundle = Bundle.CREATOR.createFromParcel(localParcel2);
                        }
                        return localBundle;
                    }
                    return getDefaultImpl().getBundle();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public String lookupString(String key) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    localParcel1.writeString(key);
                    if ((remote.transact(4, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readString();
                    }
                    return getDefaultImpl().lookupString(key);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public Bundle fetchBundle(List<String> keys) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                // bool records whether the marker was nonzero. It starts false, so a 0 marker
                // returns null.
                boolean bool = false;
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // writeStringList writes the count and then each string, and the stub reads it
                    // back with createStringArrayList.
                    localParcel1.writeStringList(keys);
                    if ((remote.transact(5, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        if (localParcel2.readInt() != 0) {
                            bool = true;
                        }
                        Bundle localBundle = null;
                        if (bool) {
                            localBundle = Bundle.CREATOR.createFromParcel(localParcel2);
                        }
                        return localBundle;
                    }
                    return getDefaultImpl().fetchBundle(keys);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void flush() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(6, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().flush();
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public long getTimestamp() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // This is the negated form of the condition used in reset, so the behaviour is
                    // the same: fallback happens only on a false transact with defaultImpl set,
                    // and otherwise the header and the long are read.
                    if ((!remote.transact(7, localParcel1, localParcel2, 0)) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getTimestamp();
                    }
                    localParcel2.readException();
                    return localParcel2.readLong();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public ProxyConfig getProxyConfig() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // This uses the same inverted condition as getTimestamp. The marker then
                    // decides between null and a ProxyConfig built through its CREATOR.
                    if ((!remote.transact(8, localParcel1, localParcel2, 0)) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getProxyConfig();
                    }
                    localParcel2.readException();
                    ProxyConfig localProxyConfig = null;
                    if (localParcel2.readInt() != 0) {
                        localProxyConfig = ProxyConfig.CREATOR.createFromParcel(localParcel2);
                    }
                    return localProxyConfig;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void setProxyConfig(ProxyConfig config) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // Writes 1 followed by the config, or a lone 0 for null, matching the stub's
                    // marker check.
                    if (config != null) {
                        localParcel1.writeInt(1);
                        config.writeToParcel(localParcel1, 0);
                    } else {
                        localParcel1.writeInt(0);
                    }
                    if ((remote.transact(9, localParcel1, localParcel2, 0)) || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().setProxyConfig(config);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void registerCallback(IMediaServiceClient cb) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // A null callback is sent as a null binder; otherwise only cb.asBinder() is
                    // written into the parcel.
                    IBinder localIBinder = null;
                    if (cb != null) {
                        localIBinder = cb.asBinder();
                    }
                    localParcel1.writeStrongBinder(localIBinder);
                    if ((remote.transact(10, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().registerCallback(cb);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void unregisterCallback(IMediaServiceClient cb) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    IBinder localIBinder = null;
                    if (cb != null) {
                        localIBinder = cb.asBinder();
                    }
                    localParcel1.writeStrongBinder(localIBinder);
                    if ((remote.transact(11, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().unregisterCallback(cb);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public long getLongValue(String key) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // writeString encodes null distinctly, so a null key reaches the stub's
                    // readString as null.
                    localParcel1.writeString(key);
                    if ((remote.transact(12, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readLong();
                    }
                    return getDefaultImpl().getLongValue(key);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public float getFloatValue(String key) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    localParcel1.writeString(key);
                    if ((remote.transact(13, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readFloat();
                    }
                    return getDefaultImpl().getFloatValue(key);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public String getToken() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(14, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readString();
                    }
                    return getDefaultImpl().getToken();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public String getChannel() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(15, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readString();
                    }
                    return getDefaultImpl().getChannel();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public String getUserId() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(16, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readString();
                    }
                    return getDefaultImpl().getUserId();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public String resolveString(String key, String subKey, String defaultValue)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    localParcel1.writeString(key);
                    localParcel1.writeString(subKey);
                    // The order key, subKey, defaultValue must match the stub's three
                    // left-to-right readString calls.
                    localParcel1.writeString(defaultValue);
                    if ((remote.transact(17, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readString();
                    }
                    return getDefaultImpl().resolveString(key, subKey, defaultValue);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public long queryLong(String key, String subKey, long defaultValue) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    localParcel1.writeString(key);
                    localParcel1.writeString(subKey);
                    // Written as a long to match the stub's readLong.
                    localParcel1.writeLong(defaultValue);
                    if ((remote.transact(18, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readLong();
                    }
                    return getDefaultImpl().queryLong(key, subKey, defaultValue);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public int queryInt(String key, String subKey, int defaultValue)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    localParcel1.writeString(key);
                    localParcel1.writeString(subKey);
                    // Written as an int here, unlike in queryLong, so that the stub's readInt
                    // stays aligned.
                    localParcel1.writeInt(defaultValue);
                    if ((remote.transact(19, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readInt();
                    }
                    return getDefaultImpl().queryInt(key, subKey, defaultValue);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public IpSpeedStruct pickIpSpeed(int connectType, String key, int count, List<IpSpeedStruct> prefer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("zalrenix.ayb");
                    _data.writeInt(connectType);
                    _data.writeString(key);
                    _data.writeInt(count);
                    // writeTypedList writes the count and then each element, with a null list
                    // encoded distinctly. The stub rebuilds the list with createTypedArrayList.
                    _data.writeTypedList(prefer);
                    if (!this.remote.transact(20, _data, _reply, 0)
                            && RadioRemoteStub.getDefaultImpl() != null) {
                        return RadioRemoteStub.getDefaultImpl().pickIpSpeed(connectType, key, count, prefer);
                    }
                    _reply.readException();
                    // A 0 marker returns null without calling IpSpeedStruct.CREATOR.
                    if (0 != _reply.readInt()) {
                        return IpSpeedStruct.CREATOR.createFromParcel(_reply);
                    }
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reportIpSpeed(int connectType, int api, String key, IpSpeedStruct ip, boolean resetPrefer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("zalrenix.ayb");
                    _data.writeInt(connectType);
                    _data.writeInt(api);
                    _data.writeString(key);
                    // ip is marker-framed: 1 followed by the struct, or a lone 0.
                    if (ip != null) {
                        _data.writeInt(1);
                        ip.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // resetPrefer is the last value written, matching the stub, which reads it
                    // after the struct.
                    _data.writeInt(resetPrefer ? 1 : 0);
                    // Both branches fall through to the finally block instead of returning early,
                    // with the same effect as the other methods.
                    if (this.remote.transact(21, _data, _reply, 0)
                            || RadioRemoteStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        RadioRemoteStub.getDefaultImpl().reportIpSpeed(connectType, api, key, ip, resetPrefer);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setValue(String key, String value) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    localParcel1.writeString(key);
                    localParcel1.writeString(value);
                    if ((remote.transact(22, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().setValue(key, value);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                // This starts true and becomes false only when the int read is 0, so any nonzero
                // value, not just 1, means true.
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(23, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        int i = localParcel2.readInt();
                        if (i == 0) {
                            bool = false;
                        }
                        return bool;
                    }
                    return getDefaultImpl().isEnabled();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public long getUptime() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(24, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readLong();
                    }
                    return getDefaultImpl().getUptime();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public byte getStatus() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(25, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readByte();
                    }
                    return getDefaultImpl().getStatus();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void handleIntent(Intent intent) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // The Intent is marker-framed the same way as ProxyConfig, so the stub hands
                    // null on when 0 is written.
                    if (intent != null) {
                        localParcel1.writeInt(1);
                        intent.writeToParcel(localParcel1, 0);
                    } else {
                        localParcel1.writeInt(0);
                    }
                    if ((remote.transact(26, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().handleIntent(intent);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public String getDescription() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(27, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return localParcel2.readString();
                    }
                    return getDefaultImpl().getDescription();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void release() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(28, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().release();
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public RadioKeyData getRadioKey() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // This is the negated fallback condition; after it, a 0 marker returns null.
                    if ((!remote.transact(29, localParcel1, localParcel2, 0))
                            && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getRadioKey();
                    }
                    localParcel2.readException();
                    RadioKeyData localRadioKeyData = null;
                    if (localParcel2.readInt() != 0) {
                        localRadioKeyData = RadioKeyData.CREATOR.createFromParcel(localParcel2);
                    }
                    return localRadioKeyData;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public String describeIpSpeed(IpSpeedStruct ip, String bizId) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // The marker and struct go before bizId, matching the stub's read order.
                    if (ip != null) {
                        localParcel1.writeInt(1);
                        ip.writeToParcel(localParcel1, 0);
                    } else {
                        localParcel1.writeInt(0);
                    }
                    localParcel1.writeString(bizId);
                    if ((!remote.transact(30, localParcel1, localParcel2, 0))
                            && (getDefaultImpl() != null)) {
                        return getDefaultImpl().describeIpSpeed(ip, bizId);
                    }
                    localParcel2.readException();
                    return localParcel2.readString();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }


            @Override
            public void removeValue(String key, String subKey) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // key is written before subKey, the order the stub reads them.
                    localParcel1.writeString(key);
                    localParcel1.writeString(subKey);
                    if ((remote.transact(31, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().removeValue(key, subKey);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean hasKey(String key) throws RemoteException {
                // Uses the same int-to-boolean rule as isEnabled, where only 0 reads as false.
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    localParcel1.writeString(key);
                    if ((remote.transact(32, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        int i = localParcel2.readInt();
                        if (i == 0) {
                            bool = false;
                        }
                        return bool;
                    }
                    return getDefaultImpl().hasKey(key);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }


            @Override
            public void setFlag(boolean holding, String key) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // The flag is written before key because the stub reads the int first.
                    localParcel1.writeInt(holding ? 1 : 0);
                    localParcel1.writeString(key);
                    if ((remote.transact(33, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().setFlag(holding, key);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void notifyEvent(int commandId, String name, String subCommandName)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // commandId comes before the two strings, matching the stub's left-to-right
                    // reads.
                    localParcel1.writeInt(commandId);
                    localParcel1.writeString(name);
                    localParcel1.writeString(subCommandName);
                    if ((remote.transact(34, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().notifyEvent(commandId, name, subCommandName);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void setState(int state) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    // state is the only value after the token, and the stub reads it as one int.
                    localParcel1.writeInt(state);
                    if ((remote.transact(35, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        return;
                    }
                    getDefaultImpl().setState(state);
                    return;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean isConnected() throws RemoteException {
                // Uses the same rule as isEnabled and hasKey: the result is false only when the
                // reply int is 0.
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayb");
                    if ((remote.transact(36, localParcel1, localParcel2, 0))
                            || (getDefaultImpl() == null)) {
                        localParcel2.readException();
                        int i = localParcel2.readInt();
                        if (i == 0) {
                            bool = false;
                        }
                        return bool;
                    }
                    return getDefaultImpl().isConnected();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
