/*
 * Declares a Binder callback with one one-way method that delivers a string array. NameListener is
 * the receiver: it unpacks incoming transactions into dispatchNames. Proxy2 is the sender: it
 * writes the descriptor token and the array into a Parcel. asInterface chooses between the two, so
 * same-process callers skip marshalling. Both sides must agree on the descriptor and the
 * transaction code.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.ReflectHelper;

public interface INameListener extends IInterface {
    void dispatchNames(String[] value) throws RemoteException;

    abstract class NameListener extends Binder implements INameListener {
        public NameListener() {
            // Registering here lets queryLocalInterface on this binder return the object itself
            // instead of a proxy.
            this.attachInterface(this, ReflectHelper.decodeString(""));
        }
        /**
         * Cast an IBinder object into an INameListener interface,
         * generating a proxy if needed.
         */
        static public INameListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ReflectHelper.decodeString(""));
            if (((iin != null)) && (iin instanceof INameListener)) {
                return ((INameListener) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int popId, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = ReflectHelper.decodeString("");
            // System codes such as INTERFACE_TRANSACTION fall outside this range, so they are
            // answered without checking the caller's token.
            if (popId >= IBinder.FIRST_CALL_TRANSACTION && popId <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (popId) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_name_list: {
                    String[] _arg0;
                    _arg0 = data.createStringArray();
                    // No reply is written, which matches the one-way call. A null array sent by
                    // the proxy arrives here as null.
                    this.dispatchNames(_arg0);
                    return true;
                }
                default: {
                    return super.onTransact(popId, data, reply, flags);
                }
            }
        }
        public static final class Proxy2 implements INameListener {
            public IBinder mRemote;
            public Proxy2(IBinder remote) {
                mRemote = remote;
            }
            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
            @Override
            public final void dispatchNames(String[] value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = null;
                try {
                    _data.writeInterfaceToken(ReflectHelper.decodeString(""));
                    _data.writeStringArray(value);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, which is
                    // why no reply Parcel is obtained.
                    mRemote.transact(TRANSACTION_name_list, _data, _reply, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    // Recycling in finally returns the pooled Parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
        static final int TRANSACTION_name_list = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
