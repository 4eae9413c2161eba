/*
 * Creates Open Measurement ad sessions for HTML content in a WebView and for native display or
 * video ads, and keeps the two scripts they rely on. The service script and the H5 script are held
 * in static MBridgeConstans fields. Each one is filled lazily from a file under the directory
 * given by e.a(c.i), or fetched from a configured URL whose success callback stores the text in
 * the field and then saves it on a background thread. Session creation loads the scripts when they
 * are empty. It returns null when the service script or the campaign's OMID data is empty, and
 * otherwise activates the SDK once and builds the session. applyH5Content substitutes the H5
 * script and the verification URL into HTML.
 */
package com.mbridge.msdk.omid;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.iab.omid.library.mmadbridge.Omid;
import com.iab.omid.library.mmadbridge.adsession.AdSession;
import com.iab.omid.library.mmadbridge.adsession.AdSessionConfiguration;
import com.iab.omid.library.mmadbridge.adsession.AdSessionContext;
import com.iab.omid.library.mmadbridge.adsession.CreativeType;
import com.iab.omid.library.mmadbridge.adsession.ImpressionType;
import com.iab.omid.library.mmadbridge.adsession.Owner;
import com.iab.omid.library.mmadbridge.adsession.Partner;
import com.iab.omid.library.mmadbridge.adsession.VerificationScriptResource;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.omid.a;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.DomainNameUtils;
import com.mbridge.msdk.foundation.same.b.c;
import com.mbridge.msdk.foundation.same.b.e;
import com.mbridge.msdk.foundation.same.report.h;
import com.mbridge.msdk.foundation.tools.ad;
import com.mbridge.msdk.foundation.tools.af;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class OmidHelper {

    /**
     * Copied once at class initialisation; applyH5Content writes this value into HTML in place of
     * a placeholder.
     */
    public static final String verificationUrl = DomainNameUtils.VERIFICATION_URL;

    /**
     * Builds an HTML display session in which impressions are owned natively and no media events
     * owner is set, with the WebView registered as the ad view. The H5 script is loaded here, but
     * only the service script and campaignEx.getOmid() decide whether a session is made.
     */
    public static AdSession createSession(Context context, WebView webView, String str, CampaignEx campaignEx){
        // Loading happens only while the field is empty; a failed load leaves "", so the next call
        // tries the file again.
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT)) {
            MBridgeConstans.OMID_JS_SERVICE_CONTENT = loadServiceJs();
        }
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_H5_CONTENT)) {
            MBridgeConstans.OMID_JS_H5_CONTENT = loadH5Script();
        }
        // One check covers both missing inputs, and the two isEmpty results are placed into the
        // message so the cause can be told apart.
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT) || TextUtils.isEmpty(campaignEx.getOmid())) {
            af.a(StringDecoder.decode(""), StringDecoder.decode("") + TextUtils.isEmpty(campaignEx.getOmid()) + StringDecoder.decode("") + TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT));
            new h(context).a(campaignEx.getRequestId(),campaignEx.getRequestIdNotice(),campaignEx.getId(),campaignEx.getCampaignUnitId(),StringDecoder.decode(""));
            return null;
        }
        AdSession adSession = null;
        CreativeType creativeType = CreativeType.DEFINED_BY_JAVASCRIPT;
        // Runs before the session is built so that Omid is active when AdSession.createAdSession
        // is called.
        activateOmid(context);
        AdSessionConfiguration config =
                AdSessionConfiguration.createAdSessionConfiguration(
                        CreativeType.HTML_DISPLAY,
                        ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE,
                        Owner.NONE,
                        false);

        String partnerName = StringDecoder.decode("");
        Partner partner = Partner.createPartner(partnerName, StringDecoder.decode(""));
        // The two nulls leave out the content URL and the custom reference data for this HTML
        // session.
        AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, null, null);

        adSession = AdSession.createAdSession(config, adSessionContext);
        // Registering the WebView ties the session's measurement to that view.
        adSession.registerAdView(webView);
        return adSession;
    }

    /**
     * z selects native display (true) or video (false), and also decides whether native code owns
     * media events. str holds the verification resources as a JSON array. It and the service
     * script are both required, or the ids are passed to h and null is returned. Any exception
     * while building the session is also passed to h, and null is returned.
     */
    public static AdSession createNativeSession(Context context, boolean z, String str, String str2, String str3, String str4, String str5, String str6){
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT)) {
            MBridgeConstans.OMID_JS_SERVICE_CONTENT = loadServiceJs();
        }
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT) || TextUtils.isEmpty(str)) {
            af.a(StringDecoder.decode(""), StringDecoder.decode("") + TextUtils.isEmpty(str) + StringDecoder.decode("") + TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT));
            new h(context).a(str2,str6,str3,str4,StringDecoder.decode(""));
            return null;
        }

        AdSession adSession = null;
        try {
            activateOmid(context);

            String partnerName = StringDecoder.decode("");
            Partner partner = Partner.createPartner(partnerName, StringDecoder.decode(""));
            CreativeType creativeType = z ? CreativeType.NATIVE_DISPLAY : CreativeType.VIDEO;
            AdSessionConfiguration config =
                    AdSessionConfiguration.createAdSessionConfiguration(
                            creativeType,//native display or video
                            ImpressionType.BEGIN_TO_RENDER,
                            Owner.NATIVE,
                            z ? Owner.NONE : Owner.NATIVE,//no media events owner for native display
                            false);
            // If parsing stops partway, the session is still built with the resources parsed
            // before the failure, possibly none.
            List<VerificationScriptResource> verificationScriptResources = parseVerificationResources(str, context, str2,str3,str4,str6);
            // The service script is read again here, so the text that passed the emptiness check
            // above is what the session gets.
            AdSessionContext adSessionContext = AdSessionContext.createNativeAdSessionContext(partner, MBridgeConstans.OMID_JS_SERVICE_CONTENT, verificationScriptResources, str5, str2);
            adSession = AdSession.createAdSession(config, adSessionContext);
            af.a(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (IllegalArgumentException e) {
            af.b(StringDecoder.decode(""), e.getMessage());
            new h(context).a(str2,str6,str3,str4,StringDecoder.decode("") + e.getMessage());
        } catch (Exception e) {
            af.b(StringDecoder.decode(""), e.getMessage());
            new h(context).a(str2,str6,str3,str4,StringDecoder.decode("") + e.getMessage());
        }
        return adSession;

    }


    /**
     * Returns "" on any exception, which callers treat the same as a missing script.
     */
    private static String loadServiceJs() {
        String jsContent = "";
        try {
            String dirPath = e.a(c.i);
            String fileName = StringDecoder.decode("");
            File file = new File(dirPath, fileName);
            jsContent = ad.b(file);
        } catch (Exception e) {
            af.a(StringDecoder.decode(""), e.getMessage());
        }
        return jsContent;
    }

    /**
     * Turns each object in the JSON array into a VerificationScriptResource. Any
     * IllegalArgumentException, malformed URL or JSON error ends the loop, is passed to h with the
     * ids, and returns what was built so far. For example, if the second of three entries has a
     * bad URL, the list holds only the first.
     */
    private static List<VerificationScriptResource> parseVerificationResources(String verificationScriptResourcesString, Context context, String requestId, String requestIdNotice, String unitId, String adSessionId) {
        List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();
        try {

            JSONArray jsonArray = new JSONArray(verificationScriptResourcesString);
            if (verificationScriptResourcesString != null) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String vendorKeyObj = jsonObject.optString(StringDecoder.decode(""), "");

                    String javaScriptResourceUrl = jsonObject.optString(StringDecoder.decode(""), "");
                    // An empty or missing URL field yields "", which throws MalformedURLException
                    // and ends parsing at this entry.
                    URL resourceUrl = new URL(javaScriptResourceUrl);

                    String verificationParametersObj = jsonObject.optString(StringDecoder.decode(""), "");

                    VerificationScriptResource scriptResources;
                    // Only the presence of verification parameters decides which factory is used;
                    // the vendor key is passed on only together with parameters.
                    if (TextUtils.isEmpty(verificationParametersObj)) {
                        if (TextUtils.isEmpty(vendorKeyObj)) {
                            scriptResources = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(resourceUrl);
                        } else {
                            scriptResources = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(resourceUrl);
                        }
                    } else {
                        scriptResources = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKeyObj, resourceUrl, verificationParametersObj);
                    }
                    verificationScriptResources.add(scriptResources);

                }

            }
        } catch (IllegalArgumentException e) {
            af.b(StringDecoder.decode(""), e.getMessage());
            new h(context).a(requestId,adSessionId,requestIdNotice,unitId,StringDecoder.decode("") + e.getMessage());
        } catch (MalformedURLException e) {
            af.b(StringDecoder.decode(""), e.getMessage());
            new h(context).a(requestId,adSessionId,requestIdNotice,unitId,StringDecoder.decode("") + e.getMessage());
        } catch (JSONException e) {
            af.b(StringDecoder.decode(""), e.getMessage());
            new h(context).a(requestId,adSessionId,requestIdNotice,unitId,StringDecoder.decode("") + e.getMessage());
        }
        return verificationScriptResources;
    }

    /**
     * With no URL configured, the cached service script is cleared to "" and reported to h, so
     * sessions cannot be created until a script is obtained. A null context returns without
     * changing anything. Otherwise the request is started through a; failures reach h, and success
     * updates the field and saves the text.
     */
    public static void fetchServiceScript(Context context) {
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_URL)) {
            MBridgeConstans.OMID_JS_SERVICE_CONTENT = "";
            new h(context).a("","","","",StringDecoder.decode(""));
            return;
        }
        if (context == null) {
            return;
        }
        try {
            new a(context.getApplicationContext())
                    .get(
                            0,
                            MBridgeConstans.OMID_JS_SERVICE_URL,
                            (com.mbridge.msdk.foundation.same.net.f.e) null,
                            new com.mbridge.msdk.foundation.same.net.b.a() {
                                @Override
                                public void a(String errorMsg) {
                                    af.a(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                                    new h(context).a("","","","",StringDecoder.decode(""));
                                }

                                @Override
                                public void b(String stringData) {
                                    // The field is set before saving, so sessions created
                                    // afterwards use the new script even if the save fails.
                                    MBridgeConstans.OMID_JS_SERVICE_CONTENT = stringData;
                                    saveServiceScript(stringData);
                                }
                            },
                            StringDecoder.decode(""),
                            60000);
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; failures reported later
            // go to the callback's a method.
            af.b(StringDecoder.decode(""), e.getMessage());
        }

    }

    /**
     * Runs on a new thread, so it returns before the data is written. Any existing file is deleted
     * first, and the bytes come from getBytes() in the platform default charset.
     */
    public static void saveServiceScript(final String scriptContent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String dirPath = e.a(c.i);
                    String fileName = StringDecoder.decode("");
                    File file = new File(dirPath,fileName);
                    if(file.exists()){
                        file.delete();
                    }
                    ad.a(scriptContent.getBytes(), file);
                } catch (Exception e) {
                    af.a(StringDecoder.decode(""), e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Unlike the service script, a missing file is checked for explicitly; both the missing-file
     * case and any exception return "".
     */
    private static String loadH5Script() {
        String jsH5Content = "";
        try {
            String dirPath = e.a(c.i);
            String fileName = StringDecoder.decode("");
            File file = new File(dirPath, fileName);
            if(file.exists()){
                jsH5Content = ad.b(file);
            }
        } catch (Exception e) {
            af.a(StringDecoder.decode(""), e.getMessage());
        }
        return jsH5Content;
    }

    /**
     * Same flow as fetchServiceScript, but for the H5 URL and field. An empty URL clears the H5
     * content to "", so applyH5Content then substitutes nothing for its placeholder.
     */
    public static void fetchH5Script(Context context) {
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_H5_URL)) {
            MBridgeConstans.OMID_JS_H5_CONTENT = "";
            new h(context).a("","","","",StringDecoder.decode(""));
            return;
        }
        if (context == null) {
            return;
        }
        try {
            new a(context.getApplicationContext())
                    .get(
                            0,
                            MBridgeConstans.OMID_JS_H5_URL,
                            (com.mbridge.msdk.foundation.same.net.f.e) null,
                            new com.mbridge.msdk.foundation.same.net.b.a() {
                                @Override
                                public void a(String errorMsg) {
                                    af.a(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                                    new h(context).a("","","","",StringDecoder.decode(""));
                                }

                                @Override
                                public void b(String stringData) {
                                    // Updating the field first lets applyH5Content use the new
                                    // script immediately, without waiting for the background save.
                                    MBridgeConstans.OMID_JS_H5_CONTENT = stringData;
                                    saveH5Script(stringData);
                                }
                            },
                            StringDecoder.decode(""),
                            60000);
        } catch (Exception e) {
            af.b(StringDecoder.decode(""), e.getMessage());
        }
    }

    /**
     * Same as saveServiceScript but for the H5 file; the caller gets control back before the write
     * finishes.
     */
    public static void saveH5Script(final String scriptConent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String dirPath = e.a(c.i);
                    String fileName = StringDecoder.decode("");
                    File file = new File(dirPath,fileName);
                    if(file.exists()){
                        file.delete();
                    }
                    ad.a(scriptConent.getBytes(), file);
                } catch (Exception e) {
                    af.a(StringDecoder.decode(""), e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Loads the H5 script if it is not cached, then replaces every occurrence of one placeholder
     * with that script and another with verificationUrl. Null or empty input is returned as is. If
     * the H5 script is still empty, its placeholder is simply removed.
     */
    public static String applyH5Content(String h5Content) {
        if(TextUtils.isEmpty(MBridgeConstans.OMID_JS_H5_CONTENT)){
            MBridgeConstans.OMID_JS_H5_CONTENT = loadH5Script();
        }
        if(TextUtils.isEmpty(h5Content)){
            return h5Content;
        }
        return h5Content.replace(StringDecoder.decode(""), MBridgeConstans.OMID_JS_H5_CONTENT).replace(StringDecoder.decode(""),verificationUrl);
    }
    /**
     * Checking isActive first keeps repeated session creation from activating the SDK more than
     * once.
     */
    private static void activateOmid(Context context) {
        if (!Omid.isActive()) {
            Omid.activate(context);
        }

    }

}
