/*
 * Builds a spannable string by styling only the first occurrence of a keyword in the text. The
 * builder owns one StyledText and mutates it in place. setHighlightText must be called before the
 * styling methods, because each style searches for the keyword as it stands at that moment.
 */
package app.text2;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StyledText extends SpannableString {

    public StyledText(String text) {
        super(text);
    }

    public static final class Builder {
        public final String text;
        public final StyledText spannable;
        public String keyword;

        public Builder(String text) {
            this.text = text;
            this.spannable = new StyledText(text);
            // The keyword starts empty and is replaced through setHighlightText; spans added
            // earlier keep their original range when the keyword changes.
            this.keyword = "";
        }

        public String getHighlightText() {
            return keyword;
        }

        public void setHighlightText(String text) {
            this.keyword = text;
        }

        public StyledText getResult() {
            return spannable;
        }

        /**
         * Returns the same instance as getResult, not a copy, so styles applied after build still
         * show up in the returned string.
         */
        public StyledText build() {
            return spannable;
        }

        public Builder setTextSize(float size) {
            // The fractional part of size is dropped, so 14.9f becomes a 14-pixel size span.
            applySpan(new AbsoluteSizeSpan((int) size));
            return this;
        }

        // Applies the span to the first occurrence of the keyword, if any
        public Builder applySpan(CharacterStyle span) {
            // The search is case-sensitive and starts at index 0, so only the first match is
            // styled. For example, keyword "ab" in "xabab" gives start 1.
            int start = StringsKt.indexOf(this.text, this.keyword, 0, false);
            if (start == -1) {
                return this;
            }
            // The end index is exclusive. Continuing the example, the range is 1 to 3, which
            // covers "ab".
            this.spannable.setSpan(span, start, this.keyword.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setColor(int color) {
            applySpan(new ForegroundColorSpan(color));
            return this;
        }

        public Builder setBold() {
            applySpan(new StyleSpan(Typeface.BOLD));
            return this;
        }

        public Builder setClickListener(Function0<Unit> listener) {
            applySpan(new ClickListenerSpan(listener));
            return this;
        }
    }
}
