/*
 * Holds a flat set of string, int and JSON-object settings that can be filled from a JSON string
 * and written back out as a JSONObject. parse starts from an empty instance made by the private
 * constructor and copies each key it finds into the matching field; toJson goes the other way,
 * writing int fields only when they differ from -1 and object fields only when they are non-null.
 * Every key name is produced by a StringDecoder.decode call at the point of use. The two-argument
 * constructor sets only primaryKey and secondaryKey, which neither parse nor toJson reads or
 * writes.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class ConfigInfo extends BaseJsonModel {
    /**
     * Set only by the public constructor; parse leaves it null and toJson never writes it, so it
     * does not survive a JSON round trip.
     */
    public String primaryKey;
    public String secondaryKey;
    public String stringA;
    public String stringB;
    // Declared but never read from or written to JSON
    public String stringC;
    public String stringQ;
    public String stringD;
    public String stringE;
    public String stringF;
    public String stringG;
    public String stringH;
    public String stringI;
    public String stringJ;
    public String stringK;
    /**
     * -1 marks "not set", which makes toJson omit the key; parse can replace it with any int,
     * including 0.
     */
    public int intK = -1;
    public String stringL;
    public String stringM;
    public String stringN;
    public String stringO;
    public String stringP;
    public String stringR;
    public String stringS;
    public String stringT;
    public String stringU;
    public String stringV;
    public String stringW;
    public String stringX;
    public String stringY;
    public String stringZ;
    public String stringAa;
    public String stringBb;
    public String stringEe;
    public String stringFf;
    /**
     * Stays null when its key is absent or its value is not a JSON object, because optJSONObject
     * returns null for non-object values; toJson then skips it.
     */
    public JSONObject jsonExtra;
    public JSONObject jsonOptional;
    public String stringHh;
    /**
     * Like intK, -1 means "absent" to toJson, and parse keeps -1 when the key is missing because
     * it uses -1 as the fallback.
     */
    public int intI = -1;
    public int intJ = -1;

    /**
     * Used only by parse, so parsing always starts with null strings, null objects and -1 ints.
     */
    private ConfigInfo() {

    }

    /**
     * Leaves every parsed field at its default, so toJson on a freshly constructed instance writes
     * no int or object keys.
     */
    public ConfigInfo(String pk, String sk) {
        this.primaryKey = pk;
        this.secondaryKey = sk;
    }

    /**
     * Never returns null: empty input, malformed JSON or a failure partway through all still
     * return an instance, with any fields set before the failure kept.
     */
    public static ConfigInfo parse(String json) {

        ConfigInfo configInfo = new ConfigInfo();

        // TextUtils.isEmpty is true for both null and "", so either input returns the all-default
        // instance without touching the JSON parser.
        if (TextUtils.isEmpty(json)) {
            return configInfo;
        }

        // A bad document makes the JSONObject constructor throw before any field is set, so the
        // catch below returns the defaults.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Checking has first keeps a missing key's field at null instead of the "" fallback;
            // toJson's put with a null value then adds no key, so absent strings stay absent on a
            // round trip.
            if (jsonObject.has(StringDecoder.decode(""))) {
                // optString turns non-string values into text, so a stored number 5 arrives here
                // as "5".
                configInfo.stringA = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringB = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringD = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringE = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringF = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringG = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringH = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringI = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringJ = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringK = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                // The fallback here is 0, not -1: a present key whose value is not a number, such
                // as "abc", sets intK to 0, and toJson will then write 0 because it is not -1.
                configInfo.intK = jsonObject.optInt(StringDecoder.decode(""), 0);
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringL = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringM = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringN = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringO = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringP = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringQ = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringR = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringS = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringT = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringU = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringV = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringW = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringX = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringY = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringZ = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringAa = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringBb = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringEe = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.stringFf = jsonObject.optString(StringDecoder.decode(""), "");
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.jsonExtra = jsonObject.optJSONObject(StringDecoder.decode(""));
            }
            if (jsonObject.has(StringDecoder.decode(""))) {
                configInfo.jsonOptional = jsonObject.optJSONObject(StringDecoder.decode(""));
            }
            // Unlike the fields above there is no has check, so a missing key gives "" rather than
            // null, and toJson will then always write this key with "".
            configInfo.stringHh = jsonObject.optString(StringDecoder.decode(""), "");
            // Using -1 as the fallback keeps a missing key equal to toJson's "absent" marker, so
            // it is not written back out.
            configInfo.intI = jsonObject.optInt(StringDecoder.decode(""), -1);
            configInfo.intJ = jsonObject.optInt(StringDecoder.decode(""), -1);
        } catch (Throwable e) {
            // Only printed; the caller sees no error and receives the partly filled instance.
            e.printStackTrace();
        }
        return configInfo;

    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), stringA);
            json.put(StringDecoder.decode(""), stringB);
            json.put(StringDecoder.decode(""), stringD);
            json.put(StringDecoder.decode(""), stringE);
            json.put(StringDecoder.decode(""), stringF);
            json.put(StringDecoder.decode(""), stringG);
            json.put(StringDecoder.decode(""), stringH);
            json.put(StringDecoder.decode(""), stringI);
            json.put(StringDecoder.decode(""), stringJ);
            json.put(StringDecoder.decode(""), stringK);
            // Skipping -1 keeps an unset intK out of the output, so a later parse of this JSON
            // leaves intK at -1 again.
            if (intK != -1) {
                json.put(StringDecoder.decode(""), intK);
            }
            json.put(StringDecoder.decode(""), stringL);
            json.put(StringDecoder.decode(""), stringM);
            json.put(StringDecoder.decode(""), stringN);
            json.put(StringDecoder.decode(""), stringO);
            json.put(StringDecoder.decode(""), stringP);
            json.put(StringDecoder.decode(""), stringQ);
            json.put(StringDecoder.decode(""), stringR);
            json.put(StringDecoder.decode(""), stringS);
            json.put(StringDecoder.decode(""), stringT);
            json.put(StringDecoder.decode(""), stringU);
            json.put(StringDecoder.decode(""), stringV);
            json.put(StringDecoder.decode(""), stringW);
            json.put(StringDecoder.decode(""), stringX);
            json.put(StringDecoder.decode(""), stringY);
            json.put(StringDecoder.decode(""), stringZ);
            json.put(StringDecoder.decode(""), stringAa);
            json.put(StringDecoder.decode(""), stringBb);
            json.put(StringDecoder.decode(""), stringEe);
            json.put(StringDecoder.decode(""), stringFf);
            // A null jsonExtra would add nothing anyway; the check makes the skip explicit.
            if (jsonExtra != null) {
                json.put(StringDecoder.decode(""), jsonExtra);
            }
            // stringHh is written without a check; after parse it is at least "", so this key is
            // present in the output whenever parse filled the instance.
            json.put(StringDecoder.decode(""), stringHh);
            // intI and intJ follow the same -1 rule as intK.
            if (intI != -1) {
                json.put(StringDecoder.decode(""), intI);
            }
            if (intJ != -1) {
                json.put(StringDecoder.decode(""), intJ);
            }
            if (jsonOptional != null) {
                json.put(StringDecoder.decode(""), jsonOptional);
            }

        } catch (Exception e) {
            // A failing put stops the remaining puts, and the object built so far is still
            // returned.
            e.printStackTrace();
        }
        // Returns the object itself, so changes made by the caller do not affect this instance's
        // fields.
        return json;
    }

    public java.lang.String id;
}
