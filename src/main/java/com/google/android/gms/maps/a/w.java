/*
 * Binder interface w delivers two listener calls across processes: a() with no arguments and a(e)
 * with one binder-backed argument. Code holding an IBinder calls a.a(IBinder), which returns the
 * in-process object registered under the descriptor string, or else wraps the binder in Proxy.
 * Proxy writes the descriptor and argument into a Parcel and sends transaction code 1 or 2. The
 * receiving a.onTransact checks the descriptor, reads the argument back and calls the concrete
 * subclass's method. Both sides must use the same codes and descriptor, or calls fail or reach the
 * wrong method.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.a.e;

public interface w extends IInterface {

    void a() throws RemoteException;

    void a(e level) throws RemoteException;

    abstract class a extends Binder implements w {

        /**
         * Used only for binders from another process; flags 0 makes each transact wait for the
         * reply.
         */
        private static class Proxy implements w {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void a() throws RemoteException {
                // Parcels come from a pool, so the finally block recycles both even if transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                    remote.transact(1, _data, _reply, 0);
                    // Throws here any exception the remote side wrote into the reply in place of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void a(e level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                    // A null level goes out as a null binder, and case 2 passes whatever
                    // readStrongBinder returns to e.a.a.
                    _data.writeStrongBinder((level != null ? level.asBinder() : null));
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        public a() {
            // Registering under the descriptor is what lets queryLocalInterface find this object.
            attachInterface(this, "com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
        }

        public static w a(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
            // A match means caller and object share a process, so calls go straight to the object
            // without parceling.
            if (iin != null && iin instanceof w) {
                return (w) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                // Replies with the descriptor so a caller can check which interface it reached.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                    return true;
                case 1: {
                    // enforceInterface throws SecurityException if the incoming token differs from
                    // this descriptor.
                    data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                    this.a();
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                    a(e.a.a(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
            // Unlisted codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

    }
}
