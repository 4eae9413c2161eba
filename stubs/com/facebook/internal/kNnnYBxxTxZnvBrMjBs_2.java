// Stand-in for the Facebook SDK's settings callback type (not in this source).
package com.facebook.internal;

public final class kNnnYBxxTxZnvBrMjBs_2 {
    public interface rZnThwbhzn {
    }
}
