/*
 * Builds the ordered list of feature cards for a result page, leaving out one action and pushing
 * recently used features to the end. The lastUseTimes map is filled from ConfigGetter when the
 * factory is constructed, so every later buildResultList call uses that same snapshot.
 * buildResultList creates five ResultItem cards, removes the excluded one, sorts with
 * ResultItemComparator, then moves each card used within the fifteen-minute window to the tail.
 */
package com.telvatro.phoneclean.ui.home.ex.result.factory;

import text.StringUtils;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.enums.ActionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util2.FormatUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import results.ResultItem;
import sorting.ResultItemComparator;

public final class ResultFunListFactory {

    /**
     * Only cards whose action type has an entry here can be moved to the tail; a type with no
     * entry gets null from get and keeps its sorted place.
     */
    public final Map<ActionType, Long> lastUseTimes = MapsKt.mapOf(
            new Pair<>(ActionType.xMNYnN6nYxkzQnwxYxwn, ConfigGetter.get().getJunkLastUseTime()),
            new Pair<>(ActionType.QNQzNwxNv6wrYv6zw, ConfigGetter.get().getBoostLastUseTime()),
            new Pair<>(ActionType.cwkchcYMwnjGnZwBnn6n, ConfigGetter.get().getBatteryLastUseTime()),
            new Pair<>(ActionType.zZkHnHnB6YBrNnB, ConfigGetter.get().getCompressLastUseTime()),
            new Pair<>(ActionType.vhMYHNzBtsBsxxn6wh, ConfigGetter.get().getSpeakerLastUseTime())
    );
    /**
     * Fifteen minutes, or 900,000 milliseconds.
     */
    public final long recentWindowMillis = TimeUnit.MINUTES.toMillis(15);

    public final List<ResultItem> buildResultList(ActionType except) {
        ResultItemComparator comparator = ResultItemComparator.INSTANCE;
        // The junk card's text comes from FirstTextLambda when ConfigGetter's src is non-empty,
        // otherwise from a JunkResultTextLambda bound to this factory.
        List<ResultItem> mutableList = kotlin.collections.CollectionsKt.mutableListOf(new ResultItem[]{
                new ResultItem(R.drawable.result_cleaner, R.string.junk_cleaner,
                    (CharSequence) (!StringUtils.isEmpty(ConfigGetter.get().getSrc()) ? FirstTextLambda.INSTANCE.invoke() : new JunkResultTextLambda(this).invoke()),
                    R.string.result_junk_button, ActionType.xMNYnN6nYxkzQnwxYxwn),
                new ResultItem(R.drawable.result_app, R.string.app_process,
                        PhoneCleanFinderManagerPro.Companion.getApp().getString(R.string.result_optimizer_process_text),
                        R.string.view, ActionType.kxnNrBtEwGkjkhx),
                new ResultItem(R.drawable.result_battery, R.string.battery_info,
                        PhoneCleanFinderManagerPro.Companion.getApp().getString(R.string.result_battery_info_text),
                        R.string.view, ActionType.s6YcMnxnnQ),
                new ResultItem(R.drawable.result_compress, R.string.photo_compression,
                        PhoneCleanFinderManagerPro.Companion.getApp().getString(R.string.result_compress_text),
                        R.string.result_compress_button, ActionType.zZkHnHnB6YBrNnB),
                new ResultItem(R.drawable.result_speaker, R.string.speaker_cleaner,
                        PhoneCleanFinderManagerPro.Companion.getApp().getString(R.string.result_speaker_text),
                        R.string.result_speaker_button, ActionType.vhMYHNzBtsBsxxn6wh)
        });
        // Removes the first card equal to a ResultItem built from the action type alone, so which
        // card is dropped depends on ResultItem's equals; if none matches, all five cards stay.
        mutableList.remove(new ResultItem(except));
        Collections.sort(mutableList, comparator);

        // Features used within the recent window are moved to the end of the list
        for (ResultItem item : new ArrayList<>(mutableList)) {
            // The loop walks a copy, so moving cards in mutableList neither throws
            // ConcurrentModificationException nor revisits a moved card. Recent cards keep their
            // sorted order at the tail: from A,B,C,D with A and C recent, A moves to give B,C,D,A,
            // then C moves to give B,D,A,C.
            Long lastUsed = lastUseTimes.get(item.actionType);
            // A card counts as recent when FormatUtils.isExpired reports that the window has not
            // yet passed since its last use.
            if (lastUsed != null && !FormatUtils.isExpired(lastUsed, recentWindowMillis)) {
                // The position is looked up again by action type because earlier moves shift
                // indices; -1 means no equal card is left, and nothing is moved.
                int index = mutableList.indexOf(new ResultItem(item.actionType));
                if (index != -1) {
                    ResultItem move = mutableList.get(index);
                    mutableList.remove(move);
                    mutableList.add(move);
                }
            }
        }

        return mutableList;
    }
}
