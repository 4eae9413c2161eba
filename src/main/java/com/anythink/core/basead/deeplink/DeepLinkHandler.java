/*
 * Turns ad click URLs into Android intents and starts the matching activity, reporting the outcome
 * in a RedirectResult. resolveLink and tryOpenUrl sort a URL by its scheme and host: deep-link
 * scheme, other non-matching prefixes, or the own hosts, whose links rebuildUrl rewrites first.
 * Each branch ends in startActivityForUrl, which builds the intent and swallows launch failures.
 * resolveIntentUrl reports a target without launching anything. openWithBrowser, isOwnHost and
 * logMessage are standalone helpers. Launches that can pin a fixed package try the pinned intent
 * first and then fall back to an unpinned one.
 */
package com.anythink.core.basead.deeplink;

import app.text.MiscUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.cache2.RedirectResult;
import com.anythink.core.common.util.LandPageLauncher;

import static strings.StringDecoder.decodeString;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

/**
 * Resolves ad click URLs into launch intents and starts the matching activity.
 */
public class DeepLinkHandler {

    /** Hosts whose links are rebuilt before launching. */
    public static final String PRIMARY_HOST = decodeString("");
    /**
     * Matched case-sensitively against Uri.getHost() in isOwnHost.
     */
    public static final String SECONDARY_HOST = decodeString("");

    /** Marker from which the path is kept when a link is rebuilt. */
    public static final String PATH_MARKER = decodeString("");

    /**
     * Compared for exact equality with the parsed scheme in isDeepLinkScheme, and as a prefix of
     * the scheme in tryOpenUrl.
     */
    public static final String DEEPLINK_SCHEME = decodeString("");

    /** Prefix put in front of a rebuilt link. */
    public static final String REDIRECT_PREFIX = decodeString("");
    /**
     * Used by normalizeUrl to delete every occurrence of a substring.
     */
    private static final String EMPTY = "";

    /**
     * Tries to launch the given URL and reports how it was launched.
     */
    public static RedirectResult resolveLink(Context c, String originalUrl) {
        RedirectResult result = new RedirectResult();
        // externalLink is decided from the raw prefix before any branch runs; only the own-host
        // branch overwrites it, forcing it to true.
        result.externalLink = !originalUrl.startsWith(decodeString(""));
        result.url = originalUrl;

        if (isDeepLinkScheme(originalUrl)) {
            result.url = originalUrl;

            // The package pin applies only when the configured ad unit equals a fixed value.
            AdConfig setting = ConfigLoader.getInstance(c).getSetting(SdkCore.getInstance().getAppId());
            boolean isUsingAnything = TextUtils.equals(setting.getAdUnit(), decodeString(""));

            // None of these calls passes checkSystemBrowser, so a failed launch never shows a
            // toast.
            if (startActivityForUrl(c, originalUrl, false, isUsingAnything)) {
                result.launched = true;

                if (isUsingAnything) {
                    // openType records the route taken: 3 means launched with the pinned package,
                    // and 4 means launched without it.
                    result.openType = 3;
                } else {
                    result.openType = 4;
                }

            } else if (startActivityForUrl(c, originalUrl, false, false)) {
                result.launched = true;
                result.openType = 4;
            }

            return result;
        }

        // URLs that are neither deep links nor carry this prefix are launched as-is, with openType
        // 5 on success.
        if (!originalUrl.startsWith(decodeString(""))) {
            result.url = originalUrl;
            if (startActivityForUrl(c, originalUrl, false, false)) {
                result.launched = true;
                result.openType = 5;
            }

            return result;
        }


        /* Links on the own hosts are rebuilt before launching */
        if (isOwnHost(originalUrl)) {
            // rebuildUrl returns null if PATH_MARKER is absent. startActivityForUrl then fails on
            // the null and both attempts return false.
            String redirectUrl = rebuildUrl(originalUrl);
            result.externalLink = true;
            result.url = redirectUrl;

            if (startActivityForUrl(c, redirectUrl, false, true)) {
                result.launched = true;
                result.openType = 1;
            } else if (startActivityForUrl(c, redirectUrl, false, false)) {
                result.launched = true;
                result.openType = 2;
            }
        }
        // A URL that matches no branch is returned without launching anything.
        return result;
    }

    /**
     * Works out the target of a URL without launching it.
     */
    public static RedirectResult resolveIntentUrl(String url) {
        // The defaults stand for a plain link: openType 8 and launched set to true, even though
        // nothing is started here.
        RedirectResult result = new RedirectResult();
        result.openType = 8;
        result.externalLink = false;
        result.launched = true;
        result.url = url;

        try {
            // A URL without a scheme makes getScheme() return null, and the resulting exception is
            // caught. The code then falls through to the deep-link check.
            if (Uri.parse(url).getScheme().equals(decodeString(""))) {
                Intent intent = android.content.Intent.parseUri(url, android.content.Intent.URI_INTENT_SCHEME);
                intent.addCategory(decodeString(""));
                intent.setComponent(null);
                intent.setSelector(null);

                String realUrl = intent.getStringExtra(decodeString(""));
                // The embedded URL is adopted only if the extra is non-empty and has the expected
                // prefix. In that case openType becomes 10.
                if (!TextUtils.isEmpty(realUrl) && realUrl.startsWith(decodeString(""))) {

                    result.openType = 10;
                    result.url = realUrl;
                    return result;
                }

            }
        } catch (Throwable e) {
        }

        if (isDeepLinkScheme(url)) {
            // Deep-link URLs are reported in normalized form with openType 9.
            String realLink = normalizeUrl(url);
            result.openType = 9;
            result.url = realLink;
        }
        return result;
    }

