package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Google Maps binder contract of an indoor level, in the shape of w and z: only what they
 * call, asBinder and e.a.a(IBinder). The delegate's own calls live in Google Play services.
 */
public interface e extends IInterface {

    abstract class a extends Binder implements e {

        private static class Proxy implements e {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public a() {
            attachInterface(this, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
        }

        /**
         * Null in, null out. A binder living in this process is returned as itself rather than
         * wrapped in a proxy.
         */
        public static e a(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
            if (iin != null && iin instanceof e) {
                return (e) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
