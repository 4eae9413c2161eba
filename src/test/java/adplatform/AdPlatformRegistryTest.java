/*
 * Initialises each platform in AdPlatformRegistry against an attached application, in the order of
 * the registry's list. Four platforms are expected. Every one except toponPlatform must initialise
 * without throwing, while TopOn's init is expected to fail with the settings store's message-info
 * error.
 */
package adplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdPlatformRegistryTest {
    @Test
    public void everyPlatformInitialisesAsTheApplicationLoopsThem() {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        AdPlatformRegistry registry = AdPlatformRegistry.instance;
        // Adding a platform to the registry or removing one breaks this count before the loop
        // runs.
        assertEquals(4, registry.platforms.size());
        for (AbsAdPlatform platform : registry.platforms) {
            if (platform != registry.toponPlatform) {
                platform.init(app);
            }
        }
        // TopOn's init reads the GAID from the settings store, whose protobuf info is hidden
        assertEquals("Unable to get message info for com.telvatro.phoneclean.Config",
                assertThrows(RuntimeException.class, () -> registry.toponPlatform.init(app)).getMessage());
    }
}
