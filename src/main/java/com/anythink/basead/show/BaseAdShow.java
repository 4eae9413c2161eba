/*
 * Adds show details to the tracking record after AdEventHandler's own impression handling. The
 * record's getEcpm string is compared with two decoded constants to pick which AdEventInfo fields
 * are copied, and any other value copies nothing.
 */
package com.anythink.basead.show;

import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.AdRequestInfo2;

import app.strings.StringDecoder;

public abstract class BaseAdShow extends AdEventHandler implements VideoAdListener {

    public BaseAdShow(AdInfo2 offer, AdRequestInfo2 adRequestInfo2) {
        super(offer, adRequestInfo2);
    }

    @Override
    public void onAdShow(AdEventInfo showInfo) {
        super.onAdShow(showInfo);
        if (trackingRecord == null || showInfo == null) {
            return;
        }

        String format = trackingRecord.getEcpm();
        if (format.equals(StringDecoder.decodeString("qg=="))) {
            trackingRecord.setShowType(showInfo.showType);
            trackingRecord.setReportValue(showInfo.reportValue);
        } else if (format.equals(StringDecoder.decodeString("rA=="))) {
            trackingRecord.setOrientation(showInfo.orientation);
            trackingRecord.setReportValue(showInfo.reportValue);
            // Show mode combines end card and orientation: with an end card, orientation 1 gives 3
            // and others give 1; without one, 1 gives 4 and others give 2.
            if (showInfo.hasEndCard) {
                if (showInfo.orientation == 1) {
                    trackingRecord.setShowMode(3);
                } else {
                    trackingRecord.setShowMode(1);
                }
            } else {
                if (showInfo.orientation == 1) {
                    trackingRecord.setShowMode(4);
                } else {
                    trackingRecord.setShowMode(2);
                }
            }
        }

    }
}
