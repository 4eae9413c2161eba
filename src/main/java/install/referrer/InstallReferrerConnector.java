/*
 * Implements the install-referrer client contract by binding a service in the package held in
 * playStorePackage and querying it over Binder. startConnection resolves the service intent,
 * checks that the match belongs to that package and that the package's version code is at least
 * 80837300, then binds. The ReferrerServiceConnection callback stores the service proxy, moves
 * connectionState to 2 and reports code 0 to the listener. getInstallReferrer works only while
 * isReady holds, endConnection unbinds and sets state 3, and a service disconnect drops back to
 * state 0.
 */
package install.referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.List;

import app.strings.ReflectHelper;

/**
 * Install referrer client that binds the referrer service and reads the install referrer from it.
 *
 * <p>Use {@link #startConnection} to bind the service. Once it is connected,
 * {@link #getInstallReferrer} reads the referrer and {@link #endConnection} unbinds the service.
 *
 * <p>Log messages are only decoded and the log level checked; nothing is written to the log.
 */
public final class InstallReferrerConnector extends InstallReferrerClient {
    public static final String LOG_TAG = ReflectHelper.decodeString("");
    public static final String playStorePackage;
    public static final String serviceClassName;
    public static final String serviceAction;

    static {
        playStorePackage = ReflectHelper.decodeString("");
        serviceClassName = ReflectHelper.decodeString("");
        serviceAction = ReflectHelper.decodeString("");
    }

    public final Context context;

    public referrerservice.IReferrerService referrerService;

    public InstallReferrerConnector.ReferrerServiceConnection serviceConnection;

    /**
     * Values used here: 0 not connected, 2 connected once the service callback runs, 3 set by
     * endConnection; 1 and 3 both make startConnection refuse a new bind.
     */
    public int connectionState = 0;

    public InstallReferrerConnector(final Context context) {
        // The application context is kept rather than the passed one, so bindService and the later
        // unbindService in endConnection go through the same context whatever the caller passed.
        this.context = context.getApplicationContext();
    }

