/*
 * Forwards errors and ad info for a single ad unit to a per-unit singleton handler, choosing the
 * handler by comparing the stored ad unit on every call; units without a handler only get an
 * internal warning.
 */
package ad.report;

import com.ironsource.mediationsdk.F;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.ae;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import app.strings.ReflectHelper;

public final class AdUnitReporter {
    public IronSource.AD_UNIT adUnit;

    public AdUnitReporter(IronSource.AD_UNIT adUnit) {
        this.adUnit = adUnit;
    }
    public final void reportError (final IronSourceError error) {
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            F.a().a(error);
        } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            ae.a().a(error);
        } else {
            IronLog.INTERNAL.warning(ReflectHelper.decodeString("")+adUnit);
        }
    }
    /**
     * Only rewarded video has an ad-info handler here, so interstitial ad info falls through to
     * the warning branch.
     */
    public final void reportAdInfo(final boolean shouldSend, final AdInfo adInfo) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            ae.a().a(shouldSend, adInfo);
        } else {
            IronLog.INTERNAL.warning(ReflectHelper.decodeString("")+adUnit);
        }
    }
}
