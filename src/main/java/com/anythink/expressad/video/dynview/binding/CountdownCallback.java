/*
 * Shows a running countdown in a TextView and reports its end to a DynViewBinder. Each tick stores
 * the remaining whole seconds on the binder, picks a text format from the device language, shows
 * the number and counts the tick. When the countdown finishes, the shared parameter map goes back
 * to the binder so that it can end playback. The binder resumes a paused countdown from the stored
 * seconds, so each tick must write them.
 */
package com.anythink.expressad.video.dynview.binding;

import android.content.Context;
import android.widget.TextView;

import app.bridge.StringResources;
import app.strings.StringDecoder;
import app.text.MiscUtils;
import app.text.TextJoiner;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.video.dynview.helper.countdown.CountdownListener;

import java.util.Map;

final class CountdownCallback implements CountdownListener {

    private final TextView view;
    /**
     * The parameter map from the bind call; it is passed through unchanged to the binder when the
     * countdown finishes.
     */
    private final Map map;
    private final DynViewBinder binder;

    CountdownCallback(DynViewBinder binder, TextView view, Map map) {
        this.binder = binder;
        this.view = view;
        this.map = map;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, so 4999 ms left becomes 4. A later resume restarts
		// from that truncated value (4000 ms).
		binder.remainingSeconds = (int) (millisUntilFinished / 1000);

		long remaining = (long) binder.remainingSeconds;
		final Context cxt = view.getContext();
		String language = DeviceInfo.getLanguage(cxt);
		String txt;
		// The format is chosen by the prefix of the device language code. The first matching
		// prefix wins, and any language that no branch matches falls through to the final else.
		if (language.startsWith(StringDecoder.decodeString("")) || language.startsWith(StringDecoder.decodeString(""))) {
			txt = remaining + " " + StringResources.getStringResource("", cxt, StringDecoder.decodeString(""));
		} else if (language.startsWith(StringDecoder.decodeString(""))) {
			txt = MiscUtils.appendLongTail(new StringBuilder(StringDecoder.decodeString("")), remaining, "");
		} else if (language.startsWith(StringDecoder.decodeString(""))) {
			txt = TextJoiner.appendDecoded("", new StringBuilder().append(remaining));
		} else if (language.startsWith(StringDecoder.decodeString(""))) {
			txt = MiscUtils.appendLongTail(new StringBuilder(StringDecoder.decodeString("")), remaining, "");
		} else if (language.startsWith(StringDecoder.decodeString(""))) {
			txt = MiscUtils.appendLongTail(new StringBuilder(StringDecoder.decodeString("")), remaining, "");
		} else if (language.startsWith(StringDecoder.decodeString(""))) {
			txt = MiscUtils.appendLongTail(new StringBuilder(StringDecoder.decodeString("")), remaining, "");
		} else {
			txt = MiscUtils.appendLongTail(new StringBuilder(StringDecoder.decodeString("")), remaining, "");
		}
		view.setText(txt);
		// The binder's tickCount is volatile because this callback writes it from the timer's
		// ticks.
		binder.tickCount++;
    }

    @Override
    public final void onFinish() {
		binder.notifyPlayback(map);
    }
}