    public final void startConnection(final InstallReferrerStateListener listener) {
        // Already connected: report code 0 again without rebinding.
        if (this.isReady()) {
            ReflectHelper.decodeString("");
            Log.isLoggable(InstallReferrerConnector.LOG_TAG, 2);
            listener.onInstallReferrerSetupFinished(0);
        } else if (this.connectionState == 1) {
            ReflectHelper.decodeString("");
            Log.isLoggable(InstallReferrerConnector.LOG_TAG, 5);
            listener.onInstallReferrerSetupFinished(3);
        } else if (this.connectionState == 3) {
            ReflectHelper.decodeString("");
            Log.isLoggable(InstallReferrerConnector.LOG_TAG, 5);
            listener.onInstallReferrerSetupFinished(3);
        } else {
            ReflectHelper.decodeString("");
            Log.isLoggable(InstallReferrerConnector.LOG_TAG, 2);
            Intent intent = new Intent(InstallReferrerConnector.serviceAction);
            intent.setComponent(new ComponentName(InstallReferrerConnector.playStorePackage, InstallReferrerConnector.serviceClassName));

            // The intent names one component, so only the first resolved service is examined.
            List<ResolveInfo> services = this.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    // A match from another package or with no class name is rejected with code 2,
                    // the same code as a missing service.
                    if (!InstallReferrerConnector.playStorePackage.equals(packageName) || name == null) {
                        ReflectHelper.decodeString("");
                        Log.isLoggable(InstallReferrerConnector.LOG_TAG, 5);
                        this.connectionState = 0;
                        listener.onInstallReferrerSetupFinished(2);
                        return;
                    }

                    PackageManager packageManager = this.context.getPackageManager();
                    boolean good;
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA; binding only proceeds if the
                        // installed package reaches the minimum version code, and a missing
                        // package counts as too old.
                        good = packageManager.getPackageInfo(InstallReferrerConnector.playStorePackage, 128).versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException notFound) {
                        good = false;
                    }

                    if (!good) {
                        ReflectHelper.decodeString("");
                        Log.isLoggable(InstallReferrerConnector.LOG_TAG, 5);
                        this.connectionState = 0;
                        listener.onInstallReferrerSetupFinished(2);
                        return;
                    }

                    // A fresh ReferrerServiceConnection carries this listener, so on a successful
                    // bind the setup result arrives later through onServiceConnected rather than
                    // from this method.
                    Intent bindIntent = new Intent(intent);
                    this.serviceConnection = new InstallReferrerConnector.ReferrerServiceConnection(listener);
                    boolean bound;
                    try {
                        // Flag 1 is Context.BIND_AUTO_CREATE; a SecurityException is reported as
                        // code 4 and a false return as code 1.
                        bound = this.context.bindService(bindIntent, this.serviceConnection, 1);
                    } catch (SecurityException securityException) {
                        ReflectHelper.decodeString("");
                        Log.isLoggable(InstallReferrerConnector.LOG_TAG, 5);
                        this.connectionState = 0;
                        listener.onInstallReferrerSetupFinished(4);
                        return;
                    }

                    if (!bound) {
                        ReflectHelper.decodeString("");
                        Log.isLoggable(InstallReferrerConnector.LOG_TAG, 5);
                        this.connectionState = 0;
                        listener.onInstallReferrerSetupFinished(1);
                    } else {
                        ReflectHelper.decodeString("");
                        Log.isLoggable(InstallReferrerConnector.LOG_TAG, 2);
                    }

                    return;
                }
            }

            // Reached when no service matches or the first match has no ServiceInfo; both report
            // code 2.
            this.connectionState = 0;
            ReflectHelper.decodeString("");
            Log.isLoggable(InstallReferrerConnector.LOG_TAG, 2);

            listener.onInstallReferrerSetupFinished(2);
        }
    }

    @Override
    public final void endConnection() {
        // State 3 is set first so isReady fails at once; unbinding only happens if startConnection
        // got as far as creating a connection, and the proxy is dropped either way.
        this.connectionState = 3;
        if (this.serviceConnection != null) {
            ReflectHelper.decodeString("");
            Log.isLoggable(InstallReferrerConnector.LOG_TAG, 2);
            this.context.unbindService(this.serviceConnection);
            this.serviceConnection = null;
        }

        this.referrerService = null;
    }

    @Override
    public final ReferrerDetails getInstallReferrer() throws RemoteException {
        // isReady needs state 2 plus both the proxy and the connection, so a call after
        // endConnection or before setup finishes throws IllegalStateException.
        if (this.isReady()) {
            Bundle bundle = new Bundle();
            // The request bundle carries this app's package name under a decoded key; the reply
            // bundle is wrapped in ReferrerDetails.
            bundle.putString(ReflectHelper.decodeString(""), this.context.getPackageName());

            try {
                return new ReferrerDetails(this.referrerService.getInstallReferrer(bundle));
            } catch (RemoteException remoteException) {
                ReflectHelper.decodeString("");
                Log.isLoggable(InstallReferrerConnector.LOG_TAG, 5);
                // A failed remote call marks the client disconnected before rethrowing, so later
                // calls throw IllegalStateException until startConnection binds again.
                this.connectionState = 0;
                throw remoteException;
            }
        } else {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
    }

    public boolean isReady() {
        return this.connectionState == 2 && this.referrerService != null && this.serviceConnection != null;
    }

    /**
     * Receives the bind callbacks for one startConnection call and forwards the outcome to that
     * call's listener.
     */
    public final class ReferrerServiceConnection implements ServiceConnection {

        public final InstallReferrerStateListener listener;

        public ReferrerServiceConnection(final InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder service) {
            String tag = ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            Log.isLoggable(tag, 2);
            InstallReferrerConnector connector = InstallReferrerConnector.this;
            referrerservice.IReferrerService instanceService;
            // queryLocalInterface returns the local object when the service lives in this process;
            // otherwise the binder is wrapped in a Proxy2 for cross-process calls. A null binder
            // leaves the proxy null, so isReady stays false even though state becomes 2 and code 0
            // is reported.
            if (service == null) {
                instanceService = null;
            } else {
                IInterface iin = service.queryLocalInterface(ReflectHelper.decodeString(""));
                if (iin instanceof referrerservice.IReferrerService) {
                    instanceService = (referrerservice.IReferrerService) iin;
                } else {
                    instanceService = new referrerservice.IReferrerService.Stub.Proxy2(service);
                }
            }

            connector.referrerService = instanceService;
            InstallReferrerConnector.this.connectionState = 2;
            this.listener.onInstallReferrerSetupFinished(0);
        }

        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            String tag = ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            Log.isLoggable(tag, 5);
            // Clearing the proxy and resetting to state 0 lets a later startConnection bind again;
            // the listener learns of this through its disconnect callback, not a setup code.
            InstallReferrerConnector.this.referrerService = null;
            InstallReferrerConnector.this.connectionState = 0;
            this.listener.onInstallReferrerServiceDisconnected();
        }
    }
}
