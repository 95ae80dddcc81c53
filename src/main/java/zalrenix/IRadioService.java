/*
 * Defines a Binder IPC contract of sixteen calls to a media service, following the usual AIDL Stub
 * and Proxy pattern. RadioServiceStub is the server side: its onTransact decodes each transaction
 * code, calls the matching abstract method and writes the reply. RadioServiceProxy is the client
 * side: it packs arguments into a Parcel, sends them through mRemote.transact and unpacks the
 * reply. Both sides must agree on the codes 1 to 16, the descriptor string, and the exact order in
 * which every argument and result is written and read. asInterface chooses between the local
 * object and a proxy, and getDefaultImpl supplies an optional fallback for unhandled transactions.
 */
package zalrenix;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.component.report.RadioKeyData;

/**
 * Each method is one remote call and may throw RemoteException when the binder link fails.
 * Transaction codes are fixed by the switch in onTransact and the constants in the proxy, not by
 * the order in which the methods are declared here.
 */
public interface IRadioService extends IInterface
{
    /**
     * A service subclasses this, implements the abstract methods and hands the instance out as its
     * binder. The constructor registers it under the descriptor, so callers in the same process
     * get the object itself back.
     */
    public abstract class RadioServiceStub extends Binder
        implements IRadioService
    {

        /**
         * Returns null for a null binder. If queryLocalInterface finds an IRadioService registered
         * under the descriptor, as it does in the stub's own process, that object is returned and
         * calls skip marshalling. Otherwise, including for any remote binder, a new
         * RadioServiceProxy wraps the binder, so repeated calls create separate proxies.
         */
        public static IRadioService asInterface(IBinder ibinder)
        {
            Object obj;
            obj = null;
            if (ibinder != null) {
                obj = ibinder.queryLocalInterface("zalrenix.aql");
                if (obj == null || !(obj instanceof IRadioService))
                    return new RadioServiceProxy(ibinder);
            }
            // Reached with obj null for a null binder, or with the local stub.
            return ((IRadioService) (obj));
        }

        /**
         * This is the fallback that every proxy method delegates to when transact reports its code
         * as unhandled. It stays null unless something assigns sDefaultImpl.
         */
        public static IRadioService getDefaultImpl()
        {
            return RadioServiceProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * i is the transaction code, parcel holds the caller's arguments, parcel1 receives the
         * reply and j carries the flags. Every case checks the interface token, reads the
         * arguments in the order the proxy wrote them, and calls the implementation. It then
         * writes the no-exception header followed by the result. Returning true marks the code as
         * handled.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch (i)
            {
            case 1:
            {
                // enforceInterface throws when the token at the front of the parcel does not match
                // the descriptor. A parcel meant for another interface therefore never reaches
                // onEvent.
                parcel.enforceInterface("zalrenix.aql");
                Intent intent;
                // A nullable Parcelable is preceded by an int flag. A 0 means null, and any other
                // value means the Intent's contents follow.
                if (parcel.readInt() != 0)
                    intent = Intent.CREATOR.createFromParcel(parcel);
                else
                    intent = null;
                onEvent(intent);
                // The status header must be written before any result, so that the proxy's
                // readException finds it first.
                parcel1.writeNoException();
                return true;
            }
            case 2:
            {
                parcel.enforceInterface("zalrenix.aql");
                String s = getServerCheck();
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;
            }
            case 3:
            {
                parcel.enforceInterface("zalrenix.aql");
                String s = getAppKey();
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;
            }
            case 4:
            {
                parcel.enforceInterface("zalrenix.aql");
                String s = getVkey();
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;
            }
            case 5:
            {
                parcel.enforceInterface("zalrenix.aql");
                // Java evaluates arguments left to right, so the three strings are read in the
                // same order the proxy wrote them. Reading them in a different order would swap
                // the parameters.
                String s = getConfigString(parcel.readString(), parcel.readString(), parcel.readString());
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;
            }
            case 6:
            {
                parcel.enforceInterface("zalrenix.aql");
                // Two strings are read first, then the long default, in the same layout the
                // proxy's getConfigLong writes.
                long l = getConfigLong(parcel.readString(), parcel.readString(), parcel.readLong());
                parcel1.writeNoException();
                parcel1.writeLong(l);
                return true;
            }
            case 7:
            {
                parcel.enforceInterface("zalrenix.aql");
                int k = getConfigInt(parcel.readString(), parcel.readString(), parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeInt(k);
                return true;
            }
            case 8:
            {
                parcel.enforceInterface("zalrenix.aql");
                boolean flag = isWeakNetwork();
                parcel1.writeNoException();
                // Booleans travel as an int, 1 for true and 0 for false.
                parcel1.writeInt(flag ? 1 : 0);
                return true;
            }
            case 9:
            {
                parcel.enforceInterface("zalrenix.aql");
                long l1 = currentTimeMillis();
                parcel1.writeNoException();
                parcel1.writeLong(l1);
                return true;
            }
            case 10:
            {
                parcel.enforceInterface("zalrenix.aql");
                byte byte0 = getCurrentApn();
                parcel1.writeNoException();
                // The APN value crosses the binder as a single byte.
                parcel1.writeByte(byte0);
                return true;
            }
            case 11:
            {
                parcel.enforceInterface("zalrenix.aql");
                String s = getGuid();
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;
            }
            case 12:
            {
                parcel.enforceInterface("zalrenix.aql");
                RadioKeyData radiokeydata = getRadioKeyData();
                parcel1.writeNoException();
                // A leading 1 tells the proxy that a RadioKeyData follows, and a 0 stands for
                // null. PARCELABLE_WRITE_RETURN_VALUE marks the object as being written as a
                // return value.
                if (radiokeydata != null)
                {
                    parcel1.writeInt(1);
                    radiokeydata.writeToParcel(parcel1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else
                {
                    parcel1.writeInt(0);
                }
                return true;
            }
            case 13:
            {
                parcel.enforceInterface("zalrenix.aql");
                boolean flag1;
                // Any nonzero int decodes as true, which matches the proxy's encoding of 1 for
                // true and 0 for false.
                if (parcel.readInt() != 0)
                    flag1 = true;
                else
                    flag1 = false;
                showTips(flag1, parcel.readString());
                parcel1.writeNoException();
                return true;
            }
            case 14:
                parcel.enforceInterface("zalrenix.aql");
                // The int id is read first, then the two strings, in the order the proxy's
                // showDialog writes them.
                showDialog(parcel.readInt(), parcel.readString(), parcel.readString());
                parcel1.writeNoException();
                return true;
            case 15:
                parcel.enforceInterface("zalrenix.aql");
                // The dialog id is the only argument, and the reply carries only the status
                // header.
                removeDialog(parcel.readInt());
                parcel1.writeNoException();
                return true;
            case 16:
            {
                parcel.enforceInterface("zalrenix.aql");
                boolean flag2 = isReady();
                parcel1.writeNoException();
                parcel1.writeInt(flag2 ? 1 : 0);
                return true;
            }
            // INTERFACE_TRANSACTION
            case 1598968902:
                // This answers the binder's descriptor query without checking a token, so any
                // caller can learn which interface the binder implements.
                parcel1.writeString("zalrenix.aql");
                return true;
            default:
                // Binder's own handler deals with the other system codes and returns false for
                // unknown ones. The proxy sees a false result as an unhandled transaction.
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        /**
         * Client-side wrapper around a binder. Every method obtains a request parcel and a reply
         * parcel, then writes the interface token and its arguments. It transacts with flags 0,
         * which is a synchronous call that waits for the reply. If the transaction is unhandled it
         * falls back to the default implementation; otherwise it rethrows any remote exception and
         * reads the result. The finally block recycles both parcels on every path, including the
         * early fallback return.
         */
        static class RadioServiceProxy
            implements IRadioService
        {

            @Override
            public IBinder asBinder()
            {
                // Returns the wrapped remote binder, not the proxy itself.
                return mRemote;
            }

            @Override
            public byte getCurrentApn()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    // transact returns false when the remote side did not handle code 10. Only
                    // then, and only if a default implementation is set, is the call redirected to
                    // it. Without a default, execution continues to readException.
                    if (!mRemote.transact(10, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getCurrentApn();
                    // readException rethrows an exception that the service wrote in place of
                    // writeNoException, before any result is read.
                    parcel1.readException();
                    return parcel1.readByte();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public String getGuid()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(11, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getGuid();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public String getVkey()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(4, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getVkey();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public RadioKeyData getRadioKeyData()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(12, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getRadioKeyData();
                    parcel1.readException();
                    // This mirrors the stub's null flag. A 0 gives null; otherwise
                    // RadioKeyData.CREATOR rebuilds the object from the reply.
                    return parcel1.readInt() != 0 ? RadioKeyData.CREATOR.createFromParcel(parcel1) : null;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public String getServerCheck()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(2, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getServerCheck();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public String getAppKey()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(3, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getAppKey();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public String getConfigString(String s, String s1, String s2)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    // The write order s, s1, s2 must match the three readString calls in case 5 of
                    // onTransact.
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    parcel.writeString(s2);
                    if (!mRemote.transact(5, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getConfigString(s, s1, s2);
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public long getConfigLong(String s, String s1, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    // The caller's default l goes to the service as the third argument; the proxy
                    // itself never substitutes it.
                    parcel.writeLong(l);
                    if (!mRemote.transact(6, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getConfigLong(s, s1, l);
                    parcel1.readException();
                    return parcel1.readLong();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int getConfigInt(String s, String s1, int i)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    parcel.writeInt(i);
                    if (!mRemote.transact(7, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().getConfigInt(s, s1, i);
                    parcel1.readException();
                    return parcel1.readInt();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public boolean isWeakNetwork()
                throws RemoteException
            {
                // flag starts as false, so the result is false unless the reply carries a nonzero
                // int. The value is returned only after finally has recycled the parcels.
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(8, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().isWeakNetwork();
                    parcel1.readException();
                    if (parcel1.readInt() != 0)
                        flag = true;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return flag;
            }

            @Override
            public long currentTimeMillis()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(9, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().currentTimeMillis();
                    parcel1.readException();
                    return parcel1.readLong();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void onEvent(Intent intent)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    // Uses the same null-flag convention that case 1 of onTransact reads.
                    // writeToParcel with flags 0 flattens the Intent after the 1.
                    if (intent != null)
                    {
                        parcel.writeInt(1);
                        intent.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // Calls that return nothing still wait for the reply, so that readException
                    // can surface a failure inside the service.
                    if (!mRemote.transact(1, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                    {
                        RadioServiceStub.getDefaultImpl().onEvent(intent);
                        return;
                    }
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public boolean isReady()
                throws RemoteException
            {
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    if (!mRemote.transact(16, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                        return RadioServiceStub.getDefaultImpl().isReady();
                    parcel1.readException();
                    if (parcel1.readInt() != 0)
                        flag = true;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return flag;
            }

            @Override
            public void removeDialog(int i)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    parcel.writeInt(i);
                    if (!mRemote.transact(15, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                    {
                        RadioServiceStub.getDefaultImpl().removeDialog(i);
                        return;
                    }
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void showDialog(int i, String s, String s1)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    parcel.writeInt(i);
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    if (!mRemote.transact(14, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                    {
                        RadioServiceStub.getDefaultImpl().showDialog(i, s, s1);
                        return;
                    }
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void showTips(boolean flag, String s)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.aql");
                    // Encodes true as 1 and false as 0 for the stub's readInt.
                    parcel.writeInt(flag ? 1 : 0);
                    parcel.writeString(s);
                    if (!mRemote.transact(13, parcel, parcel1, 0) && RadioServiceStub.getDefaultImpl() != null)
                    {
                        RadioServiceStub.getDefaultImpl().showTips(flag, s);
                        return;
                    }
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The binder that every transact goes through. It is assigned only in the constructor.
             */
            private IBinder mRemote;
            /**
             * Shared by all proxies and read through getDefaultImpl. Because it is public and
             * static, code outside the proxy can assign it.
             */
            public static IRadioService sDefaultImpl;

            RadioServiceProxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }


        /**
         * attachInterface stores this object together with the descriptor. That lets
         * queryLocalInterface in asInterface return the object to callers in the same process.
         */
        public RadioServiceStub()
        {
            attachInterface(this, "zalrenix.aql");
        }
    }


    /**
     * Transaction code 1. The Intent may be null.
     */
    public abstract void onEvent(Intent intent)
        throws RemoteException;

    public abstract String getServerCheck()
        throws RemoteException;

    public abstract String getAppKey()
        throws RemoteException;

    public abstract String getVkey()
        throws RemoteException;

    /**
     * Transaction code 5. The third string is passed along as the caller's default.
     */
    public abstract String getConfigString(String s, String s1, String s2)
        throws RemoteException;

    public abstract long getConfigLong(String s, String s1, long l)
        throws RemoteException;

    public abstract int getConfigInt(String s, String s1, int i)
        throws RemoteException;

    public abstract boolean isWeakNetwork()
        throws RemoteException;

    public abstract long currentTimeMillis()
        throws RemoteException;

    public abstract byte getCurrentApn()
        throws RemoteException;

    public abstract String getGuid()
        throws RemoteException;

    /**
     * Transaction code 12. The result may be null.
     */
    public abstract RadioKeyData getRadioKeyData()
        throws RemoteException;

    public abstract void showTips(boolean flag, String s)
        throws RemoteException;

    public abstract void showDialog(int i, String s, String s1)
        throws RemoteException;

    public abstract void removeDialog(int i)
        throws RemoteException;

    /**
     * Transaction code 16.
     */
    public abstract boolean isReady()
        throws RemoteException;
}
