/*
 * Defines a Binder interface for querying and toggling plugins by a string key, listing plugin
 * info, resolving intents and registering a callback across processes. Stub is the service side:
 * onTransact reads each incoming transaction code, checks the interface token, calls the matching
 * abstract method and writes the reply. Proxy is the client side: each method writes the token and
 * arguments, sends the matching code and reads the reply in the same order. Both sides must agree
 * on every code and on the field order in each parcel, so a change to one method has to be made in
 * Stub and Proxy together.
 */
package zalrenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.component.plugin.PluginInfo;

import java.util.List;

public abstract interface PluginService extends IInterface {
    /**
     * Transaction 11; the Uri is sent behind a presence flag so it may be null, and a null Intent
     * from the service comes back as null.
     */
    public abstract Intent resolveIntent(String paramString, Uri paramUri)
            throws RemoteException;

    /**
     * Transaction 9, sent with no arguments beyond the interface token.
     */
    public abstract List<PluginInfo> getPluginInfoList()
            throws RemoteException;

    /**
     * Transaction 10; the callback travels as a binder and is rebuilt as a PluginCallback on the
     * service side.
     */
    public abstract void registerCallback(PluginCallback paramCallback)
            throws RemoteException;

    /**
     * Transaction 2; this and the other single-key checks carry their answer as an int, nonzero
     * meaning true.
     */
    public abstract boolean isLoaded(String paramString)
            throws RemoteException;

    /**
     * Transaction 1; the enabled flag is sent as 1 or 0 after the key.
     */
    public abstract boolean setPluginEnabled(String paramString, boolean paramBoolean)
            throws RemoteException;

    /**
     * Transaction 3.
     */
    public abstract boolean isRunning(String paramString)
            throws RemoteException;

    /**
     * Transaction 4.
     */
    public abstract boolean isInstalled(String paramString)
            throws RemoteException;

    /**
     * Transaction 5.
     */
    public abstract boolean isReady(String paramString)
            throws RemoteException;

    /**
     * Transaction 6.
     */
    public abstract boolean isEnabled(String paramString)
            throws RemoteException;

    /**
     * Transaction 7; null comes back when the service returns no info for the key.
     */
    public abstract PluginInfo getPluginInfo(String paramString)
            throws RemoteException;

    /**
     * Transaction 8, taking one string argument.
     */
    public abstract List<PluginInfo> getPluginInfoListByHost(String paramString)
            throws RemoteException;

    /**
     * Subclasses implement the abstract methods; the Binder framework calls onTransact for each
     * remote call.
     */
    public static abstract class Stub extends Binder
            implements PluginService {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface in the same process hand back
            // this object, so local callers skip marshalling.
            attachInterface(this, "zalrenix.ayj");
        }

