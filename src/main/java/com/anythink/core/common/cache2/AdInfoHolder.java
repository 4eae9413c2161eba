/*
 * Mutable holder pairing an ATAdInfo with an AdSourceConfig and a map of extra values; all three
 * fields are public and are also reached through plain getters and setters that neither copy nor
 * check for null.
 */
package com.anythink.core.common.cache2;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class AdInfoHolder {
    public Map<String, Object> extras;
    public AdSourceConfig adSource;
    public ATAdInfo adInfo;

    public final Map<String, Object> getExtras() {
        return this.extras;
    }

    public final void setAdInfo(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public final void setAdSource(AdSourceConfig adSource) {
        this.adSource = adSource;
    }

    public final void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public final AdSourceConfig getAdSource() {
        return this.adSource;
    }

    public final ATAdInfo getAdInfo() {
        return this.adInfo;
    }
}
