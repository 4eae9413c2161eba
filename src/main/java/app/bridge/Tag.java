/*
 * Holds a string value and an int kind, and computes signatures over text. hash first tries c.a.
 * If that throws, it falls back to a MessageDigest whose algorithm name is decoded at runtime and
 * turns the digest into hex text. If both fail, it returns the empty string it started with.
 */
package app.bridge;

import com.ironsource.sdk.utils.c;

import java.security.MessageDigest;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

public final class Tag {
    
    public String value;
    public final int kind;

    public Tag(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final String hash(String data) {
        String sign = "";
        try {
            sign = c.a(data);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                MessageDigest md = MessageDigest.getInstance(ReflectHelper.decodeString("xpeL"));
                md.update(data.getBytes());
                byte byteData[] = md.digest();

                StringBuilder hexString = new StringBuilder();
                for (byte aByteData : byteData) {
                    // Masking with 0xff turns negative bytes into 0–255, so byte -1 becomes "ff".
                    // A one-character result such as "a" for 10 gets a decoded prefix.
                    String hex = Integer.toHexString(0xff & aByteData);
                    if (hex.length() < 2) hex = ReflectHelper.decodeString("qQ==") + hex;
                    hexString.append(hex);
                }
                sign = hexString.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return sign;
    }

    @Override
    public final String toString() {
        // Only kind 1 gets the form TextBuilders.appendWrapped builds from '<', value and '>'.
        // Every other kind falls back to Object.toString.
        switch (kind) {
            case 1: return TextBuilders.appendWrapped(new StringBuilder().append('<'), value, '>');
        }
        return super.toString();
    }
}
