/*
 * Singleton that turns stored consent strings into per-id allow flags and runs the consent request
 * flow. refreshConsent loads the consent, purpose and vendor strings from ConsentPreferences and
 * marks each entry of a fixed table, either from a character position in the purpose string or
 * from membership in a parsed vendor list. isPurposeAllowed then reads those results.
 * requestConsent asks UmpConsentHelper for an update on a worker thread and falls back to
 * checkEuTraffic when UMP is unusable or reports an error; the outcomes end in notifyDismiss,
 * which reports a numeric code to the listener on the main thread.
 */
package com.anythink.core.common.consent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATGDPRConsentDismissListener;
import com.anythink.core.api.ATSDK;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config.SettingsManager;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * Holds the GDPR consent state read from the stored preferences and drives the UMP consent flow.
 */
public class GdprManager {

    /**
     * Dismiss codes passed to the listener; requestConsent and checkEuTraffic pick one per
     * outcome, while AuthCallback passes 100 and -1 as literals.
     */
    public final int codeUnknown = -1;
    public final int codeAuthResult = 100;
    public final int codeNotEu = 101;
    public final int codeAuthFail = 102;
    public final int codeDeclined = 103;
    public final int codeFormFailed = 104;
    public final int codeAccepted = 105;
    public final int codeBlocked = 106;

    private static final String tag = StringDecoder.decodeString("");

    private static volatile GdprManager instance;

    /**
     * Fixed table keyed by id; each PurposeConfig holds a value to test and a type, 1 for a
     * position in the purpose string and 2 for a vendor id. refreshConsent sets the flags on these
     * objects in place.
     */
    private Map<Integer, PurposeConfig> configs;

    /**
     * Filled by refreshConsent with the same PurposeConfig objects that configs holds; it stays
     * empty until a refresh runs with a non-empty consent string, and until then isPurposeAllowed
     * uses the default.
     */
    private Map<Integer, PurposeConfig> resultMap;

    /**
     * Holds hash codes of listeners that were already dismissed, so notifyDismiss reports each
     * listener at most once; it is only read and written inside the runnable that notifyDismiss
     * posts.
     */
    private List<Integer> vendorIds;

    /**
     * Cached copies of the stored strings; refreshConsent and appendConsentInfo reload all three
     * only while consentString is empty, so a non-empty cache is never re-read from preferences.
     */
    private String consentString = "";
    private String consentExtra = "";

    private String consentPurposes = "";

    /**
     * Set true at the end of refreshConsent, including its early exit when no consent string is
     * stored; while it is false, appendConsentInfo may reload the cache.
     */
    private boolean initialized = false;

    /**
     * Type 1 entries test a purpose-string position, so key 2 passes only if character 755 is '1';
     * type 2 entries test the vendor list, so key 1 passes only if vendor 89 was parsed.
     */
    private GdprManager() {
        configs = new HashMap<>();
        configs.put(2, new PurposeConfig(2, 755, 1));
        configs.put(33, new PurposeConfig(33, 755, 1));
        configs.put(6, new PurposeConfig(6, 867, 1));
        configs.put(3, new PurposeConfig(3, 333, 1));
        configs.put(37, new PurposeConfig(37, 262, 1));
        configs.put(13, new PurposeConfig(13, 667, 1));
        configs.put(36, new PurposeConfig(36, 31, 1));
        configs.put(58, new PurposeConfig(58, 512, 1));
        configs.put(75, new PurposeConfig(75, 793, 1));
        configs.put(1, new PurposeConfig(1, 89, 2));
        configs.put(12, new PurposeConfig(12, 3234, 2));
        configs.put(5, new PurposeConfig(5, 1301, 2));
        configs.put(9, new PurposeConfig(9, 2898, 2));
        configs.put(11, new PurposeConfig(11, 2878, 2));
        configs.put(23, new PurposeConfig(23, 1782, 2));
        configs.put(59, new PurposeConfig(59, 16831, 2));
        configs.put(45, new PurposeConfig(45, 3183, 2));
        configs.put(14, new PurposeConfig(14, 2710, 2));
        configs.put(10, new PurposeConfig(10, 1985, 2));
        configs.put(25, new PurposeConfig(25, 2312, 2));

        resultMap = new HashMap<>();

        vendorIds = new ArrayList<>();
    }

