/*
 * Loads a TopOn native ad and a banner through their adapters with no server to answer, then
 * checks what reaches the page. Each round builds a fresh activity, slot and AdInnerCallback and
 * drains the main looper. The callback must then have received an AdThrowable carrying the SDK's
 * no-fill code. The settings store's limit map must also hold one ERROR count under the key the
 * callback builds.
 */
package ads.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ErrorCode;
import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adconfig.AdConfig;
import ads.base.AdLoadTask;
import parcel.writer.AdCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class ToponLoadTest {
    // The app's TopOn native and banner loads ask the SDK (no server: no fill); the SDK's error becomes an AdThrowable
    // with its code, counted against the slot's scene and handed to the page's callback
    @Test
    public void nativeAndBannerLoadsHandTheSdkErrorToThePage() {
        AppInstance.attach();
        for (AdLoadTask task : new AdLoadTask[]{new NativeAdAdapter(), new BannerAdAdapter()}) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdConfig slot = new AdConfig();
            // Using the adapter's class name as the scene gives the two loads separate ERROR keys,
            // so each is expected to count exactly 1.
            slot.scene = task.getClass().getSimpleName();
            Throwable[] error = new Throwable[1];
            AdInnerCallback callback = new AdInnerCallback(activity, new AdCallback() {
                @Override
                public void onLoadError(Throwable e) {
                    error[0] = e;
                }
            });
            callback.setAdSlot(slot);
            task.load(activity, slot, callback);
            // The SDK's failure is handed on through the main looper, so error[0] is read only
            // after draining it.
            shadowOf(Looper.getMainLooper()).idle();
            String name = task.getClass().getSimpleName();
            assertTrue(name, error[0] instanceof AdThrowable);
            // ErrorCode.noADError is a string, so it is parsed to compare it with AdThrowable's
            // int errorCode.
            assertEquals(name, Integer.parseInt(ErrorCode.noADError), ((AdThrowable) error[0]).errorCode);
            assertEquals(name, Integer.valueOf(1),
                    ConfigGetter.get().getLimitConfigMap().get(callback.buildLimitKey(LimitType.ERROR)));
        }
    }
}
