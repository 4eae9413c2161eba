/*
 * Swaps the view shown by a banner layout: the layout is cleared, the view is detached from any
 * current parent, stored in layout.hxzjHMn, and added at index 0 with the given params.
 */
package melverel;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

public final class BannerViewSwapTask implements Runnable {
    public IronSourceBannerLayout layout;
    public View bannerView;
    public FrameLayout.LayoutParams layoutParams;

    public BannerViewSwapTask(final IronSourceBannerLayout instance,
                              final View view,
                              final FrameLayout.LayoutParams layoutParams) {
        layout = instance;
        bannerView = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        layout.removeAllViews();
        ViewParent parent = bannerView.getParent();
        // An Android view may have only one parent, and adding one that is still attached
        // elsewhere throws IllegalStateException, so it is first removed from its old ViewGroup.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(bannerView);
        }
        layout.hxzjHMn = bannerView;
        layout.addView(bannerView, 0, layoutParams);
    }
}