        public static PluginService asInterface(IBinder paramIBinder) {
            // A null binder yields null rather than a proxy.
            if (paramIBinder == null) {
                return null;
            }
            IInterface localIInterface = paramIBinder.queryLocalInterface("zalrenix.ayj");
            // Same-process callers get the Stub itself; any other binder is wrapped in a Proxy
            // that marshals each call.
            if ((localIInterface != null) && ((localIInterface instanceof PluginService))) {
                return (PluginService) localIInterface;
            }
            return new PluginService.Stub.Proxy(paramIBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
                throws RemoteException {
            // Every handled case follows one layout: check the token, read arguments in the
            // Proxy's write order, call the method, then writeNoException before the result, and
            // return true to mark the code as handled.
            Object localObject;
            boolean bool1;
            switch (paramInt1) {
                default:
                    // Codes not listed here go to Binder's own handling.
                    return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
                // Descriptor query: replies with the descriptor string and does no token check.
                case 1598968902:
                    paramParcel2.writeString("zalrenix.ayj");
                    return true;
                case 11:
                    // enforceInterface throws if the caller's token does not match the descriptor,
                    // so a call made through another interface fails before any argument is read.
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    String str1 = paramParcel1.readString();
                    Uri localUri = null;
                    // A 0 flag means the caller passed a null Uri; any other value means a Uri
                    // follows.
                    if (paramParcel1.readInt() != 0) {
                        localUri = Uri.CREATOR.createFromParcel(paramParcel1);
                    }
                    localObject = resolveIntent(str1, localUri);
                    paramParcel2.writeNoException();
                    if (localObject != null) {
                        // The same presence flag is used for the reply Intent.
                        paramParcel2.writeInt(1);
                        ((Intent) localObject).writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        paramParcel2.writeInt(0);
                    }
                    return true;
                case 10:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    // The callback arrives as a binder and is turned back into a PluginCallback
                    // before registration.
                    registerCallback(PluginCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
                    paramParcel2.writeNoException();
                    return true;
                case 9:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    localObject = getPluginInfoList();
                    paramParcel2.writeNoException();
                    // writeTypedList writes the count and then each element; a null list is
                    // written as a negative count, which the Proxy reads back as null.
                    paramParcel2.writeTypedList((List) localObject);
                    return true;
                case 8:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    localObject = getPluginInfoListByHost(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    paramParcel2.writeTypedList((List) localObject);
                    return true;
                case 7:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    localObject = getPluginInfo(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    // Same presence flag as the Intent reply: 1 followed by the PluginInfo, or 0
                    // alone for null.
                    if (localObject != null) {
                        paramParcel2.writeInt(1);
                        ((PluginInfo) localObject).writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    paramParcel2.writeInt(0);
                    return true;
                case 6:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    bool1 = isEnabled(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    // Booleans travel as 1 or 0; the Proxy treats any nonzero int as true.
                    paramParcel2.writeInt(bool1 ? 1 : 0);
                    return true;
                case 5:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    bool1 = isReady(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(bool1 ? 1 : 0);
                    return true;
                case 4:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    bool1 = isInstalled(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(bool1 ? 1 : 0);
                    return true;
                case 3:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    bool1 = isRunning(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(bool1 ? 1 : 0);
                    return true;
                case 2:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    bool1 = isLoaded(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(bool1 ? 1 : 0);
                    return true;
                case 1:
                    paramParcel1.enforceInterface("zalrenix.ayj");
                    String str2 = paramParcel1.readString();
                    // Argument order is key, then enabled flag, matching Proxy.setPluginEnabled.
                    bool1 = setPluginEnabled(str2, paramParcel1.readInt() != 0);
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(bool1 ? 1 : 0);
                    return true;
            }
        }

        static class Proxy
                implements PluginService {
            /**
             * The remote binder that every transaction goes to; asBinder returns it so the proxy
             * can be passed on as a binder.
             */
            private IBinder remote;

            Proxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public PluginInfo getPluginInfo(String paramString)
                    throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    // The service side checks this token with enforceInterface, so it must equal
                    // the Stub descriptor.
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    // Flag 0 makes a two-way call: transact returns once the service has written
                    // the reply.
                    this.remote.transact(7, localParcel1, localParcel2, 0);
                    // Rethrows an exception that the service side wrote in place of
                    // writeNoException, before any result is read.
                    localParcel2.readException();
                    // The presence flag comes first; 0 means the service returned null.
                    return localParcel2.readInt() != 0 ? PluginInfo.CREATOR.createFromParcel(localParcel2) : null;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public List<PluginInfo> getPluginInfoList()
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    this.remote.transact(9, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    // A negative count, written for a null list on the service side, comes back as
                    // null rather than an empty list.
                    List localList = localParcel2.createTypedArrayList(PluginInfo.CREATOR);
                    return localList;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public List<PluginInfo> getPluginInfoListByHost(String paramString)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    this.remote.transact(8, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    return localParcel2.createTypedArrayList(PluginInfo.CREATOR);
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean isEnabled(String paramString)
                    throws RemoteException {
                // Only a nonzero reply int returns true; for a reply of 0 the if is skipped,
                // finally recycles both parcels and false is returned.
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    this.remote.transact(6, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        return bool;
                    }
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
                return false;
            }

            @Override
            public boolean isInstalled(String paramString)
                    throws RemoteException {
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    this.remote.transact(4, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        return bool;
                    }
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
                return false;
            }

            @Override
            public boolean isLoaded(String paramString)
                    throws RemoteException {
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    this.remote.transact(2, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        return bool;
                    }
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
                return false;
            }

            @Override
            public boolean isReady(String paramString)
                    throws RemoteException {
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    this.remote.transact(5, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        return bool;
                    }
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
                return false;
            }

            @Override
            public boolean isRunning(String paramString)
                    throws RemoteException {
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    this.remote.transact(3, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        return bool;
                    }
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
                return false;
            }

            @Override
            public void registerCallback(PluginCallback paramCallback)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    // A null callback is sent as a null binder.
                    localParcel1.writeStrongBinder(paramCallback != null ? paramCallback.asBinder() : null);
                    this.remote.transact(10, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean setPluginEnabled(String paramString, boolean paramBoolean)
                    throws RemoteException {
                boolean bool = true;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    // Written after the key, the order in which onTransact reads them.
                    localParcel1.writeInt(paramBoolean ? 1 : 0);
                    this.remote.transact(1, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        return bool;
                    }
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
                return false;
            }

            @Override
            public Intent resolveIntent(String paramString, Uri paramUri) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("zalrenix.ayj");
                    localParcel1.writeString(paramString);
                    // Presence flag for the Uri, read by case 11 before it decides whether to
                    // unparcel one.
                    if (paramUri != null) {
                        localParcel1.writeInt(1);
                        paramUri.writeToParcel(localParcel1, 0);
                    } else {
                        localParcel1.writeInt(0);
                    }
                    this.remote.transact(11, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    // Same flag pattern for the reply Intent: 0 gives null.
                    return localParcel2.readInt() != 0 ? Intent.CREATOR.createFromParcel(localParcel2) : null;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
