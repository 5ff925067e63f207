/*
 * Binder interface z delivers a single call, a(f), across processes. a.a(IBinder) returns the
 * in-process z registered under the descriptor when one exists. Otherwise it wraps the binder in
 * Proxy, which parcels the argument as a strong binder and sends code 1. On the receiving side
 * onTransact checks the descriptor, turns the binder back into an f with f.a.a and calls the
 * subclass's a(f).
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.a.f;

public interface z extends IInterface {

    void a(f marker) throws RemoteException;

    abstract class a extends Binder implements z {

        /**
         * Stands in for a z living in another process; each call blocks until the reply arrives.
         */
        private static class Proxy implements z {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void a(f marker) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
                    // A null marker travels as a null binder.
                    _data.writeStrongBinder((marker != null ? marker.asBinder() : null));
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both pooled Parcels even when the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        public a() {
            // This registration lets queryLocalInterface in a.a(IBinder) return this object
            // directly.
            attachInterface(this, "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
        }

        public static z a(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
            if (iin != null && iin instanceof z) {
                return (z) iin;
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
                // Answered with the descriptor.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
                    return true;
                case 1: {
                    // Rejects, with SecurityException, a transaction whose token is not this
                    // descriptor.
                    data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
                    this.a(f.a.a(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

    }
}
