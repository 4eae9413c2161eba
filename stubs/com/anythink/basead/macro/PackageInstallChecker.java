// Stand-in for the ad SDK's click flow (not in this source): members its callers use, no logic.
package com.anythink.basead.macro;

public class PackageInstallChecker {
    public PackageInstallChecker(android.content.Context context, com.anythink.core.common.cache2.PlacementInfo placement, com.anythink.core.common.cache2.AdUrlConfig offer) {
    }

    public static boolean isInstalled(android.content.Context context, String packageName) {
        return false;
    }

    public boolean isClicking() {
        return false;
    }

    public void setClickListener(ClickListener listener) {
    }

    public void startClick(com.anythink.basead.support.ClickParams clickParams) {
    }

    public void release() {
    }

    public interface ClickListener {
        void onClick();

        void onClickStart();

        boolean handleClick(String scheme, com.anythink.core.api.IOfferClickHandler clickInterceptor);

        void onDeeplinkResult(boolean success);

        void onClickEnd();
    }
}
