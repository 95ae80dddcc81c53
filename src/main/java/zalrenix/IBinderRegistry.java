/*
 * Binder IPC contract with one call, registerBinder(name, binder), in the usual Stub/Proxy layout
 * under the descriptor "zalrenix.atj". A client wraps a received IBinder with Stub.asInterface and
 * calls through the proxy, which marshals the name and binder into transaction 1. On the service
 * side Stub.onTransact checks the interface token, reads the same fields in the same order and
 * calls the implementation's registerBinder.
 */
package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IBinderRegistry extends IInterface
{
  public abstract void registerBinder(String paramString, IBinder paramIBinder)
    throws RemoteException;

  public static abstract class Stub extends Binder implements IBinderRegistry
  {
    public static IBinderRegistry asInterface(IBinder obj)
    {
      if (obj == null) {
        return null;
      }
      // In the same process the local object is returned directly, with no parceling.
      IInterface iin = obj.queryLocalInterface("zalrenix.atj");
      if ((iin != null) && ((iin instanceof IBinderRegistry))) {
        return (IBinderRegistry)iin;
      }
      return new IBinderRegistry.Stub.Proxy2(obj);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Answers the descriptor query with the interface string.
      case 1598968902:
        reply.writeString("zalrenix.atj");
        return true;
      // Case 1 leaves the switch and reaches the unmarshalling below; nothing is written to reply.
      case 1:
      }
      data.enforceInterface("zalrenix.atj");
      String _arg0 = data.readString();
      IBinder _arg1 = data.readStrongBinder();
      registerBinder(_arg0, _arg1);
      return true;
    }

    static class Proxy2
      implements IBinderRegistry
    {
      private IBinder remote;

      Proxy2(IBinder remote)
      {
        this.remote = remote;
      }

      public IBinder asBinder()
      {
        return this.remote;
      }

      public void registerBinder(String name, IBinder binder)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("zalrenix.atj");
          _data.writeString(name);
          _data.writeStrongBinder(binder);
          // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so the call returns
          // without waiting for the service.
          this.remote.transact(1, _data, null, 1);
        } finally {
          _data.recycle();
        }
      }
    }
  }
}
