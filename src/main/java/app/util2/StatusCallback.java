/*
 * Adapts a Kotlin callback to Lottie's composition-loaded listener by reporting a FINISHED status
 * when loading completes.
 */
package app.util2;

import kotlin.jvm.functions.Function1;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import com.telvatro.phoneclean.data.LottieStatus;

public final class StatusCallback implements LottieOnCompositionLoadedListener {
    public final Function1 callback;

    public StatusCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        // The loaded composition is not passed on; the callback receives only the FINISHED status.
        this.callback.invoke(LottieStatus.FINISHED);
    }
}
