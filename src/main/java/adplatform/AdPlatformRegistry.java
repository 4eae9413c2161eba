/*
 * Creates one process-wide instance of each platform adapter when the class loads. It also lists
 * them in a fixed order: admobPlatform, ironSourcePlatform, panglePlatform, toponPlatform. The
 * named fields reach one platform directly, and platforms lets callers loop over all four.
 */
package adplatform;

import java.util.ArrayList;
import java.util.List;

import adapter.topon.ToponInterstitialAdapter;
import admob.AdmobPlatform;
import ads.pangle.PangleAdapter;

import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;
import com.telvatro.phoneclean.core.ad.impl.adtype.initialization.iron.IronPlatform;

// The ad platforms of the app, created once; the Application initialises each, the ad cache picks one per slot
public final class AdPlatformRegistry {

    public static final AdPlatformRegistry instance = new AdPlatformRegistry();

    public final AbsAdPlatform admobPlatform = new AdmobPlatform();

    public final AbsAdPlatform ironSourcePlatform = new IronPlatform();

    public final AbsAdPlatform panglePlatform = new PangleAdapter();

    public final AbsAdPlatform toponPlatform = new ToponInterstitialAdapter();

    public final List<AbsAdPlatform> platforms = new ArrayList<>();

    private AdPlatformRegistry() {
        // The list is filled in the private constructor, so it is complete as soon as instance
        // exists, and this add order is the order any loop sees.
        platforms.add(admobPlatform);
        platforms.add(ironSourcePlatform);
        platforms.add(panglePlatform);
        platforms.add(toponPlatform);
    }
}