    /**
     * Own-host links are rebuilt and launched with the package pin. Other URLs launch only if
     * their scheme exists and does not start with a prefix. The pin is used when that scheme
     * begins with DEEPLINK_SCHEME and the ad unit matches. Any other URL returns false.
     */
    public static boolean tryOpenUrl(Context c, String url, boolean showToast) {
        if (isOwnHost(url)) {
            String redirectUrl = rebuildUrl(url);
            return startActivityForUrl(c, redirectUrl, showToast, true);
        }

        String scheme = Uri.parse(url).getScheme();
        if (scheme != null && !scheme.startsWith(decodeString(""))) {

            AdConfig setting = MiscUtils.resolveSettings(ConfigLoader.getInstance(c));
            boolean isInstance = (scheme.startsWith(DEEPLINK_SCHEME)) && (TextUtils.equals(setting.getAdUnit(), decodeString("")));
            return startActivityForUrl(c, url, showToast, isInstance);
        }


        return false;
    }

    /**
     * Builds an intent for the URL and starts it. <code>isInstanceLink</code> pins the
     * intent to a fixed package when it names none; on failure a toast is shown if
     * <code>checkSystemBrowser</code> is set.
     */
    private static boolean startActivityForUrl(final Context c, String url, boolean checkSystemBrowser, boolean isInstanceLink) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent;
            // Intent-scheme URIs carry a full serialized intent. Clearing the component and
            // selector means the target is resolved only through intent filters.
            if (uri.getScheme().equals(decodeString(""))) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                intent.addCategory(decodeString(""));
                intent.setComponent(null);
                intent.setSelector(null);

            } else if (uri.getScheme().equals(decodeString("")) && Build.VERSION.SDK_INT >= 22) {
                // URI_ANDROID_APP_SCHEME exists only from API 22. On older devices this scheme
                // falls to the generic branch.
                intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);

                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(decodeString(""), uri);
                intent.setData(uri);
            }

            // The pin is added only when the parsed intent does not already name a package.
            if (isInstanceLink && TextUtils.isEmpty(intent.getPackage())) {
                intent.setPackage(decodeString(""));
            }

            // NEW_TASK is required when c is not an Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
            return true;
        } catch (Throwable e) {
        }

        if (checkSystemBrowser) {
            // Posted to the main thread because a Toast needs a looper thread and this method may
            // run elsewhere.
            SdkCore.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(c, decodeString(""), Toast.LENGTH_LONG).show();

                }
            });


        }
        return false;
    }

    /**
     * Opens the URL with the resolved default activity, retrying without it on failure.
     */
    public static void openWithBrowser(Context context, String url) {
        // Null input returns silently, with no fallback attempt.
        if (url == null || context == null) {

            return;
        }

        try {
            Intent intent = new Intent(decodeString(""), Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // If a default handler resolves, the intent is made explicit to that activity's class.
            ResolveInfo handlerInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (handlerInfo != null) {

                ActivityInfo app = handlerInfo.activityInfo;
                intent.setClassName(app.packageName, app.name);
            }

            context.startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second attempt without an explicit component, in case the resolved class could not be
        // started.
        try {
            Intent intent = new Intent(decodeString(""), Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the string unchanged to LandPageLauncher.openUrlInBrowser.
     */
    public static void logMessage(String data) {
        LandPageLauncher.openUrlInBrowser(data);
    }

    public static boolean isOwnHost(String url) {
        try {

            // Empty URLs, hostless URLs and parse failures all return false.
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            Uri uri = Uri.parse(url);

            if (uri != null && uri.getHost() != null) {

                return uri.getHost().equals(PRIMARY_HOST) || uri.getHost().equals(SECONDARY_HOST);
            }
        } catch (Throwable e) {

        }
        return false;
    }

    private static boolean isDeepLinkScheme(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // A scheme-less URL throws on the null getScheme() and returns false through the
                // catch.
                return Uri.parse(url).getScheme().equals(DEEPLINK_SCHEME);
            }
        } catch (Throwable e) {

        }
        return false;
    }

    private static String normalizeUrl(String url) {
        try {
            // String.replace removes every occurrence, and a fixed prefix is then added in front.
            String temp = url.replace(decodeString(""), EMPTY);
            String l = decodeString("") + temp;
            return l;
        } catch (Throwable e) {
        }
        return url;
    }

    private static String rebuildUrl(String url) {
        try {

            // Keeps the URL from the first PATH_MARKER onward, marker included. For example,
            // "x/yMARKz" with marker "MARK" becomes REDIRECT_PREFIX + "MARKz". A missing marker
            // makes indexOf return -1, substring throws, and the method returns null.
            String tempUrl = url.substring(url.indexOf(PATH_MARKER));
            return REDIRECT_PREFIX + tempUrl;
        } catch (Throwable e) {
        }
        return null;
    }

}
