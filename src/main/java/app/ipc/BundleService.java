/*
 * Defines a Binder interface with one call, sendBundle, which hands a Bundle to the other side and
 * gets an int back. The stub's asInterface returns the local object when the binder is in the same
 * process. Otherwise it wraps the binder in a proxy that writes the call into Parcels and reads
 * the reply.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.ReflectHelper;

public interface BundleService extends IInterface {
    public abstract int sendBundle(Bundle bundle) throws RemoteException;

    public abstract static class BundleServiceStub extends Binder implements BundleService {
        public static final String descriptor = ReflectHelper.decodeString("");

        public static BundleService asInterface(IBinder binder) {
            // The lookup matches on the descriptor, so the serving side must register under the
            // same string for the local path to be taken.
            IInterface local = binder.queryLocalInterface(descriptor);
            if(local != null && local instanceof BundleService) {
                return ((BundleService)local);
            }

            return new BundleServiceProxy(binder);
        }

        public static final class BundleServiceProxy implements BundleService {
            public IBinder remote;

            public BundleServiceProxy(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ReflectHelper.decodeString(""));
                    // The 1 written before the Bundle follows the AIDL convention for marking a
                    // non-null parcelable; a null bundle fails on the next line.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // Transaction code 1 selects sendBundle, and with flags 0 the call blocks
                    // until the other side replies.
                    if(!this.remote.transact(1, data, reply, 0)) {
                        String descriptor = BundleServiceStub.descriptor;
                    }

                    // readException rethrows any exception the remote side wrote, so the int is
                    // read only after a successful call.
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    // Both parcels are recycled on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
