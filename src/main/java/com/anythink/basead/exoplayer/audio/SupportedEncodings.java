/*
 * Holds an immutable pair of sorted encoding ids and a maximum channel count, parsed from a
 * broadcast intent. Sorting at construction supports the binary search in supportsEncoding and
 * makes equals independent of input order. That equality is what the capabilities monitor uses to
 * decide whether a new broadcast is a real change.
 */
package com.anythink.basead.exoplayer.audio;

import app.text.CommonUtils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.Arrays;

import app.strings.ReflectHelper;

@TargetApi(21)
public final class SupportedEncodings {
    /**
     * Fallback with encoding 2 and a channel count of 2, returned whenever there is no intent or
     * the first checked extra is 0.
     */
    public static final SupportedEncodings DEFAULT = new SupportedEncodings(new int[]{2}, 2);
    private final int[] encodings;
    private final int maxChannelCount;

    private SupportedEncodings(int[] encodingArray, int channelCount) {
        if (encodingArray != null) {
            // Copying stops the caller's array from aliasing internal state. Sorting lets {6, 2}
            // and {2, 6} compare equal and keeps binarySearch valid.
            int[] copyOf = Arrays.copyOf(encodingArray, encodingArray.length);
            this.encodings = copyOf;
            Arrays.sort(copyOf);
        } else {
            // A missing array becomes empty, so supportsEncoding is false for every encoding.
            this.encodings = new int[0];
        }
        this.maxChannelCount = channelCount;
    }

    private int getMaxChannelCount() {
        return this.maxChannelCount;
    }

    public static SupportedEncodings fromContext(Context context) {
        // Passing a null receiver only reads the current sticky intent without subscribing.
        return fromIntent(context.registerReceiver(null, new IntentFilter(ReflectHelper.decodeString(""))));
    }

    @SuppressLint({"InlinedApi"})
    public static SupportedEncodings fromIntent(Intent intent) {
        // A missing intent, or an int extra that is absent or 0, gives DEFAULT instead of an
        // instance with no encodings.
        if (intent == null || intent.getIntExtra(ReflectHelper.decodeString(""), 0) == 0) {
            return DEFAULT;
        }
        // If the array extra is absent it arrives as null and becomes an empty encoding list.
        return new SupportedEncodings(intent.getIntArrayExtra(ReflectHelper.decodeString("")), intent.getIntExtra(ReflectHelper.decodeString(""), 0));
    }

    public final boolean supportsEncoding(int encoding) {
        // A non-negative result means the value was found; this depends on the sort done in the
        // constructor.
        return Arrays.binarySearch(this.encodings, encoding) >= 0;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedEncodings)) {
            return false;
        }
        SupportedEncodings supportedEncodings = (SupportedEncodings) obj;
        return Arrays.equals(this.encodings, supportedEncodings.encodings) && this.maxChannelCount == supportedEncodings.maxChannelCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Built from the same two fields as equals, so equal instances hash the same.
        return (Arrays.hashCode(this.encodings) * 31) + this.maxChannelCount;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, this.maxChannelCount, "");
        sb.append(Arrays.toString(this.encodings));
        sb.append(ReflectHelper.decodeString(""));
        return sb.toString();
    }
}
