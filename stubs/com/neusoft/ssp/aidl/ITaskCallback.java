// Stand-in for the Neusoft SSP car head-unit SDK (not served): plain; no head unit is connected.
package com.neusoft.ssp.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Callback the head unit registers to receive messages. */
public interface ITaskCallback extends IInterface {
    void actionPerformed(String msg) throws RemoteException;

    abstract class Stub extends Binder implements ITaskCallback {
        private static final String DESCRIPTOR = "com.neusoft.ssp.aidl.ITaskCallback";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        /** Only in-process callbacks are understood; no head unit connects from another process here. */
        public static ITaskCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITaskCallback ? (ITaskCallback) local : null;
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
