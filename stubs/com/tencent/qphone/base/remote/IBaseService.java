// Stand-in for the QQ mobile service (MSF) SDK's IBaseService (Tencent, not served): the binder interface of the QQ
// app's service; only a binder of this process that implements it is taken (the QQ app is not there).
package com.tencent.qphone.base.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBaseService extends IInterface {
    void sendToServiceMsg(ToServiceMsg msg) throws RemoteException;

    abstract class Stub extends Binder implements IBaseService {
        private static final String DESCRIPTOR = "com.tencent.qphone.base.remote.IBaseService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBaseService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBaseService ? (IBaseService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
