/*
 * Builds one banner instance per supported provider setting and keys them by instance name, then
 * routes load and destroy calls to the instance found under the given name. When no instance is
 * found under that name, it logs an error event through `reportError`, which copies the shared
 * `baseEventData` map as the base of every event. A load miss also notifies the banner's listener;
 * a destroy miss does not. The static helpers classify the active connection through
 * `ConnectivityManager` capabilities on API 23 and later, and otherwise fall back to
 * `EnvironmentHelper`.
 */
package com.ironsource.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import helpers.MapHelper;

import app.strings.ReflectHelper;

import com.ironsource.environment.EnvironmentHelper;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.AdapterFactory;
import com.ironsource.mediationsdk.BannerInstance;
import com.ironsource.mediationsdk.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.ImpressionReporter;
import com.ironsource.mediationsdk.SessionConfig;
import com.ironsource.mediationsdk.waterfall.AdInstance;
import com.ironsource.mediationsdk.waterfall.AuctionPolicy;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.InstanceSettings;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerManager {

    /**
     * Filled only by the constructor and keyed by `getInstanceName()`, so the names passed to the
     * load and destroy methods must match those instance names.
     */
    public ConcurrentHashMap<String, BannerInstance> instances = new ConcurrentHashMap<>();
    /**
     * Base parameters shared by every error event; `reportError` copies it and never writes to it.
     */
    public final HashMap baseEventData;

    public BannerManager(List<NetworkSettings> allProviderSettings, InstanceSettings instanceSettings, String auctionId, String auctionSettingsId) {
        baseEventData = new HashMap<>();
        // Whatever key `MapHelper.putAndGetKey` returns is mapped to 1 on the next line; a second
        // flag is added only for programmatic settings.
        String key = MapHelper.putAndGetKey("", baseEventData, ReflectHelper.decodeString(""), "");
        Integer one = 1;
        baseEventData.put(key, one);
        if (instanceSettings.isProgrammatic) {
            baseEventData.put(ReflectHelper.decodeString(""), one);
        }

        // One session config and one impression reporter are built here and shared by every
        // instance this constructor creates.
        final SessionConfig sessionConfig = new SessionConfig(instanceSettings.auctionSettings,
                instanceSettings.isProgrammatic, IronSourceUtils.getSessionId());
        ImpressionReporter impressionReporter = new ImpressionReporter(sessionConfig);

        for (NetworkSettings networkSettings : allProviderSettings) {
            // Provider types are compared ignoring case, so a settings entry passes if it matches
            // either decoded type name in any letter case.
            boolean isFirstProviderType = networkSettings.getProviderTypeForReflection().equalsIgnoreCase(ReflectHelper.decodeString(""));
            boolean isSecondProviderType = networkSettings.getProviderTypeForReflection().equalsIgnoreCase(ReflectHelper.decodeString(""));
            if (isFirstProviderType || isSecondProviderType) {
                AbstractAdapter adapter = AdapterFactory.getInstance().getAdapter(networkSettings, networkSettings.getBannerSettings(), true, false);
                // A provider for which the factory returns no adapter is skipped without any log
                // entry, so it simply has no instance.
                if (adapter != null) {
                    BannerInstance instance = new BannerInstance(auctionId, auctionSettingsId, networkSettings, instanceSettings.loadTimeout, adapter);
                    instance.impressionReporter = impressionReporter;
                    instance.setProgrammatic(instanceSettings.isProgrammatic);
                    // If two settings yield the same instance name, the later one replaces the
                    // earlier in the map.
                    instances.put(instance.getInstanceName(), instance);
                }
            } else {
                // Unsupported provider types are only logged, and construction carries on with the
                // rest of the list.
                IronLog.INTERNAL.error(ReflectHelper.decodeString("") + networkSettings.getProviderTypeForReflection());
            }
        }
    }

    /**
     * When the name is unknown, it logs event 3503, logs the error, and reports the failure
     * through the banner's listener wrapper, so the caller still gets a callback; otherwise the
     * instance does the loading.
     */
    public void loadBanner(ISDemandOnlyBannerLayout banner, String placementName) {
        BannerInstance instance = instances.get(placementName);
        if (instance == null) {
            reportError(3503, placementName);
            IronSourceError error = ErrorBuilder.buildNonExistentInstanceError(ReflectHelper.decodeString(""));
            IronLog.API.error(error.getErrorMessage());
            banner.mListenerWrapper.onBannerAdLoadFailed(placementName, error);
            return;
        }

        instance.loadBanner(banner);
    }

    /**
     * Same lookup and failure path as `loadBanner`, including event 3503 and the listener
     * callback; on success it passes `mixedAdId` on to the instance.
     */
    public void loadBannerWithData(ISDemandOnlyBannerLayout banner, String placementName, String mixedAdId) {
        BannerInstance instance = instances.get(placementName);
        if (instance == null) {
            reportError(3503, placementName);
            IronSourceError error = ErrorBuilder.buildNonExistentInstanceError(ReflectHelper.decodeString(""));
            IronLog.API.error(error.getErrorMessage());
            banner.mListenerWrapper.onBannerAdLoadFailed(placementName, error);
            return;
        }

        instance.loadBannerWithData(banner, mixedAdId);
    }

    /**
     * Synchronized on the manager, so destroy calls run one at a time with each other, though not
     * with the unsynchronized load methods.
     */
    public synchronized void destroyBanner(String placementName) {
        BannerInstance instance = instances.get(placementName);
        if (instance == null) {
            // A missing instance is reported as event 3507 and logged, but unlike the load path no
            // listener is told.
            reportError(3507, placementName);
            IronSourceError error = ErrorBuilder.buildNonExistentInstanceError(ReflectHelper.decodeString(""));
            IronLog.API.error(error.getErrorMessage());
            return;
        }

        instance.destroyBanner();
    }

    /**
     * On API 23 and later it goes through the capability check, and on older devices straight to
     * the environment-based lookup.
     */
    public static String getNetworkType(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getNetworkTypeName(getActiveNetwork(context), context);
        } else {
            return getNetworkTypeOrDefault(context);
        }
    }

    /**
     * Returns a decoded default for a null context. If the network or the manager is null, or an
     * exception is thrown, it returns `netWorkType` as it stands at that point. Wi-Fi is tested
     * before cellular, so a network with both transports counts as Wi-Fi. Missing capabilities or
     * any other transport defer to `getNetworkTypeOrDefault`.
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkTypeName(Network network, Context context) {

        if (context == null) {
            return ReflectHelper.decodeString("");
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(ReflectHelper.decodeString(""));

        String netWorkType = ReflectHelper.decodeString("");

        if (network != null && connectivityManager != null) {
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities == null) {
                    return getNetworkTypeOrDefault(context);
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    netWorkType = ReflectHelper.decodeString("");
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    netWorkType = ReflectHelper.decodeString("");
                } else {
                    return getNetworkTypeOrDefault(context);
                }
            } catch (Exception e) {
                // The exception is swallowed, and the method falls through to return whatever
                // `netWorkType` holds.
                e.printStackTrace();
            }
        }
        return netWorkType;
    }

    /**
     * Builds a JSON summary of a network's capabilities. It returns an empty object for a null
     * context, below API 23, or for a null network, manager or capability set.
     */
    @SuppressLint("MissingPermission")
    public static JSONObject getNetworkInfo(Context context, Network network) {

        if (context == null) {
            return new JSONObject();
        }

        JSONObject ret = new JSONObject();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && network != null) {
            try {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(ReflectHelper.decodeString(""));

                if (connectivityManager != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        ret.put(ReflectHelper.decodeString(""), networkCapabilities.toString());
                        ret.put(ReflectHelper.decodeString(""), networkCapabilities.getLinkDownstreamBandwidthKbps());
                        ret.put(ReflectHelper.decodeString(""), networkCapabilities.getLinkUpstreamBandwidthKbps());
                        // This flag comes from `isUnknownNetworkType`, which looks up the
                        // currently active network rather than the `network` argument, so both can
                        // describe different networks.
                        ret.put(ReflectHelper.decodeString(""), isUnknownNetworkType(context));
                    }
                }
            } catch (JSONException e) {
                // A `JSONException` partway through returns the object with only the entries put
                // before it.
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Returns null for a null context, below API 23, when no manager is available, or when the
     * lookup throws.
     */
    @SuppressLint("MissingPermission")
    public static Network getActiveNetwork(Context context) {

        if (context == null) {
            return null;
        }
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(ReflectHelper.decodeString(""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && connectivityManager != null) {
            try {
                return connectivityManager.getActiveNetwork();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The transports are tested in a fixed order (Wi-Fi, cellular, VPN, Ethernet, Wi-Fi Aware,
     * LoWPAN, Bluetooth), and the first match sets `netWorkType`. For example, a VPN running over
     * Wi-Fi matches Wi-Fi first.
     */
    public static boolean isUnknownNetworkType(Context context) {
        Network network = getActiveNetwork(context);
        String netWorkType = "";

        // If any precondition fails, or no listed transport matches, `netWorkType` keeps its
        // initial value for the final comparison.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && network != null && context != null) {
            try {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(ReflectHelper.decodeString(""));

                if (connectivityManager != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            netWorkType = ReflectHelper.decodeString("");
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            netWorkType = ReflectHelper.decodeString("");
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            netWorkType = ReflectHelper.decodeString("");
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            netWorkType = ReflectHelper.decodeString("");
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                            netWorkType = ReflectHelper.decodeString("");
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                            netWorkType = ReflectHelper.decodeString("");
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                            netWorkType = ReflectHelper.decodeString("");
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result depends only on whether the chosen type equals this decoded constant.
        return netWorkType.equals(ReflectHelper.decodeString(""));
    }

    /**
     * Falls back to a decoded default when `EnvironmentHelper` returns null or an empty string.
     */
    public static String getNetworkTypeOrDefault(Context context) {
        String type = EnvironmentHelper.getConnectionType(context);
        if (TextUtils.isEmpty(type)) {
            type = ReflectHelper.decodeString("");
        }
        return type;
    }

    public final void reportError(int eventId, String placementName) {
        // Copying keeps the shared base map unchanged across events.
        HashMap params = new HashMap<>(baseEventData);
        // A null placement name is stored as an empty string, so the placement entry always holds
        // a string.
        if (placementName == null) {
            placementName = "";
        }
        params.put(ReflectHelper.decodeString(""), placementName);

        // The event id and the parameters, converted to JSON, go to the `AuctionPolicy` singleton
        // for logging.
        AdInstance ad = new AdInstance(eventId, new JSONObject(params));
        AuctionPolicy.getInstance().log(ad);
    }
}
