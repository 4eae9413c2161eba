// Stand-in for the store's install-referrer service binder interface under the name the copied client uses: the proxy hands on to the served install-referrer library's binder proxy.
package referrerservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public interface IReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub {
        public static class Proxy2 implements IReferrerService {
            private final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                return IGetInstallReferrerService.Stub.b(remote).c(bundle);
            }
        }
    }
}