    public static GdprManager getInstance() {
        if (instance == null) {
            synchronized (GdprManager.class) {
                if (instance == null) {
                    instance = new GdprManager();
                }
            }
        }
        return instance;
    }

    /**
     * Posts to the main thread. A null listener is ignored, and a listener whose hashCode is
     * already recorded is skipped, so when several paths of requestConsent reach the same listener
     * only the first code is delivered.
     */
    private void notifyDismiss(ATGDPRConsentDismissListener dismissListener, String errorDes, int code) {
        SdkCore.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dismissListener != null) {
                    if (vendorIds.contains(dismissListener.hashCode())) {
                        return;
                    }
                    vendorIds.add(dismissListener.hashCode());
                    dismissListener.onDismiss(new ATGDPRConsentDismissListener.ConsentDismissInfo(errorDes, code));
                }
            }
        });
    }

    /**
     * Static bridge that AuthCallback uses to reach the private notifyDismiss.
     */
    public static void dispatchDismiss(GdprManager manager, ATGDPRConsentDismissListener dismissListener, String errorDes, int code) {
        manager.notifyDismiss(dismissListener, errorDes, code);
    }

    public static void logDebug(String message) {
        printDebugLog(message);
    }

    /**
     * Purposes are 1-based positions: for purpose 3 and "1101", charAt(2) is '0', so the result is
     * false. An empty string, a non-positive position or a position past the end all yield false.
     */
    private static boolean checkPurposeFlag(String purposes, int purpose) {
        if (TextUtils.isEmpty(purposes)) {
            return false;
        }
        try {
            if (purpose > 0 && purposes.length() >= purpose) {
                char flag = purposes.charAt(purpose - 1);
                int value = (flag == '1') ? 1 : 0;
                if (value == 1) {
                    return true;
                }
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    private static boolean listContains(List<Integer> vendorIds, int vendorId) {
        if (vendorIds.size() == 0) {
            return false;
        }
        return vendorIds.contains(vendorId);
    }

    public static void initConsent(Context context) {
        syncConsentState(context);
    }

    private static void printDebugLog(String message) {
        ATSDK.isNetworkLogDebug();
    }

    /**
     * Maps the stored EU flag to a SettingsManager state: 1 when it equals the decoded constant,
     * otherwise 0. checkEuTraffic only queries the network in state 2, which this method never
     * sets.
     */
    private static void syncConsentState(Context context) {
        String euFlag = ConsentPreferences.getInstance(context).getEuFlag();

        if (TextUtils.equals(euFlag, StringDecoder.decodeString(""))) {
            SettingsManager.getInstance(context).setState(1);
        } else {
            SettingsManager.getInstance(context).setState(0);
        }
    }

    /**
     * Adds the consent string and the vendor string to extra under decoded keys and skips either
     * one when empty. Before refreshConsent has finished, an empty cache is first loaded from
     * preferences. Errors from put are swallowed, and the same object is returned.
     */
    public synchronized JSONObject appendConsentInfo(JSONObject extra) {
        if (!isReady()) {
            if (TextUtils.isEmpty(consentString)) {
                consentString = ConsentPreferences.getInstance(SdkCore.getInstance().getAppContext()).getConsentString();
                consentPurposes = ConsentPreferences.getInstance(SdkCore.getInstance().getAppContext()).getPurposes();
                consentExtra = ConsentPreferences.getInstance(SdkCore.getInstance().getAppContext()).getVendorIds();
            }
        }

        try {
            if (!TextUtils.isEmpty(consentString)) {
                extra.put(StringDecoder.decodeString(""), consentString);
            }
            if (!TextUtils.isEmpty(consentExtra)) {
                extra.put(StringDecoder.decodeString(""), consentExtra);
            }
        } catch (Throwable throwable) {
        }
        return extra;
    }

    /**
     * 申请GDPR授权
     */
    public final void requestConsent(final Activity activity, final ATGDPRConsentDismissListener listener) {
        SdkCore.getInstance();

        // Without an activity neither UMP nor the auth page can run, so the listener is dismissed
        // at once with codeUnknown (-1).
        if (activity == null) {
            if (SdkCore.getInstance().isDebugMode()) {
                printDebugLog(StringDecoder.decodeString(""));
            }
            notifyDismiss(listener, StringDecoder.decodeString(""), codeUnknown);
            return;
        }

        final Context context1 = activity.getApplicationContext();

        boolean isUmpOk;
        // Any Throwable while obtaining the helper marks UMP as unusable, which routes the flow to
        // checkEuTraffic instead of UMP.
        try {
            UmpConsentHelper.getInstance(context1);
            isUmpOk = true;
        } catch (Throwable throwable) {
            isUmpOk = false;
        }

        if (SdkCore.getInstance().isDebugMode()) {
            printDebugLog(StringDecoder.decodeString("") + isUmpOk);
        }

        final boolean umpOk = isUmpOk;
        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                // When a consent string is already stored, UMP is still asked for an update whose
                // result is only logged, and the listener is dismissed with codeNotEu right away
                // without waiting for that update.
                final String str = ConsentPreferences.getInstance(context1).getConsentString();
                if (!TextUtils.isEmpty(str)) {
                    if (umpOk) {
                        UmpConsentHelper umpHelper = UmpConsentHelper.getInstance(context1);
                        umpHelper.requestConsentUpdate(activity, new UmpConsentHelper.ConsentCallback() {

                            @Override
                            public void onError(String errorMsg) {
                                logDebug(StringDecoder.decodeString("") + errorMsg);
                            }

                            @Override
                            public void onResult(boolean success) {
                                logDebug(StringDecoder.decodeString("") + success);
                            }
                        });
                    }
                    notifyDismiss(listener, "", codeNotEu);
                    return;
                }

                if (umpOk) {
                    boolean canAd = false;
                    UmpConsentHelper umpHelper = UmpConsentHelper.getInstance(context1);
                    umpHelper.requestConsentUpdate(activity, new UmpConsentHelper.ConsentCallback() {
                        @Override
                        public void onError(String errorMsg) {
                            if (SdkCore.getInstance().isDebugMode()) {
                                logDebug(StringDecoder.decodeString("") + errorMsg);
                            }

                            // On a UMP error, codeBlocked is reported if UMP already allows ad
                            // requests; otherwise the flow falls back to the EU traffic check.
                            if (UmpConsentHelper.getInstance(context1).canRequestAds()) {
                                logDebug(StringDecoder.decodeString(""));
                                notifyDismiss(listener, "", codeBlocked);
                            } else {
                                checkEuTraffic(context1, listener);
                            }
                        }

                        @Override
                        public void onResult(boolean success) {
                            if (SdkCore.getInstance().isDebugMode()) {
                                logDebug(StringDecoder.decodeString("") + success);
                            }
                            // True means a form was shown and closed without error, so the EU flag
                            // is re-read before dismissing with codeAccepted; false means no form
                            // was required and gives codeDeclined.
                            if (success) {
                                initConsent(context1);
                            }
                            notifyDismiss(listener, "", success ? codeAccepted : codeDeclined);
                        }
                    });
                    // Checked right after the asynchronous request starts, so it reflects the
                    // state before the update completes. If ads may already be requested, the
                    // listener gets codeFormFailed here, and any later dismiss for the same
                    // listener is dropped by notifyDismiss.
                    canAd = UmpConsentHelper.getInstance(context1).canRequestAds();
                    if (canAd) {
                        logDebug(StringDecoder.decodeString(""));
                        notifyDismiss(listener, "", codeFormFailed);
                        return;
                    }
                } else {
                    checkEuTraffic(context1, listener);
                }
            }
        }, 2, true);
    }

    /**
     * Rebuilds resultMap from the cached strings. With no consent string it only marks the manager
     * ready and leaves earlier results in place.
     */
    public synchronized void refreshConsent(Context context) {
        if (TextUtils.isEmpty(consentString)) {
            consentString = ConsentPreferences.getInstance(context).getConsentString();
            consentPurposes = ConsentPreferences.getInstance(context).getPurposes();
            consentExtra = ConsentPreferences.getInstance(context).getVendorIds();
        }

        printDebugLog(StringDecoder.decodeString("") + consentString);
        printDebugLog(StringDecoder.decodeString("") + consentPurposes);
        printDebugLog(StringDecoder.decodeString("") + consentExtra);

        if (TextUtils.isEmpty(consentString)) {
            initialized = true;
            return;
        }
        initialized = false;

        resultMap.clear();
        List<Integer> vendorIds = new ArrayList<>();
        if (!TextUtils.isEmpty(consentExtra)) {
            try {
                // The vendor string is split on a decoded separator and only its second part is
                // used, split again into integers; if that part yields 89 and 755, vendor 89
                // enables key 1. A non-numeric token ends parsing and keeps the ids read before
                // it.
                String array[] = consentExtra.split(StringDecoder.decodeString(""));
                if (array != null && array.length >= 2) {
                    String[] part2 = array[1].split(StringDecoder.decodeString(""));
                    for (int i = 0; i < part2.length; i++) {
                        vendorIds.add(Integer.parseInt(part2[i]));
                    }
                }
            } catch (Throwable e) {
                StringDecoder.decodeString("");
                e.getMessage();
            }
        }

        // Each config is updated in place, so configs and resultMap share the same objects; an
        // entry of any other type keeps its previous flag.
        Iterator<Map.Entry<Integer, PurposeConfig>> it = configs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, PurposeConfig> entry = it.next();

            Integer key = entry.getKey();
            PurposeConfig config = entry.getValue();

            if (config.getType() == 1) { // PurposeFlag
                boolean purposeFlag = checkPurposeFlag(consentPurposes, config.getValue());
                config.setFlag(purposeFlag);
            } else if (config.getType() == 2) { // VendorId
                boolean vendorFlag = listContains(vendorIds, config.getValue());
                config.setFlag(vendorFlag);
            }

            resultMap.put(key, config);
            printDebugLog(StringDecoder.decodeString("") + config.getId() + StringDecoder.decodeString("") + config.isEnabled());
        }

        // Re-reads the EU flag so SettingsManager's state matches the stored values before the
        // manager is marked ready.
        syncConsentState(context);
        printDebugLog(StringDecoder.decodeString("") + (SettingsManager.getInstance(context).getState() == 0));
        initialized = true;
    }

    /**
     * Only state 2 triggers the network EU check; any other state, including the 0 and 1 set by
     * syncConsentState, reports codeNotEu at once. EuTrafficCallback carries this manager and the
     * listener so that AuthCallback can dismiss it later.
     */
    public final void checkEuTraffic(Context context, ATGDPRConsentDismissListener listener) {
        if (SettingsManager.getInstance(context).getState() != 2) {
            notifyDismiss(listener, "", codeNotEu);
            return;
        }
        ATSDK.checkIsEuTraffic(context, new EuTrafficCallback(this, listener, context));
    }

    /**
     * Returns the evaluated flag for the given id, or the stored default when no result is known.
     */
    public synchronized boolean isPurposeAllowed(Context context, int purpose) {
        // An empty map or an id missing from the table, such as 4, falls back to SettingsManager's
        // default.
        if (resultMap.size() > 0) {
            PurposeConfig purposeConfig = resultMap.get(purpose);
            if (purposeConfig != null) {
                return purposeConfig.isEnabled();
            }
        }
        return SettingsManager.getInstance(context).isDefaultAllowed();
    }

    public synchronized boolean isReady() {
        return initialized;
    }

    /**
     * Unsynchronized read of the cache, which stays empty until refreshConsent or
     * appendConsentInfo loads a stored value.
     */
    public final String getConsentString() {
        return consentString;
    }
}
