/*
 * Bundles a target, an int and an argument so a call can run later as a Runnable, with mType
 * choosing which call run makes.
 */
package app.dispatch;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.Collection;

/**
 * Captures an action to happen at a later time; the type picks which call is made.
 */
public final class DeferredCall implements Runnable {

    public final Object mTarget;
    public final int mIndex;
    public final Object mArg;
    public final int mType;

    /**
     * All fields are final, so the call that run makes is fixed at construction.
     */
    public DeferredCall(Object target, int index, Object arg, int type) {
        this.mType = type;
        mTarget = target;
        mIndex = index;
        mArg = arg;
    }

    @Override
    public void run() {
        // Type 0 casts mTarget to the profileinstaller class and passes mIndex and mArg to
        // onResultReceived on its field. Every other type casts mTarget to MaxAdPlacer and mArg to
        // Collection, so a mismatched target throws ClassCastException.
        switch (mType) {
            default:
                MaxAdPlacer.HhNEnHBkMQxkvhrYHMMMcEY((MaxAdPlacer) mTarget, mIndex, (Collection) mArg);
                break;
            case 0:
                ((androidx.profileinstaller.sYMYNjZsjrNBYEcTsvs6_2) mTarget)
                        .HhNEnHBkMQxkvhrYHMMMcEY.onResultReceived(mIndex, mArg);
                break;
        }
    }
}
