/*
 * Exposes a handler that JavaScript can call, which checks each incoming message's tag against a
 * hash of its id, its payload and the shared Tag value. Matching messages go to the controller.
 * For a mismatch, the message is packed into a JSON payload, and a script built from that payload
 * is run through the controller's web controller when one exists. Errors inside the handler are
 * printed and logged, never thrown back to the JavaScript caller.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

import com.ironsource.sdk.controller.rZnThwbhzn;
import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.utils.Logger;
import com.ironsource.sdk.utils.SDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class MessageBridge {
    public final rZnThwbhzn controller;
    public final Tag tag;

    public MessageBridge(rZnThwbhzn controller, Tag tag) {
        this.controller = controller;
        this.tag = tag;
    }

    /**
     * Each value passes through SDKUtils.encodeString before it is stored. If a JSONException
     * occurs, the fields already put stay in place and the object's text is still returned.
     */
    public static String buildPayload(String messageId, String messagePayload, String messageTag) {
        JSONObject jsonPayload = new JSONObject();
        try {
            jsonPayload.put(ReflectHelper.decodeString(""), SDKUtils.encodeString(messageId));
            jsonPayload.put(ReflectHelper.decodeString(""), SDKUtils.encodeString(messagePayload));
            jsonPayload.put(ReflectHelper.decodeString(""), SDKUtils.encodeString(messageTag));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonPayload.toString();
    }

    @JavascriptInterface
    public final void messageHandler(String messageId, String messagePayload, String messageTag) {
        try {
            Logger.i("", ReflectHelper.decodeString("") + messageId + " " + messageTag + ReflectHelper.decodeString(""));

            // The tag has to match the hash of id, payload and the tag's value
            boolean valid;
            try {
                // The comparison ignores case, so a tag that differs from the digest only in
                // letter case still matches. A null messageTag throws inside this try and so
                // counts as a mismatch.
                valid = messageTag.equalsIgnoreCase(tag.hash(messageId + messagePayload + tag.value));
            } catch (Exception e) {
                e.printStackTrace();
                valid = false;
            }

            if (!valid) {
                String payload = buildPayload(messageId, messagePayload, messageTag);
                x.d webController = controller.rZnThwbhzn;
                // Without a web controller, a rejected message is dropped with nothing sent back.
                if (webController != null) {
                    String script = x.HhNEnHBkMQxkvhrYHMMMcEY(ReflectHelper.decodeString(""), payload, null, null);
                    webController.this$0.b(script);
                }
                return;
            }

            // Only messages whose tag verified reach the controller.
            controller.rZnThwbhzn(messageId, messagePayload);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("", ReflectHelper.decodeString("") + e.getMessage());
        }
    }
}
