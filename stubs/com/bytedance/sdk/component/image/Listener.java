// Stand-in for the Pangle SDK's image loader executor supplier.
package com.bytedance.sdk.component.image;

import java.util.concurrent.ExecutorService;

public interface Listener {
    ExecutorService getExecutorService();
}
