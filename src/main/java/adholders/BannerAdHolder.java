package adholders;

import ads.base.AdLoadTask;

// An AdMob app-open ad slot; its paid events report revenue through the slot's callback
public abstract class BannerAdHolder extends AdLoadTask {
}
