/*
 * Abstract base that holds state shared by ad instances: flags, a listener list, an auction id,
 * two ag configs, a logger and an optional e cache. registerInstance adds a b_2 to the listeners
 * and, when a cache is set, also records that b_2's m value in the cache. applyPluginSettings
 * pushes the current mediation segment and the plugin type and version onto the b_2's b object.
 */
package melverel;

import android.text.TextUtils;

import com.ironsource.mediationsdk.L;
import com.ironsource.mediationsdk.ag;
import com.ironsource.mediationsdk.b_2;
import com.ironsource.mediationsdk.config.ConfigFile;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.utils.e;

import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.ReflectHelper;

public abstract class BaseAdInstance {
    public Boolean enabled;
    public int priority;
    public boolean initialized;
    public boolean loading = false;
    public boolean active = true;
    /**
     * A copy-on-write list lets the listeners be iterated while others register, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<b_2> listeners = new CopyOnWriteArrayList<>();
    public String auctionId;

    public ag config;
    public ag fallbackConfig;

    public IronSourceLoggerManager logger = IronSourceLoggerManager.getLogger();

    public String providerName;

    /**
     * The cache is null unless assigned; while it is null, registerInstance only adds to
     * listeners.
     */
    public e cache = null;

    public BaseAdInstance() {
        // the decoded values are not kept
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }

    public final void registerInstance(final b_2 instance) {
        this.listeners.add(instance);

        e cache = this.cache;
        if (cache != null) {
            //insert the instance to the cache data structure
            synchronized (cache) {
                try {
                    // instances whose m is 99 are not stored
                    if (instance.m != 99) {
                        // The key comes from cache.d for the instance, and the stored value is its
                        // m.
                        cache.a.put(cache.d(instance), instance.m);
                    }
                } catch (Exception exception) {
                    cache.c.logException(IronSourceLogger.IronSourceTag.INTERNAL,
                            ReflectHelper.decodeString(""), exception);
                }
            }
        }
    }

    public final void applyPluginSettings(final b_2 adInstance) {
        //set the mediation segment if appropriate
        try {
            String mediationSegment = L.a().QNQzNwxNv6wrYv6zw;

            // The segment from L.a() is applied only when it is non-empty and adInstance.b is
            // non-null. It is logged at level 1 just before it is set.
            if (!TextUtils.isEmpty(mediationSegment)) {
                if (adInstance.b != null) {
                    adInstance.kxnNrBtEwGkjkhx.log(IronSourceLogger.IronSourceTag.ADAPTER_API,
                            adInstance.j() + ReflectHelper.decodeString("") + mediationSegment +
                                    ReflectHelper.decodeString(""), 1);
                    adInstance.b.setMediationSegment(mediationSegment);
                }
            }

            String pluginType = ConfigFile.getConfigFile().getPluginType();
            if (!TextUtils.isEmpty(pluginType)) {
                // The framework version is read only when the plugin type is non-empty, and it is
                // passed along even if it is itself empty.
                String pluginFrameworkVersion = ConfigFile.getConfigFile().getPluginFrameworkVersion();

                if(adInstance.b != null) {
                    adInstance.b.setPluginData(pluginType, pluginFrameworkVersion);
                }
            }
        } catch (Exception exception) {
            // Any exception is logged at level 3. A failure in the segment step also skips the
            // plugin step, because both share this try block.
            logger.log(IronSourceLogger.IronSourceTag.INTERNAL,
                    ReflectHelper.decodeString("") + exception.toString(), 3);
        }
    }
}
