/*
 * Keeps a d instance whose flag map is turned into JSON payloads and sent, together with the
 * identifier in field d, to the a_4 listener through a(String, JSONObject), which does nothing
 * while a_4 is null. Flag updates go through a(String, int, boolean), which can also push a full
 * snapshot. a(String, String, String) needs the WebView c to be set and otherwise reports a
 * failure through a(String, String).
 */
package com.ironsource.sdk.b;

import android.os.Build;
import android.webkit.WebView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;
import tasks.BridgeTask;
import text.StringConcat;

public class b {

    public a a_4;
    public String e = "";
    public String d;
    public WebView c;

    public String[] rZnThwbhzn_4 = new String[]{
        StringDecoder.decode("")
    };

    public d b;

    public b() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.b = new d();
    }

    public final JSONObject a() {
        JSONObject result = new JSONObject();
        try {
            JSONObject stateJson = new JSONObject();
            stateJson.put(StringDecoder.decode(""), this.b.a());
            result.put(StringDecoder.decode(""), stateJson);
            result.put(StringDecoder.decode(""), this.d);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any put failure discards the partly built object, so callers get either the full
            // payload (flags nested under one key, identifier under another) or an empty object.
            result = new JSONObject();
        }
        return result;
    }

    public JSONObject a(JSONObject request) {
        JSONObject response = new JSONObject();
        try {
            // getString throws if the request lacks the field; the catch then leaves nothing in
            // the response, so an empty object is returned.
            response.put(StringDecoder.decode(""), request.getString(StringDecoder.decode("")));
            response.put(StringDecoder.decode(""), this.b.a());
        } catch (Exception e) {
            StringDecoder.decode("");
            Objects.toString(request);
            e.printStackTrace();
        }
        return response;
    }

    public final void a(String msg) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), this.d);
            a(msg, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void a(String key, int status, boolean message) {
        d state = this.b;
        // Only keys already in the map are overwritten, so unknown keys are ignored; status 0
        // stores true and any other value, such as 3, stores false.
        if (state.rZnThwbhzn.containsKey(key)) {
            state.rZnThwbhzn.put(key, status == 0);
        }
        state.rZnThwbhzn.put(StringDecoder.decode(""), message);
        // Derived flag: set when either of the first two flags is set and the third one is too
        boolean temp = (state.rZnThwbhzn.get(StringDecoder.decode("")) || state.rZnThwbhzn.get(StringDecoder.decode(""))) && state.rZnThwbhzn.get(StringDecoder.decode(""));
        state.rZnThwbhzn.put(StringDecoder.decode(""), temp);
        // The full snapshot is sent only for one key, matched case-insensitively, whose expected
        // name depends on whether the device runs API 22 or lower, and only while a listener is
        // attached.
        if (key.equalsIgnoreCase(Build.VERSION.SDK_INT <= 22 ?
            StringDecoder.decode("") :
            StringDecoder.decode("")) &&
            this.a_4 != null &&
            this.b != null) {
            JSONObject json = a();
            a(StringDecoder.decode(""), json);
        }
    }

    public final void a(String meth, String status) {
        if (this.a_4 != null) {
            this.a_4.a(meth, status, this.d);
        }
    }

    public final void a(String jsonParams, String methodInfo, String methodResult) throws JSONException {
        // Without a WebView the params cannot be evaluated, so a message built from a prefix plus
        // the params goes to the listener under methodResult and nothing is scheduled.
        if (this.c == null) {
            String message = new StringBuilder(StringDecoder.decode("")).append(jsonParams).toString();
            a(methodResult, message);
            return;
        }
        try {
            // Parsing is only a validity check; the parsed object is discarded, and valid JSON
            // text passes through unchanged.
            new JSONObject(jsonParams);
        } catch (JSONException e) {
            jsonParams = StringConcat.appendTwo(new StringBuilder(StringDecoder.decode("")), jsonParams, "");
        }
        String formatted = String.format(StringDecoder.decode(""), jsonParams);
        String prefixed = StringConcat.appendTwo(new StringBuilder(StringDecoder.decode("")), formatted, "");
        com.ironsource.environment.e.a.a.a(new BridgeTask(this, prefixed, formatted));
        JSONObject statusJson = new JSONObject();
        statusJson.put(StringDecoder.decode(""), this.d);
        // The status report names methodInfo and carries only the identifier d.
        a(methodInfo, statusJson);
    }

    public final void a(String method, JSONObject message) {
        if (this.a_4 != null) {
            this.a_4.a(method, message);
        }
    }

    /**
     * Sends the current state flags to the listener.
     */
    public final void b(String instanceId) throws JSONException {
        JSONObject json = this.b.a();
        json.put(StringDecoder.decode(""), this.d);
        a(instanceId, json);
    }

    public boolean c(String method) {
        String[] methods = this.rZnThwbhzn_4;
        // Case-insensitive linear scan; a null method matches nothing, since equalsIgnoreCase
        // returns false for null.
        for (String candidate : methods) {
            if (candidate.equalsIgnoreCase(method)) {
                return true;
            }
        }
        return false;
    }
}
