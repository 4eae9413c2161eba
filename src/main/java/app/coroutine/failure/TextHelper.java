/*
 * Prepares text and a storage directory. normalizeSpaces trims characters at or below the space
 * code from both ends, splits the rest by a pattern and rejoins the pieces with single spaces.
 * toPaddedBytes encodes that normalized text and copies it into a fixed 128-slot int array.
 * getCacheDir resolves a subdirectory of the app's files directory named by tag. Each method first
 * asks ErrorHandler whether to skip. It returns null when told to skip, and when it catches a
 * throwable, which it reports first.
 */
package app.coroutine.failure;

import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.text.Regex;

import app.io.Checks;
import app.strings.ReflectHelper;
import guard.ErrorHandler;
import core.AppContext;

public final class TextHelper {
    public static final TextHelper instance;
    public static final String tag;

    static {
        instance = new TextHelper();
        tag = ReflectHelper.decodeString("");
    }

    public static final File getCacheDir() {
        if(!ErrorHandler.shouldSkip(TextHelper.class)) {
            try {
                File dir = new File(AppContext.getContext().getFilesDir(), TextHelper.tag);
                // An existing directory is reused; otherwise mkdirs creates it with any missing
                // parents, and a failed creation yields null rather than an exception.
                if(dir.exists() || dir.mkdirs()) {
                    return dir;
                }

                return null;
            }
            catch(Throwable e) {
                ErrorHandler.report(e, TextHelper.class);
            }
        }

        return null;
    }

    // Returns the byte values of the normalized text in a 128-slot array, zero-padded.
    public final int[] toPaddedBytes(String text) {
        int[] codes = null;
        if(!ErrorHandler.shouldSkip(this)) {
            try {
                String message = ReflectHelper.decodeString("");
                Checks.checkNotNullParameter(text, message);
                // The length is fixed at 128, so longer encodings are cut off and shorter ones are
                // padded with zeros.
                codes = new int[128];
                int index = 0;
                String normalized = this.normalizeSpaces(text);
                Charset charset = Charset.forName(ReflectHelper.decodeString(""));
                String charsetMessage = ReflectHelper.decodeString("");
                Checks.checkNotNullExpressionValue(charset, charsetMessage);
                // normalizeSpaces returns null when it is skipped or fails, which leads to the
                // NullPointerException below; the catch reports it and the method returns null.
                if(normalized != null) {
                    byte[] bytes = normalized.getBytes(charset);
                    String bytesMessage = ReflectHelper.decodeString("");
                    Checks.checkNotNullExpressionValue(bytes, bytesMessage);
                    do {
                        int next = index + 1;
                        if(index < bytes.length) {
                            // Masking with 255 maps signed bytes to 0 through 255, so a byte of
                            // -61 is stored as 195.
                            codes[index] = bytes[index] & 255;
                        }
                        else {
                            codes[index] = 0;
                        }

                        // The loop ends right after writing index 127; for a 5-byte encoding,
                        // slots 0 to 4 hold bytes and 5 to 127 hold 0.
                        if(next >= 128) {
                            return codes;
                        }

                        index = next;
                    }
                    while(true);
                }

                throw new NullPointerException(ReflectHelper.decodeString(""));
            }
            catch(Throwable e) {
                ErrorHandler.report(e, this);
                return null;
            }
        }

        return codes;
    }

    public final String normalizeSpaces(String text) {
        String result = null;
        if(!ErrorHandler.shouldSkip(this)) {
            try {
                String message = ReflectHelper.decodeString("");
                Checks.checkNotNullParameter(text, message);
                // Trim leading and trailing characters up to ' '.
                boolean startFound = false;
                int start = 0;
                int end = text.length() - 1;
                while(start <= end) {
                    int blank;
                    // Until a non-blank start is found it tests text[start], and after that it
                    // tests text[end], so start moves forward first, then end moves back, each
                    // stopping at its first non-blank character.
                    if(Checks.compare(text.charAt(startFound ? end : start), 32) <= 0) {
                        blank = 1;
                    }
                    else {
                        blank = 0;
                    }

                    if(!startFound) {
                        if(blank == 0) {
                            startFound = true;
                            // continue goes back to the loop test without moving start, so the
                            // next pass begins checking from the end.
                            continue;
                        }

                        ++start;
                    }
                    else if(blank == 0) {
                        break;
                    }
                    else {
                        --end;
                    }
                }

                // For "  a b " start stops at 2 and end at 4, giving "a b"; an all-blank string
                // leaves start past end and yields an empty string.
                String trimmed = text.subSequence(start, end + 1).toString();
                // Limit 0 puts no cap on the number of pieces, which are then copied into a String
                // array for TextUtils.join.
                Object[] parts = new Regex(ReflectHelper.decodeString("")).split(trimmed, 0).toArray(new String[0]);

                if(parts != null) {
                    String[] words = (String[]) parts;
                    // Joining with one space replaces each separator the pattern matched by a
                    // single space.
                    result = TextUtils.join(" ", words);
                    String resultMessage = ReflectHelper.decodeString("");
                    Checks.checkNotNullExpressionValue(result, resultMessage);
                    return result;
                }

                throw new NullPointerException(ReflectHelper.decodeString(""));
            }
            catch(Throwable e) {
                ErrorHandler.report(e, this);
                return null;
            }
        }

        return result;
    }
}
