/*
 * Binds to a service found by intent from a worker thread, reads one string and one boolean from
 * it over raw Binder transactions, and returns them as a BindResult. bindRemote registers a
 * ServiceConnectionWaiter and blocks until its callback hands over the binder. It then wraps the
 * binder in RemoteServiceProxy for the two calls and unbinds in a finally block. Failures, checked
 * or not, leave bindRemote as thrown exceptions rather than as a null result.
 */
package com.anythink.core.common.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import strings.StringDecoder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class RemoteServiceClient {
    public final BindResult bindRemote(Context context) {
        try {
            // takeBinder blocks until onServiceConnected runs, and that callback is delivered on
            // the main thread, so calling from the main thread would deadlock; such calls fail at
            // once.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(StringDecoder.decodeString(""));
            }
            ServiceConnectionWaiter serviceConnectionWaiter = new ServiceConnectionWaiter((byte) 0);
            Intent intent = new Intent(StringDecoder.decodeString(""));
            intent.setPackage(StringDecoder.decodeString(""));
            List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 0);
            // Binding is tried only when at least one service matches the intent; flag 1 is
            // Context.BIND_AUTO_CREATE. No match or a refused bind ends in an IOException.
            if (queryIntentServices == null || queryIntentServices.size() <= 0 || !context.bindService(intent, serviceConnectionWaiter, 1)) {
                throw new IOException(StringDecoder.decodeString(""));
            }
            try {
                RemoteServiceProxy remoteServiceProxy = new RemoteServiceProxy(serviceConnectionWaiter.takeBinder());
                return new BindResult(remoteServiceProxy.queryName(), remoteServiceProxy.queryFlag());
            } finally {
                try {
                    context.unbindService(serviceConnectionWaiter);
                } catch (Throwable unused) {
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged; its return type exists only
            // so that this line compiles as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class BindResult {
        private final boolean enabled;
        private final String value;

        public BindResult(String value, boolean enabled) {
            this.value = value;
            this.enabled = enabled;
        }

        private boolean isEnabled() {
            return this.enabled;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public final class ServiceConnectionWaiter implements ServiceConnection {
        /**
         * Blocks a second take, which would otherwise wait for another binder that may never
         * arrive.
         */
        public boolean consumed = false;
        /**
         * Holds at most one element: the binder from the callback, until the worker thread takes
         * it.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        private ServiceConnectionWaiter() {
        }

        public ServiceConnectionWaiter(byte marker) {
            this();
        }

        public final IBinder takeBinder() throws InterruptedException {
            if (consumed) {
                throw new IllegalStateException();
            }
            consumed = true;
            // Blocks the worker thread with no timeout until the connection callback puts the
            // binder.
            return this.binderQueue.take();
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                this.binderQueue.put(binder);
            } catch (InterruptedException unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }
    }

    public final class RemoteServiceProxy implements IInterface {
        private IBinder binder;

        public RemoteServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String queryName() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decodeString(""));
                this.binder.transact(1, data, reply, 0);
                // readException rethrows any exception written by the remote side before the reply
                // value is read.
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels return to the pool whether the call succeeds or throws.
                reply.recycle();
                data.recycle();
            }
        }

        public final boolean queryFlag() throws RemoteException {
            boolean flag = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decodeString(""));
                // Sends the argument 1 after the interface token; transaction 2 answers with an
                // int, where any non-zero value means true.
                data.writeInt(1);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                if (reply.readInt() != 0) {
                    flag = true;
                }
                return flag;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
