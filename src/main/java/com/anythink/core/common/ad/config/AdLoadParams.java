/*
 * Bundles the context, ad, placement, custom render, render settings, request info, index,
 * priority and enabled flag for one ad load, built with the nested Builder. build copies each
 * builder field into a new instance made through the private constructor. The config is not part
 * of the builder and is attached afterwards with setConfig. Until then, getters that read the
 * config return fallbacks, -1 for state and null for the adapter. getConfigValue reads a key with
 * default 5 and never returns less than 3.
 */
package com.anythink.core.common.ad.config;

import android.content.Context;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.IATBaseAdAdapter;
import com.anythink.core.common.ad.placement.model.PlacementInfo;
import com.anythink.core.common.ad.render.model.RenderConfig;
import com.anythink.core.common.cache2.AdRequestInfo2;

public final class AdLoadParams {
    private Context context;
    private BaseAd baseAd;
    private PlacementInfo placement;
    private ATNativeAdCustomRender customRender;
    private boolean enabled;
    /**
     * The only field set after construction; it stays null until setConfig is called.
     */
    private AdConfigInfo config;
    private AdRequestInfo2 adParams;
    private RenderConfig renderConfig;
    private int index;

    private int priority;


    /**
     * Private, so instances come only from Builder.build.
     */
    private AdLoadParams() {
    }

    public final Context getContext() {
        return context;
    }

    public final void setConfig(AdConfigInfo config) {
        this.config = config;
    }

    private int getAdCount() {
        if (config != null) {
            return config.getLoadedCount();
        }
        return -1;
    }

    // Reads an int from the config (default 5), never below 3
    public final int getConfigValue(String key) {
        int value = 5;
        if (config != null) {
            value = config.getValue(key, 5);
        }
        // Example: a stored 2 becomes 3, a missing config gives 5, and 8 stays 8.
        return Math.max(value, 3);
    }


    public final BaseAd getBaseAd() {
        return baseAd;
    }


    public final ATNativeAdCustomRender getCustomRender() {
        return customRender;
    }

    public final PlacementInfo getPlacement() {
        return placement;
    }


    public final int getConfigState() {
        // The -1 fallback equals AdConfigInfo.INVALID_VALUE, the same value used for a missing
        // status key.
        return config != null ? config.getStatus() : -1;
    }

    public final IATBaseAdAdapter getAdapter() {
        // Returns null both when no config is set and when the config has no adapter yet.
        return config != null ? config.getAdapter() : null;
    }

    public final AdRequestInfo2 getAdParams() {
        return adParams;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final RenderConfig getRenderConfig() {
        return renderConfig;
    }

    public final int getIndex() {
        return index;
    }

    public final int getPriority() {
        return priority;
    }

    /**
     * Every setter returns this for chaining, and unset fields keep Java defaults: null, false or
     * 0.
     */
    public static final class Builder {
        private Context context;
        private BaseAd baseAd;
        private PlacementInfo placement;
        private ATNativeAdCustomRender customRender;
        private RenderConfig renderConfig;
        private boolean enabled;
        private AdRequestInfo2 adParams;
        private int index;
        private int priority;

        public Builder() {
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCustomRender(ATNativeAdCustomRender customRender) {
            this.customRender = customRender;
            return this;
        }

        public Builder setBaseAd(BaseAd baseAd) {
            this.baseAd = baseAd;
            return this;
        }

        public Builder setAdParams(AdRequestInfo2 params) {
            adParams = params;
            return this;
        }

        public Builder setRenderConfig(RenderConfig renderConfig) {
            this.renderConfig = renderConfig;
            return this;
        }

        public Builder setPlacement(PlacementInfo placement) {
            this.placement = placement;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call makes a new instance, so one Builder can produce several params objects that
         * share the same referenced objects.
         */
        public AdLoadParams build() {
            AdLoadParams params = new AdLoadParams();
            params.context = context;
            params.baseAd = baseAd;
            params.customRender = customRender;
            params.placement = placement;
            params.renderConfig = renderConfig;
            params.adParams = adParams;
            params.enabled = enabled;
            params.index = index;
            params.priority = priority;
            return params;
        }

        /**
         * Chains like the other setters; until it is called, priority stays 0.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }

}
