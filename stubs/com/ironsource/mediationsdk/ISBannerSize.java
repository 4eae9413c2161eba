// Stand-in for the IronSource SDK's banner size.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize RECTANGLE = new ISBannerSize();

    private ISBannerSize() {
    }
}
