/*
 * Defines a Binder IPC contract under the descriptor "zalrenix.ayc", with a serving side and a
 * calling side. On the serving side, Stub.onTransact reads each numbered call's arguments from the
 * incoming Parcel, runs the matching abstract method, and writes a no-exception header and any
 * result into the reply. On the calling side, Proxy writes the token and arguments into a pooled
 * Parcel, sends the same code, reads back the exception header and result, and recycles both
 * parcels. When transact returns false and a static default implementation is set, Proxy runs the
 * call on that object in this process instead. asInterface chooses between a same-process object
 * and a new Proxy.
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
 * Every method can throw RemoteException, because a Proxy-backed instance turns each call into a
 * Binder transaction.
 */
public interface IMediaServiceClient extends IInterface
{
    /**
     * A subclass supplies the abstract methods, and the constructor registers it under the
     * descriptor, so in-process callers get it straight back from asInterface with no marshalling.
     */
    public static abstract class Stub extends Binder
        implements IMediaServiceClient
    {

        /**
         * Returns null for a null binder. queryLocalInterface returns an object only when the
         * binder lives in this process and was attached with the same descriptor, and that object
         * is then used directly. In every other case calls go through a new Proxy that marshals
         * them over IPC.
         */
        public static IMediaServiceClient asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("zalrenix.ayc");
            if(iinterface != null && (iinterface instanceof IMediaServiceClient))
                return (IMediaServiceClient)iinterface;
            else
                return new Proxy(ibinder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Codes 1 to 16 each map to one interface method, and any other code goes to Binder's
         * default handling. Each case calls enforceInterface first, which rejects a parcel whose
         * token differs from the descriptor before any argument is read. Reads are positional, so
         * they must follow exactly the order the Proxy writes in.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch(i)
            {
            default:
                return super.onTransact(i, parcel, parcel1, j);

            case 1: // '\001'
                parcel.enforceInterface("zalrenix.ayc");
                // A leading int of 0 marks a null Intent, and any other value means a parcelled
                // Intent follows.
                onEvent(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel));
                // writeNoException writes the header that the Proxy's readException consumes
                // before the result. Without it the caller would read the reply from the wrong
                // position.
                parcel1.writeNoException();
                return true;

            case 2: // '\002'
                parcel.enforceInterface("zalrenix.ayc");
                String s = getServerCheck();
                parcel1.writeNoException();
                parcel1.writeString(s);
                return true;

            case 3: // '\003'
                parcel.enforceInterface("zalrenix.ayc");
                String s1 = getAppId();
                parcel1.writeNoException();
                parcel1.writeString(s1);
                return true;

            case 4: // '\004'
                parcel.enforceInterface("zalrenix.ayc");
                String s2 = getChannel();
                parcel1.writeNoException();
                parcel1.writeString(s2);
                return true;

            case 5: // '\005'
                parcel.enforceInterface("zalrenix.ayc");
                // The three strings come in the same order the Proxy writes them, so swapping two
                // reads would swap the arguments the implementation receives.
                String s3 = getConfigString(parcel.readString(), parcel.readString(), parcel.readString());
                parcel1.writeNoException();
                parcel1.writeString(s3);
                return true;

            case 6: // '\006'
                parcel.enforceInterface("zalrenix.ayc");
                // Two strings, then a long, matching the Proxy's write order for code 6.
                long l = getConfigLong(parcel.readString(), parcel.readString(), parcel.readLong());
                parcel1.writeNoException();
                parcel1.writeLong(l);
                return true;

            case 7: // '\007'
                parcel.enforceInterface("zalrenix.ayc");
                int k = getConfigInt(parcel.readString(), parcel.readString(), parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeInt(k);
                return true;

            case 8: // '\b'
                parcel.enforceInterface("zalrenix.ayc");
                boolean flag2 = isLogin();
                parcel1.writeNoException();
                // Booleans travel as ints, 1 for true and 0 for false. The Proxy treats any
                // nonzero value as true.
                parcel1.writeInt(flag2 ? 1 : 0);
                return true;

            case 9: // '\t'
                parcel.enforceInterface("zalrenix.ayc");
                long l1 = getServerTime();
                parcel1.writeNoException();
                parcel1.writeLong(l1);
                return true;

            case 10: // '\n'
                parcel.enforceInterface("zalrenix.ayc");
                byte byte0 = getCurrentApn();
                parcel1.writeNoException();
                // The byte is written as a byte, and the Proxy reads it back with readByte.
                parcel1.writeByte(byte0);
                return true;

            case 11: // '\013'
                parcel.enforceInterface("zalrenix.ayc");
                String s4 = getGuid();
                parcel1.writeNoException();
                parcel1.writeString(s4);
                return true;

            case 12: // '\f'
                parcel.enforceInterface("zalrenix.ayc");
                com.tencent.component.report.RadioKeyData radiokeydata = getRadioKeyData();
                parcel1.writeNoException();
                // A 1 or 0 marker comes before the object so that a null result can cross the
                // boundary. The Proxy reads this marker to choose between null and rebuilding the
                // object.
                if(radiokeydata != null)
                {
                    parcel1.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE flags the write as a return value of a remote
                    // call.
                    radiokeydata.writeToParcel(parcel1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else
                {
                    parcel1.writeInt(0);
                }
                return true;

            case 13: // '\r'
                parcel.enforceInterface("zalrenix.ayc");
                boolean flag1;
                // Any nonzero int becomes true, mirroring the 1/0 encoding the Proxy writes.
                if(parcel.readInt() != 0)
                    flag1 = true;
                else
                    flag1 = false;
                showTips(flag1, parcel.readString());
                parcel1.writeNoException();
                return true;

            case 14: // '\016'
                parcel.enforceInterface("zalrenix.ayc");
                // The reads run int, string, string, matching reportEvent's parameter order on the
                // Proxy side.
                reportEvent(parcel.readInt(), parcel.readString(), parcel.readString());
                parcel1.writeNoException();
                return true;

            case 15: // '\017'
                parcel.enforceInterface("zalrenix.ayc");
                setMode(parcel.readInt());
                parcel1.writeNoException();
                return true;

            case 16: // '\020'
                parcel.enforceInterface("zalrenix.ayc");
                boolean flag3 = isWeakNetwork();
                parcel1.writeNoException();
                parcel1.writeInt(flag3 ? 1 : 0);
                return true;

            // This value is Binder's INTERFACE_TRANSACTION code. It replies with the descriptor so
            // a caller can learn which interface this binder serves, and it carries no token, so
            // there is no enforceInterface.
            case 1598968902:
                parcel1.writeString("zalrenix.ayc");
                return true;
            }
        }

        /**
         * Returns the fallback that Proxy consults when a transaction is not handled. It is null
         * unless something assigns Proxy.defaultImpl.
         */
        public static IMediaServiceClient getDefaultImpl()
        {
            return Proxy.defaultImpl;
        }


        /**
         * The calling-side implementation over a remote binder. Every method obtains two parcels,
         * writes the token and arguments, transacts with a fixed code and reads the reply, then
         * recycles both parcels in finally.
         */
        static class Proxy
            implements IMediaServiceClient
        {

            /**
             * A single static shared by every Proxy. When it is non-null, any call whose transact
             * returns false is answered by this object with the same arguments.
             */
            public static IMediaServiceClient defaultImpl;
            /**
             * The binder that every transaction is sent through. asBinder returns it, so a Proxy
             * can be passed on as a binder.
             */
            private IBinder remote;

            public IBinder asBinder()
            {
                return remote;
            }

            /**
             * Sends code 7 with two strings and an int, and returns the int read from the reply.
             * The parameter i is reused to hold that result.
             */
            public int getConfigInt(String s, String s1, int i)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    parcel.writeInt(i);
                    // A false result from transact means the call was not handled. If a default
                    // implementation is set, it answers locally, and the finally block still
                    // recycles both parcels.
                    if(!remote.transact(7, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getConfigInt(s, s1, i);
                    // readException rethrows an exception the server recorded in the reply header.
                    // It has to come before the result, which follows that header.
                    parcel1.readException();
                    i = parcel1.readInt();
                }
                finally
                {
                    // Both parcels come from the pool through obtain and go back here on every
                    // path: the normal return, the early return to the default implementation, and
                    // exceptions.
                    parcel1.recycle();
                    parcel.recycle();
                }
                return i;
            }

            /**
             * Sends code 6 with two strings and a long. The parameter l is overwritten with the
             * long read from the reply and then returned.
             */
            public long getConfigLong(String s, String s1, long l)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    parcel.writeLong(l);
                    if(!remote.transact(6, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getConfigLong(s, s1, l);
                    parcel1.readException();
                    l = parcel1.readLong();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return l;
            }

            /**
             * Sends code 5 with three strings. The reply string is stored into s2, and s2 is what
             * the method returns.
             */
            public String getConfigString(String s, String s1, String s2)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    parcel.writeString(s2);
                    if(!remote.transact(5, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getConfigString(s, s1, s2);
                    parcel1.readException();
                    s2 = parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return s2;
            }

            /**
             * Sends code 2 with only the token and returns the reply string.
             */
            public String getServerCheck()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(2, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getServerCheck();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 3 with only the token and returns the reply string.
             */
            public String getAppId()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(3, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getAppId();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 4 with only the token and returns the reply string.
             */
            public String getChannel()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(4, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getChannel();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 8. The flag stays false unless the reply int is nonzero.
             */
            public boolean isLogin()
                throws RemoteException
            {
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(8, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().isLogin();
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        flag = true;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return flag;
            }

            /**
             * Sends code 9 with only the token and returns the reply long.
             */
            public long getServerTime()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(9, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getServerTime();
                    parcel1.readException();
                    return parcel1.readLong();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 10 and returns a single byte read from the reply.
             */
            public byte getCurrentApn()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(10, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getCurrentApn();
                    parcel1.readException();
                    return parcel1.readByte();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 11 with only the token and returns the reply string.
             */
            public String getGuid()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(11, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getGuid();
                    parcel1.readException();
                    return parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 12 and rebuilds the object from the reply, or returns null.
             */
            public RadioKeyData getRadioKeyData()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(12, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getRadioKeyData();
                    parcel1.readException();
                    // Mirrors the server's marker: 0 gives null, and otherwise
                    // RadioKeyData.CREATOR reads the object from the rest of the reply.
                    return parcel1.readInt() != 0 ? RadioKeyData.CREATOR.createFromParcel(parcel1) : null;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 13 with the flag as 1 or 0 followed by the string.
             */
            public void showTips(boolean flag, String s)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    parcel.writeInt(flag ? 1 : 0);
                    parcel.writeString(s);
                    // Void calls invert the test. If the transaction was handled, or no default is
                    // set, the reply is checked for a server exception and the method returns.
                    // Only an unhandled call with a default set is forwarded.
                    if(remote.transact(13, parcel, parcel1, 0) || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        return;
                    }
                    Stub.getDefaultImpl().showTips(flag, s);
                    return;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 14 with an int and two strings, in the order the Stub reads them.
             */
            public void reportEvent(int i, String s, String s1)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    parcel.writeInt(i);
                    parcel.writeString(s);
                    parcel.writeString(s1);
                    if(remote.transact(14, parcel, parcel1, 0) || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        return;
                    }
                    Stub.getDefaultImpl().reportEvent(i, s, s1);
                    return;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 15 with a single int and checks the reply for a server exception.
             */
            public void setMode(int i)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    parcel.writeInt(i);
                    if(remote.transact(15, parcel, parcel1, 0) || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMode(i);
                    return;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends code 16. The flag stays false unless the reply int is nonzero, the same
             * decoding isLogin uses.
             */
            public boolean isWeakNetwork()
                throws RemoteException
            {
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    if(!remote.transact(16, parcel, parcel1, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().isWeakNetwork();
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        flag = true;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return flag;
            }

            /**
             * Sends code 1. The Intent may be null, which is encoded by the marker.
             */
            public void onEvent(Intent intent)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("zalrenix.ayc");
                    // Writes the 1 or 0 marker that the Stub checks before creating an Intent from
                    // the parcel. The Intent is then written with flags 0.
                    if(intent != null)
                    {
                        parcel.writeInt(1);
                        intent.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    if(remote.transact(1, parcel, parcel1, 0) || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onEvent(intent);
                    return;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * asInterface creates a Proxy when no local object is registered for the descriptor.
             */
            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }


        /**
         * attachInterface records this object with the descriptor, which is what lets
         * queryLocalInterface find it within the same process.
         */
        public Stub()
        {
            attachInterface(this, "zalrenix.ayc");
        }
    }


    /**
     * The methods below are the contract itself. Each transaction code in onTransact dispatches to
     * exactly one of them.
     */
    public abstract String getAppId()
        throws RemoteException;

    public abstract byte getCurrentApn()
        throws RemoteException;

    public abstract String getChannel()
        throws RemoteException;

    public abstract String getConfigString(String s, String s1, String s2)
        throws RemoteException;

    public abstract long getConfigLong(String s, String s1, long l)
        throws RemoteException;

    public abstract int getConfigInt(String s, String s1, int i)
        throws RemoteException;

    /**
     * May return null. Both the Stub and the Proxy carry that case with a leading 0 marker.
     */
    public abstract com.tencent.component.report.RadioKeyData getRadioKeyData()
        throws RemoteException;

    public abstract String getGuid()
        throws RemoteException;

    public abstract boolean isLogin()
        throws RemoteException;

    public abstract boolean isWeakNetwork()
        throws RemoteException;

    /**
     * The Intent may be null. Both sides encode it with a leading 1 or 0 marker.
     */
    public abstract void onEvent(Intent intent)
        throws RemoteException;

    public abstract void reportEvent(int i, String s, String s1)
        throws RemoteException;

    public abstract void setMode(int i)
        throws RemoteException;

    public abstract void showTips(boolean flag, String s)
        throws RemoteException;

    public abstract long getServerTime()
        throws RemoteException;

    public abstract String getServerCheck()
        throws RemoteException;
}
