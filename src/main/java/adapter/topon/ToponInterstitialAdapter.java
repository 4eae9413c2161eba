/*
 * Routes each ad request type to a loader picked by the config's placement id, which is first
 * matched against decoded constants; init starts ATSDK from two decoded values. Each show method
 * runs its whole body in a try block. So a CustomThrowable raised for an unmatched id, or any
 * failure from a loader, leaves through sneakyThrow with its own type and without being declared.
 */
package adapter.topon;

import android.app.Activity;
import android.app.Application;

import com.anythink.core.api.ATSDK;
import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;
import com.telvatro.phoneclean.core.ad.impl.adtype.in.topon.AtNativeInterstitialAd;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import adconfig.AdConfig;
import app.ad.interstitial2.InterstitialAdLoader;
import app.io.Checks;
import app.strings.ReflectHelper;
import text.StringUtils;
import ads.topon.BannerAdAdapter;
import ads.topon.NativeAdAdapter;

public final class ToponInterstitialAdapter extends AbsAdPlatform {
    @Override // com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform
    public final void showSplash(Activity activity, AdConfig adConfig, AdInnerCallback adInnerCallback) {
        try {
            // A splash request goes ahead only when placementId matches one decoded constant; any
            // other id ends in a CustomThrowable with a decoded message.
            if (!Checks.isEqual(adConfig.placementId, ReflectHelper.decodeString(""))) {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
            new BannerAdAdapter().load(activity, adConfig, adInnerCallback);
        } catch (Throwable thrown) {
            // The throw in front of the call lets the compiler see that the catch block ends here,
            // since sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void init(Application application) {
        ConfigGetter.get().getGaid();
        // Both decoded values must be non-empty; if either is empty, ATSDK.init is skipped and
        // init returns without error.
        if(!StringUtils.isEmpty(ReflectHelper.decodeString(""))){
            if(!StringUtils.isEmpty(ReflectHelper.decodeString(""))){
                ATSDK.init(application, ReflectHelper.decodeString(""),ReflectHelper.decodeString(""));
            }
        }
    }

    @Override
    public final void showInterstitial(Activity activity, AdConfig adConfig, AdInnerCallback adInnerCallback) {
        try {
            if (!Checks.isEqual(adConfig.placementId, ReflectHelper.decodeString(""))) {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
            new InterstitialAdLoader().load(activity, adConfig, adInnerCallback);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void showRewardVideo(Activity activity, AdConfig adConfig, AdInnerCallback adInnerCallback) {
        try {
            String str = adConfig.placementId;
            // Two placement ids are accepted, and each picks its own loader; the second check runs
            // only when the first fails, and any other id throws.
            if (Checks.isEqual(str, ReflectHelper.decodeString(""))) {
                new NativeAdAdapter().load(activity, adConfig, adInnerCallback);
            } else if (Checks.isEqual(str, ReflectHelper.decodeString(""))) {
                new AtNativeInterstitialAd().load(activity, adConfig, adInnerCallback);
            } else {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it in the method signature.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and does nothing at run time, so the throwable goes on with its
        // own type.
        throw (T) thrown;
    }
}
