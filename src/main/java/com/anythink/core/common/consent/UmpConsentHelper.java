/*
 * Keeps one UMP ConsentInformation and turns its update-and-form sequence into a two-method
 * callback. requestConsentUpdate asks for fresh consent info, forcing EEA geography when a test
 * device id is configured, and loads the form only when consent is required. A form that closes
 * cleanly gives onResult(true), no required form gives onResult(false), and every other case goes
 * to onError.
 */
package com.anythink.core.common.consent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATDebuggerConfig;
import com.anythink.core.common.config.SdkCore;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.strings.StringDecoder;

/**
 * Wraps the UMP consent information update and consent form display.
 */
public class UmpConsentHelper {
    private static volatile UmpConsentHelper instance;
    private final ConsentInformation consentInformation;

    /**
     * Keeps the ConsentInformation for the Context of the first getInstance call; contexts passed
     * later are ignored.
     */
    private UmpConsentHelper(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static UmpConsentHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UmpConsentHelper.class) {
                if (instance == null) {
                    instance = new UmpConsentHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Expects a non-null activity and callback: the application context is taken from activity,
     * and the success path calls callback without a null check.
     */
    public final void requestConsentUpdate(final Activity activity, final ConsentCallback callback) {
        final Context context = activity.getApplicationContext();
        ConsentRequestParameters parameters;
        ATDebuggerConfig debuggerConfig = SdkCore.getInstance().getDebuggerConfig();
        // A non-empty UMP test device id from the debugger config makes UMP treat this device as
        // located in the EEA, so the consent form can be exercised from elsewhere.
        if (debuggerConfig != null && !TextUtils.isEmpty(debuggerConfig.getUMPTestDeviceId())) {
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(context)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(debuggerConfig.getUMPTestDeviceId())
                    .build();
            parameters = new ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(debugSettings)
                    .build();
        } else {
            parameters = new ConsentRequestParameters.Builder().build();
        }

        consentInformation.requestConsentInfoUpdate(
                activity,
                parameters,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // A missing form is reported as an error even when consent is not
                        // required, which sends GdprManager into its error branch.
                        if (!consentInformation.isConsentFormAvailable()) {
                            callback.onError(StringDecoder.decodeString(""));
                            return;
                        }

                        // Only REQUIRED status loads the form; OBTAINED, NOT_REQUIRED and UNKNOWN
                        // all give onResult(false).
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    activity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            // A form error becomes onError, while a clean
                                            // dismissal reports true whatever the user chose in
                                            // the form.
                                            if (formError != null) {
                                                callback.onError(StringDecoder.decodeString(""));
                                            } else {
                                                callback.onResult(true);
                                            }
                                        }
                                    });
                        } else {
                            callback.onResult(false);
                        }
                    }
                },
                formError -> {
                    // Unlike the success path, this failure listener tolerates a null callback, a
                    // null error and a null message, and builds the error text from the error code
                    // and the message.
                    if (callback != null) {
                        if (formError != null) {
                            callback.onError(StringDecoder.decodeString("") + formError.getErrorCode() + StringDecoder.decodeString("") + (formError.getMessage() != null ? formError.getMessage() : ""));
                            return;
                        }
                        callback.onError(StringDecoder.decodeString(""));
                    }
                }
        );

    }

    /**
     * Delegates to UMP; GdprManager reads this both right after starting an update and inside the
     * error callback.
     */
    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * onResult(true) means a required form was shown and closed without error; onResult(false)
     * means no form was needed.
     */
    public interface ConsentCallback {
        void onError(String errorMessage);

        void onResult(boolean success);
    }

}
