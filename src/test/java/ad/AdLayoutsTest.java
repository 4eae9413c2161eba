package ad;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.telvatro.phoneclean.databinding.ActivityNativeIntBinding;
import com.telvatro.phoneclean.databinding.AdInterstitialBinding;
import com.telvatro.phoneclean.databinding.AdMediumBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native ad layouts and the native interstitial host's layout bind their views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLayoutsTest {

    @Test
    public void nativeAdLayoutsBindTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        assertNotNull(AdMediumBinding.inflate(inflater).flAdBody);
        assertNotNull(AdInterstitialBinding.inflate(inflater).imgAdClose);
        assertNotNull(ActivityNativeIntBinding.inflate(inflater).layoutRoot);
    }
}
