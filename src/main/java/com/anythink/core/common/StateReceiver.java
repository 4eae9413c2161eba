/*
 * Receives ad state broadcasts for StateReceiverManager and turns the status action into an event
 * report for the matching ad. onReceive compares the intent action against three decoded action
 * names, and only the third one does any work. That action reads a type code and a request id from
 * the extras, finds the AdInfo2 through the manager's current offer or its offer list, removes it
 * from the manager when the type is 4, and reports the type through EventReporter.
 */
package com.anythink.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.CodecUtils;

import strings.StringDecoder;

final class StateReceiver extends BroadcastReceiver {

    /**
     * The owning manager, whose offer state is read and changed here; the manager creates the
     * receiver and passes itself in.
     */
    public final StateReceiverManager outer;

    public StateReceiver(StateReceiverManager outer) {
        this.outer = outer;
    }

    /**
     * 通过RequestId查找target offer
     */
    private AdInfo2 findOfferByKey(String requestId) {
        // The current offer is checked first. Otherwise the list is scanned in insertion order and
        // the first match wins, so duplicate request ids resolve to the earliest added entry.
        if (StateReceiverManager.getCurrentOffer(outer) != null && TextUtils.equals(StateReceiverManager.getCurrentOffer(outer).getRequestId(), requestId)) {
            return StateReceiverManager.getCurrentOffer(outer);
        } else if (StateReceiverManager.getOffers(outer) != null && StateReceiverManager.getOffers(outer).size() > 0) {
            for (AdInfo2 offer2 : StateReceiverManager.getOffers(outer)) {
                if (offer2 != null && TextUtils.equals(offer2.getRequestId(), requestId)) {
                    return offer2;
                }
            }
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        final String actionImpressionTracking = StringDecoder.decode("");
        final String actionClickTracking = StringDecoder.decode("");
        final String actionStatusTracking = StringDecoder.decode("");

        if (action.equals(CodecUtils.decode(actionImpressionTracking))) {
        } else if (action.equals(CodecUtils.decode(actionClickTracking))) {
        } else if (action.equals(CodecUtils.decode(actionStatusTracking))) {
            final BaseBundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            final String keyType = StringDecoder.decode("");
            final String keyUnique = StringDecoder.decode("");
            final int NONE = -1;
            // -1 tells a missing type apart from a real code; for example, extras without the type
            // key give -1 and the broadcast is dropped.
            final int targetType = extras.getInt(keyType, NONE);
            final String targetUnique = extras.getString(keyUnique, "");
            if (targetType == NONE || TextUtils.isEmpty(targetUnique)) {
                return;
            }
            AdInfo2 targetOffer = findOfferByKey(targetUnique);
            if (targetOffer == null) {
                return;
            }
            // On type 4 the ad is removed from both the manager's list and its current slot before
            // reporting. A later broadcast with the same request id is then ignored, unless the
            // same ad had been added twice.
            final int close = 4;
            if (targetType == close) {
                outer.removeOffer(targetOffer);
            }
            // Each matched type, 4 included, is reported once per broadcast, with empty strings
            // and zero values for the remaining fields.
            EventReporter.report(targetOffer.getPlacementId(), targetOffer.getOfferId(),
                    "",
                    targetType, "", 0L, 0L);
        }
    }
}
