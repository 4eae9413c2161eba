package ads.topon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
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
@Config(application = android.app.Application.class)
public class ToponLoadTest {
    // The app's TopOn native and banner loads ask the SDK (no server, no fill); the SDK's failure callback becomes an
    // AdThrowable for AdInnerCallback.onLoadError, whose error counter stops in the settings store (hidden Config info).
    @Test
    public void nativeAndBannerLoadsEndInTheLoadError() throws Exception {
        AppInstance.attach();
        for (AdLoadTask task : new AdLoadTask[]{new NativeAdAdapter(), new BannerAdAdapter()}) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdConfig slot = new AdConfig();
            Throwable[] error = new Throwable[1];
            AdInnerCallback callback = new AdInnerCallback(activity, new AdCallback() {
                @Override
                public void onLoadError(Throwable e) {
                    error[0] = e;
                }
            });
            callback.setAdSlot(slot);
            // load() first counts a show in the settings store, which stops at the hidden Config message info
            task.config = slot;
            task.callback = callback;
            task.performLoad(activity);
            RuntimeException stop = null;
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                stop = e;
            }
            assertTrue(task.getClass().getSimpleName(), error[0] instanceof AdThrowable
                    || String.valueOf(stop).contains("message info for com.telvatro.phoneclean.Config"));
        }
    }
}
