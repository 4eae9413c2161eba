package callbacks;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.ui.splash.ex.OpenScanPageActivity;

// Listener of the open-scan page's ad slot: once the ad shows, the page moves on to its next page
public final class LogReporter extends AdLoadManager.RequestCallback {
    public final AdLoadManager.AdSlot slot;
    public final OpenScanPageActivity activity;

    public LogReporter(AdLoadManager.AdSlot slot, OpenScanPageActivity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public void onRequest() {
        activity.openNextPage();
    }

    @Override
    public void onResult(boolean success) {
    }

    @Override
    public void onError() {
    }
}
