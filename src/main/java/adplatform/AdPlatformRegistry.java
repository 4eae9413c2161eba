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

    public final AbsAdPlatform firstPlatform = new AdmobPlatform();

    public final AbsAdPlatform secondPlatform = new IronPlatform();

    public final AbsAdPlatform thirdPlatform = new PangleAdapter();

    public final AbsAdPlatform fourthPlatform = new ToponInterstitialAdapter();

    public final List<AbsAdPlatform> platforms = new ArrayList<>();

    private AdPlatformRegistry() {
        platforms.add(firstPlatform);
        platforms.add(secondPlatform);
        platforms.add(thirdPlatform);
        platforms.add(fourthPlatform);
    }
}
