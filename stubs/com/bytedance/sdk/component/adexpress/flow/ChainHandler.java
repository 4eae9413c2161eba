// Stand-in for the Pangle SDK's express-ad render chain step and the chain it reports to.
package com.bytedance.sdk.component.adexpress.flow;

public interface ChainHandler {
    boolean start(ChainCallback callback);

    void cancel();

    interface ChainCallback {
        void proceed();

        void proceedFrom(ChainHandler handler);

        void setCallback(ResultListener callback);

        void setFinished(boolean finished);

        boolean isFinished();

        ResultListener getCallback();

        boolean hasNext(ChainHandler handler);
    }
}
