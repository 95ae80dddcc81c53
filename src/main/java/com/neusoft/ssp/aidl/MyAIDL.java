/*
 * A hand-written Binder IPC contract with two calls: register, which passes a phone number and a
 * callback, and send, which passes a string message. Stub is the receiving side, and asInterface
 * hands callers either that same object or a proxy around a remote binder. The proxy writes the
 * descriptor token and then the arguments into a Parcel and calls transact. onTransact checks the
 * token, reads the arguments back in the same order and calls the concrete method, so both sides
 * must keep one field order.
 */
package com.neusoft.ssp.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MyAIDL extends IInterface {

	void register(String phoneNum, ITaskCallback callback) throws RemoteException;

	void send(String msg) throws RemoteException;

	abstract class Stub extends Binder implements MyAIDL {
		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION, and proxy and stub share these constants
		 * so that each call reaches its matching case.
		 */
		static final int TRANSACTION_register= (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_send = (IBinder.FIRST_CALL_TRANSACTION + 1);
		/**
		 * The proxy writes this string as the interface token and onTransact checks it, so both
		 * sides must use the identical value.
		 */
		private static final String DESCRIPTOR = "com.zxl.aidl.aidl.MyAIDL";
		public Stub() {
			// Registering the descriptor lets queryLocalInterface find this object when the caller
			// is in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null, a local Stub is returned directly with no marshalling, and any
		 * other binder is wrapped in a proxy.
		 */
		public static MyAIDL asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof MyAIDL) {
				return (MyAIDL) iface;
			}

			return new MyAIDLProxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**  这里实现 的是 服务端对象的 方法  */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			// Answers the framework's descriptor query.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
				/** 注册数据接收监听者 **/
			case TRANSACTION_register :
				// The token is read first; a mismatch makes enforceInterface throw
				// SecurityException.
				data.enforceInterface(DESCRIPTOR);
				// Reads the phone number and then the callback binder, the order register in the
				// proxy writes them.
				register(data.readString(), ITaskCallback.Stub.asInterface(data.readStrongBinder()));
				// Marks success so that readException on the caller side returns normally.
				reply.writeNoException();
				return true;
				/** 提供外部数据 给 服务端 **/
			case TRANSACTION_send :
				data.enforceInterface(DESCRIPTOR);
				String temp = data.readString();
				send(temp);
				reply.writeNoException();
				return true;
			}

			// Unknown codes fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		static class MyAIDLProxy implements MyAIDL {

			private IBinder remote;
			MyAIDLProxy(IBinder obj) {
				this.remote = obj;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
			/** 提供 服务端 监听 **/
			@Override
			public void register(String phoneNum,ITaskCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(phoneNum);
					// A null callback is sent as a null binder.
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					// Flags 0 make this a synchronous call that blocks until the reply is filled.
					remote.transact(TRANSACTION_register, _data, _reply, 0);
					// Rethrows on this side any exception the remote side wrote into the reply.
					_reply.readException();
				} finally {
					// Recycling in finally returns both Parcels to the pool even when transact
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}
			/** 将外部数据 传给 服务端 **/
			@Override
			public void send(String msg) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(msg);
					remote.transact(TRANSACTION_send, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

	}

}
