/*
 * Loads per-event settings from the fetched app settings for the current application id and uses
 * them to drop events in place. loadSettings parses a JSON object keyed by event name: keys whose
 * boolean flag is set go into blockedEvents, and the rest become FilterRule entries with an
 * optional list of strings. filterEvents removes events whose name field is in blockedEvents, only
 * while enabled is true, so loadSettings has to run first for anything to be removed.
 */
package app.analytics.filter;

import errors.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.appevents.AppEvent;
import com.facebook.internal.BbBsTwMcvnGkn_2;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FetchedAppSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

import core.AppContext;

public final class EventFilter {
    public static final EventFilter INSTANCE = new EventFilter();

    /**
     * While false, filterEvents returns before looking at the list, even if blockedEvents already
     * holds names.
     */
    public static boolean enabled = false;
    public static final ArrayList<FilterRule> rules = new ArrayList<>();
    /**
     * Names matched by filterEvents; loadSettings adds to it but, unlike rules, does not clear it
     * first.
     */
    public static final HashSet<String> blockedEvents = new HashSet<>();

    public static final class FilterRule {
        public String eventName;
        public List<String> values;

        public FilterRule(String eventName, List<String> values) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            this.eventName = eventName;
            this.values = values;
        }
    }

    public synchronized void loadSettings() {
        if (ErrorHandler.isDisabled(this)) {
            return;
        }

        try {
            final FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(AppContext.getApplicationId(), false);
            if (settings == null) {
                return;
            }

            // A null or empty string returns early and leaves the previous rules and blocked names
            // as they were.
            final String settingsJSON = settings.QNQzNwxNv6wrYv6zw;
            if (settingsJSON == null) {
                return;
            }

            // If we have no settings, do not filter events
            if (!(settingsJSON.length() > 0)) {
                return;
            }

            final JSONObject json = new JSONObject(settingsJSON);
            // Cleared only after the text parsed, so malformed JSON, which makes the JSONObject
            // constructor throw, leaves the previous rules in place.
            rules.clear();
            for (final Iterator<String> it = json.keys(); it.hasNext(); ) {
                final String key = it.next();
                // getJSONObject throws when a value is not an object; that ends the whole loop, so
                // rules keeps only the entries added before that key.
                final JSONObject value = json.getJSONObject(key);
                if (value == null) {
                    continue;
                }

                if (value.optBoolean(ReflectHelper.decodeString(""))) {
                    Intrinsics.checkNotNullExpressionValue(key, ReflectHelper.decodeString(""));
                    blockedEvents.add(key);
                } else {
                    final JSONArray fields = value.optJSONArray(ReflectHelper.decodeString(""));
                    Intrinsics.checkNotNullExpressionValue(key, ReflectHelper.decodeString(""));

                    // Starts with an empty list so a missing array yields a rule with no values
                    // instead of a null list.
                    final FilterRule rule = new FilterRule(key, new ArrayList<String>());
                    if (fields != null) {
                        final List<String> content = BbBsTwMcvnGkn_2.bHNnsrMrYxwzcvhZkZ(fields);
                        ReflectHelper.decodeString("");
                        rule.values = content;
                    }
                    rules.add(rule);
                }
            }
        } catch (final Exception exception) {
        } catch (final Throwable throwable) {
            ErrorHandler.handleError(throwable, this);
        }
    }

    /**
     * Mutates the caller's list in place, so it must support Iterator.remove; with blockedEvents
     * holding B, the list [A, B, C] becomes [A, C].
     */
    public static final void filterEvents(final List<AppEvent> events) {
        if (ErrorHandler.isDisabled(EventFilter.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(events, ReflectHelper.decodeString(""));
            if (!enabled) {
                return;
            }

            Iterator<AppEvent> iterator = events.iterator();
            while (iterator.hasNext()) {
                final AppEvent event = iterator.next();
                if (blockedEvents.contains(event.kxnNrBtEwGkjkhx)) {
                    // Removing through the iterator, not the list, avoids the
                    // ConcurrentModificationException that a direct remove inside this loop would
                    // raise.
                    iterator.remove();
                }
            }
        } catch (final Throwable throwable) {
            ErrorHandler.handleError(throwable, EventFilter.class);
        }
    }
}
