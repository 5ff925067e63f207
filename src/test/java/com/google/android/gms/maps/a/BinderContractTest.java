/*
 * Tests w.a.a and z.a.a with listener objects. Given a listener in the same process, they must
 * return it unchanged. Given a Binder that hides its local interface, they must return a different
 * object whose calls go through transact and reach the listener with the same argument.
 * IndoorListener and LongClickListener record what reaches them. Remote hides the local interface
 * so that the calls have to pass through transact.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.a.e;
import com.google.android.gms.maps.model.a.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BinderContractTest {

    static class IndoorListener extends w.a {
        /**
         * Counts calls to the no-argument a().
         */
        int cleared;
        e level;

        @Override
        public void a() {
            cleared++;
        }

        @Override
        public void a(e level) {
            this.level = level;
        }
    }

    static class LongClickListener extends z.a {
        f marker;

        @Override
        public void a(f marker) {
            this.marker = marker;
        }
    }

    /** The stub as another process sees it: no local interface, every call through transact. */
    static class Remote extends Binder {
        final Binder stub;

        Remote(Binder stub) {
            this.stub = stub;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Returning null means no local interface is found, which is how the second test gets
            // back an object other than the listener.
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Hands the marshalled call to the wrapped listener's transact, so the Parcel the
            // proxy wrote is read by the listener itself.
            return stub.transact(code, data, reply, flags);
        }
    }

    @Test
    public void sameProcessStubComesBackAsItself() {
        IndoorListener indoor = new IndoorListener();
        LongClickListener longClick = new LongClickListener();
        assertSame(indoor, w.a.a(indoor));
        assertSame(longClick, z.a.a(longClick));
    }

    @Test
    public void proxyCallsReachStubWithTheirArgument() throws RemoteException {
        IndoorListener indoor = new IndoorListener();
        w indoorProxy = w.a.a(new Remote(indoor));
        assertNotSame(indoor, indoorProxy);
        indoorProxy.a();
        assertEquals(1, indoor.cleared);
        // An anonymous e.a subclass; assertSame below checks that this very instance reaches the
        // listener after passing through the Parcel.
        e level = new e.a() {
        };
        indoorProxy.a(level);
        assertSame(level, indoor.level);

        LongClickListener longClick = new LongClickListener();
        f marker = new f.a() {
        };
        z.a.a(new Remote(longClick)).a(marker);
        assertSame(marker, longClick.marker);
    }
}
