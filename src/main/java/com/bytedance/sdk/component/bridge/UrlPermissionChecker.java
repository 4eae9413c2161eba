/*
 * Decides the ExecutionMode for a page URL and a handler, where null means denied. checkUrl grants
 * DIRECT when the handler's name is in the injected set. It raises that to TRUSTED when the host
 * matches an allowed entry, or when the URL filter matches without blocking the call. A non-null
 * result from interceptUrl or interceptUrlSync then replaces the computed route. The public checks
 * are synchronized on the instance.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;

import androidx.annotation.MainThread;

import java.util.LinkedHashSet;
import java.util.Set;

import strings.StringDecoder;

class UrlPermissionChecker {
    private final Set<String> allowedHosts;
    private final HandlerRegistry sharedListener;
    private final Set<String> injectedHosts;
    private final Listener client;
    private UrlFilter.Filter urlFilter;

    /**
     * Copies both sets, so later changes to the builder's sets do not reach this checker; null or
     * empty input gives an empty set.
     */
    public UrlPermissionChecker(Listener client, Set<String> allowedHosts, Set<String> injectedHosts) {
        this.sharedListener = JsBridge.globalListener;
        this.client = client;
        if (allowedHosts == null || allowedHosts.isEmpty()) {
            this.allowedHosts = new LinkedHashSet<String>();
        } else {
            this.allowedHosts = new LinkedHashSet<String>(allowedHosts);
        }
        if (injectedHosts == null || injectedHosts.isEmpty()) {
            this.injectedHosts = new LinkedHashSet<String>();
        } else {
            this.injectedHosts = new LinkedHashSet<String>(injectedHosts);
        }
    }

    private ExecutionMode resolveUrl(String url, BridgeBase handler, boolean turbo) {
        // Returns null when turbo is false or there is no client, so checkUrl keeps its own route.
        if (!turbo || client == null) {
            return null;
        }
        throw null;
    }

    @MainThread
    public final synchronized ExecutionMode interceptUrl(final String url, final BridgeBase handler) throws Listener.InterceptException {
        return resolveUrl(url, handler, true);
    }


    @MainThread
    public final synchronized ExecutionMode checkUrl(boolean turbo, String url, BridgeBase handler) throws Listener.InterceptException {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A URL with no host, such as "about:blank", is denied at once, even for an injected
        // handler name.
        if (host == null) return null;
        ExecutionMode route = null;
        // Compared with the handler's name, not with the host.
        if (injectedHosts.contains(handler.getName())) {
            route = ExecutionMode.DIRECT;
        }

        for (String h : allowedHosts) {
            // Matches the exact host, or a host that ends with a fixed decoded string followed by
            // the entry. The first match wins, and TRUSTED replaces a DIRECT set above.
            if (uri.getHost().equals(h) || host.endsWith(StringDecoder.decode("pw==").concat(String.valueOf(h)))) {
                route = ExecutionMode.TRUSTED;
                break;
            }
        }

        // The filter is consulted only when no earlier rule set a route, and a block denies the
        // call before the resolver step runs.
        if (route == null && urlFilter != null && urlFilter.matches(url)) {
            if (urlFilter.blocks(url, handler.getName())) return null;
            route = ExecutionMode.TRUSTED;
        }

        // A non-null result from the resolver replaces the route computed above.
        ExecutionMode r = turbo ? interceptUrl(url, handler) : interceptUrlSync(url, handler);
        return r != null ? r : route;
    }

    public void setGlobalListener(HandlerRegistry.Listener listener) {
        if (this.sharedListener != null) {
            throw null;
        }
    }

    public void clearGlobalListener(HandlerRegistry.Listener listener) {
        if (this.sharedListener != null) {
            throw null;
        }
    }

    /**
     * May be null, in which case the filter step is skipped.
     */
    public void setUrlFilter(UrlFilter.Filter urlFilter) {
        this.urlFilter = urlFilter;
    }

    public final synchronized ExecutionMode interceptUrlSync(final String url, final BridgeBase handler) {
        return resolveUrl(url, handler, false);
    }
}
