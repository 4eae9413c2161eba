/*
 * Declares a Binder interface and a client-side proxy that turns each method call into a
 * synchronous transaction on a remote binder. Each proxy method obtains a request parcel and a
 * reply parcel and writes the interface token. It then writes its arguments in a fixed order,
 * calls transact with a method-specific code, rethrows any exception the remote side wrote, and
 * reads an int result. Optional parcelable arguments go through ParcelWriter, which puts a
 * presence flag before each one. Both parcels are recycled in a finally block, so they return to
 * the pool even when transact or readException throws.
 */
package app.ipc.uri;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

import android.support.customtabs.ICustomTabsCallback;

import app.strings.ReflectHelper;

/**
 * Binder interface whose proxy sends each call to a remote binder as a parcel transaction.
 */
public interface UriService extends IInterface {

    /** Binder descriptor for this remote interface; '$' in the decoded name becomes '.'. */
    String DESCRIPTOR = ReflectHelper.des("").replace('$', '.');


    /** Writes a presence flag, followed by the parcelable when it is non-null. */
    static final class ParcelWriter {

        /**
         * Writes a parcelable if non-null.
         */
        public static void writeParcelable(Parcel parcel, Parcelable value) {
            // The receiver reads this int first to decide whether a parcelable follows, so the
            // flag and the body must stay together; a null value costs four bytes and writes no
            // body.
            if (value != null) {
                parcel.writeInt(1);
                // Flags 0 leaves out PARCELABLE_WRITE_RETURN_VALUE, which is the plain form for
                // call arguments.
                value.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Each proxy implementation below sends its own fixed transaction code, so the code and
     * argument order for a method must match what the remote stub reads.
     */
    boolean isReady() throws android.os.RemoteException;
    boolean requestUri(ICustomTabsCallback analyticsApi, Uri uri)
            throws android.os.RemoteException;
    boolean registerCallback(ICustomTabsCallback analyticsApi)
            throws android.os.RemoteException;
    boolean queryUri(ICustomTabsCallback analyticsApi, Uri uri, Bundle bundle, List<Bundle> list)
            throws android.os.RemoteException;
    boolean launchUri(ICustomTabsCallback analyticsApi, Uri uri, Bundle bundle)
            throws android.os.RemoteException;
    boolean attachBinder(ICustomTabsCallback analyticsApi, IBinder resourceBinder)
            throws android.os.RemoteException;
    boolean updateUri(ICustomTabsCallback analyticsApi, int i, Uri uri, Bundle bundle)
            throws android.os.RemoteException;
    /**
     * Unlike the other methods, this one returns the raw reply int rather than a boolean.
     */
    int sendCommand(ICustomTabsCallback analyticsApi, String str, Bundle bundle)
            throws android.os.RemoteException;
    boolean unregisterCallback(ICustomTabsCallback analyticsApi)
            throws android.os.RemoteException;

    /**
     * Base class for implementations; its nested proxy forwards calls to a remote binder.
     */
    abstract class UriServiceStub extends Binder implements UriService {
        /** Zero flags value passed to transact calls. */
        public static final int FLAG_NONE = 0;


        /** Proxy implementation that sends parcels over Binder. */
        public static final class UriServiceProxy implements UriService {
            /**
             * Every transaction goes through this binder; the constructor sets it and asBinder
             * returns it.
             */
            public IBinder remote;

            /** Creates a proxy instance backed by a remote binder. */
            public UriServiceProxy(IBinder core) {
                this.remote = core;
            }

            /** Returns the backing binder. */
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /** @see UriService#isReady() */
            @Override
            public final boolean isReady() throws RemoteException {
                // The first parcel carries the request and the second receives the reply; both
                // come from the shared pool and must be recycled.
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                try {
                    // The token lets the remote stub check that the caller targets this descriptor
                    // before it reads any arguments.
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    // A zero long follows the token as the only argument, so the remote reader
                    // must take eight bytes here.
                    parcel.writeLong(0L);

                    // Transaction code 2 with flags 0 makes a blocking call that returns once the
                    // reply parcel is filled.
                    this.remote.transact(2, parcel, parcel1, 0);

                    // Rethrows an exception written by the remote side before the result is read,
                    // so a remote failure never shows up as a false result.
                    parcel1.readException();

                    // Any nonzero int counts as true, for example 1 or -1.
                    return parcel1.readInt() != 0;

                } finally {
                    // Recycling here runs on both the success and the exception paths; neither
                    // parcel may be used afterwards.
                    parcel1.recycle();

                    parcel.recycle();
                }
            }

            @Override
            public final boolean requestUri(ICustomTabsCallback analyticsApi, Uri uri)
                    throws RemoteException {

                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    // Writes the callback's binder, or a null binder when analyticsApi is null.
                    parcel.writeStrongInterface(analyticsApi);

                    // The Uri follows the callback with its presence flag, so a null uri sends a
                    // single 0.
                    ParcelWriter.writeParcelable(parcel, uri);

                    // Transaction code 7; the remote side reads the callback and then the flagged
                    // uri.
                    remote.transact(7, parcel, parcel1, 0);

                    parcel1.readException();
                    boolean flag = parcel1.readInt() != 0;

                    return flag;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean queryUri(
                    ICustomTabsCallback analyticsApi,
                    Uri uri,
                    Bundle bundle,
                    java.util.List<Bundle> list)
                    throws RemoteException {

                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeStrongInterface(analyticsApi);

                    ParcelWriter.writeParcelable(parcel, uri);

                    ParcelWriter.writeParcelable(parcel, bundle);

                    // A null list is sent as a size of -1
                    if (list == null) {
                        parcel.writeInt(-1);
                    } else {
                        // Each element gets its own presence flag after the count; a list of two
                        // with a null second item writes 2, 1, the first bundle, then 0.
                        int size = list.size();
                        parcel.writeInt(size);
                        for (int i = 0; i < size; i++) {

                            ParcelWriter.writeParcelable(parcel, list.get(i));
                        }
                    }

                    // Transaction code 4; the remote reader takes the callback, uri, bundle, then
                    // the counted list, in that order.
                    remote.transact(4, parcel, parcel1, 0);

                    parcel1.readException();

                    boolean flag = parcel1.readInt() != 0;

                    return flag;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }


            @Override
            public final boolean registerCallback(ICustomTabsCallback analyticsApi)
                    throws RemoteException {

                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                try {

                    parcel.writeInterfaceToken(DESCRIPTOR);

                    // Only the callback is sent, so this request has no presence flags.
                    parcel.writeStrongInterface(analyticsApi);

                    remote.transact(3, parcel, parcel1, 0);

                    parcel1.readException();

                    boolean flag = parcel1.readInt() != 0;

                    return flag;

                } finally {
                    parcel1.recycle();

                    parcel.recycle();
                }

            }
            @Override
            public final boolean launchUri(
                    ICustomTabsCallback analyticsApi,
                    Uri uri,
                    Bundle bundle)
                    throws RemoteException {

                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeStrongInterface(analyticsApi);

                    ParcelWriter.writeParcelable(parcel, uri);

                    ParcelWriter.writeParcelable(parcel, bundle);

                    // Transaction code 11, with the callback, the flagged uri and the flagged
                    // bundle.
                    remote.transact(11, parcel, parcel1, 0);

                    parcel1.readException();

                    boolean flag = parcel1.readInt() != 0;

                    return flag;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }


            @Override
            public final boolean attachBinder(ICustomTabsCallback analyticsApi, IBinder resourceBinder) throws RemoteException {
                // The bundle is not a parameter; Bundle.EMPTY is always sent, so the remote side
                // sees a present but empty bundle after the binder.
                Bundle bundle = Bundle.EMPTY;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeStrongInterface(analyticsApi);

                    // The binder is written directly, without going through an interface.
                    parcel.writeStrongBinder(resourceBinder);

                    ParcelWriter.writeParcelable(parcel, bundle);

                    // Transaction code 14, sent with no flags so the call blocks for the reply.
                    remote.transact(
                            14,
                            parcel,
                            parcel1,
                            FLAG_NONE);

                    parcel1.readException();

                    return parcel1.readInt() != 0;

                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean unregisterCallback(ICustomTabsCallback analyticsApi) throws RemoteException {
                // As in attachBinder, an empty bundle is always added after the callback.
                Bundle bundle = Bundle.EMPTY;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeStrongInterface(analyticsApi);

                    ParcelWriter.writeParcelable(parcel, bundle);

                    remote.transact(
                            13,
                            parcel,
                            parcel1,
                            FLAG_NONE);

                    parcel1.readException();

                    return parcel1.readInt() != 0;

                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean updateUri(ICustomTabsCallback analyticsApi, int i, Uri uri, Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeStrongInterface(analyticsApi);

                    // The int goes before the uri and bundle; moving it would shift every field
                    // the remote reader takes.
                    parcel.writeInt(i);

                    ParcelWriter.writeParcelable(parcel, uri);

                    ParcelWriter.writeParcelable(parcel, bundle);

                    remote.transact(
                            9,
                            parcel,
                            parcel1,
                            FLAG_NONE);

                    parcel1.readException();

                    return parcel1.readInt() != 0;

                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final int sendCommand(ICustomTabsCallback analyticsApi, String str, Bundle bundle)
                    throws RemoteException {

                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                try {

                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeStrongInterface(analyticsApi);

                    // writeString accepts null, so str may be null here.
                    parcel.writeString(str);

                    ParcelWriter.writeParcelable(parcel, bundle);

                    remote.transact(8, parcel, parcel1, 0);

                    parcel1.readException();

                    // The reply int is returned as is instead of being tested against zero.
                    return parcel1.readInt();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }

    }
}
