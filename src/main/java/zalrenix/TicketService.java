/*
 * Declares a Binder IPC contract for a remote service that stores string and Bundle values,
 * answers key and entry queries, returns A2Ticket and B2Ticket parcels and starts tasks that
 * report through a callback. Stub runs on the service side: onTransact maps each transaction code
 * to one abstract method, unmarshals the arguments in a fixed order, calls the method and writes
 * the result into the reply. Proxy2 runs on the client side: each method writes its arguments in
 * that same order, sends them through the remote IBinder, rethrows any exception the service
 * recorded and reads the reply. asInterface decides whether a caller gets the local Stub or a
 * Proxy2 wrapper. Both sides must agree on code numbers, argument order and the descriptor token.
 */
package zalrenix;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;

import java.util.Map;

public interface TicketService
        extends IInterface
{
    /**
     * Sent as transaction 21 with the id written before the key; the boolean result crosses as an
     * int where any nonzero value means true.
     */
    public abstract boolean checkEntry(long id, String key)
            throws RemoteException;

    /**
     * Transaction 9 carries no arguments beyond the token and returns nothing, but the proxy still
     * waits for the reply so a service-side exception reaches the caller.
     */
    public abstract void clearAll()
            throws RemoteException;

    /**
     * Transaction 23; same wire layout as checkEntry, id first, then key, then an int result read
     * as a boolean.
     */
    public abstract boolean containsEntry(long id, String key)
            throws RemoteException;

    /**
     * Transaction 18; the int is passed through unchanged in both directions.
     */
    public abstract int countKey(String key)
            throws RemoteException;

    /**
     * Transaction 24; same layout as checkEntry and containsEntry.
     */
    public abstract boolean deleteEntry(long id, String key)
            throws RemoteException;

    /**
     * Transaction 13; the map is written with writeMap and read back with readHashMap, so the
     * client receives a HashMap whose values must be types a Parcel can write.
     */
    public abstract Map getAll()
            throws RemoteException;

    /**
     * Transaction 26; one string argument, a map in the reply decoded like getAll.
     */
    public abstract Map getByPrefix(String prefix)
            throws RemoteException;

    /**
     * Transaction 20; a null name from the service is written with writeString and read back as
     * null by the proxy.
     */
    public abstract String getName()
            throws RemoteException;

    /**
     * Transaction 14; a null ticket crosses as a single 0 marker and the proxy returns null, so
     * callers must handle null.
     */
    public abstract B2Ticket getTicketById(long id)
            throws RemoteException;

    /**
     * Transaction 11; uses the same presence marker as getTicketById, so a null result reaches the
     * client as null.
     */
    public abstract A2Ticket getTicketByName(String name)
            throws RemoteException;

    /**
     * Transaction 28; no arguments, an int reply.
     */
    public abstract int getStatus()
            throws RemoteException;

    /**
     * Transaction 19; the result crosses as 1 or 0.
     */
    public abstract boolean hasKey(String key)
            throws RemoteException;

    /**
     * Transaction 1, the lowest code; no arguments, a 1 or 0 reply read as a boolean.
     */
    public abstract boolean isReady()
            throws RemoteException;

    /**
     * Transaction 12; the array is length-prefixed on the wire and the reply map is decoded like
     * getAll.
     */
    public abstract Map queryByKeys(String[] keys)
            throws RemoteException;

    /**
     * Transaction 8; the key is written first, then a marker int, then the Bundle only when it is
     * non-null, so a null Bundle arrives as null.
     */
    public abstract void putExtras(String key, Bundle extras)
            throws RemoteException;

    /**
     * Transaction 7; the three strings cross in parameter order and the service sees them in that
     * same order.
     */
    public abstract void putTriple(String first, String second, String third)
            throws RemoteException;

    /**
     * Transaction 6; key is written before value, and the Stub reads them in that order.
     */
    public abstract void putValue(String key, String value)
            throws RemoteException;

    /**
     * Transaction 22; same layout as checkEntry.
     */
    public abstract boolean removeEntry(long id, String key)
            throws RemoteException;

    /**
     * Transaction 10; one string, no result.
     */
    public abstract void removeKey(String key)
            throws RemoteException;

    /**
     * Transaction 3; the Bundle uses the same null marker as putExtras and the int result is
     * returned as written.
     */
    public abstract int runTask(Bundle args)
            throws RemoteException;

    /**
     * Transaction 5; the id is a long and the boolean crosses as 1 or 0.
     */
    public abstract void setEnabled(long id, boolean enabled)
            throws RemoteException;

    /**
     * Transaction 4; the wire order is id, flag as an int, then mode.
     */
    public abstract void setFlagWithMode(long id, boolean flag, int mode)
            throws RemoteException;

    /**
     * Transaction 15; no arguments, an int reply.
     */
    public abstract int size()
            throws RemoteException;

    /**
     * Transaction 16; decoded like getAll.
     */
    public abstract Map snapshot()
            throws RemoteException;

    /**
     * Transaction 2; the wire order is type, a Bundle marker and optional Bundle, then the
     * callback's binder, which is null when callback is null.
     */
    public abstract int startTask(int type, Bundle args, IPushCallback callback)
            throws RemoteException;

    /**
     * Transaction 25; the flag crosses as 1 or 0 and the boolean result as a nonzero or zero int.
     */
    public abstract boolean updateFlag(long id, boolean flag)
            throws RemoteException;

    /**
     * Transaction 27; start is written before end and read back in that order.
     */
    public abstract void updateRange(long start, long end)
            throws RemoteException;

    /**
     * Transaction 17; the wire order is key, start, end, then flag as an int, and the int result
     * is returned unchanged.
     */
    public abstract int updateCounter(String key, long start, long end, boolean flag)
            throws RemoteException;

    /**
     * Service-side base class: an instance is itself the Binder handed to clients, and a subclass
     * supplies the 28 abstract methods that onTransact dispatches to.
     */
    public static abstract class Stub
            extends Binder
            implements TicketService
    {
        public Stub()
        {
            // Registering this object under the descriptor lets queryLocalInterface on the same
            // binder, in the same process, return it, which is how asInterface skips the proxy.
            attachInterface(this, "zalrenix.jge");
        }

        public static TicketService asInterface(IBinder binder)
        {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before use.
            if (binder == null) {
                return null;
            }
            // When the binder lives in this process and was attached with this descriptor, the
            // Stub itself is returned and calls run directly without any parceling.
            IInterface iin = binder.queryLocalInterface("zalrenix.jge");
            if ((iin != null) && ((iin instanceof TicketService))) {
                return (TicketService)iin;
            }
            // Otherwise the binder belongs to another process, or to an object of another type,
            // and every call is marshalled through a new Proxy2.
            return new Proxy2(binder);
        }

        @Override
        public IBinder asBinder()
        {
            // Stub is the Binder, so the binder for this interface is the object itself.
            return this;
        }

        /**
         * Each case reads fields in exactly the order the matching Proxy2 method wrote them;
         * changing either side alone makes the reads misalign. Every case except the descriptor
         * query first calls enforceInterface, which checks the token written by
         * writeInterfaceToken and throws when it differs. writeNoException comes before the result
         * so that the proxy's readException consumes that header and its next read lands on the
         * result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                default:
                    // Codes not handled here go to Binder.onTransact, which answers the
                    // framework's own codes and returns false for anything else.
                    boolean handled = super.onTransact(code, data, reply, flags);
                    return handled;
                // interface transaction: reply with the descriptor
                case 1598968902:
                    reply.writeString("zalrenix.jge");
                    return true;
                case 1:
                    // If the caller wrote a different token, this throws before isReady runs.
                    data.enforceInterface("zalrenix.jge");
                    boolean ready = isReady();
                    reply.writeNoException();
                    // A boolean is sent as 1 or 0 because Parcel is written with ints here; the
                    // proxy treats any nonzero value as true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("zalrenix.jge");
                    int type = data.readInt();
                    Bundle taskArgs;
                    // A leading int tells whether a Bundle follows: the proxy writes 1 and the
                    // Bundle, or only 0, in which case nothing else is read and the argument is
                    // null.
                    if (data.readInt() != 0) {
                        taskArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        taskArgs = null;
                    }
                    // The strong binder is read last because the proxy writes it after the Bundle;
                    // asInterface turns it into a callback object the implementation can call.
                    int startResult = startTask(type, taskArgs, IPushCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(startResult);
                    return true;
                case 3:
                    data.enforceInterface("zalrenix.jge");
                    Bundle runArgs;
                    // Same marker scheme as in case 2, without a leading type int.
                    if (data.readInt() != 0) {
                        runArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        runArgs = null;
                    }
                    int runResult = runTask(runArgs);
                    reply.writeNoException();
                    reply.writeInt(runResult);
                    return true;
                case 4:
                    data.enforceInterface("zalrenix.jge");
                    long flagId = data.readLong();
                    boolean flag = false;
                    // Any nonzero int becomes true, matching the proxy's 1 or 0.
                    if (data.readInt() != 0) {
                        flag = true;
                    }
                    // The mode int is read inside the call, after the id and flag were already
                    // consumed, which matches the proxy's write order of id, flag, mode.
                    setFlagWithMode(flagId, flag, data.readInt());
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("zalrenix.jge");
                    long enabledId = data.readLong();
                    boolean enabled = false;
                    if (data.readInt() != 0) {
                        enabled = true;
                    }
                    setEnabled(enabledId, enabled);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("zalrenix.jge");
                    // Java evaluates arguments left to right, so the first readString supplies the
                    // key and the second the value, matching the proxy's writes.
                    putValue(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("zalrenix.jge");
                    // Left-to-right evaluation again maps the three reads to first, second and
                    // third in the order the proxy wrote them.
                    putTriple(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("zalrenix.jge");
                    String extrasKey = data.readString();
                    Bundle extras = null;
                    // Here the Bundle starts as null and is only replaced when the marker is
                    // nonzero, giving the same result as the cases above.
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }
                    putExtras(extrasKey, extras);
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("zalrenix.jge");
                    // No arguments to read after the token and no result to write beyond the
                    // no-exception header.
                    clearAll();
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("zalrenix.jge");
                    removeKey(data.readString());
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("zalrenix.jge");
                    // A null ticket from the implementation is allowed; the branch below encodes
                    // whether one exists.
                    A2Ticket a2Ticket = getTicketByName(data.readString());
                    reply.writeNoException();
                    if (a2Ticket != null)
                    {
                        reply.writeInt(1);
                        // The 1 marker is written before the ticket's own fields so the proxy
                        // knows to call the CREATOR; PARCELABLE_WRITE_RETURN_VALUE tells the
                        // object it is being written as a return value.
                        a2Ticket.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    // With only a 0 marker the proxy stops reading and returns null.
                    reply.writeInt(0);
                    return true;
                case 12:
                    data.enforceInterface("zalrenix.jge");
                    // createStringArray reads the length prefix the proxy wrote and then that many
                    // strings; a length of -1 gives a null array.
                    Map queried = queryByKeys(data.createStringArray());
                    reply.writeNoException();
                    // writeMap writes the entry count and each key and value, which the proxy
                    // reads back with readHashMap.
                    reply.writeMap(queried);
                    return true;
                case 13:
                    data.enforceInterface("zalrenix.jge");
                    Map all = getAll();
                    reply.writeNoException();
                    reply.writeMap(all);
                    return true;
                case 14:
                    data.enforceInterface("zalrenix.jge");
                    // The long id is the only argument; the reply uses the same marker scheme as
                    // case 11.
                    B2Ticket b2Ticket = getTicketById(data.readLong());
                    reply.writeNoException();
                    if (b2Ticket != null)
                    {
                        reply.writeInt(1);
                        b2Ticket.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                case 15:
                    data.enforceInterface("zalrenix.jge");
                    // The int from size is written unchanged after the no-exception header.
                    int count = size();
                    reply.writeNoException();
                    reply.writeInt(count);
                    return true;
                case 16:
                    data.enforceInterface("zalrenix.jge");
                    // Encoded the same way as case 13.
                    Map snapshotMap = snapshot();
                    reply.writeNoException();
                    reply.writeMap(snapshotMap);
                    return true;
                case 17:
                    data.enforceInterface("zalrenix.jge");
                    // The four reads follow the proxy's order: key, start, end, then the flag as
                    // an int.
                    String counterKey = data.readString();
                    long start = data.readLong();
                    long end = data.readLong();
                    boolean counterFlag = false;
                    if (data.readInt() != 0) {
                        counterFlag = true;
                    }
                    int counterResult = updateCounter(counterKey, start, end, counterFlag);
                    reply.writeNoException();
                    reply.writeInt(counterResult);
                    return true;
                case 18:
                    data.enforceInterface("zalrenix.jge");
                    // A string in, an int out, with no marker.
                    int keyCount = countKey(data.readString());
                    reply.writeNoException();
                    reply.writeInt(keyCount);
                    return true;
                case 19:
                    data.enforceInterface("zalrenix.jge");
                    boolean hasKeyResult = hasKey(data.readString());
                    reply.writeNoException();
                    reply.writeInt(hasKeyResult ? 1 : 0);
                    return true;
                case 20:
                    data.enforceInterface("zalrenix.jge");
                    // A null name is written as a null string and read back as null.
                    String name = getName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                case 21:
                    data.enforceInterface("zalrenix.jge");
                    // Left-to-right evaluation reads the long id before the string key, matching
                    // the proxy's writeLong then writeString.
                    boolean checked = checkEntry(data.readLong(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(checked ? 1 : 0);
                    return true;
                case 22:
                    data.enforceInterface("zalrenix.jge");
                    // Same layout and order as case 21.
                    boolean removed = removeEntry(data.readLong(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(removed ? 1 : 0);
                    return true;
                case 23:
                    data.enforceInterface("zalrenix.jge");
                    // Same layout and order as case 21.
                    boolean contained = containsEntry(data.readLong(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(contained ? 1 : 0);
                    return true;
                case 24:
                    data.enforceInterface("zalrenix.jge");
                    // Same layout and order as case 21.
                    boolean deleted = deleteEntry(data.readLong(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(deleted ? 1 : 0);
                    return true;
                case 25:
                    data.enforceInterface("zalrenix.jge");
                    long updateId = data.readLong();
                    boolean newFlag = false;
                    // Any nonzero int becomes true.
                    if (data.readInt() != 0) {
                        newFlag = true;
                    }
                    boolean updated = updateFlag(updateId, newFlag);
                    reply.writeNoException();
                    reply.writeInt(updated ? 1 : 0);
                    return true;
                case 26:
                    data.enforceInterface("zalrenix.jge");
                    // A string in, a map out, encoded like case 13.
                    Map prefixed = getByPrefix(data.readString());
                    reply.writeNoException();
                    reply.writeMap(prefixed);
                    return true;
                case 27:
                    data.enforceInterface("zalrenix.jge");
                    // The first readLong becomes start and the second end, in the order the proxy
                    // wrote them.
                    updateRange(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 28:
                    data.enforceInterface("zalrenix.jge");
                    // The last code; no arguments and an int reply.
                    int status = getStatus();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
            }
        }

        /**
         * Client-side implementation: every method builds a request Parcel, calls transact on the
         * remote binder with a fixed code and decodes the reply.
         */
        static class Proxy2
                implements TicketService
        {
            /**
             * The binder of the service; asInterface supplies it and every call on this object
             * goes through its transact.
             */
            private IBinder remote;

            Proxy2(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the wrapped remote binder, not this object, so callers can pass the
                // binder on or compare it.
                return this.remote;
            }

            @Override
            public boolean checkEntry(long id, String key)
                    throws RemoteException
            {
                // Stays false unless the reply carries a nonzero int.
                boolean result = false;
                // Both parcels come from the shared pool and must be recycled; the finally block
                // does this even when transact or readException throws, and the result is read
                // before that happens.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The token must be the first thing written because the Stub's
                    // enforceInterface reads it first.
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    data.writeString(key);
                    // Flags of 0 make this a two-way call: the thread blocks until the service
                    // writes its reply.
                    this.remote.transact(21, data, reply, 0);
                    // readException rethrows an exception the service recorded in the reply;
                    // otherwise it consumes the no-exception header so the next read is the
                    // result.
                    reply.readException();
                    // For example, a reply of 1 gives true and a reply of 0 leaves result false.
                    int i = reply.readInt();
                    if (i != 0) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearAll()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // Only the token is sent; waiting for the reply still lets readException
                    // report a failure in the service.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean containsEntry(long id, String key)
                    throws RemoteException
            {
                // Same decoding as checkEntry, under code 23.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    data.writeString(key);
                    this.remote.transact(23, data, reply, 0);
                    reply.readException();
                    int i = reply.readInt();
                    if (i != 0) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int countKey(String key)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeString(key);
                    this.remote.transact(18, data, reply, 0);
                    reply.readException();
                    // The int is returned exactly as the Stub wrote it.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean deleteEntry(long id, String key)
                    throws RemoteException
            {
                // Same decoding as checkEntry, under code 24.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    data.writeString(key);
                    this.remote.transact(24, data, reply, 0);
                    reply.readException();
                    int i = reply.readInt();
                    if (i != 0) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getAll()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                    // Values are unparceled through the proxy's own class loader, so any custom
                    // value classes must be loadable from it.
                    return reply.readHashMap(getClass().getClassLoader());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getByPrefix(String prefix)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeString(prefix);
                    this.remote.transact(26, data, reply, 0);
                    reply.readException();
                    // Decoded the same way as getAll.
                    return reply.readHashMap(getClass().getClassLoader());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getName()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    this.remote.transact(20, data, reply, 0);
                    reply.readException();
                    // Returns null when the service wrote a null string.
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public B2Ticket getTicketById(long id)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                    // A 0 marker means the service returned null, so no ticket fields follow and
                    // null is returned.
                    if (reply.readInt() != 0)
                    {
                        // The CREATOR reads the fields the Stub wrote right after the 1 marker.
                        return B2Ticket.CREATOR.createFromParcel(reply);
                    }
                    return null;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public A2Ticket getTicketByName(String name)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeString(name);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    // Same marker check as getTicketById.
                    if (reply.readInt() != 0)
                    {
                        return A2Ticket.CREATOR.createFromParcel(reply);
                    }
                    return null;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatus()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    this.remote.transact(28, data, reply, 0);
                    reply.readException();
                    // The int is returned as the Stub wrote it.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasKey(String key)
                    throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeString(key);
                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                    // Any nonzero value means true.
                    int i = reply.readInt();
                    if (i != 0) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isReady()
                    throws RemoteException
            {
                // Stays false unless the reply int is nonzero.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    int i = reply.readInt();
                    if (i != 0) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map queryByKeys(String[] keys)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // A null array is written as a length of -1, which the Stub's
                    // createStringArray reads back as null.
                    data.writeStringArray(keys);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                    // Decoded the same way as getAll.
                    return reply.readHashMap(getClass().getClassLoader());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putExtras(String key, Bundle extras)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeString(key);
                    // A non-null Bundle is preceded by 1; a null one is sent as 0 with nothing
                    // after it, matching the Stub's marker check.
                    if (extras != null)
                    {
                        data.writeInt(1);
                        // Flags of 0 write the Bundle's contents without the return-value flag,
                        // since it is an argument.
                        extras.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putTriple(String first, String second, String third)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // The order of the three writes fixes which parameter the Stub receives in
                    // each position.
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putValue(String key, String value)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // The key is written first and the value second; swapping these would swap
                    // them at the service.
                    data.writeString(key);
                    data.writeString(value);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean removeEntry(long id, String key)
                    throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    // The id precedes the key, as the Stub reads them.
                    data.writeString(key);
                    this.remote.transact(22, data, reply, 0);
                    reply.readException();
                    int i = reply.readInt();
                    if (i != 0) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeKey(String key)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // A single string, no result to read.
                    data.writeString(key);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int runTask(Bundle args)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // Same marker scheme as putExtras, with no key written before it.
                    if (args != null)
                    {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The int is returned as written by the Stub.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setEnabled(long id, boolean enabled)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    // true is sent as 1 and false as 0.
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setFlagWithMode(long id, boolean flag, int mode)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    data.writeInt(flag ? 1 : 0);
                    // The mode follows the flag, matching the Stub's read order.
                    data.writeInt(mode);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int size()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                    // The int is returned unchanged.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map snapshot()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                    // Decoded the same way as getAll.
                    return reply.readHashMap(getClass().getClassLoader());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startTask(int type, Bundle args, IPushCallback callback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // The type comes first, before the Bundle marker.
                    data.writeInt(type);
                    if (args != null)
                    {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    // The callback crosses as its binder, written last; a null callback is sent as
                    // a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateFlag(long id, boolean flag)
                    throws RemoteException
            {
                // Returned only when the reply int is nonzero; a zero reply gives false.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    data.writeLong(id);
                    data.writeInt(flag ? 1 : 0);
                    this.remote.transact(25, data, reply, 0);
                    reply.readException();
                    // For example, a reply of 1 returns true and a reply of 0 returns false.
                    int i = reply.readInt();
                    if (i != 0) {
                        return result;
                    }
                    return false;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateRange(long start, long end)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // start is written before end, matching the Stub's two readLong calls.
                    data.writeLong(start);
                    data.writeLong(end);
                    this.remote.transact(27, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int updateCounter(String key, long start, long end, boolean flag)
                    throws RemoteException
            {
                int i = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("zalrenix.jge");
                    // The write order is key, start, end, flag, exactly as the Stub reads them.
                    data.writeString(key);
                    data.writeLong(start);
                    data.writeLong(end);
                    data.writeInt(flag ? 1 : 0);
                    this.remote.transact(17, data, reply, 0);
                    reply.readException();
                    // The reply int is returned unchanged, for example 3 in gives 3 back.
                    int j = reply.readInt();
                    i = j;
                    return i;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
